/*
 * Adapts the Kinetic SDK to the app's KineticSdk interface. Identity getters read Utils, config
 * refreshes and reads go through the CoreManager singleton, and SDK config objects come back
 * wrapped in adapter types. init registers a load callback with PlatformManager before
 * initializing it, and that callback forwards each load as CfgMapper integer codes to the
 * CfgCallback that was set first. The agreement source is built on first request and then reused,
 * while the event reporter and status checker are created with the instance.
 */
package app.sdk.config.impl;

import android.app.Activity;
import android.content.Context;

import com.brilavan.core.kinetic.api.Constant;
import com.brilavan.core.kinetic.api.CoreManager;
import com.brilavan.core.kinetic.api.DNSDK;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.config.ADConfig;
import com.brilavan.core.kinetic.config.MMConfig;
import com.brilavan.core.kinetic.config.XYXConfig;

import org.jetbrains.annotations.Nullable;

import java.util.concurrent.atomic.AtomicReference;

import app.api.sdk.kinetic.AgreementSource;
import app.api.sdk.kinetic.CfgStatusChecker;
import app.api.sdk.kinetic.EventReporter;
import app.api.sdk.kinetic.KineticSdk;
import ad.core.api.config.source.AdConfigSource;
import ad.core.api.config.source.ConfigValueSource;
import ad.core.api.config.source.XyxConfigSource;
import app.platform.manager.PlatformManager;
import ad.config.adapter.AdConfigAdapter;
import ad.config.adapter.MmConfigValueSource;
import ad.config.adapter.XyxConfigAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Kinetic SDK 的适配实现。
 */
public final class KineticSdkImpl implements KineticSdk {

    /**
     * Built only on the first getAgreementValue call. Kotlin lazy synchronizes by default, so
     * concurrent first calls still share one AgreementSourceImpl.
     */
    public final Lazy<AgreementSourceImpl> agreementLazy =
            LazyKt.lazy(AgreementSourceFactory.instance);
    /**
     * Read on every config load, so a callback set after init still receives later loads.
     */
    public final AtomicReference<CfgCallback> callbackRef = new AtomicReference<CfgCallback>();
    public final EventReporter eventReporter =
            new EventReporterImpl();
    public final CfgStatusCheckerImpl statusChecker = new CfgStatusCheckerImpl();

    @Override
    public void onActivityCreated(Activity activity) {
        // Lifecycle events reach DNSDK only while the platform config enables the SDK. The flag is
        // read again on each call, as in resume and pause below.
        if (PlatformManager.Companion.getInstance().getConfig().isSdkEnabled()) {
            DNSDK.activityOnCreate(activity);
        }
    }

    @Override
    public String getAppId() {
        return Utils.get_appid();
    }

    @Override
    public String getAppName() {
        return Utils.get_appname();
    }

    @Override
    public String getAppVersion() {
        return Utils.get_app_ver();
    }

    @Override
    public String getChannel() {
        return Utils.getChannel();
    }

    @Override
    public String getDeviceId() {
        String value = Utils.get_fixImei();
        // A null device id is returned as an empty string, so callers need no null check.
        return value == null ? "" : value;
    }

