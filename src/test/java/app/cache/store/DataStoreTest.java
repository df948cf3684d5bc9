/*
 * Checks the shared DataStore as an insertion-ordered map keyed by each entry's number, where
 * adding an existing key swaps the value but keeps its place.
 */
package app.cache.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import app.main.cache.model.CacheEntry;

public class DataStoreTest {

    @Test
    public void sharedStoreKeepsInsertionOrderAndARepeatedKeyReplaces() {
        DataStore store = DataStore.Companion.getInstance();
        // The instance is shared, so it is emptied first.
        store.clearItems();

        CacheEntry replacement = new CacheEntry(3);
        store.addItem(new CacheEntry(3));
        store.addItem(new CacheEntry(1));
        store.putItem(2, new CacheEntry(2));
        // Key 3 gets the replacement but stays first in order.
        store.addItem(replacement);

        assertEquals(Arrays.asList(3, 1, 2), new ArrayList<>(store.getItems().keySet()));
        assertSame(replacement, store.getItem(3));
        assertNull(store.getItem(4));
        store.clearItems();
        assertNull(store.getItem(1));
    }
}
