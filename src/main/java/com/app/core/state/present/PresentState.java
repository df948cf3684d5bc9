package com.app.core.state.present;

/**
 * State of the charge popup: whether it is showing, and whether it last saw the phone charging.
 * The charge popup is not part of this app, so nothing sets them.
 */
public final class PresentState {
    /**
     * Eager singleton, created when the class loads.
     */
    private static final PresentState INSTANCE = new PresentState();

    /**
     * volatile, so a read on any thread sees the latest write. Both flags start false.
     */
    private volatile boolean active;
    private volatile boolean charging;

    public static PresentState getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCharging() {
        return charging;
    }
}
