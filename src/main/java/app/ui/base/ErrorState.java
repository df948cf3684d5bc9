/*
 * State carrying an error message, possibly null, that a screen may log and display.
 */
package app.ui.base;

public final class ErrorState extends UiState {
    public final String message;

    public ErrorState(String message) {
        super(null);
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
