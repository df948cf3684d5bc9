/*
 * Exposes an ADConfig.ADSource as an ad-layer NamedAdSource and passes its name straight through.
 */
package ad.config.adapter;

import com.brilavan.core.kinetic.config.ADConfig;

import ad.core.api.config.source.AdConfigSource.NamedAdSource;
import kotlin.jvm.internal.Intrinsics;

/** Adapter: `ADConfig.ADSource` → ad-layer `NamedAdSource`. */
public final class AdSourceAdapter implements NamedAdSource {
    public final ADConfig.ADSource source;

    public AdSourceAdapter(ADConfig.ADSource ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        this.source = ads;
    }

    @Override
    public String getName() {
        String name = this.source.getName();
        // A null raw name throws here, so getName never hands null to the ad layer.
        Intrinsics.checkNotNullExpressionValue(name, "ads.name");
        return name;
    }
}
