/*
 * Supplies the lazy initializer for EntityPool's singleton; invoke builds the single pool the
 * first time the lazy value is read.
 */
package app.entity.pool;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EntityPoolFactory extends Lambda<EntityPool> implements Function0<EntityPool> {
    public static final EntityPoolFactory INSTANCE = new EntityPoolFactory();

    public EntityPoolFactory() {
        super(0);
    }

    @Override
    public final EntityPool invoke() {
        return new EntityPool();
    }
}
