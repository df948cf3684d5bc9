/*
 * Exercises the lock-screen card through broadcasts. With the app started, screen off launches
 * CardScreenActivity, which shows the level from the last battery broadcast and keeps one child
 * fragment across recreation. With the card disabled, nothing starts. Battery and power broadcasts
 * publish statuses to observeState subscribers and log popup events. The settings popup's close
 * item disables the card and finishes the page only once the dialog is confirmed.
 */
package app.cardscreen;

import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.logged;
import static app.startup.flow.AppDriver.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.lockscreen.feature.cardscreen.core.CardScreenConfig;
import app.lockscreen.feature.cardscreen.ui.R;
import battery.receiver.BatteryStatusReceiver;
import io.reactivex.rxjava3.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class CardScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Two tests turn the card off through the shared CardScreenConfig, so it is switched back on
     * after each test.
     */
    @After
    public void enableCard() {
        CardScreenConfig.INSTANCE.setEnabled(true);
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling after the send lets receivers, and anything they post, run before the test
        // checks.
        idle();
    }

    @Test
    public void screenOffAfterTheAppStartShowsTheCardPageWithTheLastBatteryLevel() {
        startApp();
        // Drops the activities startApp launched, so the next one read is the screen-off launch.
        shadowOf(app).clearNextStartedActivities();
        // No idle here: the following send drains the looper for both broadcasts, level first.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
        send(Intent.ACTION_SCREEN_OFF);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CardScreenActivity.class.getName(), started.getComponent().getClassName());
        // Built from the launched intent, so the page starts just as the receiver launched it.
        ActivityController<CardScreenActivity> controller = Robolectric.buildActivity(CardScreenActivity.class, started).setup();
        CardScreenActivity page = controller.get();
        idle();
        TextView percent = page.findViewById(R.id.tv_battery_percent);
        ProgressBar bar = page.findViewById(R.id.pb_battery);
        assertEquals("57%", percent.getText().toString());
        assertEquals(View.VISIBLE, percent.getVisibility());
        // 57 appears both as text with a percent sign and as the progress value.
        assertEquals(57, bar.getProgress());

        // Recreated, the page keeps the one ad-cards fragment it had.
        controller.recreate();
        idle();
        // The page's top fragment sits in the content view, and the ad-cards fragment is its
        // child.
        Fragment card = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(1, card.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void screenOffWithTheCardDisabledStartsNothing() {
        CardScreenConfig.INSTANCE.setEnabled(false);
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void batteryChangesAndPowerEventsPublishTheirStatus() {
        List<Integer> statuses = new ArrayList<>();
        // Each check reads the last emitted status, so earlier emissions do not matter.
        Disposable subscription = BatteryStatusReceiver.companion.observeState().subscribe(state -> statuses.add(state.getStatus()));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
        idle();
        assertEquals(BatteryManager.BATTERY_STATUS_FULL, (int) statuses.get(statuses.size() - 1));
        // Power events are published as charging or not charging, and each logs its own popup
        // event.
        send(Intent.ACTION_POWER_CONNECTED);
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, (int) statuses.get(statuses.size() - 1));
        assertTrue(logged("popup_charge_start"));
        send(Intent.ACTION_POWER_DISCONNECTED);
        assertEquals(BatteryManager.BATTERY_STATUS_NOT_CHARGING, (int) statuses.get(statuses.size() - 1));
        assertTrue(logged("popup_chargeEnd_start"));
        // Disposing ends the subscription so it does not outlive the test.
        subscription.dispose();
    }

    /**
     * Opens the settings popup and taps its close item, which hides the popup and shows a dialog.
     * It then presses the given dialog button and advances the main looper 200 ms, so work the
     * answer posts with a delay can run.
     */
    private void closeFromThePopup(CardScreenActivity page, int answer) {
        page.findViewById(R.id.setting).performClick();
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.pw_item_close_cardscreen).performClick();
        idle();
        assertFalse(popup.isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void closeItemTurnsTheCardOffAndClosesThePageOnlyWhenConfirmed() {
        CardScreenActivity page = Robolectric.buildActivity(CardScreenActivity.class).setup().get();
        idle();
        // A negative answer must change nothing, so the same page can then be confirmed.
        closeFromThePopup(page, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(CardScreenConfig.INSTANCE.isEnabled());
        assertFalse(page.isFinishing());

        closeFromThePopup(page, DialogInterface.BUTTON_POSITIVE);
        assertFalse(CardScreenConfig.INSTANCE.isEnabled());
        assertTrue(page.isFinishing());
    }
}
