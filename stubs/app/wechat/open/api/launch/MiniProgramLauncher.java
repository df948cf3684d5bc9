// Stand-in for the WeChat OpenSDK API object: there is no WeChat here, so a launch is only recorded in logcat.
package app.wechat.open.api.launch;

import android.util.Log;

import app.wechat.open.api.model.MiniProgramParams;

public class MiniProgramLauncher {
    private final String appId;

    MiniProgramLauncher(String appId) {
        this.appId = appId;
    }

    public void launch(MiniProgramParams params) {
        Log.i("MiniProgramLauncher", "launch appId=" + appId + " originalId=" + params.originalId + " type=" + params.type);
    }
}
