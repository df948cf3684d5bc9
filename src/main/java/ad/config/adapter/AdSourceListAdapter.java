/*
 * Exposes an ADConfig.ADSourceList as a SourceListProvider by iterating it directly as
 * ADConfig.ADSource entries. toAdSourceList returns a new list that wraps each entry in an
 * AdSourceAdapter and keeps their order.
 */
package ad.config.adapter;

import com.brilavan.core.kinetic.config.ADConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.core.api.config.source.AdConfigSource.NamedAdSource;
import ad.core.api.config.source.AdConfigSource.SourceListProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/** Adapter: `ADConfig.ADSourceList` → ad layer `SourceListProvider`. */
public final class AdSourceListAdapter implements SourceListProvider {
    public final ADConfig.ADSourceList sourceList;

    public AdSourceListAdapter(ADConfig.ADSourceList asl) {
        Intrinsics.checkNotNullParameter(asl, "asl");
        this.sourceList = asl;
    }

    @Override
    public List<NamedAdSource> toAdSourceList() {
        Iterable<ADConfig.ADSource> sources = sourceList;
        // The source list is used as an Iterable, so capacity is its size when it is also a
        // Collection, otherwise 10.
        List<NamedAdSource> out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));
        Iterator<ADConfig.ADSource> iterator = sources.iterator();
        while (iterator.hasNext()) {
            ADConfig.ADSource source = iterator.next();
            // A null entry throws here and stops the whole conversion.
            Intrinsics.checkNotNullExpressionValue(source, "it");
            out.add(new AdSourceAdapter(source));
        }
        return out;
    }
}
