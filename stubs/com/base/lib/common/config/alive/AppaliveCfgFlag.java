// Stand-in for the maker's alive-config flag, normally sent by its config server: with no server the config is the default, which disables nothing.
package com.base.lib.common.config.alive;

public final class AppaliveCfgFlag {
    public static final AppaliveCfgFlag instance = new AppaliveCfgFlag();

    public static final class Config {
        public boolean disabled;
    }

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public boolean isDisabled(Config config) {
        return config != null && config.disabled;
    }
}
