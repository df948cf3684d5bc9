/*
 * Exposes an ADConfig.ADPosition as an ad-layer AdPosition and passes its name straight through.
 */
package ad.config.adapter;

import com.brilavan.core.kinetic.config.ADConfig;

import ad.core.api.config.source.AdConfigSource.AdPosition;
import kotlin.jvm.internal.Intrinsics;

/** Adapter: {@link ADConfig.ADPosition} → ad layer {@link AdPosition}. */
public final class AdPositionAdapter implements AdPosition {
    public final ADConfig.ADPosition position;

    public AdPositionAdapter(ADConfig.ADPosition adp) {
        Intrinsics.checkNotNullParameter(adp, "adp");
        this.position = adp;
    }

    @Override
    public String getName() {
        String name = this.position.getName();
        // A null raw name throws here, so getName never hands null to the ad layer.
        Intrinsics.checkNotNullExpressionValue(name, "adp.name");
        return name;
    }
}
