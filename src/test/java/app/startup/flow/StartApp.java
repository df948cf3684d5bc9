package app.startup.flow;

import static app.startup.flow.AppDriver.answerAgreement;
import static app.startup.flow.AppDriver.answerPermissions;
import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.launch;
import static app.startup.flow.AppDriver.layout;
import static app.startup.flow.AppDriver.poll;
import static app.startup.flow.AppDriver.tabTitles;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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

    /**
     * Unlike StartupFlowTest, this grants the permissions in the shadow too, so the main page sees
     * them as held.
     */
    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        StartupActivity startup = launch(null);
        System.out.println("Started: " + startup.getClass().getName());

        System.out.println("Agreement shown, agreeing");
        answerAgreement(DialogInterface.BUTTON_POSITIVE);

        // Read before answering. This throws if the page requested nothing.
        String[] asked = shadowOf(startup).getLastRequestedPermission().requestedPermissions;
        System.out.println("Permissions asked: " + Arrays.toString(asked) + ", granting");
        answerPermissions(startup, PackageManager.PERMISSION_GRANTED, true);

        // Robolectric only records the started intent, so the main page is built from it and gets
        // its extras.
        Intent next = shadowOf(startup).getNextStartedActivity();
        System.out.println("Started: " + next.getComponent().getClassName() + " (start page finishing: " + startup.isFinishing() + ")");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();

        // The ad config is parsed off the main thread; its result is published on it.
        Settings settings = Settings.getInstance();
        // Not asserted. After 5 s without a result this prints null.
        poll(() -> settings.getPendingLoaders().getResult() != null, 5_000);
        System.out.println("Ad positions: " + settings.getPendingLoaders().getResult());

        TabLayout tabs = main.findViewById(R.id.main_tabs);
        System.out.println("Visible tabs (" + tabs.getTabCount() + "): " + String.join(", ", tabTitles(tabs)));

        layout(main);
        View root = main.getWindow().getDecorView();
        // The native graphics mode makes draw() render real pixels into the bitmap. It needs the
        // layout above with the same size.
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target directory must exist or the
        // stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main-page.png")) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-page.png");
    }
}
