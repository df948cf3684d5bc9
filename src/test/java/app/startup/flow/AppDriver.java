package app.startup.flow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The tests' shared steps: start the app as a user does, run the main looper, wait, read the log, lay out a page. */
public final class AppDriver {
    /**
     * The sleep between checks in poll().
     */
    private static final long POLL_MS = 10;

    private AppDriver() {
    }

    public static void idle() {
        // Runs only what is due on the main looper now. The clock is not advanced, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the launcher page, from saved when it is not null, and runs the main thread up to the agreement. */
    public static StartupActivity launch(Bundle saved) {
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class);
        // setup() drives the page to resumed and visible. setup(saved) also hands saved to
        // onCreate and onRestoreInstanceState.
        StartupActivity activity = (saved == null ? controller.setup() : controller.setup(saved)).get();
        idle();
        return activity;
    }

    /** Taps the agreement dialog's button (a DialogInterface.BUTTON_ constant). */
    public static void answerAgreement(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted, such as the flow's next step.
        idle();
    }

    /** Answers the page's last permission request with result for each permission, granting them in the shadow first if asked. */
    public static void answerPermissions(Activity activity, int result, boolean grantInShadow) {
        // Fails with NullPointerException if the page requested no permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting in the shadow makes later checkSelfPermission calls agree with the result.
        // Without it only the callback sees the grant.
        if (grantInShadow) shadowOf(activity).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Called directly, since nothing delivers the result to the page otherwise.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Starts the app from its launcher: agrees, answers every permission granted (no grant in the shadow), on to the main page's start. */
    public static StartupActivity startApp() {
        StartupActivity activity = launch(null);
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED, false);
        return activity;
    }

    /** Sleeps and runs the main thread until done holds or timeoutMs have passed; work on other threads posts to it. */
    public static boolean poll(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Deadline example: a timeoutMs of 5_000 puts end 5,000,000,000 ns ahead. It is compared
        // by subtraction because nanoTime values may wrap.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (!done.getAsBoolean()) {
            // Checked after done, so a condition already true returns true even with a timeout of
            // 0.
            if (System.nanoTime() - end >= 0) return false;
            // Sleeping lets other threads progress, then idle() runs what they posted to the main
            // thread.
            Thread.sleep(POLL_MS);
            idle();
        }
        return true;
    }

    public static void await(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        await(null, done, timeoutMs);
    }

    public static void await(String message, BooleanSupplier done, long timeoutMs) throws InterruptedException {
        assertTrue(message, poll(done, timeoutMs));
    }

    /** Whether a log message is exactly message. */
    public static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (message.equals(item.msg)) return true;
        return false;
    }

    /** Whether a log message starts with start. */
    public static boolean loggedStartingWith(String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg.startsWith(start)) return true;
        return false;
    }

    /** Measures and lays out the activity's window at 720x1280. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Must follow measure. The 720x1280 size matches the bitmap StartApp draws into.
        root.layout(0, 0, 720, 1280);
    }

    public static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        // A tab with no text gives "null".
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /** A file of size bytes at path on the external storage. */
    public static File make(String path, int size) throws Exception {
        // mkdirs' result is ignored. setLength sizes the file without writing content, and an
        // existing longer file is cut down to size.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** Assets holding only kinetic/name with content, from an APK the test writes. */
    public static AssetManager ownAssets(String name, String content) throws Exception {
        // Each call writes a new temp file, which is deleted when the JVM exits.
        File apk = File.createTempFile("config", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Entries under assets/ are the APK's assets, so the asset path is kinetic/name.
            zip.putNextEntry(new ZipEntry("assets/kinetic/" + name));
            // The zip is closed before loadFromPath, because closing writes the directory the
            // loader reads.
            zip.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
    }

    /** The app seen through other assets, which the test may swap: the config SDK reads its configs through it. */
    public static final class AssetsApp extends Application {
        /**
         * volatile because a test swaps it while the config SDK may read it on another thread.
         */
        public volatile AssetManager assets;

        public AssetsApp(AssetManager assets) {
            this.assets = assets;
            // Everything except the assets comes from the real application.
            attachBaseContext(RuntimeEnvironment.getApplication());
        }

        @Override
        public AssetManager getAssets() {
            return assets;
        }

        @Override
        public Context getApplicationContext() {
            // Returns itself, so code asking for the application context still sees the swapped
            // assets.
            return this;
        }
    }

    /** Runs RxJava's IO work on the calling thread; undo with RxJavaPlugins.reset(). */
    public static void runIoInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }
}
