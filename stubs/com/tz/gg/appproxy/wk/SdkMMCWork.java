// Stand-in for the maker's app-proxy SDK work SdkMMCWork (see ProxyWork): reloads the MM config.
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.brilavan.core.kinetic.api.CoreManager;

public class SdkMMCWork extends ProxyWork {
    public SdkMMCWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected boolean run() {
        return CoreManager.getInstance().updateMMChl();
    }
}
