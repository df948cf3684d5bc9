/*
 * Exposes the config SDK to the app: activity lifecycle hooks, init and release, identity strings,
 * config refreshes and event reporting. Each load result pairs one of the get*TypeCode values with
 * a status that getStatusChecker's checker sorts into an outcome.
 */
package app.api.sdk.kinetic;

import android.app.Activity;
import android.content.Context;

import ad.core.api.config.source.AdConfigSource;
import ad.core.api.config.source.ConfigValueSource;
import ad.core.api.config.source.XyxConfigSource;

/**
 * The app's view of the maker's Kinetic config SDK: ids, config loading and reporting.
 */
public interface KineticSdk {
    /**
     * The activity lifecycle hooks are forwarded by the host's activities.
     */
    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void init(Context context);

    void release();

    String getAppId();

    String getAppName();

    String getAppVersion();

    String getChannel();

    String getDeviceId();

    String getAppKey();

    String getLsn();

    String getLsnWithFallback();

    String getProjectId();

    String getExtraInfo();

    String getOaid();

    /**
     * Each refresh call's outcome is reported through the callback set with setCfgCallback, tagged
     * with the matching type code.
     */
    void refreshXyxConfig();

    void refreshMmConfig();

    void refreshAdConfig();

    CfgStatusChecker getStatusChecker();

    int getXyxTypeCode();

    int getMmTypeCode();

    int getAdTypeCode();

    int getGameTypeCode();

    AdConfigSource getAdConfig2();

    XyxConfigSource getXyxConfig2();

    String getGameConfig2();

    ConfigValueSource getMmConfig();

    /**
     * Parses an ad config from an XML string into an AdConfigSource, the same type that
     * getAdConfig2 returns.
     */
    AdConfigSource parseAdConfig(String xmlContent);

    /**
     * This callback receives each config load result as a type code and a status.
     */
    void setCfgCallback(CfgCallback callback);

    EventReporter getEventReporter();

    AgreementSource getAgreementSource();

    /**
     * A config load result: type is one of the get*TypeCode values, status a CfgStatusChecker code.
     */
    interface CfgCallback {
        void onCfgLoaded(int type, int status);
    }
}
