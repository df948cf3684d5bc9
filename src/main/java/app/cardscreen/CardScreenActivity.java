package app.cardscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.kit.core.common.ui.BaseActivity;
import app.lockscreen.feature.cardscreen.core.CardScreenConfig;

/** Lock-screen host of the card page; the page closes it through finishPage. */
public final class CardScreenActivity extends BaseActivity {

    @Override
    public void initView() {
        // A recreated page keeps the card page that the fragment manager restored.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            // Replace, not add, so at most one card page sits in the content view.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, CardScreenFragment.INSTANCE.newInstance())
                    .commit();
        }
    }

    /** Shows the card page each time the screen goes off, while the card screen is enabled. */
    public static final class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The check runs on every broadcast, so turning the config off stops the page while
            // the receiver stays registered.
            if (CardScreenConfig.INSTANCE.isEnabled()) {
                // A receiver's context is not an activity, so the start needs NEW_TASK.
                context.startActivity(new Intent(context, CardScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
