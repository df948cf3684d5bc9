/*
 * Exposes an XYXConfig as an XyxConfigSource through four getters, for the pop, video, item and
 * action lists. All four follow one pattern: read the raw list, wrap each XYXItem in an
 * XyxItemWrapper in order, and return a new list. A null raw list yields an empty list, while a
 * null element throws.
 */
package ad.config.adapter;

import com.brilavan.core.kinetic.config.XYXConfig;
import com.brilavan.core.kinetic.config.XYXItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.core.api.config.source.XyxConfigSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/** Adapter: `XYXConfig` → ad-layer `XyxConfigSource`.*/
public final class XyxConfigAdapter implements XyxConfigSource {
    /**
     * The config is kept as given and read again on every getter call; no list is cached.
     */
    public final XYXConfig config;

    public XyxConfigAdapter(XYXConfig xyxConfig) {
        Intrinsics.checkNotNullParameter(xyxConfig, "xyxConfig");
        this.config = xyxConfig;
    }

    @Override
    public List<Object> getPopItems() {
        Iterable<XYXItem> popItems = this.config.getPopList();
        // When the pop list is null, the fallback is the shared empty list and nothing is added to
        // it.
        List<Object> out = popItems != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(popItems, 10)) : CollectionsKt.emptyList();
        if (popItems != null) {
            Iterator<XYXItem> iterator = popItems.iterator();
            while (iterator.hasNext()) {
                XYXItem item = iterator.next();
                // A null item throws here and discards the partly built list.
                Intrinsics.checkNotNullExpressionValue(item, "it");
                out.add(new XyxItemWrapper(item));
            }
        }
        return out;
    }

    @Override
    public List<Object> getVideoItems() {
        Iterable<XYXItem> videoItems = this.config.getVideoList();
        // Capacity comes from collectionSizeOrDefault: a Collection of five videos sizes the
        // ArrayList to 5, and an Iterable that is not a Collection sizes it to 10.
        List<Object> out = videoItems != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videoItems, 10)) : CollectionsKt.emptyList();
        if (videoItems != null) {
            Iterator<XYXItem> iterator = videoItems.iterator();
            while (iterator.hasNext()) {
                XYXItem item = iterator.next();
                Intrinsics.checkNotNullExpressionValue(item, "it");
                out.add(new XyxItemWrapper(item));
            }
        }
        return out;
    }

    @Override
    public List<Object> getItems() {
        Iterable<XYXItem> items = this.config.getItemList();
        // The non-null branch yields a mutable ArrayList but the null branch yields the immutable
        // Kotlin empty list, so callers should treat every returned list as read-only.
        List<Object> out = items != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10)) : CollectionsKt.emptyList();
        if (items != null) {
            Iterator<XYXItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                XYXItem item = iterator.next();
                Intrinsics.checkNotNullExpressionValue(item, "it");
                out.add(new XyxItemWrapper(item));
            }
        }
        return out;
    }

    @Override
    public List<Object> getActionItems() {
        Iterable<XYXItem> actionItems = this.config.getActionList();
        // Action items follow the same null-to-empty and wrap-in-order rules as the other three
        // getters; an action list that is empty but not null gives an empty ArrayList.
        List<Object> out = actionItems != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionItems, 10)) : CollectionsKt.emptyList();
        if (actionItems != null) {
            Iterator<XYXItem> iterator = actionItems.iterator();
            while (iterator.hasNext()) {
                XYXItem item = iterator.next();
                Intrinsics.checkNotNullExpressionValue(item, "it");
                out.add(new XyxItemWrapper(item));
            }
        }
        return out;
    }
}
