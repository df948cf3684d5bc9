/*
 * Holds one process-wide EntityRecord inside a LiveData so observers see junk-item additions,
 * clears and value changes. Each mutator gets the current record through obtainRecord, changes
 * that same object in place, then publishes it again, so observers are notified even though the
 * reference is unchanged. The single instance comes from a Kotlin lazy built by EntityPoolFactory
 * and is reached through Companion.getInstance.
 */
package app.entity.pool;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.entity.core.model.EntityRecord;
import app.main.data.clean.junk.JunkItem;

public final class EntityPool {
    public static final Companion Companion = new Companion(null);

    /**
     * Kotlin's default lazy is synchronized, so every thread receives the same pool object.
     */
    public static final Lazy<EntityPool> lazyInstance = LazyKt.lazy(EntityPoolFactory.INSTANCE);

    public final MutableLiveData<EntityRecord> pool = new MutableLiveData<>(new EntityRecord(0, null, 0L, 7, null));

    public static final Lazy<EntityPool> getLazyInstance() {
        return lazyInstance;
    }

    /**
     * The record is passed to pool.postValue here, while clearEntities and setValue use pool.setValue.
     */
    public final void addEntity(JunkItem entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        EntityRecord record = obtainRecord();
        record.addEntity(entity);
        // postValue hands delivery to the main thread, so this call may come from any thread,
        // while the setValue calls elsewhere must run on the main thread.
        pool.postValue(record);
    }

    public final void clearEntities() {
        EntityRecord record = obtainRecord();
        record.clear();
        pool.setValue(record);
    }

    public final MutableLiveData<EntityRecord> getPool() {
        return this.pool;
    }

    public final void setValue(int value) {
        EntityRecord record = obtainRecord();
        record.setValue(value);
        pool.setValue(record);
    }

    /**
     * A fresh, not yet published record is returned only when the LiveData holds null; the
     * caller's following set or post publishes it.
     */
    public final EntityRecord obtainRecord() {
        EntityRecord existingRecord = pool.getValue();
        if (existingRecord != null) {
            return existingRecord;
        }
        return new EntityRecord(0, null, 0L, 7, null);
    }


    public static final class Companion {
        public Companion() {
        }

        public final EntityPool getInstance() {
            return resolveInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EntityPool resolveInstance() {
            return EntityPool.getLazyInstance().getValue();
        }
    }
}
