package com.brilavan.track;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * A tracking agent held by TrackManager. Each agent overrides the hooks it needs.
 */
public abstract class BaseTJAgent {

    /** Returns true when the agent is ready to receive events. */
    public abstract boolean init(Context context);

    /**
     * Every hook is an empty default, so an agent only overrides what it uses.
     */
    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    public void event(Context context, String eventId) {
    }

    public void event(Context context, String eventId, String label) {
    }

    public void event(Context context, String eventId, HashMap<String, String> attributes) {
    }

    /**
     * This is the only hook that TrackManager calls.
     */
    public void trackEvent(Context context, String eventId, HashMap<String, String> attributes) {
    }

    /**
     * The payment hooks are empty by default as well.
     */
    public void pay(double amount, String reason, int type, double fee, int rate) {
    }

    public void pay(double amount, double fee, int rate) {
    }
}
