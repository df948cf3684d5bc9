// Stand-in for the WeChat OpenSDK factory (WXAPIFactory shape).
package app.wechat.open.api.launch;

import android.content.Context;

public final class MiniProgramFactory {
    private MiniProgramFactory() {
    }

    public static MiniProgramLauncher create(Context context, String appId) {
        return new MiniProgramLauncher(appId);
    }
}
