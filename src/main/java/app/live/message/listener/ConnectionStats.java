/*
 * Mutable holder for a counter, a pause type and a list of names without duplicates; all fields
 * are public, so callers may also change them directly.
 */
package app.live.message.listener;

import java.util.ArrayList;
import java.util.List;

public class ConnectionStats {
    public final List<String> names = new ArrayList<>();
    public int count;
    public int pauseType;

    public int getCount() {
        return count;
    }

    public void increment() {
        count++;
    }

    public void addName(String name) {
        // A linear contains check keeps each name at most once, in first-added order.
        if (!names.contains(name)) {
            names.add(name);
        }
    }

    public ConnectionStats touch() {
        System.currentTimeMillis();
        return this;
    }

    public int getPauseType() {
        return pauseType;
    }

    public void setPauseType(int pauseType) {
        this.pauseType = pauseType;
    }

}
