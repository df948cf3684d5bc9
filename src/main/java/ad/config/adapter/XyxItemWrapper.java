package ad.config.adapter;

import com.brilavan.core.kinetic.config.XYXItem;

import kotlin.jvm.internal.Intrinsics;

/** Wrapper for an `XYXItem`; only checks the item for null and keeps none of its fields. */
public final class XyxItemWrapper {
    /**
     * The item is only checked for null and is never stored.
     */
    public XyxItemWrapper(XYXItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
