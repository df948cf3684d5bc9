/*
 * Groups junk items by category for a list screen and keeps the check and expansion state of those
 * groups. setItems rebuilds the groups, and each toggle method changes one group or child. Every
 * one of these ends by calling rebuildVisible, which publishes the flattened rows and the
 * checked-size total through LiveData. All methods share one lazily created group list. Because
 * setValue is used, these calls belong on the main thread. cleanJunk reads the current check
 * state, so it reflects whatever the toggles left behind.
 */
package app.junk.ui.viewmodel;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.lib.storage.local.kv.impl.KeyValueStore;
import app.base.ui.viewmodel.BaseViewModel;
import app.main.data.clean.junk.JunkCategory;
import app.main.data.clean.junk.JunkCategoryRegistry;
import app.main.data.clean.junk.JunkItem;
import app.entity.pool.scene.SceneManager;
import app.main.ui.junk.item.JunkChildItem;
import app.main.ui.junk.item.JunkGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

public final class JunkViewModel extends BaseViewModel {
    public final MutableLiveData<Long> totalSize = new MutableLiveData<>();
    public final MutableLiveData<List<Object>> visibleItems = new MutableLiveData<>();
    /**
     * Created once on first access and then reused; setItems clears it in place rather than
     * replacing it.
     */
    public final Lazy<List<JunkGroup>> groups$delegate = LazyKt.lazy(() -> new ArrayList<JunkGroup>());

    // 展开的分组显示子项，并合计已勾选子项的大小
    public final void rebuildVisible() {
        // Rows mix JunkGroup and JunkChildItem objects in display order, each group followed by
        // its children when expanded.
        List<Object> visible = new ArrayList<>();
        long total = 0;
        for (JunkGroup junkGroup : getGroups()) {
            visible.add(junkGroup);
            List<JunkChildItem> children = junkGroup.getChildren();
            if (children != null) {
                if (junkGroup.isExpanded()) {
                    visible.addAll(children);
                }
                // Collapsed groups still count toward the total. Example: A expanded with 3 MB
                // checked and 2 MB unchecked, B collapsed with 5 MB checked gives rows [A, a1, a2,
                // B] and a total of 8 MB.
                for (JunkChildItem junkChildItem : children) {
                    if (junkChildItem.isChecked()) {
                        total += junkChildItem.getItem().getSize();
                    }
                }
            }
        }
        this.visibleItems.setValue(visible);
        this.totalSize.setValue(total);
    }

    public final void cleanJunk(Context context) {
        Collection<JunkItem> checkedItems = getCheckedItems();
        // The list is stored under "junk_list" and the scene call is made only when at least one
        // item is checked; finished is set to true either way.
        if (!checkedItems.isEmpty()) {
            KeyValueStore.getInstance().put("junk_list", checkedItems);
            SceneManager.Companion.getInstance().isSceneEnabled(context, 22);
        }
        getFinished().setValue(true);
    }

    public final MutableLiveData<Long> getTotalSize() {
        return this.totalSize;
    }

    public final MutableLiveData<List<Object>> getVisibleItems() {
        return this.visibleItems;
    }

    public final void setItems(List<? extends JunkItem> list) {
        getGroups().clear();
        if (!(list == null || list.isEmpty())) {
            // 按分类 id 分组
            Map<Integer, List<JunkItem>> byCategory = new LinkedHashMap<>();
            for (JunkItem junkItem : list) {
                int categoryId = junkItem.getCategoryId();
                List<JunkItem> bucket = byCategory.get(Integer.valueOf(categoryId));
                if (bucket == null) {
                    bucket = new ArrayList();
                    byCategory.put(Integer.valueOf(categoryId), bucket);
                }
                bucket.add(junkItem);
            }
            for (Map.Entry<Integer, List<JunkItem>> entry : byCategory.entrySet()) {
                int categoryId = entry.getKey();
                List<JunkItem> items = entry.getValue();
                JunkCategory category = JunkCategoryRegistry.Companion.getInstance().findCategory(categoryId);
                // Both an unregistered category id and a category without a name fall back to the
                // placeholder name below.
                String name = category != null ? category.getName() : null;
                if (name == null) {
                    name = "未知";
                }
                // The group size is the sum of all items in the category, not just the checked
                // ones.
                JunkGroup junkGroup = new JunkGroup(name, sumSize(items), false, true, null, 16, null);
                List<JunkChildItem> children = new ArrayList<>();
                for (JunkItem item : items) {
                    children.add(new JunkChildItem(true, item, junkGroup));
                }
                junkGroup.setChildren(children);
                getGroups().add(junkGroup);
            }
        }
        // A null or empty list publishes the cleared groups too.
        rebuildVisible();
    }

    public final void toggleChild(JunkChildItem junkChildItem) {
        junkChildItem.setChecked(!junkChildItem.isChecked());
        JunkGroup parent = junkChildItem.getParent();
        List<JunkChildItem> children = parent.getChildren();
        // If the parent has no children, allChecked stays true and the parent ends up checked.
        Iterator it = children != null ? children.iterator() : null;
        // 所有子项都勾选时分组才勾选
        boolean allChecked = true;
        if (it != null) {
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!((JunkChildItem) it.next()).isChecked()) {
                    allChecked = false;
                    break;
                }
            }
        }
        // Example: with three children and two already checked, checking the third checks the
        // parent; unchecking any one unchecks it.
        parent.setChecked(allChecked);
        rebuildVisible();
    }

    public final List<JunkItem> getCheckedItems() {
        List<JunkItem> checked = new ArrayList<>();
        for (JunkGroup junkGroup : getGroups()) {
            List<JunkChildItem> children = junkGroup.getChildren();
            if (children != null) {
                for (JunkChildItem junkChildItem : children) {
                    if (junkChildItem.isChecked()) {
                        checked.add(junkChildItem.getItem());
                    }
                }
            }
        }
        return checked;
    }

    /**
     * Always the same list instance, so callers see changes made by setItems and the toggles.
     */
    public final List<JunkGroup> getGroups() {
        return this.groups$delegate.getValue();
    }

    public final long sumSize(List<? extends JunkItem> list) {
        long total = 0;
        for (JunkItem item : list) {
            total += item.getSize();
        }
        return total;
    }

    public final void toggleExpanded(JunkGroup junkGroup) {
        junkGroup.setExpanded(!junkGroup.isExpanded());
        rebuildVisible();
    }

    public final void toggleGroup(JunkGroup junkGroup) {
        // A partly checked group that starts unchecked becomes fully checked, because its new
        // state is copied to every child.
        junkGroup.setChecked(!junkGroup.isChecked());
        List<JunkChildItem> children = junkGroup.getChildren();
        if (children != null) {
            for (JunkChildItem child : children) {
                child.setChecked(junkGroup.isChecked());
            }
        }
        rebuildVisible();
    }
}
