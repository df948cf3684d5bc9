package app.ad.nativead;

import static app.startup.flow.AppDriver.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private static final String GAME = "com.example.game";
    private static final byte[] APK = "PK\u0003\u0004 not a real archive".getBytes();

    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();
    private final CountDownLatch videoAsked = new CountDownLatch(1);
    private final CountDownLatch videoSend = new CountDownLatch(1);
    private Application app;
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh downloader, so that its APK folder, watcher and receiver belong to this test's app.
        NativeDownloader.instance = null;
        NativeDownloader.apkCount = 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            byte[] body = "ok".getBytes();
            int code = 200;
            long length = body.length;
            if (path.equals("/video.mp4")) {
                videoAsked.countDown();
                try {
                    videoSend.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            } else if (path.equals("/app.apk")) {
                // The download names its file before it asks; the archive then reads as GAME.
                String file = NativeDownloader.tasks.get(base + path).getFilePath();
                shadowOf(app.getPackageManager()).setPackageArchiveInfo(file, gamePackage());
                body = APK;
                length = 0; // sent without a content length
            } else if (path.equals("/missing.apk")) {
                code = 404;
            }
            exchange.sendResponseHeaders(code, length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static PackageInfo gamePackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = GAME;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GAME;
        info.applicationInfo.nonLocalizedLabel = "Game";
        return info;
    }

    /** An ad as its loader would fill it, bound to a container shown in an activity. */
    private FrameLayout showAd(int clickAction, String slotId) {
        NativeAd ad = new NativeAd(app);
        ad.setAdType("msg");
        ad.setAdId("42");
        ad.setUrls(Collections.singletonList("http://land.page/a"));
        ad.setClickAction(clickAction);
        ad.setSlotId(slotId);
        ad.setShowReportUrl(base + "/show");
        ad.setClickReportUrl(base + "/click");
        ad.setClickTrackUrl(base + "/track");
        ad.setDownloadListener(new AdCallbacks.DownloadListener() {
            public void onDownloadStart() { events.add("start"); }
            public void onProgress(int value) { progress.add(value); }
            public void onFinished() { events.add("finished"); }
            public void onError(String msg) { events.add("error " + msg); }
            public void onInstalled(String pkg) { events.add("installed " + pkg); }
        });
        FrameLayout container = new FrameLayout(app);
        ad.bindView(container, new AdCallbacks.ClickListener() {
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
        });
        Robolectric.setupActivity(Activity.class).setContentView(container);
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + GAME)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showIsReportedOnceAndOnlyTheFirstClickSendsReports() throws Exception {
        FrameLayout container = showAd(0, null);
        container.performClick();
        container.performClick();
        // Reports go out one at a time in order, so this one comes back after every earlier one.
        ReportClient.getInstance().report(app, base + "/end", new ReportClient.ReportCallback() {
            public void onSuccess(String data) { events.add("end " + data); }
            public void onFailure(String error) {}
        });
        await(() -> events.contains("end ok"), 10_000);

        assertEquals(Arrays.asList("show", "click", "click", "end ok"), events);
        assertEquals(4, requests.size());
        String source = "&source=" + URLEncoder.encode("http://land.page/a", "UTF-8");
        assertTrue(requests.get(0), requests.get(0).startsWith("/show?id=42&pid=") && requests.get(0).endsWith(source));
        assertTrue(requests.get(1), requests.get(1).startsWith("/click?id=42&pid=") && requests.get(1).endsWith(source));
        assertEquals(Arrays.asList("/track", "/end"), requests.subList(2, 4));
    }

    @Test
    public void apkDownloadLandsAndFollowsThePackageUntilItsFileIsDeleted() throws Exception {
        String url = base + "/app.apk";
        // An empty APK folder left from an earlier run.
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk").mkdirs());
        showAd(1, url).performClick();
        await(() -> events.contains("finished"), 10_000);

        DownloadTask task = NativeDownloader.tasks.get(url);
        assertArrayEquals(APK, Files.readAllBytes(new File(task.getFilePath()).toPath()));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Game", String.valueOf(shadowOf(done).getContentTitle()));
        assertEquals("下载完成，点击安装", String.valueOf(shadowOf(done).getContentText()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(2, task.getStatus());
        assertFalse(progress.isEmpty());
        assertTrue(progress.toString(), progress.stream().allMatch(value -> value >= 0 && value <= 100));

        broadcast(Intent.ACTION_PACKAGE_ADDED);
        assertEquals(3, task.getStatus());
        broadcast(Intent.ACTION_PACKAGE_REMOVED);
        assertEquals(2, task.getStatus());
        broadcast(Intent.ACTION_PACKAGE_ADDED);
        assertEquals(Arrays.asList("show", "click", "start", "finished", "installed " + GAME,
                "error App uninstalled", "installed " + GAME), events);

        // The APK is gone and the app has no launcher: the download starts over.
        assertTrue(new File(task.getFilePath()).delete());
        await(() -> task.getStatus() == -1, 10_000);
        // The watched folder's own deletion names no file.
        NativeDownloader.getInstance().watcher.onEvent(FileObserver.DELETE_SELF, null);
    }

    @Test
    public void reportSourceFallsBackToTheVideoThenTheBackupUrlWithoutLandingUrls() throws Exception {
        NativeAd ad = new NativeAd(app);
        ad.setShowReportUrl(base + "/show");
        ad.setClickReportUrl(base + "/click");
        ad.setVideoUrl("http://cdn.page/v.mp4");
        assertTrue(ad.buildShowReportUrl().endsWith("&source=" + URLEncoder.encode("http://cdn.page/v.mp4", "UTF-8")));
        ad.setVideoUrl(null);
        ad.setBackupUrl("http://backup.page/b");
        ad.setUrls(Collections.emptyList());
        assertTrue(ad.buildClickReportUrl().endsWith("&source=" + URLEncoder.encode("http://backup.page/b", "UTF-8")));
    }

    @Test
    public void videoReleasedWhileDownloadingIsLeftAloneWhenTheFileLands() throws Exception {
        // An empty video folder left from an earlier run.
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "videoDir").mkdirs());
        NativeDownloader.videoCount = 0;
        NativeAd ad = new NativeAd(app);
        ad.setAdType("video");
        ad.setVideoUrl(base + "/video.mp4");
        ad.loadVideo();
        assertTrue(videoAsked.await(10, TimeUnit.SECONDS));
        ad.release();
        videoSend.countDown();

        DownloadTask task = NativeDownloader.tasks.get(base + "/video.mp4");
        await(() -> task.getStatus() == 2, 10_000);
        assertEquals("ok", new String(Files.readAllBytes(new File(task.getFilePath()).toPath())));
        assertTrue(task.getListeners().isEmpty());
    }

    @Test
    public void downloadFailsOnNotFoundAndOnEmptyUrl() throws Exception {
        showAd(1, base + "/missing.apk").performClick();
        await(() -> events.size() == 4, 10_000);
        assertEquals("error ApK下载失败,connect errorCode=404", events.get(3));
        assertEquals(-1, NativeDownloader.tasks.get(base + "/missing.apk").getStatus());

        events.clear();
        showAd(1, "").performClick();
        assertEquals(Arrays.asList("show", "click", "start", "error 下载地址错误"), events);
    }
}
