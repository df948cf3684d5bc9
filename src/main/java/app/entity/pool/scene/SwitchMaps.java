/*
 * Maps TaskType ordinals to small case numbers: SPEED gives 1, CLEAN gives 2, and every other
 * constant reads 0 from the newly allocated int array.
 */
package app.entity.pool.scene;

import app.entity.core.model.TaskType;

// Ordinal lookup tables used when switching over TaskType.
public final class SwitchMaps {
    public static final int[] $SwitchMap$app$entity$core$model$TaskType = new int[TaskType.values().length];
    public static final int[] $SwitchMap$app$entity$core$model$TaskType$;

    static {
        TaskType speed = TaskType.SPEED;
        $SwitchMap$app$entity$core$model$TaskType[speed.ordinal()] = 1;
        TaskType clean = TaskType.CLEAN;
        $SwitchMap$app$entity$core$model$TaskType[clean.ordinal()] = 2;
        // A second, separate table with the same two entries, sized to the enum so that any
        // ordinal is a valid index.
        $SwitchMap$app$entity$core$model$TaskType$ = new int[TaskType.values().length];
        $SwitchMap$app$entity$core$model$TaskType$[speed.ordinal()] = 1;
        $SwitchMap$app$entity$core$model$TaskType$[clean.ordinal()] = 2;
    }
}
