/*
 * Exposes an MMConfig as a ConfigValueSource that looks up a string by key with a caller default
 * and never returns null.
 */
package ad.config.adapter;

import com.brilavan.core.kinetic.config.MMConfig;

import ad.core.api.config.source.ConfigValueSource;
import kotlin.jvm.internal.Intrinsics;

/** Adapter: `MMConfig` → ad-layer `ConfigValueSource`. */
public final class MmConfigValueSource implements ConfigValueSource {
    public final MMConfig config;

    public MmConfigValueSource(MMConfig mmConfig) {
        Intrinsics.checkNotNullParameter(mmConfig, "mmConfig");
        this.config = mmConfig;
    }

    @Override
    public String getValueOrEmpty(String key, String def) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(def, "def");
        String value = this.config.getValue(key, def);
        // When the lookup yields null, the result is "" rather than def, even when def is
        // non-empty.
        return value == null ? "" : value;
    }
}
