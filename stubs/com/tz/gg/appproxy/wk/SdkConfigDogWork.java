// Stand-in for the maker's app-proxy SDK work SdkConfigDogWork (see ProxyWork): reloads each config whose latest load failed or never ran.
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.brilavan.core.kinetic.api.Constant;
import com.brilavan.core.kinetic.api.CoreManager;

public class SdkConfigDogWork extends ProxyWork {
    public SdkConfigDogWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected boolean run() {
        CoreManager manager = CoreManager.getInstance();
        boolean ok = manager.isLoaded(Constant.CFGTYPE.CTYPE_AD) || manager.updateADCfg();
        ok &= manager.isLoaded(Constant.CFGTYPE.CTYPE_XYX) || manager.updateXYXCfg();
        return (manager.isLoaded(Constant.CFGTYPE.CTYPE_MM) || manager.updateMMChl()) && ok;
    }
}
