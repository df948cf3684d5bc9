package app.core.lib.config.settings.source.option;

import com.ads.api.base.ad.data.item.NativeRenderOption;

/**
 * The options in force. As a NativeRenderOption, a position renders natively when an option of its
 * name is present.
 */
public interface OptionSource extends NativeRenderOption {
    boolean has(String name, int flags);

    Option find(String name, int flags);

    @Override
    default boolean isEnabledFor(String name, int flags) {
        // Only presence counts; what find would give plays no part.
        return has(name, flags);
    }
}
