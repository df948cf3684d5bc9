// Stand-in for the analytics SDK: string helpers.
package sdk.analytics.base.support.lang.text;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
