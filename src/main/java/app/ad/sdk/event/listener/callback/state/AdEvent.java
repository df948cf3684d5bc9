package app.ad.sdk.event.listener.callback.state;

/**
 * States an ad reports to its listeners.
 */
public enum AdEvent {
    /**
     * Reordering these values changes their ordinal() values.
     */
    SHOW_SUCCESS,
    CLICK,
    ERROR,
    CLOSE
}
