/*
 * Supplies a new empty LinkedHashMap each time invoke runs. DataStore hands INSTANCE to
 * LazyKt.lazy, so each store gets its own map, which iterates in insertion order.
 */
package app.cache.store;

import java.util.LinkedHashMap;
import java.util.Map;

import app.main.cache.model.CacheEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazy initializer for the store's backing map.
public final class MapFactory extends Lambda<Map<Integer, CacheEntry>> implements Function0<Map<Integer, CacheEntry>> {
   public static final MapFactory INSTANCE = new MapFactory();

   @Override
   public final Map<Integer, CacheEntry> invoke() {
      return new LinkedHashMap<>();
   }

   public MapFactory() {
      super(0);
   }
}
