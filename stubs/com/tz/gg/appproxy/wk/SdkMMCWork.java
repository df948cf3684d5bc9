// Stand-in for the maker's app-proxy SDK work SdkMMCWork (see ProxyWork).
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

public class SdkMMCWork extends ProxyWork {
    public SdkMMCWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }
}