    @Override
    public void init(Context context) {
        // The callback is registered before PlatformManager.init runs, so it is already in place
        // for any load that init itself reports.
        PlatformManager.Companion.getInstance().addCfgLoadedCallBack(new CoreManager.CfgLoadedCallBack() {
            @Override
            public final void onResult(@Nullable Constant.CFGTYPE type, @Nullable Constant.CFGCODE status) {
                // Loads with a missing type or status are dropped, because the CfgMapper switches
                // would throw on null.
                if (type == null || status == null) {
                    return;
                }
                CfgCallback callback = callbackRef.get();
                // Until setCfgCallback is called, load results are discarded, not queued.
                if (callback != null) {
                    callback.onCfgLoaded(CfgMapper.cfgTypeToInt(type), CfgMapper.cfgCodeToInt(status));
                }
            }
        });
        PlatformManager.Companion.getInstance().init(context);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PlatformManager.Companion.getInstance().getConfig().isSdkEnabled()) {
            DNSDK.activityOnResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PlatformManager.Companion.getInstance().getConfig().isSdkEnabled()) {
            DNSDK.activityOnPause(activity);
        }
    }

    @Override
    public String getAppKey() {
        return Utils.get_appkey();
    }

    @Override
    public void release() {
        // 无需处理
    }

    @Override
    public String getLsn() {
        return Utils.get_lsn();
    }

    @Override
    public String getLsnWithFallback() {
        String lsn = "";
        // Tries get_c_lsn first. An exception, a null or an empty result falls back to get_lsn,
        // whose value is returned as it is, null included.
        try {
            lsn = Utils.get_c_lsn();
        } catch (Exception ignored) {
            // 获取失败时回退到 get_lsn
        }
        if (lsn == null || lsn.length() == 0) {
            lsn = Utils.get_lsn();
        }
        return lsn;
    }

    @Override
    public String getProjectId() {
        return Utils.get_prjid();
    }

    @Override
    public String getExtraInfo() {
        return null;
    }

    @Override
    public String getOaid() {
        return Utils.get_oaid();
    }

    @Override
    public void refreshXyxConfig() {
        // Each refresh method delegates to the matching CoreManager update: XYX here, then MM and
        // AD below.
        getCoreManager().updateXYXCfg();
    }

    @Override
    public void refreshMmConfig() {
        getCoreManager().updateMMChl();
    }

    @Override
    public void refreshAdConfig() {
        getCoreManager().updateADCfg();
    }

    @Override
    public CfgStatusChecker getStatusChecker() {
        return statusChecker;
    }

    @Override
    public int getXyxTypeCode() {
        // Type codes come from CfgMapper, so they match the type argument of
        // CfgCallback.onCfgLoaded: XYX 2, MM 0, AD 1, game 3.
        return CfgMapper.cfgTypeToInt(Constant.CFGTYPE.CTYPE_XYX);
    }

    @Override
    public int getMmTypeCode() {
        return CfgMapper.cfgTypeToInt(Constant.CFGTYPE.CTYPE_MM);
    }

    @Override
    public int getAdTypeCode() {
        return CfgMapper.cfgTypeToInt(Constant.CFGTYPE.CTYPE_AD);
    }

    @Override
    public int getGameTypeCode() {
        return CfgMapper.cfgTypeToInt(Constant.CFGTYPE.CTYPE_GAME);
    }

    @Override
    public AdConfigSource getAdConfig2() {
        ADConfig config = getCoreManager().getAdConfig();
        // A config that CoreManager returns as null comes back as null, not as an empty adapter.
        // The XYX and MM getters work the same way.
        return config != null ? new AdConfigAdapter(config) : null;
    }

    @Override
    public XyxConfigSource getXyxConfig2() {
        XYXConfig config = getCoreManager().getXyxConfig();
        return config != null ? new XyxConfigAdapter(config) : null;
    }

    @Override
    public String getGameConfig2() {
        return getCoreManager().getGameConfig();
    }

    @Override
    public ConfigValueSource getMmConfig() {
        MMConfig config = getCoreManager().getMMConfig();
        return config != null ? new MmConfigValueSource(config) : null;
    }

    @Override
    public AdConfigSource parseAdConfig(String xmlContent) {
        // Builds a new ADConfig from the given text on each call instead of reading CoreManager's
        // current one.
        return new AdConfigAdapter(ADConfig.createWithData(xmlContent));
    }

    @Override
    public void setCfgCallback(CfgCallback callback) {
        // compareAndSet from null keeps only the first callback. Later calls do nothing, so a set
        // callback can't be replaced or cleared.
        callbackRef.compareAndSet(null, callback);
    }

    @Override
    public EventReporter getEventReporter() {
        return eventReporter;
    }

    @Override
    public AgreementSource getAgreementSource() {
        return getAgreementValue();
    }

    public final CoreManager getCoreManager() {
        // The CoreManager singleton is looked up on each call, not cached in a field.
        return CoreManager.getInstance();
    }

    public final AgreementSourceImpl getAgreementValue() {
        // The first call runs AgreementSourceFactory; later calls return the same instance, so its
        // cached agreement persists across getAgreementSource calls.
        return agreementLazy.getValue();
    }
}
