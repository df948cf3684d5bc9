/*
 * Singleton state meaning content is ready and loading should end.
 */
package app.ui.base;

public final class ContentState extends UiState {
    public static final ContentState INSTANCE = new ContentState();

    public ContentState() {
        super(null);
    }
}
