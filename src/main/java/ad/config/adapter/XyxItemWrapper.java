package ad.config.adapter;

import com.brilavan.core.kinetic.config.XYXItem;

import o0oOoOOo.oOOOOo0O.OooOo00.o00o000o_2;

/** Wrapper for an `XYXItem`; only checks the item for null and keeps none of its fields. */
public final class XyxItemWrapper {
    /**
     * The item is only checked for null and is never stored.
     */
    public XyxItemWrapper(XYXItem item) {
        o00o000o_2.oOoo0Oo(item, "item");
    }
}
