/*
 * Holds one category row of the junk list. Its name and size are fixed, while its expanded and
 * checked flags and its child list can be changed later.
 */
package app.main.ui.junk.item;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A category row of the junk detail list. */
public final class JunkGroup {
    private final String name;
    private final long size;
    private boolean expanded;
    private boolean checked;
    private List<JunkChildItem> children;

    public JunkGroup(String name, long size, boolean expanded, boolean checked, List<JunkChildItem> children) {
        this.name = name;
        this.size = size;
        this.expanded = expanded;
        this.checked = checked;
        this.children = children;
    }

    /** Kotlin-style defaults: bit 4 children = null. */
    public JunkGroup(String name, long size, boolean expanded, boolean checked, List<JunkChildItem> children,
                     int mask, DefaultConstructorMarker marker) {
        // With mask 16 the children are null, and with mask 0 the given list is kept. No other bit
        // changes anything, so the other four arguments always pass through as given.
        this(name, size, expanded, checked, (mask & 16) != 0 ? null : children);
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<JunkChildItem> getChildren() {
        return children;
    }

    /**
     * Stores the given reference as it is; children may also be null, as the masked constructor
     * shows.
     */
    public void setChildren(List<JunkChildItem> children) {
        this.children = children;
    }
}
