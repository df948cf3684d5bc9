package app.platform.ad.common.params.callback;

import android.util.Log;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.ADParam;

/**
 * The app's ad-parameter callback, registered with the ad SDK through
 * ADManager.setADParamCallback by PlatformManager.init. It logs each ad's status change.
 */
public class ADParamCallback implements ADManager.ParamCallback {
    @Override
    public void onParamChanged(ADParam param) {
        // Only logs at debug level; the param is neither kept nor changed.
        Log.d("ADParamCallback", param.getPlatformName() + " " + param.getPositionName() + " status:" + param.getStatus());
    }
}
