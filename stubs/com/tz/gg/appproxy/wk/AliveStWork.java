// Stand-in for the maker's app-proxy SDK alive-status work: a run sends the alive report through the Kinetic report
// stand-in (DNReport), succeeds and asks for the next run (see ProxyWork).
package com.tz.gg.appproxy.wk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.appproxy.sdk.core.ProxyLog;
import com.brilavan.core.kinetic.api.DNReport;
import com.google.common.util.concurrent.ListenableFuture;

import app.scheduler.work.WorkScheduler;

public class AliveStWork extends ListenableWorker {
    public interface Callback {
    }

    /** Seconds between two alive reports. */
    public static final long REPEAT_SECONDS = 60L;

    public AliveStWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        ProxyLog.Companion.getLogger().info("run " + getClass().getSimpleName() + " " + getTags());
        DNReport.reportEvent("alive_st");
        ResolvableFuture<Result> result = ResolvableFuture.create();
        result.set(Result.success());
        // Posted, so WorkManager records this run as finished before the repeat looks at it.
        new Handler(Looper.getMainLooper()).post(() -> WorkScheduler.instance.enqueueAliveStWork(REPEAT_SECONDS));
        return result;
    }
}
