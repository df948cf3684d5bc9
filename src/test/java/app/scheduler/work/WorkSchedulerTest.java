/*
 * Tests the work scheduling against a fresh in-memory WorkManager for each test under Robolectric.
 * Each test starts the app through the shared AppDriver steps or calls WorkScheduler directly,
 * then waits on log prefixes and reads each unique work's WorkInfo by name. The before step
 * installs a new WorkManagerImpl delegate with cleared trackers. The after step drops that
 * delegate, resets both disabled flags and re-inits the config SDK with the real application, so
 * no test inherits another's works or assets. The network is simulated by handing registered
 * ConnectivityManager callbacks a validated Wi-Fi network, and config holders are nulled first so
 * each reload shows up as a result turning non-null.
 */
package app.scheduler.work;

import static app.startup.flow.AppDriver.await;
import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.logged;
import static app.startup.flow.AppDriver.loggedStartingWith;
import static app.startup.flow.AppDriver.ownAssets;
import static app.startup.flow.AppDriver.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.base.lib.common.config.alive.AppaliveCfgFlag;
import com.tz.gg.appproxy.wk.AliveStWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.UUID;

import app.kits.config.RemoteConfig;
import app.settings.Settings;
import app.shared.sdk.core.SdkBootstrap;
import app.shared.sdk.core.config.ConfigCenter;
import app.startup.flow.AppDriver.AssetsApp;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerTest {
    /**
     * The unique work names app start must enqueue; the last test waits for success on all but
     * "sdk:da:alive", which has already run before the network comes up.
     */
    private static final String[] NAMES = {"sdk:ol:cfg", "sdk:app:alive", "sdk:st", "sdk:upt:ad", "sdk:dog:ad", "sdk:mmc", "sdk:da:alive"};
    private WorkManager workManager;

    /** Each test gets its own WorkManager (in memory) with the app's configuration and its own constraint trackers; WorkManager keeps both in statics. */
    @Before
    public void freshWorkManager() {
        // Clearing the cached trackers makes the new WorkManagerImpl build its own, so constraint
        // state such as the network seen by an earlier test does not carry over.
        Trackers.setInstance(null);
        Context app = RuntimeEnvironment.getApplication();
        // The cast requires the manifest's Application to implement Configuration.Provider, so the
        // works run with the app's own configuration rather than a default one.
        Configuration cfg = ((Configuration.Provider) app).getWorkManagerConfiguration();
        // With this delegate set, WorkManager.getInstance returns it, so the app's scheduling
        // calls and this test's queries use the same in-memory database.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, cfg, new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
        workManager = WorkManager.getInstance(app);
    }

    @After
    public void reset() {
        // Both flags sit in shared instances that outlive a test; resetting them lets the next
        // test's start enqueue works again.
        AppaliveCfgFlag.instance.getConfig().disabled = false;
        WorkScheduler.disabled = false;
        WorkManagerImpl.setDelegate(null);
        // The last test re-inits the config SDK with an AssetsApp; re-initing with the real
        // application gives later tests the shipped assets back.
        SdkBootstrap.getKinetic().init(RuntimeEnvironment.getApplication());
    }

    /** WorkManager starts works on the main looper and stores them on its own threads: idle and wait for the log. */
    private static void awaitLog(String message) throws InterruptedException {
        // Prefix matching, so "enqueue aliveRep [60s]" matches any message starting with it; after
        // 10 s the assertion fails with the message.
        await(message, () -> loggedStartingWith(message), 10_000);
    }

    private WorkInfo alive() throws Exception {
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("sdk:da:alive").get();
        // Exactly one entry shows the unique work kept a single chain rather than appending a
        // second.
        assertEquals(1, infos.size());
        return infos.get(0);
    }

    private WorkInfo info(String name) {
        // Wrapped because await's BooleanSupplier cannot throw checked exceptions; an empty list's
        // IndexOutOfBoundsException is also caught and becomes an AssertionError.
        try {
            return workManager.getWorkInfosForUniqueWork(name).get().get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The phone reports a validated network to those who asked to hear of it (WorkManager's network constraint). */
    private static void networkComesUp() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Registering the capabilities for the active network means a direct
        // getNetworkCapabilities query agrees with what the callbacks receive.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Changing shadow state fires no callback, so each callback registered so far is invoked
        // by hand.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
    }

    private static void clearConfigHolders() {
        // Nulling every holder means getResult() and current() read null until the next load
        // publishes, so a reload is visible as the value coming back.
        ConfigCenter.INSTANCE.update(null);
        RemoteConfig.INSTANCE.update(null);
        Settings.getInstance().getPendingLoaders().onResult(null);
        Settings.getInstance().getLoaders().onResult(null);
    }

    private static long logCount(String start) {
        // Counts every match, unlike loggedStartingWith, so a config loaded twice shows as 2.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.startsWith(start)).count();
    }

    @Test
    public void appStartEnqueuesEveryWorkAndRunsTheAliveWorkWhichEnqueuesItsNextRun() throws Exception {
        startApp();
        // The first alive enqueue has no delay; waiting for its log makes sure start has enqueued
        // the works before they are checked.
        awaitLog("enqueue aliveRep [0s]");
        for (String name : NAMES) assertFalse(name, workManager.getWorkInfosForUniqueWork(name).get().isEmpty());

        awaitLog("run AliveStWork");
        // The alive work enqueues its own next run after REPEAT_SECONDS, so alive() then finds one
        // ENQUEUED entry instead of a finished one.
        awaitLog("enqueue aliveRep [" + AliveStWork.REPEAT_SECONDS + "s]");
        assertEquals(WorkInfo.State.ENQUEUED, alive().getState());
        StringBuilder states = new StringBuilder();
        // Printed for reading only; these states are not asserted.
        for (String name : NAMES) states.append(' ').append(name).append('=').append(workManager.getWorkInfosForUniqueWork(name).get().get(0).getState());
        System.out.println("Works after the app's start (the alive work ran once):" + states);
    }

    @Test
    public void aPendingAliveWorkIsNotReplaced() throws Exception {
        // Called without starting the app, so nothing is under "sdk:da:alive" yet.
        WorkScheduler.instance.enqueueAliveStWork(60);
        awaitLog("enqueue aliveRep [60s]");
        UUID pending = alive().getId();

        // The first run is still waiting out its 60 s, so the scheduler logs "not finish" and the
        // id stays the same.
        WorkScheduler.instance.enqueueAliveStWork(60);
        awaitLog("sdk:da:alive not finish");
        assertEquals(pending, alive().getId());
    }

    @Test
    public void theDisabledFlagStopsEveryWork() throws Exception {
        // Set before startApp so the start flow reads it.
        AppaliveCfgFlag.instance.getConfig().disabled = true;
        startApp();
        // A skipped enqueue leaves no log to wait for, so a fixed 300 ms sleep gives WorkManager's
        // threads time to store any enqueue before the empty lists are checked.
        Thread.sleep(300);
        for (String name : NAMES) assertTrue(name, workManager.getWorkInfosForUniqueWork(name).get().isEmpty());
    }

    @Test
    public void eachWorkDoesItsJobOnceTheNetworkIsUpAndAFailedLoadIsRetried() throws Exception {
        startApp();
        awaitLog("run AliveStWork");
        assertTrue(logged("alive_st"));
        // Offline, the works that need a network wait; what they reload is cleared first.
        assertEquals(WorkInfo.State.ENQUEUED, info("sdk:mmc").getState());
        clearConfigHolders();
        // Clearing the log lets the counts below see only loads made after the network comes up.
        ShadowLog.clear();
        networkComesUp();
        for (String name : new String[]{"sdk:ol:cfg", "sdk:app:alive", "sdk:st", "sdk:upt:ad", "sdk:dog:ad", "sdk:mmc"}) {
            await(name, () -> info(name).getState() == WorkInfo.State.SUCCEEDED, 20_000);
        }
        // The loader stacks publish on the main looper after parsing off it; await idles that
        // looper between checks.
        await(() -> Settings.getInstance().getPendingLoaders().getResult() != null
                && Settings.getInstance().getLoaders().getResult() != null, 10_000);
        assertTrue(ConfigCenter.INSTANCE.current() != null && RemoteConfig.INSTANCE.current() != null);
        assertTrue(logged("app_alive") && logged("sdk_analyse"));
        // Two MM reloads (online config and MM); the watchdog left the loaded ad config alone.
        assertEquals(2, logCount("setCfgLoadCallBack type:CTYPE_MM result:SUCCESS"));
        assertEquals(1, logCount("setCfgLoadCallBack type:CTYPE_AD result:SUCCESS"));

        // No config loads: the watchdog's reload fails and asks for a retry; once the configs are there, it loads them.
        AssetsApp app = new AssetsApp(ownAssets("ad.xml", "<config"));
        // The SDK now reads through an AssetsApp whose assets hold only the unparsable ad.xml.
        SdkBootstrap.getKinetic().init(app);
        idle();
        // Cleared after init so a result published by init itself does not count.
        clearConfigHolders();
        WorkScheduler.instance.enqueueConfigDog(0);
        // One attempt while still ENQUEUED means the first run asked for a retry and WorkManager
        // rescheduled it.
        await(() -> info("sdk:dog:ad").getRunAttemptCount() == 1 && info("sdk:dog:ad").getState() == WorkInfo.State.ENQUEUED, 20_000);
        // The failed load published nothing, so the pending loaders are still null.
        assertTrue(Settings.getInstance().getPendingLoaders().getResult() == null);

        // The field is volatile and read on each getAssets call, so the retry sees the shipped
        // assets without another init.
        app.assets = RuntimeEnvironment.getApplication().getAssets();
        WorkScheduler.instance.enqueueConfigDog(0);
        await(() -> info("sdk:dog:ad").getState() == WorkInfo.State.SUCCEEDED, 20_000);
        // SUCCEEDED alone does not mean the result is published on the main looper, so both
        // holders are awaited.
        await(() -> Settings.getInstance().getPendingLoaders().getResult() != null && ConfigCenter.INSTANCE.current() != null, 10_000);
    }
}
