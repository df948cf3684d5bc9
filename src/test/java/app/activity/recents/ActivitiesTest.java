/*
 * Checks that setExcludeFromRecents sets the flag on every app task of the activity, both on the
 * calling thread and asynchronously. It also checks that unsetExcludeFromRecentsWithCondition
 * clears the flag again.
 */
package app.activity.recents;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppTask;

import java.util.Arrays;
import java.util.List;

import app.base.kit.core.common.ui.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * A bare BaseActivity subclass, so the extension functions run on a real activity.
     */
    public static class Page extends BaseActivity {
    }

    private static boolean allExcluded(List<ActivityManager.AppTask> tasks, boolean excluded) {
        for (ActivityManager.AppTask task : tasks) {
            if (shadowOf(task).isExcludedFromRecents() != excluded) return false;
        }
        return true;
    }

    private static void waitUntilAll(List<ActivityManager.AppTask> tasks, boolean excluded) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (roughly five seconds), then asserts, so a timeout
        // fails on the last state seen.
        for (int i = 0; i < 500 && !allExcluded(tasks, excluded); i++) Thread.sleep(10);
        assertTrue(allExcluded(tasks, excluded));
    }

    @Test
    public void everyTaskOfTheAppFollowsTheFlagSyncAndAsync() throws InterruptedException {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // Two tasks show that every task is changed, not just the first.
        List<ActivityManager.AppTask> tasks = Arrays.asList(ShadowAppTask.newInstance(), ShadowAppTask.newInstance());
        shadowOf((ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(tasks);

        // With false as the last argument, the flag is set before the call returns, so no waiting
        // is needed.
        ActivitiesKt.setExcludeFromRecents(page, true, false);
        assertTrue(allExcluded(tasks, true));

        // With true, the change lands later, so the test polls for it.
        ActivitiesKt.setExcludeFromRecents(page, false, true);
        waitUntilAll(tasks, false);

        ActivitiesKt.setExcludeFromRecents(page, true, false);
        ActivitiesKt.unsetExcludeFromRecentsWithCondition(page);
        waitUntilAll(tasks, false);
    }
}
