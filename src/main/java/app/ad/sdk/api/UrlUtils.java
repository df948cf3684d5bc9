/*
 * Percent-encodes a value for a URL query as UTF-8, where a space becomes "+".
 */
package app.ad.sdk.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
