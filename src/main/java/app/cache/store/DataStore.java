/*
 * Keeps CacheEntry objects keyed by int in one shared store, reached through
 * Companion.getInstance(), whose static lazy builds the DataStore with DataStoreFactory on first
 * use. The backing map is created lazily by MapFactory, so all readers and writers go through
 * getItems(). Either lazy builds its value once, on the first getValue().
 */
package app.cache.store;

import java.util.Map;

import app.main.cache.model.CacheEntry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataStore {
   public static final Lazy<DataStore> instanceLazy;
   public final Lazy<Map<Integer, CacheEntry>> itemsLazy;
   public static final DataStore.Companion Companion = new DataStore.Companion((DefaultConstructorMarker)null);

   public final Map<Integer, CacheEntry> getItems() {
      return this.itemsLazy.getValue();
   }

   /**
    * Map.put semantics apply, so a second put with the same key replaces the earlier entry.
    */
   public final void putItem(int key, CacheEntry data) {
      this.getItems().put(key, data);
   }

   /**
    * The key is taken from the entry itself, so two entries with equal getKey() cannot coexist.
    */
   public final void addItem(CacheEntry data) {
      this.putItem(data.getKey(), data);
   }

   public final void clearItems() {
      this.getItems().clear();
   }

   public final CacheEntry getItem(int key) {
      // Returns null when no entry is stored under the key.
      return this.getItems().get(key);
   }

   public DataStore() {
      this.itemsLazy = LazyKt.lazy(MapFactory.INSTANCE);
   }

   public DataStore(DefaultConstructorMarker marker) {
      this();
   }

   static {
      instanceLazy = LazyKt.lazy(DataStoreFactory.INSTANCE);
   }

   public static final Lazy<DataStore> getInstanceLazy() {
      return instanceLazy;
   }

   public static final class Companion {
      public final DataStore get() {
         return this.getInstance();
      }

      public final DataStore getInstance() {
         Lazy<DataStore> instanceDelegate = DataStore.getInstanceLazy();
         return instanceDelegate.getValue();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
