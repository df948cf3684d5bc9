/*
 * Abstract root of screen states; the marker constructor just delegates.
 */
package app.ui.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiState {
    public UiState() {
    }

    public UiState(DefaultConstructorMarker marker) {
        this();
    }
}
