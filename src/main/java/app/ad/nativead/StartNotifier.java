/*
 * Posted once the APK server answers 200; it shows the download notification, with the file name
 * as title and an in-progress text, keyed by the task's url.
 */
package app.ad.nativead;

import com.brilavan.core.common.notification.Notify;

import java.io.File;

class StartNotifier implements Runnable {

    final ApkDownloadTask task;
    final File file;

    public StartNotifier(ApkDownloadTask apkDownloadTask, File file) {
        task = apkDownloadTask;
        this.file = file;
    }

    public void run() {
        Notify.getInstance(task.context).show(file.getName(), "下载中", task.downloadTask.getUrl(), 1, 1);
    }
}
