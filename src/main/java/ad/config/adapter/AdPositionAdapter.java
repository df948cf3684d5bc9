package ad.config.adapter;

import com.brilavan.core.kinetic.config.ADConfig;

import ad.core.api.config.source.AdConfigSource.AdPosition;
import o0oOoOOo.oOOOOo0O.OooOo00.o00o000o_2;

/** Adapter: {@link ADConfig.ADPosition} → ad layer {@link AdPosition}. */
public final class AdPositionAdapter implements AdPosition {
    public final ADConfig.ADPosition position;

    public AdPositionAdapter(ADConfig.ADPosition adp) {
        o00o000o_2.oOoo0Oo(adp, "adp");
        this.position = adp;
    }

    @Override
    public String getName() {
        // The position name is checked for null before it is returned, so a missing name fails
        // here.
        String parseString = this.position.getName();
        o00o000o_2.o0O0o0oo(parseString, "adp.name");
        return parseString;
    }
}
