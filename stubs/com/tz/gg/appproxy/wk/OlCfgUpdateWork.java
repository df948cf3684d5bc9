// Stand-in for the maker's app-proxy SDK work OlCfgUpdateWork (see ProxyWork): reloads the online config, which the MM config carries.
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.brilavan.core.kinetic.api.CoreManager;

public class OlCfgUpdateWork extends ProxyWork {
    public OlCfgUpdateWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected boolean run() {
        return CoreManager.getInstance().updateMMChl();
    }
}
