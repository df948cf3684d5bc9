/*
 * Sends a named analytics event, either alone or with string key/value parameters.
 */
package app.api.sdk.kinetic;

import java.util.Map;

public interface EventReporter {
    void reportEvent(String event);

    void reportEventWithParams(String event, Map<String, String> params);
}
