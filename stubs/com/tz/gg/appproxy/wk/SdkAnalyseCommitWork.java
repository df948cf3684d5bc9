// Stand-in for the maker's app-proxy SDK work SdkAnalyseCommitWork (see ProxyWork): commits the analyse report.
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.brilavan.core.kinetic.api.DNReport;

public class SdkAnalyseCommitWork extends ProxyWork {
    public SdkAnalyseCommitWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected boolean run() {
        DNReport.reportEvent("sdk_analyse");
        return true;
    }
}
