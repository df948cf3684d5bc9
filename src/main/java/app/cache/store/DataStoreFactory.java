/*
 * A zero-argument Kotlin function (arity 0 is passed to Lambda) whose invoke builds a new
 * DataStore. DataStore's static lazy holds INSTANCE and runs it once.
 */
package app.cache.store;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

// Lazy initializer for the shared DataStore instance.
public final class DataStoreFactory extends Lambda<DataStore> implements Function0<DataStore> {
   public static final DataStoreFactory INSTANCE = new DataStoreFactory();

   @Override
   public final DataStore invoke() {
      return new DataStore((DefaultConstructorMarker)null);
   }

   public DataStoreFactory() {
      super(0);
   }
}
