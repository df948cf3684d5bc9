package app.scheduler.work;

import static app.startup.flow.AppDriver.await;
import static app.startup.flow.AppDriver.loggedStartingWith;
import static app.startup.flow.AppDriver.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.base.lib.common.config.alive.AppaliveCfgFlag;
import com.tz.gg.appproxy.wk.AliveStWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerTest {
    private static final String[] NAMES = {"sdk:ol:cfg", "sdk:app:alive", "sdk:st", "sdk:upt:ad", "sdk:dog:ad", "sdk:mmc", "sdk:da:alive"};
    private WorkManager workManager;

    /** Each test gets its own WorkManager (in memory) with the app's configuration; WorkManager keeps it in a static. */
    @Before
    public void freshWorkManager() {
        Context app = RuntimeEnvironment.getApplication();
        Configuration cfg = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, cfg, new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
        workManager = WorkManager.getInstance(app);
    }

    @After
    public void reset() {
        AppaliveCfgFlag.instance.getConfig().disabled = false;
        WorkScheduler.disabled = false;
        WorkManagerImpl.setDelegate(null);
    }

    /** WorkManager starts works on the main looper and stores them on its own threads: idle and wait for the log. */
    private static void awaitLog(String message) throws InterruptedException {
        await(message, () -> loggedStartingWith(message), 10_000);
    }

    private WorkInfo alive() throws Exception {
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("sdk:da:alive").get();
        assertEquals(1, infos.size());
        return infos.get(0);
    }

    @Test
    public void appStartEnqueuesEveryWorkAndRunsTheAliveWorkWhichEnqueuesItsNextRun() throws Exception {
        startApp();
        awaitLog("enqueue aliveRep [0s]");
        for (String name : NAMES) assertFalse(name, workManager.getWorkInfosForUniqueWork(name).get().isEmpty());

        awaitLog("run AliveStWork");
        awaitLog("enqueue aliveRep [" + AliveStWork.REPEAT_SECONDS + "s]");
        assertEquals(WorkInfo.State.ENQUEUED, alive().getState());
        StringBuilder states = new StringBuilder();
        for (String name : NAMES) states.append(' ').append(name).append('=').append(workManager.getWorkInfosForUniqueWork(name).get().get(0).getState());
        System.out.println("Works after the app's start (the alive work ran once):" + states);
    }

    @Test
    public void aPendingAliveWorkIsNotReplaced() throws Exception {
        WorkScheduler.instance.enqueueAliveStWork(60);
        awaitLog("enqueue aliveRep [60s]");
        UUID pending = alive().getId();

        WorkScheduler.instance.enqueueAliveStWork(60);
        awaitLog("sdk:da:alive not finish");
        assertEquals(pending, alive().getId());
    }

    @Test
    public void theDisabledFlagStopsEveryWork() throws Exception {
        AppaliveCfgFlag.instance.getConfig().disabled = true;
        startApp();
        Thread.sleep(300);
        for (String name : NAMES) assertTrue(name, workManager.getWorkInfosForUniqueWork(name).get().isEmpty());
    }
}
