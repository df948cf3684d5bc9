/*
 * Runs as a listener once the WorkManager query for the unique alive report work completes. It
 * reads the first WorkInfo and returns early while that work is still unfinished. Otherwise it
 * builds a fresh one-time AliveStWork request through WorkScheduler's constraint helper and
 * enqueues it under the same unique name with REPLACE. Any exception from the future or the
 * enqueue is rethrown unchanged.
 */
package app.scheduler.work;

import com.tz.gg.appproxy.wk.AliveStWork;

import java.util.List;

import com.appproxy.sdk.core.ProxyLog;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.collections.CollectionsKt;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

// Re-enqueues the alive report unless the previous run has not finished yet.
final class AliveRepeatRunnable implements Runnable {

    private final ListenableFuture<List<WorkInfo>> workInfos;
    private final long delaySeconds;
    private final WorkManager workManager;

    AliveRepeatRunnable(ListenableFuture<List<WorkInfo>> workInfos,
                        long delaySeconds,
                        WorkManager workManager) {
        this.workInfos = workInfos;
        this.delaySeconds = delaySeconds;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        try {
            // get() does not block here because this runnable is registered as the future's
            // listener, so it only runs after the query has completed.
            List<WorkInfo> infos = this.workInfos.get();
            WorkInfo exists;
            if (infos != null) {
                exists = CollectionsKt.firstOrNull(infos);
            } else {
                exists = null;
            }

            if (exists != null) {
                WorkInfo.State state = exists.getState();
                if (!state.isFinished()) {
                    ProxyLog.Companion.getLogger().info("sdk:da:alive not finish");
                    return;
                }
            }

            // The network constraint set by applyConstraints is overwritten with Constraints.NONE,
            // so this request keeps only the backoff and the optional initial delay.
            OneTimeWorkRequest request = WorkScheduler.applyConstraintsOn(WorkScheduler.instance, new OneTimeWorkRequest.Builder(AliveStWork.class), this.delaySeconds).setConstraints(Constraints.NONE).build();
            this.workManager.enqueueUniqueWork("sdk:da:alive", ExistingWorkPolicy.REPLACE, request);
            ProxyLog.Companion.getLogger().debug("enqueue aliveRep [" + this.delaySeconds + "s]");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the caught throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
