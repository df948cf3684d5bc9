/*
 * A checked exception with no cause, outside the BaseLiveException hierarchy.
 */
package app.live.message.listener.exception;

public class LiveStateException extends Exception{

}
