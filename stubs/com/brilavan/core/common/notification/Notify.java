// Stand-in for the maker's core SDK download notifications: one notification per download url, posted through NotificationManager; the finished one installs the APK when tapped.
package com.brilavan.core.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;

public class Notify {
    private static final String CHANNEL_ID = "download";
    private static Notify instance;
    private final Context context;
    private final NotificationManager manager;
    private final HashMap<String, NotificationCompat.Builder> builders = new HashMap<String, NotificationCompat.Builder>();

    private Notify(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized Notify getInstance(Context context) {
        if (instance == null) {
            instance = new Notify(context.getApplicationContext());
        }
        return instance;
    }

    private NotificationCompat.Builder builder(String url) {
        NotificationCompat.Builder builder = builders.get(url);
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOnlyAlertOnce(true);
            builders.put(url, builder);
        }
        return builder;
    }

    private void post(String url, NotificationCompat.Builder builder) {
        manager.notify(url.hashCode(), builder.build());
    }

    /**
     * Starts the notification of a download. showProgress 1 adds a progress bar at 0%;
     * ongoing 1 keeps it pinned until the download finishes.
     */
    public void show(String title, String text, String url, int showProgress, int ongoing) {
        NotificationCompat.Builder builder = builder(url)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing == 1);
        if (showProgress == 1) {
            builder.setProgress(100, 0, false);
        }
        post(url, builder);
    }

    public void updateProgress(int percent, String url) {
        post(url, builder(url).setProgress(100, percent, false).setContentText(percent + "%"));
    }

    /** Download done: tapping the notification installs the APK. */
    public void finish(File apk, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        post(url, builder(url)
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentText("下载完成，点击安装")
                .setContentIntent(PendingIntent.getActivity(context, url.hashCode(), intent, flags)));
    }

    public void setNotifyTitle(String title, String url) {
        post(url, builder(url).setContentTitle(title).setOngoing(false));
    }

    public void setNotifyIcon(Bitmap icon, String url) {
        post(url, builder(url).setLargeIcon(icon));
    }
}
