/*
 * A checked exception that carries a cause; the live exceptions extend it.
 */
package app.live.message.listener.exception;

public class BaseLiveException extends Exception {
    public BaseLiveException(Throwable e){
        super(e);
    }
}
