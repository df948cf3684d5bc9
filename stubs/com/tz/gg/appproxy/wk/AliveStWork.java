// Stand-in for the maker's app-proxy SDK work AliveStWork (see ProxyWork).
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

public class AliveStWork extends ProxyWork {
    public interface Callback {
    }

    public AliveStWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }
}
