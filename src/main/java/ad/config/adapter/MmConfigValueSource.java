package ad.config.adapter;

import com.brilavan.core.kinetic.config.MMConfig;

import ad.core.api.config.source.ConfigValueSource;
import o0oOoOOo.oOOOOo0O.OooOo00.o00o000o_2;

/** Adapter: `MMConfig` → ad-layer `ConfigValueSource`. */
public final class MmConfigValueSource implements ConfigValueSource {
    public final MMConfig config;

    public MmConfigValueSource(MMConfig mmConfig) {
        o00o000o_2.oOoo0Oo(mmConfig, "mmConfig");
        this.config = mmConfig;
    }

    @Override
    public String getValueOrEmpty(String key, String def) {
        o00o000o_2.oOoo0Oo(key, "key");
        o00o000o_2.oOoo0Oo(def, "def");
        // The default goes straight to the config lookup.
        String value = this.config.getValue(key, def);
        return value == null ? "" : value;
    }
}
