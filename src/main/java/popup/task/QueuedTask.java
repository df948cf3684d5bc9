/*
 * Wraps a Runnable as a named task with a level, a unique id and a status that goes from 1 at
 * creation to 2 when perform starts it and 3 after finish. perform runs the Runnable at most once,
 * and only while status is 1, logging through TaskScheduler's logger. Equality and hashing use
 * only name and level, so two tasks with the same name and level are equal even though their ids
 * differ.
 */
package popup.task;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class QueuedTask {
    /**
     * Shared by all instances and starting at 1; getAndIncrement gives each new task a distinct id
     * even across threads.
     */
    public static final AtomicInteger idSequence;
    public Runnable task;
    public final int taskId;
    public final String name;
    public int status;
    public final int level;
    
    static {
        idSequence = new AtomicInteger(1);
    }
    
    public QueuedTask(String name, int level) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.level = level;
        this.status = 1;
        this.taskId = QueuedTask.idSequence.getAndIncrement();
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final int getLevel() {
        return this.level;
    }
    
    public final int getStatus() {
        return this.status;
    }
    
    public final int getTaskId() {
        return this.taskId;
    }
    
    public final void setTask(Runnable task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.task = task;
    }
    
    public final void perform() {
        final TaskScheduler scheduler = TaskScheduler.INSTANCE;
        scheduler.getLogger().debug("perform run,status=" + this.status + ", " + this);
        if (this.status == 1) {
            scheduler.getLogger().info(this + " do-run");
            // Status changes before the run, so a nested or repeated perform call does nothing,
            // even if the task then throws.
            this.status = 2;
            final Runnable task = this.task;
            if (task != null) {
                task.run();
            } else {
                // setTask must be called before perform; without it this throws, and status stays
                // at 2, so the task never runs.
                Intrinsics.throwUninitializedPropertyAccessException("task");
                throw null;
            }
        }
    }
    
    public final void finish() {
        this.status = 3;
    }
    
    @Override
    public String toString() {
        // The hash shown depends only on name and level, so equal tasks print the same value.
        return "{" + this.name + ":" + this.level + ":taskId=：" + this.taskId + ":" + this.hashCode() + '}';
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof QueuedTask && Intrinsics.areEqual(this.name, ((QueuedTask)o).name) && this.level == ((QueuedTask)o).level) {
            return true;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        final String name = this.name;
        return ((name != null) ? name.hashCode() : 0) * 31 + this.level;
    }
}
