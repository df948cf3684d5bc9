/*
 * Has no cause, because it passes null to the base constructor.
 */
package app.live.message.listener.exception;

public class LiveException extends BaseLiveException {
    public LiveException() {
        super(null);
    }
}
