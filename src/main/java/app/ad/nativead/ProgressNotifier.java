/*
 * Posted by ApkDownloadTask at each progress step; it moves the notification for the task's url to
 * the new percentage on the handler's thread.
 */
package app.ad.nativead;

import com.brilavan.core.common.notification.Notify;

class ProgressNotifier implements Runnable {

    final ApkDownloadTask task;
    final int progress;


    public ProgressNotifier(ApkDownloadTask apkDownloadTask, int progress) {
        task = apkDownloadTask;
        this.progress = progress;
    }

    public void run() {
        Notify.getInstance(task.context).updateProgress(progress, task.downloadTask.getUrl());

    }
}
