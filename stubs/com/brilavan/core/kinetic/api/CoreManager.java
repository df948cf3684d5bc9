// Stand-in for the maker's Kinetic config SDK: holds the configs, which it reads from the app's
// assets (kinetic/ad.xml, kinetic/xyx.json, kinetic/mm.json, kinetic/game.json) instead of the
// maker's config server, and reports each load to the registered callback. The update methods answer whether the
// load succeeded; isLoaded tells whether a type's latest load did.
package com.brilavan.core.kinetic.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.config.ADConfig;
import com.brilavan.core.kinetic.config.MMConfig;
import com.brilavan.core.kinetic.config.XYXConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreManager {
    public interface CfgLoadedCallBack {
        void onResult(Constant.CFGTYPE type, Constant.CFGCODE code);
    }

    private static final CoreManager INSTANCE = new CoreManager();

    private volatile Context context;
    private volatile Application application;
    private volatile CfgLoadedCallBack callBack;
    private volatile ADConfig adConfig;
    private volatile XYXConfig xyxConfig;
    private volatile MMConfig mmConfig;
    private volatile String gameConfig;
    private volatile String buyChannel = "";
    private volatile String buyChannel2 = "";
    private final Set<Constant.CFGTYPE> loaded = ConcurrentHashMap.newKeySet();

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void setCfgLoadCallBack(CfgLoadedCallBack callBack) {
        this.callBack = callBack;
    }

    public ADConfig getAdConfig() {
        return adConfig;
    }

    public XYXConfig getXyxConfig() {
        return xyxConfig;
    }

    public MMConfig getMMConfig() {
        return mmConfig;
    }

    public String getGameConfig() {
        return gameConfig;
    }

    public Context getContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }

    public void setBuyChannel(String channel, String campaignId) {
        this.buyChannel = channel == null ? "" : channel;
        this.buyChannel2 = campaignId == null ? "" : campaignId;
    }

    /** With no attribution result, the install counts as bought through the app's own channel. */
    public void setDefaultBuyChannel() {
        String channel = Utils.getChannel();
        setBuyChannel(channel.isEmpty() ? "default" : channel, "");
    }

    public String getBuyChannel() {
        return buyChannel;
    }

    public String getBuyChannel2() {
        return buyChannel2;
    }

    public boolean updateADCfg() {
        return load(Constant.CFGTYPE.CTYPE_AD);
    }

    public boolean updateXYXCfg() {
        return load(Constant.CFGTYPE.CTYPE_XYX);
    }

    public boolean updateMMChl() {
        return load(Constant.CFGTYPE.CTYPE_MM);
    }

    public boolean isLoaded(Constant.CFGTYPE type) {
        return loaded.contains(type);
    }

    void attach(Context ctx) {
        if (ctx == null) {
            return;
        }
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        this.context = app;
        if (app instanceof Application) {
            this.application = (Application) app;
        }
    }

    void attachApplication(Application app) {
        this.application = app;
        if (context == null) {
            context = app;
        }
    }

    /** Reads and parses one config, keeps it on success, then reports the result; true on success. */
    boolean load(Constant.CFGTYPE type) {
        Constant.CFGCODE code;
        try {
            switch (type) {
                case CTYPE_AD:
                    adConfig = ADConfig.createWithData(readAsset("kinetic/ad.xml"));
                    break;
                case CTYPE_XYX:
                    xyxConfig = XYXConfig.createWithData(readAsset("kinetic/xyx.json"));
                    break;
                case CTYPE_MM:
                    mmConfig = MMConfig.createWithData(readAsset("kinetic/mm.json"));
                    break;
                default:
                    gameConfig = readAsset("kinetic/game.json");
                    break;
            }
            code = Constant.CFGCODE.SUCCESS;
            loaded.add(type);
        } catch (Exception e) {
            Log.w("CoreManager", "config " + type + " not loaded: " + e);
            code = Constant.CFGCODE.FAIL_CONFIG_ERROR;
            loaded.remove(type);
        }
        CfgLoadedCallBack cb = callBack;
        if (cb != null) {
            cb.onResult(type, code);
        }
        return code == Constant.CFGCODE.SUCCESS;
    }

    private String readAsset(String name) throws IOException {
        Context ctx = context;
        if (ctx == null) {
            throw new IOException("DNSDK.init has not run");
        }
        try (InputStream in = ctx.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
