/*
 * Runs on the downloader's handler after a finished APK download. It marks the task downloaded
 * (status 2), switches the notification to its finished state, opens the package installer through
 * installApk and calls onFinished on each listener with the file path.
 */
package app.ad.nativead;

import com.brilavan.core.common.notification.Notify;

import java.io.File;
import java.util.List;

class CompleteNotifier implements Runnable {

    final ApkDownloadTask task;
    final File file;

    public CompleteNotifier(ApkDownloadTask apkDownloadTask, File file) {
        task = apkDownloadTask;
        this.file = file;
    }

    public void run() {
        task.downloadTask.setStatus(2);
        Notify.getInstance(task.context).finish(file, task.downloadTask.getUrl());
        NativeDownloader.runInstall(task.downloader, task.context, task.downloadTask, file);

        List<NativeDownloader.DownloadListener> listeners = task.downloadTask.getListeners();
        if (null != listeners) {
            for (NativeDownloader.DownloadListener listener : listeners) {
                // Each listener receives itself as the second argument.
                listener.onFinished(file.getAbsolutePath(), listener);
            }
        }

    }
}
