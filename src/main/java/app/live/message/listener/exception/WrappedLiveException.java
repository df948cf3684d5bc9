/*
 * Wraps a caught exception; reportError hands it to the event listener.
 */
package app.live.message.listener.exception;

public class WrappedLiveException extends BaseLiveException {
    public WrappedLiveException(Throwable e){
        super(e);
    }
}
