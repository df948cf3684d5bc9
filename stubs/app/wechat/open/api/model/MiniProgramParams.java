// Stand-in for the WeChat OpenSDK launch-mini-program request (WXLaunchMiniProgram.Req shape).
package app.wechat.open.api.model;

public class MiniProgramParams {
    /** The mini program's original id (gh_...). */
    public String originalId;
    /** 0 release, 1 test, 2 preview. */
    public int type;
}
