package app.entity.core.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.main.data.clean.junk.JunkItem;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The scan record shared through EntityPool: type 0 = nothing scanned, 1 = scanning, 2 = done,
 * with the junk found so far. Items may be added from the scanner's thread.
 */
public final class EntityRecord {
    private volatile int type;
    private final List<JunkItem> items;
    private volatile long size;

    public EntityRecord(int type, List<JunkItem> junkList, long size) {
        this.type = type;
        // The caller's list is copied and never shared, and a null list gives an empty record.
        // size is taken as given, not summed from the list.
        this.items = new CopyOnWriteArrayList<>(junkList != null ? junkList : new ArrayList<JunkItem>());
        this.size = size;
    }

    /** Kotlin-style defaults: bit 0 type = 0, bit 1 junkList = empty, bit 2 size = 0. */
    public EntityRecord(int type, List<JunkItem> junkList, long size, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 keeps type and gives an empty list and size 0.
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? null : junkList, (mask & 4) != 0 ? 0L : size);
    }

    public int getType() {
        return type;
    }

    public void setValue(int value) {
        this.type = value;
    }

    public long getSize() {
        return size;
    }

    /** A snapshot, so later scans don't change a list handed on. */
    public List<JunkItem> getJunkList() {
        return new ArrayList<>(items);
    }

    /**
     * Synchronized because size += is not atomic even on a volatile field. clear holds the same
     * lock, so items and size change together.
     */
    public synchronized void addEntity(JunkItem item) {
        items.add(item);
        size += item.getSize();
    }

    public synchronized void clear() {
        items.clear();
        size = 0L;
    }
}
