/*
 * Schedules the SDK's background jobs on WorkManager. Each enqueue method builds a one-time
 * request for one worker class and passes it through applyConstraints for network, backoff and
 * delay. It then enqueues the request under its own unique name with REPLACE, so a newer call
 * supersedes a pending one. The static disabled flag makes every enqueue method return without
 * scheduling, and it stays false until loadConfigFlag reads it from the alive config. The alive
 * report path is asynchronous: enqueueAliveStWork queries the current unique work and hands the
 * result to AliveRepeatRunnable.
 */
package app.scheduler.work;

import android.content.Context;

import com.tz.gg.appproxy.wk.AppAliveWork;
import com.tz.gg.appproxy.wk.OlCfgUpdateWork;
import com.tz.gg.appproxy.wk.SdkAnalyseCommitWork;
import com.tz.gg.appproxy.wk.SdkConfigDogWork;
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork;
import com.tz.gg.appproxy.wk.SdkMMCWork;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.appproxy.sdk.core.ProxyLog;
import com.appproxy.sdk.rx.SchedulerExecutor;
import com.base.lib.common.app.context.AppContextHolder;
import com.base.lib.common.config.alive.AppaliveCfgFlag;
import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

public final class WorkScheduler {

    public static final WorkScheduler instance = new WorkScheduler();

    /**
     * Plain static field with no volatile or locking, read at the start of every enqueue call.
     */
    public static boolean disabled;

    // Distance between the target and the current second of the minute; the target itself when they match.
    public static int secondsDelta(int target) {
        int second = Calendar.getInstance().get(Calendar.SECOND);
        // With target 30, second 10 gives 20 and second 45 gives 15 through abs; at second 30 the
        // difference is 0, so 30 is returned instead.
        int result = Math.abs(target - second);
        return result > 0 ? result : target;
    }

    public static String formatDateTime(Calendar c) {
        StringBuilder text = new StringBuilder();
        // Calendar.MONTH is zero-based, hence the +1; fields are not zero-padded, so nine minutes
        // past seven prints as 7:9.
        text.append(c.get(Calendar.YEAR)). 
        append("-").
        append(c.get(Calendar.MONTH) + 1).
        append("-").
        append(c.get(Calendar.DAY_OF_MONTH)).
        append(" ").
        append(c.get(Calendar.HOUR_OF_DAY)).
        append(":").
        append(c.get(Calendar.MINUTE)).
        append(":").
        append(c.get(Calendar.SECOND));
        return text.toString();
    }

    // Formats milliseconds as hours:minutes:seconds.
    public static String formatDuration(long millis) {
        StringBuilder text = new StringBuilder();
        long totalSeconds = millis / 1000L;
        long totalMinutes = totalSeconds / 60L;
        long hours = totalMinutes / 60L;
        // Example: 3,725,000 ms gives 3725 s and 62 min, so 1 hour; minutes 62-60=2 and seconds
        // 3725-3720=5 produce "1:2:5".
        text.append(hours).append(":").append(totalMinutes - hours * 60L).append(":").append(totalSeconds - totalMinutes * 60L);
        return text.toString();
    }

    public final Context getContext() {
        return AppContextHolder.INSTANCE.getContext();
    }

    // Requires a connected network, retries with a linear 15s backoff and applies the delay when positive.
    public final OneTimeWorkRequest.Builder applyConstraints(OneTimeWorkRequest.Builder builder, long delaySeconds) {
        // Replaces any constraints already on the builder; a caller can still override them
        // afterwards, as AliveRepeatRunnable does.
        OneTimeWorkRequest.Builder constrained = builder.setConstraints(new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build());
        OneTimeWorkRequest.Builder withBackoff = constrained.setBackoffCriteria(BackoffPolicy.LINEAR,
                15, TimeUnit.SECONDS);
        // Zero or negative delays skip setInitialDelay, so the work becomes eligible as soon as
        // its constraints are met.
        if (delaySeconds > 0) {
            return withBackoff.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
        } else {
            return withBackoff;
        }
    }

