// Stand-in for the maker's app-proxy SDK work SdkConfigUpdateWork (see ProxyWork): reloads the ad and XYX configs.
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.brilavan.core.kinetic.api.CoreManager;

public class SdkConfigUpdateWork extends ProxyWork {
    public SdkConfigUpdateWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected boolean run() {
        CoreManager manager = CoreManager.getInstance();
        boolean ad = manager.updateADCfg();
        return manager.updateXYXCfg() && ad;
    }
}
