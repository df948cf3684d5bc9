package ad.config.adapter;

import com.brilavan.core.kinetic.config.XYXConfig;
import com.brilavan.core.kinetic.config.XYXItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.core.api.config.source.XyxConfigSource;
import o0oOoOOo.oOOOOo0O.OooOo00.o00o000o_2;
import o0oOoOOo.ooOOO.oo0oo0o_2;

/** Adapter: `XYXConfig` → ad-layer `XyxConfigSource`.*/
public final class XyxConfigAdapter implements XyxConfigSource {
    public final XYXConfig config;

    public XyxConfigAdapter(XYXConfig xyxConfig) {
        o00o000o_2.oOoo0Oo(xyxConfig, "xyxConfig");
        this.config = xyxConfig;
    }

    @Override
    public List<Object> getPopItems() {
        Iterable popItems = this.config.getPopList();
        // When the pop list is null, the fallback list comes from the helper and nothing is added
        // to it.
        List<Object> out = popItems != null ? new ArrayList<>(oo0oo0o_2.o0OOo00O(popItems, 10)) : o0oOoOOo.ooOOO.o00o000o_2.o0oOOoo0();
        // The loop runs only for a non-null list, so a null list never reaches the iterator.
        if (popItems != null) {
            Iterator<XYXItem> iterator = popItems.iterator();
            while (iterator.hasNext()) {
                XYXItem item = iterator.next();
                // A null element inside a present list is still rejected.
                o00o000o_2.o0O0o0oo(item, "it");
                // Each wrapper keeps no fields from its item, so only the count and order of the
                // items carry through.
                out.add(new XyxItemWrapper(item));
            }
        }
        return out;
    }

    @Override
    public List<Object> getVideoItems() {
        Iterable videoItems = this.config.getVideoList();
        // This follows the same null handling as the pop items, applied to the video list.
        List<Object> out = videoItems != null ? new ArrayList<>(oo0oo0o_2.o0OOo00O(videoItems, 10)) : o0oOoOOo.ooOOO.o00o000o_2.o0oOOoo0();
        if (videoItems != null) {
            Iterator<XYXItem> iterator = videoItems.iterator();
            while (iterator.hasNext()) {
                XYXItem item = iterator.next();
                o00o000o_2.o0O0o0oo(item, "it");
                out.add(new XyxItemWrapper(item));
            }
        }
        return out;
    }

    @Override
    public List<Object> getItems() {
        Iterable items = this.config.getItemList();
        // This follows the same null handling as the pop items, applied to the item list.
        List<Object> out = items != null ? new ArrayList<>(oo0oo0o_2.o0OOo00O(items, 10)) : o0oOoOOo.ooOOO.o00o000o_2.o0oOOoo0();
        if (items != null) {
            Iterator<XYXItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                XYXItem item = iterator.next();
                o00o000o_2.o0O0o0oo(item, "it");
                out.add(new XyxItemWrapper(item));
            }
        }
        return out;
    }

    @Override
    public List<Object> getActionItems() {
        Iterable actionItems = this.config.getActionList();
        // This follows the same null handling as the pop items, applied to the action list.
        List<Object> out = actionItems != null ? new ArrayList<>(oo0oo0o_2.o0OOo00O(actionItems, 10)) : o0oOoOOo.ooOOO.o00o000o_2.o0oOOoo0();
        if (actionItems != null) {
            Iterator<XYXItem> iterator = actionItems.iterator();
            while (iterator.hasNext()) {
                XYXItem item = iterator.next();
                o00o000o_2.o0O0o0oo(item, "it");
                out.add(new XyxItemWrapper(item));
            }
        }
        return out;
    }
}
