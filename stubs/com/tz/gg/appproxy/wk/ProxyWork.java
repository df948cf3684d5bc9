// Stand-in for the maker's app-proxy SDK background work: its config and report servers cannot be reached, so each work only logs its run and succeeds.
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
        return Result.success();
    }
}