    public final void enqueueOlCfgUpdate(long delaySeconds) {
        if (disabled) return;
        OneTimeWorkRequest task = applyConstraints(new OneTimeWorkRequest.Builder(OlCfgUpdateWork.class), delaySeconds)
                .build();
        // REPLACE cancels an existing job with the same name, so repeated calls keep only the
        // latest request and delay.
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:ol:cfg", ExistingWorkPolicy.REPLACE,
                task);
        ProxyLog.Companion.getLogger().debug("enqueue olcfg [" + delaySeconds + "s]");
    }

    public final void enqueueDailyAlive(long delaySeconds) {
        if (disabled) return;
        WorkManager wm = WorkManager.getInstance(instance.getContext());
        OneTimeWorkRequest task = applyConstraints(new OneTimeWorkRequest.Builder(AppAliveWork.class), delaySeconds)
                .build();
        wm.enqueueUniqueWork("sdk:app:alive", ExistingWorkPolicy.REPLACE,
                task);
        ProxyLog.Companion.getLogger().debug("enqueue daily alive [" + delaySeconds + "s]");
    }

    public final void enqueueAnalyse(long delaySeconds) {
        if (disabled) return;
        OneTimeWorkRequest task = applyConstraints(new OneTimeWorkRequest.Builder(SdkAnalyseCommitWork.class), delaySeconds)
                .build();
        WorkManager.getInstance(getContext())
                .enqueueUniqueWork("sdk:st", ExistingWorkPolicy.REPLACE, task);
        ProxyLog.Companion.getLogger().info("enqueue analyse [" + delaySeconds + "s]");
    }

    public final void enqueueConfigUpdate(long delaySeconds) {
        if (disabled) return;
        OneTimeWorkRequest task = applyConstraints(new OneTimeWorkRequest.Builder(SdkConfigUpdateWork.class), delaySeconds)
                .build();
        WorkManager.getInstance(getContext())
                .enqueueUniqueWork("sdk:upt:ad", ExistingWorkPolicy.REPLACE, task);
        ProxyLog.Companion.getLogger().info("enqueue config update [" + delaySeconds + "s]");
    }

    public final void enqueueConfigDog(long delaySeconds) {
        if (disabled) return;
        OneTimeWorkRequest task = applyConstraints(new OneTimeWorkRequest.Builder(SdkConfigDogWork.class), delaySeconds)
                .build();
        WorkManager.getInstance(getContext())
                .enqueueUniqueWork("sdk:dog:ad", ExistingWorkPolicy.REPLACE, task);
        ProxyLog.Companion.getLogger().debug("enqueue config dog [" + delaySeconds + "s]");
    }

    public final void enqueueMmcUpdate(long delaySeconds) {
        if (disabled) return;
        WorkManager wm = WorkManager.getInstance(instance.getContext());
        OneTimeWorkRequest task = applyConstraints(new OneTimeWorkRequest.Builder(SdkMMCWork.class), delaySeconds)
                .build();
        wm.enqueueUniqueWork("sdk:mmc", ExistingWorkPolicy.REPLACE,
                task);
        ProxyLog.Companion.getLogger().debug("enqueue mmc update [" + delaySeconds + "s]");
    }

    // Checks the current alive report work first; the runnable re-enqueues it on the io scheduler.
    public final void enqueueAliveStWork(long delaySeconds) {
        if (disabled) return;
        WorkManager wm = WorkManager.getInstance(instance.getContext());
        // Returns a future instead of blocking, so the unfinished-work check happens later, once
        // WorkManager answers.
        ListenableFuture<List<WorkInfo>> result = wm.getWorkInfosForUniqueWork("sdk:da:alive");
        AliveRepeatRunnable repeat = new AliveRepeatRunnable(result, delaySeconds, wm);
        // The listener runs on the RxJava io scheduler through SchedulerExecutor; this method
        // returns before anything is enqueued.
        result.addListener(repeat, new SchedulerExecutor(Schedulers.io()));
    }

    public final void loadConfigFlag() {
        AppaliveCfgFlag cfg = AppaliveCfgFlag.instance;
        // Only updates the flag; work already enqueued is not cancelled when it turns true.
        disabled = cfg.isDisabled(cfg.getConfig());
    }

    /**
     * Static bridge that AliveRepeatRunnable uses to reach applyConstraints with an explicit
     * scheduler instance.
     */
    public static OneTimeWorkRequest.Builder applyConstraintsOn(WorkScheduler scheduler, OneTimeWorkRequest.Builder builder, long delaySeconds) {
        return scheduler.applyConstraints(builder, delaySeconds);
    }
}
