/*
 * Posted when the APK download throws. It puts a prompt to download again into the notification
 * and sends each listener an error message. It leaves the status alone, because ApkDownloadTask
 * sets -1 before posting it.
 */
package app.ad.nativead;

import com.brilavan.core.common.notification.Notify;

import java.util.List;

public class FailureNotifier implements Runnable {

    final ApkDownloadTask task;

    public FailureNotifier(ApkDownloadTask apkDownloadTask) {
        task = apkDownloadTask;
    }

    public void run() {
        Notify.getInstance(task.context).setNotifyTitle("App下载失败，点击重新下载", task.downloadTask.getUrl());

        List<NativeDownloader.DownloadListener> listeners = task.downloadTask.getListeners();
        if (null != listeners) {
            for (NativeDownloader.DownloadListener listener : listeners) {
                listener.onError("ApK下载失败");
            }
        }

    }
}
