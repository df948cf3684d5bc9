package app.startup.flow;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Arrays;

import app.base.ui.main.MainActivity;
import app.settings.Settings;
import cn.glhandroiddwn.ujctsoptic.fld.R;

/**
 * Starts the app in its host, Robolectric, as a user does: the launcher page through the manifest's
 * Application, the agreement agreed to, the permissions granted, on to the main page. Prints what
 * started, the loaded ad positions and the visible tabs, and saves target/main-page.png. Run by the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        System.out.println("Started: " + startup.getClass().getName());
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("Agreement shown, agreeing");
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(startup).getLastRequestedPermission();
        System.out.println("Permissions asked: " + Arrays.toString(request.requestedPermissions) + ", granting");
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(startup).grantPermissions(request.requestedPermissions);
        startup.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(startup).getNextStartedActivity();
        System.out.println("Started: " + next.getComponent().getClassName() + " (start page finishing: " + startup.isFinishing() + ")");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The ad config is parsed off the main thread; its result is published on it.
        Settings settings = Settings.getInstance();
        for (int i = 0; i < 50 && settings.getPendingLoaders().getResult() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Ad positions: " + settings.getPendingLoaders().getResult());

        TabLayout tabs = main.findViewById(R.id.main_tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
        System.out.println("Visible tabs (" + tabs.getTabCount() + "): " + titles);

        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-page.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-page.png");
    }
}
