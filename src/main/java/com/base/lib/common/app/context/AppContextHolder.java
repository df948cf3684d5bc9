package com.base.lib.common.app.context;

import android.content.Context;

/**
 * The application context, set once by the Application in onCreate.
 */
public final class AppContextHolder {
    /**
     * Eager singleton. The context is null until setContext runs.
     */
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    private volatile Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Keeps the application context, not the one passed in, so holding it keeps no Activity
        // alive.
        this.context = context.getApplicationContext();
    }
}
