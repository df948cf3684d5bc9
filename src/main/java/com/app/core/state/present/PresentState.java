package com.app.core.state.present;

/**
 * State of the charge popup: whether it is showing, and whether it last saw the phone charging.
 */
public final class PresentState {
    private static final PresentState INSTANCE = new PresentState();

    private volatile boolean active;
    private volatile boolean charging;

    public static PresentState getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }
}
