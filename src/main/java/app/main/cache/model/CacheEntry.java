package app.main.cache.model;

/**
 * An entry of the shared DataStore, stored under its key.
 */
public class CacheEntry {
    /**
     * Set once in the constructor; getKey returns the same value.
     */
    public final int key;

    public CacheEntry(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
