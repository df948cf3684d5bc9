/*
 * Singleton state telling a screen to show its loading indicator.
 */
package app.ui.base;

public final class LoadingState extends UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
        super(null);
    }
}
