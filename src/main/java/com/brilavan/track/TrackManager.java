/*
 * Lazily creates a single manager. On the first event for which a core context is available, it
 * builds the agent list, then forwards each event to every agent whose init returned true.
 */
package com.brilavan.track;

import android.content.Context;

import com.brilavan.core.kinetic.api.CoreManager;
import com.brilavan.track.reyun.ReYunAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the tracking agents and passes events on to them. The agents are created on first use
 * with the context the Kinetic SDK was started with.
 */
public class TrackManager {
    private static TrackManager instance;
    private final List<BaseTJAgent> agents = new ArrayList<BaseTJAgent>();
    private Context context;

    public static synchronized TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    /**
     * Setup runs once. After context is set, later calls skip it and return true, even if the
     * agent's init failed and the list is empty. While the core context is null, the method
     * returns false and setup is retried on the next call.
     */
    private synchronized boolean ensureAgents() {
        if (context == null) {
            Context base = CoreManager.getInstance().getContext();
            if (base == null) {
                return false;
            }
            context = base.getApplicationContext();
            BaseTJAgent agent = new ReYunAgent();
            if (agent.init(context)) {
                agents.add(agent);
            }
        }
        return true;
    }

    public void trackEvent(String eventId, HashMap<String, String> attributes) {
        if (!ensureAgents()) {
            return;
        }
        for (BaseTJAgent agent : agents) {
            agent.trackEvent(context, eventId, attributes);
        }
    }
}
