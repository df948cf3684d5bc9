// Stand-in for the maker's app-proxy SDK work AppAliveWork (see ProxyWork): the daily alive report.
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.brilavan.core.kinetic.api.DNReport;

public class AppAliveWork extends ProxyWork {
    public AppAliveWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected boolean run() {
        DNReport.reportEvent("app_alive");
        return true;
    }
}
