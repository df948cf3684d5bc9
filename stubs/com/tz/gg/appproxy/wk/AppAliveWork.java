// Stand-in for the maker's app-proxy SDK work AppAliveWork (see ProxyWork).
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

public class AppAliveWork extends ProxyWork {
    public AppAliveWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }
}
