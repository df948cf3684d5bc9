// Stand-in for the maker's app-proxy SDK background work: its config and report servers cannot be reached, so the
// config works reload the configs through the Kinetic config stand-in (CoreManager) and the report works send their
// report through its report stand-in (DNReport). A failed load answers retry, so WorkScheduler's backoff applies.
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.appproxy.sdk.core.ProxyLog;

public abstract class ProxyWork extends Worker {
    public ProxyWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        ProxyLog.Companion.getLogger().info("run " + getClass().getSimpleName() + " " + getTags());
        return run() ? Result.success() : Result.retry();
    }

    /** The work's job; false when a config did not load. */
    protected abstract boolean run();
}
