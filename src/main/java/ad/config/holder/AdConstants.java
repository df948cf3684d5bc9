/*
 * Holds defaultValue, 0, set in a static block, so it is not a compile-time constant.
 */
package ad.config.holder;

/**
 * Ad 层常量.
 */
public class AdConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
