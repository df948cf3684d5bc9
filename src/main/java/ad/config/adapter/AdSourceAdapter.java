package ad.config.adapter;

import com.brilavan.core.kinetic.config.ADConfig;

import ad.core.api.config.source.AdConfigSource.NamedAdSource;
import o0oOoOOo.oOOOOo0O.OooOo00.o00o000o_2;

/** Adapter: `ADConfig.ADSource` → ad-layer `NamedAdSource`. */
public final class AdSourceAdapter implements NamedAdSource {
    public final ADConfig.ADSource source;

    public AdSourceAdapter(ADConfig.ADSource ads) {
        o00o000o_2.oOoo0Oo(ads, "ads");
        this.source = ads;
    }

    @Override
    public String getName() {
        // The name from the wrapped source is checked for null before it is returned.
        String parseString = this.source.getName();
        o00o000o_2.o0O0o0oo(parseString, "ads.name");
        return parseString;
    }
}
