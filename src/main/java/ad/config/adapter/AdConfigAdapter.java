/*
 * Lets the ad layer read an ADConfig as an AdConfigSource. getSourceProvider wraps the raw source
 * list in a new AdSourceListAdapter. getPositions builds a new list with one AdPositionAdapter per
 * raw position, in iteration order. Each call re-reads the raw config and caches nothing.
 */
package ad.config.adapter;

import com.brilavan.core.kinetic.config.ADConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.core.api.config.source.AdConfigSource;
import ad.core.api.config.source.AdConfigSource.AdPosition;
import ad.core.api.config.source.AdConfigSource.SourceListProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/** Adapter: `ADConfig` → ad-layer `AdConfigSource`.*/
public final class AdConfigAdapter implements AdConfigSource {
    public final ADConfig raw;

    public AdConfigAdapter(ADConfig rawConfig) {
        Intrinsics.checkNotNullParameter(rawConfig, "raw");
        this.raw = rawConfig;
    }

    @Override
    public SourceListProvider getSourceProvider() {
        ADConfig.ADSourceList sourceList = this.raw.getSourceList();
        // A null source list throws here instead of producing an adapter over null.
        Intrinsics.checkNotNullExpressionValue(sourceList, "it");
        return new AdSourceListAdapter(sourceList);
    }

    @Override
    public List<AdPosition> getPositions() {
        Iterable<ADConfig.ADPosition> positions = this.raw.getPositionList();
        Intrinsics.checkNotNullExpressionValue(positions, "raw.positionList");
        // Capacity is the position count when the positions form a Collection, otherwise 10; for
        // example, three positions give an ArrayList of capacity 3.
        List<AdPosition> out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        Iterator<ADConfig.ADPosition> iterator = positions.iterator();
        while (iterator.hasNext()) {
            ADConfig.ADPosition adp = iterator.next();
            Intrinsics.checkNotNullExpressionValue(adp, "it");
            out.add(new AdPositionAdapter(adp));
        }
        return out;
    }
}
