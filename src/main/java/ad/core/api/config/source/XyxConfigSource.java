package ad.core.api.config.source;

import java.util.List;

/** The four cross-promotion (XYX) item lists. */
public interface XyxConfigSource {
    /**
     * Items come back as plain Objects; callers cast them to the item type they expect.
     */
    List<Object> getPopItems();

    List<Object> getVideoItems();

    List<Object> getItems();

    List<Object> getActionItems();
}
