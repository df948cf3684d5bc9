/*
 * Ad load states; in AdStateHolder only EMPTY, or no value, lets a new state replace the current
 * one.
 */
package ads.state;

public enum AdState {
    EMPTY,
    SUCCESS,
    ERROR
}
