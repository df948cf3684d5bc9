/*
 * Keeps a process-wide registry of download tasks keyed by url and moves each through the states
 * -1 (new or failed), 1 (downloading), 2 (downloaded) and 3 (installed). startDownload reads a
 * task's state to decide whether to download, install again, launch or only attach a listener.
 * Videos are fetched on a plain thread here; APKs are fetched by ApkDownloadTask on a TaskRunner.
 * Listener callbacks, toasts and notification changes are posted to one Handler. A package
 * broadcast receiver and an ApkWatcher on the APK folder move tasks between installed and
 * downloaded as packages and files come and go.
 */
package app.ad.nativead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brilavan.core.common.notification.Notify;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import app.ad.sdk.core.TaskRunner;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class NativeDownloader {
    /**
     * Set by getInstance; direct construction bypasses it.
     */
    public static NativeDownloader instance;
    public String tag = "VigameNativeDownloader";
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so that thread must
     * have one, and every posted callback runs there.
     */
    public Handler handler = new Handler();
    /**
     * Static, but each constructor replaces it, so building a second downloader drops every
     * earlier task; keys are the urls passed to startDownload.
     */
    public static HashMap<String, DownloadTask> tasks;
    /**
     * Raised by each APK download start and never decreased in this class; ApkDownloadTask clears
     * the folder and sets up the watcher only while it is zero.
     */
    public static int apkCount = 0;
    /**
     * Video counterpart of apkCount, read and raised under the class lock in downloadVideo.
     */
    public static int videoCount = 0;
    public ApkWatcher watcher;
    /**
     * Registered on the application context at the first APK download and kept for the life of the
     * downloader.
     */
    public PackageReceiver packageReceiver;

    public interface DownloadListener {
        void onProgress(int progress);

        void onError(String msg);

        /**
         * The second argument is the listener being called.
         */
        void onFinished(String path,DownloadListener downloadListener);
    }

    /**
     * Any listener on a task that reaches install or uninstall handling must implement this,
     * because those paths cast each listener to it.
     */
    public interface InstallListener extends DownloadListener {
        void onInstalled(String packageName);

        void onUninstalled(String packageName);
    }

    /**
     * Used only by watchProgress, which polls instead of receiving pushed updates.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Lazy singleton guarded by the class lock; the hostname verifier on the shared socket factory
     * is set again on every call, outside the lock.
     */
    public static NativeDownloader getInstance() {
        synchronized (NativeDownloader.class) {
            if (instance == null) {
                instance = new NativeDownloader();
            }
        }
        SSLSocketFactory.getSocketFactory().setHostnameVerifier(new BrowserCompatHostnameVerifier());
        return instance;
    }

    public NativeDownloader() {
        tasks = new HashMap<String, DownloadTask>();
    }

    /**
     * The static helpers from here on forward to the given downloader's members, so the notifier
     * and task classes in this package reach them through one call form.
     */
    public static DownloadTask findTaskByUrlForStatic(NativeDownloader downloader, String url) {
        return downloader.findTaskByUrl(url);
    }

    public static void postToast(NativeDownloader downloader, Context context, String msg) {
        downloader.showToast(context, msg);
    }

    public static ApkWatcher getWatcher(NativeDownloader downloader) {
        return downloader.watcher;
    }

    /**
     * Postfix increment: returns the value before adding one.
     */
    public static int incrementVideoCount() {
        return videoCount++;
    }

    public static ApkWatcher setWatcher(NativeDownloader downloader, ApkWatcher apkWatcher) {
        downloader.watcher = apkWatcher;
        return apkWatcher;
    }

    public static String getTag(NativeDownloader downloader) {
        return downloader.tag;
    }

    /**
     * Postfix increment, like incrementVideoCount; callers ignore the returned value.
     */
    public static int incrementApkCount() {
        return apkCount++;
    }

    public static int getVideoCount() {
        return videoCount;
    }

    public static int getApkCount() {
        return apkCount;
    }

    public static Handler getHandler(NativeDownloader downloader) {
        return downloader.handler;
    }

    public static void runInstall(NativeDownloader downloader, Context context, DownloadTask task, File file) {
        downloader.installApk(context, task, file);
    }

    public static DownloadTask findTaskForStatic(NativeDownloader downloader, String url) {
        return downloader.findTask(url);
    }

    public static void deleteFilesFor(NativeDownloader downloader, File file) {
        downloader.deleteFiles(file);
    }

    public static void notifyProgress(NativeDownloader downloader, String url, int progress) {
        downloader.dispatchProgress(url, progress);
    }

    public void cancelTask(String mKey) {
        // The key must be registered, since get returns null for an unknown key. Only the status
        // changes; nothing here stops a transfer that is already running.
        tasks.get(mKey).setStatus(-1);
    }

    public void removeListener(String key, DownloadListener listener) {
        // An unknown key or a task without a list is ignored.
        DownloadTask task = tasks.get(key);
        if (null != task) {
            List<DownloadListener> listeners = task.getListeners();
            if (null != listeners) listeners.remove(listener);
        }
    }

    /**
     * 开始下载
     */
    public void startDownload(final Context context, String url, int type, DownloadListener listener) {

        // Existing tasks are reused, so listeners accumulate across calls for the same url; a
        // status outside the four cases below leaves the task untouched.
        DownloadTask task = tasks.get(url);
        if (null != task) {
            int status = task.getStatus();
            switch (status) {
                // Failed or never finished: the listener is added and the same task is downloaded
                // again with its stored type.
                case -1:
                    if (null != listener) {
                        task.getListeners().add(listener);
                    }
                    if (task.getType() == 0) {
                        downloadVideo(context, task);
                    } else {
                        downloadApk(context, task);
                    }
                    break;
                // Downloaded: if the stored file still exists, the new listener gets onFinished at
                // once; for an APK (type 1) the finished notification is restored and the
                // installer opened again.
                case 2:
                    if (null != listener) {
                        task.getListeners().add(listener);
                    }

                    String finishFilePath = task.getFilePath();
                    if (!TextUtils.isEmpty(finishFilePath)) {
                        File f = new File(finishFilePath);
                        if (f.exists()) {
                            if (null != listener) {
                                listener.onFinished(finishFilePath,listener);
                            }
                            if (task.getType() == 1) {
                                Notify.getInstance(context).finish(f, task.getUrl());
                                installApk(context, task, f);
                            }
                            return;
                        }
                    }

                    // The path was never set or the file is gone, so the task is fetched anew.
                    if (task.getType() == 0) {
                        downloadVideo(context, task);
                    } else {
                        downloadApk(context, task);
                    }
                    break;
                // Installed: the listener must be an InstallListener; it is told at once, then the
                // app is launched.
                case 3:
                    if (null != listener) {
                        task.getListeners().add(listener);
                        ((InstallListener) listener).onInstalled(task.getPackageName());
                    }
                    launchApp(context, task);
                    break;
                // Downloading: the listener is attached and given the current percentage, and
                // later updates reach it through dispatchProgress.
                case 1:
                    if (null != listener) {
                        task.getListeners().add(listener);
                        listener.onProgress(task.getProgress());
                    }
                    break;
            }
        } else {
            // New url: type 0 downloads a video and any other type an APK; the url is stored as
            // the task key and the map key.
            task = new DownloadTask();
            task.setType(type);
            task.setStatus(-1);

            if (null != listener) {
                task.getListeners().add(listener);
            }

            task.setKey(url);
            tasks.put(url, task);
            if (type == 0) {
                downloadVideo(context, task);
            } else {
                downloadApk(context, task);
            }
        }

    }

    /**
     * Linear scan comparing each task's getUrl with the argument; task is reset after each miss,
     * so a search that matches nothing returns null rather than the last task seen.
     */
    public final DownloadTask findTask(String mkey) {
        DownloadTask task = null;
        Iterator<String> iterators = tasks.keySet().iterator();
        while (iterators.hasNext()) {
            String taskKey = iterators.next();
            task = tasks.get(taskKey);
            if (task.getUrl().equals(mkey)) {
                break;
            }
            task = null;
        }
        return task;
    }

    /**
     * The same scan as findTask; both give the same result for the same argument.
     */
    public final DownloadTask findTaskByUrl(String url) {
        DownloadTask task = null;
        Iterator<String> iterators = tasks.keySet().iterator();
        while (iterators.hasNext()) {
            String taskKey = iterators.next();
            task = tasks.get(taskKey);
            if (task.getUrl().equals(url)) {
                break;
            }
            task = null;
        }
        return task;
    }

    /**
     * Compares only the last path element, because FileObserver reports names relative to the
     * watched folder; tasks without a stored path are skipped.
     */
    public final DownloadTask findTaskByFileName(String name) {
        for (DownloadTask task : tasks.values()) {
            if (task.getFilePath() != null && new File(task.getFilePath()).getName().equals(name)) return task;
        }
        return null;
    }

    /** Moves the APK task of the added or removed package to installed or back to downloaded. */
    public class PackageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The data Uri has the form package:<name>, so its scheme-specific part is the bare
            // package name.
            String packageName = intent.getData().getSchemeSpecificPart();
            // Every task with that package is updated; because the filter holds only ADDED and
            // REMOVED, any action other than ADDED means removal.
            for (DownloadTask task : tasks.values()) {
                if (packageName.equals(task.getPackageName())) {
                    if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                        handleInstalled(context, task);
                    } else {
                        handleUninstalled(context, task);
                    }
                }
            }
        }
    }

    /**
     * Observes the APK folder; ApkDownloadTask sets the context before startWatching, and events
     * are ignored while it is null.
     */
    public class ApkWatcher extends FileObserver {
        public Context context;

        public void setContext(Context context) {
            this.context = context;
        }

        public ApkWatcher(String path) {
            super(path);
        }

        @Override
        public void onEvent(int event, String path) {
            // The event is compared for equality, so only the plain DELETE or DELETE_SELF value
            // passes, not those values combined with other flags.
            if (event == FileObserver.DELETE || event == FileObserver.DELETE_SELF) {
                // A DELETE_SELF event for the folder itself carries no file name.
                if (path != null && path.endsWith("apk")) {
                    // Finds the task whose stored file has this name, e.g. app<millis>.apk.
                    final DownloadTask task = findTaskByFileName(path);
                    // Only installed tasks (status 3) whose package has no launch intent are reset
                    // to -1, so the next startDownload downloads the file again.
                    if (task != null && task.getStatus() == 3 && null != context) {
                        if(context.getPackageManager().getLaunchIntentForPackage(task.getPackageName()) == null){
                            task.setStatus(-1);
                            // onEvent runs on the observer's own thread, so the notification
                            // change is posted to the handler.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //apk已经被删除，修改notification
                                    Notify.getInstance(context).setNotifyTitle("已经删除，请重新下载", task.getUrl());
                                }
                            });
                        }

                    }
                }
            }
        }
    }

    /**
     * Fetches a video to a timestamped .mp4 on a new thread. It reports no progress and shows no
     * notification; only the status and listener callbacks are posted to the handler.
     */
    public final void downloadVideo(final Context context, final DownloadTask task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                // Same storage fallback as the APK path, with the videos directory and a
                // "videoDir" subfolder.
                if (context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) != null) {
                    file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath(), "videoDir");
                } else {
                    file = new File(context.getCacheDir().getAbsolutePath(), "videoDir");
                }
                // One download at a time clears the folder, so none deletes a file another writes.
                synchronized (NativeDownloader.class) {
                    // The folder is cleared only before the first counted video download; the
                    // count is never lowered in this class.
                    if (getVideoCount() == 0) {
                        if (file.exists()) {
                            deleteFiles(file);
                            // An empty folder is removed by deleteFiles itself
                            file.mkdirs();
                        } else {
                            file.mkdirs();
                        }
                    }

                    // Counted inside the lock, so a second thread that enters after this one sees
                    // a nonzero count and skips the cleanup.
                    incrementVideoCount();
                }
                final File mAppFile = new File(file.getAbsolutePath(), "video" + System.currentTimeMillis() + ".mp4");
                // Status 1 is set on the worker thread, while the final status is set later on the
                // handler thread.
                task.setStatus(1);
                task.setFilePath(mAppFile.getAbsolutePath());
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                BufferedInputStream bis = null;
                try {
                    connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
                    connection.setConnectTimeout(30 * 1000);
                    connection.setReadTimeout(15 * 60 * 1000);
                    connection.setDoInput(true);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Charset", "utf-8");
                    connection.setAllowUserInteraction(true);
                    final int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        // The length is read but not used, because no progress is computed for
                        // videos.
                        connection.getContentLength();
                        bis = new BufferedInputStream(inputStream);
                        // Unlike the APK path, the file is created only after a 200 reply.
                        outputStream = new FileOutputStream(mAppFile);
                        byte[] buffer = new byte[8 * 1024];
                        int len = 0;
                        while ((len = bis.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                        outputStream.close();
                        bis.close();
                        inputStream.close();
                        // Success is reported on the handler thread, where the status becomes 2
                        // before onFinished is called with the file path.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                task.setStatus(2);
                                List<DownloadListener> listeners = task.getListeners();
                                if (null != listeners) {
                                    for (DownloadListener listener : listeners) {
                                        if (null != listener) {
                                            listener.onFinished(mAppFile.getAbsolutePath(),listener);
                                        }
                                    }
                                }
                            }
                        });

                    } else {
                        // A non-200 reply sets -1 on the handler thread and passes the code in the
                        // error message.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                task.setStatus(-1);
                                List<DownloadListener> listeners = task.getListeners();
                                if (null != listeners) {
                                    for (DownloadListener listener : listeners) {
                                        if (null != listener) {
                                            listener.onError("视频下载失败,ResponseCode=" + code);
                                        }
                                    }
                                }
                            }
                        });

                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    // Exceptions are reported the same way, with the exception message appended.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.setStatus(-1);
                            List<DownloadListener> listeners = task.getListeners();
                            if (null != listeners) {
                                for (DownloadListener listener : listeners) {
                                    listener.onError("视频下载异常" + e.getMessage());
                                }
                            }

                        }
                    });
                } finally {
                    try {
                        if (null != outputStream) {
                            outputStream.flush();
                            outputStream.close();
                        }
                        if (null != bis) bis.close();
                        if (null != inputStream) inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /**
     * Deletes recursively, but a folder is removed only when it is empty on entry; a folder that
     * had entries keeps existing with its files deleted, and nonempty subfolders remain as empty
     * folders. Exceptions are printed and swallowed.
     */
    public final void deleteFiles(File file) {
        try {
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files == null || files.length == 0) {
                        file.delete();
                        return;
                    }
                    for (File f : files) {
                        deleteFiles(f);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty url fails at once on the calling thread with status -1 and an error to each
     * listener. Otherwise the package receiver is registered once, on the application context,
     * which lives as long as the process.
     */
    public final void downloadApk(final Context context, final DownloadTask task) {
        if (!TextUtils.isEmpty(task.getUrl())) {
            if (packageReceiver == null) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                filter.addDataScheme("package");
                context.getApplicationContext().registerReceiver(packageReceiver = new PackageReceiver(), filter);
            }
            // Each call queues a new ApkDownloadTask on the TaskRunner named "downloadApk".
            TaskRunner.named("downloadApk").execute(new ApkDownloadTask(this, context, task));
        } else {
            task.setStatus(-1);
            final List<DownloadListener> listeners = task.getListeners();
            if (null != listeners) {
                for (DownloadListener listener : listeners) {
                    listener.onError("下载地址错误");
                }
            }
        }
    }


    /**
     * Skips when no package name is known or when it names this app. A package with no launch
     * intent is treated as uninstalled, which moves the task back to status 2.
     */
    public final void launchApp(Context context, DownloadTask task) {
        PackageManager manager = context.getPackageManager();
        if (!TextUtils.isEmpty(task.getPackageName())) {
            if (!task.getPackageName().equals(context.getPackageName())) {
                Intent intent = manager.getLaunchIntentForPackage(task.getPackageName());
                if (null != intent) {
                    // NEW_TASK is required when starting an activity from a context that may not
                    // be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    handleUninstalled(context, task);
                }
            }

        }
    }

    public final void installApk(Context context, DownloadTask task, File appFile) {
        // A deleted file resets the task to failed and asks the user to download again, without
        // opening the installer.
        if (!appFile.exists()) {
            task.setStatus(-1);
            showToast(context, "安装包已经被删除,请点击重新下载");
            return;
        }

        PackageManager pManager = context.getPackageManager();
        // Reads the archive to fill the app name and package name; the package name is what
        // PackageReceiver and launchApp later match on.
        PackageInfo info = pManager.getPackageArchiveInfo(appFile.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES);
        if (null != info) {
            ApplicationInfo app = info.applicationInfo;
            // Both source paths must point at the archive so that the label and icon load from the
            // uninstalled APK file.
            app.sourceDir = appFile.getAbsolutePath();
            app.publicSourceDir = appFile.getAbsolutePath();
            String appName = pManager.getApplicationLabel(app).toString();
            String packageName = app.packageName;

            task.setAppName(appName);
            task.setPackageName(packageName);

            Drawable icon = app.loadIcon(pManager);
            BitmapDrawable d = icon instanceof BitmapDrawable ? (BitmapDrawable) icon : null;
            Notify.getInstance(context).setNotifyTitle(appName, task.getUrl());
            // The icon is set only on Android 6 and later, and only when it is a BitmapDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (null != d) {
                    Notify.getInstance(context).setNotifyIcon(d.getBitmap(), task.getUrl());
                }
            }


        }

        Intent i = null;
        Uri apkUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
            i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", appFile);
        } else {
            i = new Intent(Intent.ACTION_VIEW);
            apkUri = Uri.fromFile(appFile);
        }
        i.setDataAndType(apkUri,
                "application/vnd.android.package-archive");
        // addFlags keeps the read-permission flag set above, and NEW_TASK is needed for a context
        // that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public void handleUninstalled(Context context, DownloadTask task) {
        // Back to downloaded (2), so the next startDownload installs from the kept file if it
        // still exists; each non-null listener is cast to InstallListener.
        task.setStatus(2);
        List<DownloadListener> listeners = task.getListeners();
        for (DownloadListener listener : listeners) {
            if (null != listener) {
                ((InstallListener) listener).onUninstalled(task.getPackageName());
            }
        }
        showToast(context, "已经卸载，点击重新安装");
    }

    public void handleInstalled(Context context, DownloadTask task) {
        // Installed (3) makes the next startDownload launch the app instead of downloading it; the
        // same cast to InstallListener applies.
        task.setStatus(3);
        List<DownloadListener> listeners = task.getListeners();
        for (DownloadListener listener : listeners) {
            if (null != listener) {
                ((InstallListener) listener).onInstalled(task.getPackageName());
            }
        }
        showToast(context, "已经安装，点击打开");
    }

    public final void showToast(final Context context, final String msg) {
        // Posted so the toast is always shown on the handler's thread, whatever thread calls this.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Forwards download progress to the listeners of the task with this url on the main thread
    public final void dispatchProgress(final String url, final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The task is looked up when the posted runnable runs, not when progress is
                // dispatched.
                if (findTask(url) != null) {
                    List<DownloadListener> listeners = findTask(url).getListeners();
                    if (null != listeners) {
                        for (DownloadListener listener : listeners) {
                            if (null != listener) {
                                listener.onProgress(progress);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * When a task matches, a new Timer polls every 200 ms starting at once until ProgressPollTask
     * sees 100; otherwise only a log line is written.
     */
    public void watchProgress(String url, ProgressListener listener) {
        if (findTask(url) != null) {
            Timer timer = new Timer();
            timer.schedule(new ProgressPollTask(this, listener, url), 0, 200);
        } else
            Log.i(tag, "APK Download not start");
    }

}
