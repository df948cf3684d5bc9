package ad.config.adapter;

import com.brilavan.core.kinetic.config.ADConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.core.api.config.source.AdConfigSource.NamedAdSource;
import ad.core.api.config.source.AdConfigSource.SourceListProvider;
import o0oOoOOo.oOOOOo0O.OooOo00.o00o000o_2;
import o0oOoOOo.ooOOO.oo0oo0o_2;

/** Adapter: `ADConfig.ADSourceList` → ad layer `SourceListProvider`. */
public final class AdSourceListAdapter implements SourceListProvider {
    /**
     * Holds the wrapped list itself, so later changes to it show up in every later conversion.
     */
    public final ADConfig.ADSourceList sourceList;

    public AdSourceListAdapter(ADConfig.ADSourceList asl) {
        o00o000o_2.oOoo0Oo(asl, "asl");
        this.sourceList = asl;
    }

    @Override
    public List<NamedAdSource> toAdSourceList() {
        Iterable sources = sourceList;
        // The capacity helper gets 10 as its fallback size for a source that is not a collection.
        List<NamedAdSource> out = new ArrayList<>(oo0oo0o_2.o0OOo00O(sources, 10));
        Iterator<ADConfig.ADSource> iterator = sources.iterator();
        while (iterator.hasNext()) {
            ADConfig.ADSource source = iterator.next();
            // Each element is checked for null before wrapping, so a null entry fails here and not
            // later.
            o00o000o_2.o0O0o0oo(source, "it");
            out.add(new AdSourceAdapter(source));
        }
        return out;
    }
}
