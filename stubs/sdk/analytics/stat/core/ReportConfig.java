// Stand-in for the analytics SDK: per-report overrides of the app key, channel and version.
package sdk.analytics.stat.core;

public class ReportConfig {
    private String key;
    private String channel;
    private String appVersion;
    private boolean important;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isImportant() {
        return important;
    }
}
