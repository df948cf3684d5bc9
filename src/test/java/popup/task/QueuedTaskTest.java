/*
 * Checks that QueuedTask runs its task once and that tasks compare equal by name and level, and
 * checks DelayPolicy's delay for each level. perform runs the set task once and leaves status 2,
 * and finish does not let it run again. A task that was never set throws on its first perform and
 * does nothing on its second.
 */
package popup.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.UninitializedPropertyAccessException;

@RunWith(RobolectricTestRunner.class)
public class QueuedTaskTest {

    @Test
    public void taskRunsOnceAndATaskNeverSetThrowsOnce() {
        AtomicInteger runs = new AtomicInteger();
        QueuedTask task = new QueuedTask("reward", 1);
        // incrementAndGet counts each run of the task.
        task.setTask(runs::incrementAndGet);
        task.perform();
        task.perform();
        assertEquals(1, runs.get());
        // Status is 2 after the first perform, and the second perform added no run.
        assertEquals(2, task.getStatus());
        task.finish();
        // finish does not reset the task for another run.
        task.perform();
        assertEquals(1, runs.get());

        QueuedTask empty = new QueuedTask("empty", 0);
        // With no task set, the first perform throws Kotlin's lateinit error yet leaves status 2,
        // so the next perform returns without throwing.
        assertThrows(UninitializedPropertyAccessException.class, empty::perform);
        empty.perform();
        assertEquals(2, empty.getStatus());
    }

    @Test
    public void tasksMatchByNameAndLevelAndOnlyLevelOneWaits() {
        QueuedTask first = new QueuedTask("reward", 1);
        QueuedTask same = new QueuedTask("reward", 1);
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        // Changing either the level or the name breaks equality.
        assertNotEquals(first, new QueuedTask("reward", 2));
        assertNotEquals(first, new QueuedTask("cash", 1));

        // Only level 1 gets a delay of 150; levels 0 and 2 get none.
        assertEquals(150L, DelayPolicy.INSTANCE.delayFor(1));
        assertEquals(0L, DelayPolicy.INSTANCE.delayFor(0));
        assertEquals(0L, DelayPolicy.INSTANCE.delayFor(2));
    }
}
