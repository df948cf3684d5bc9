// Stand-in for the analytics SDK: key/value pairs carried in an event id of the form "name?k1=v1&k2=v2".
package sdk.analytics.stat.core;

import java.util.Properties;

public final class EventUtil {
    private EventUtil() {
    }

    // Null when the id carries no pairs.
    public static Properties parseProperties(String eventId) {
        int start = eventId.indexOf('?');
        if (start < 0) {
            return null;
        }
        Properties properties = new Properties();
        for (String pair : eventId.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                properties.setProperty(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return properties;
    }
}
