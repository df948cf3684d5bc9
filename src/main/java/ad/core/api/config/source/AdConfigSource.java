package ad.core.api.config.source;

import java.util.List;

/** Ad config as the ad layer reads it: the ad sources and the ad positions. */
public interface AdConfigSource {
    /**
     * The source list gives the configured ad sources as a list, each known by its name.
     */
    SourceListProvider getSourceProvider();

    List<AdPosition> getPositions();

    interface AdPosition {
        String getName();
    }

    interface SourceListProvider {
        List<NamedAdSource> toAdSourceList();
    }

    interface NamedAdSource {
        String getName();
    }
}
