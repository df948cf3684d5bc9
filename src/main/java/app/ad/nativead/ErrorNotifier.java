/*
 * Posted when the APK server answers with a code other than 200. It sets the task to failed (-1),
 * puts a prompt to download again into the task's notification and sends each listener an error
 * message that ends with the response code.
 */
package app.ad.nativead;

import com.brilavan.core.common.notification.Notify;

import java.util.List;

public class ErrorNotifier implements Runnable {

    final ApkDownloadTask task;
    final int responseCode;

    public ErrorNotifier(ApkDownloadTask apkDownloadTask, int responseCode) {
        task = apkDownloadTask;
        this.responseCode = responseCode;
    }

    public void run() {
        task.downloadTask.setStatus(-1);
        Notify.getInstance(task.context).setNotifyTitle("App下载失败，点击重新下载", task.downloadTask.getUrl());

        List<NativeDownloader.DownloadListener> listeners = task.downloadTask.getListeners();
        if (null != listeners) {
            for (NativeDownloader.DownloadListener listener : listeners) {
                listener.onError("ApK下载失败" + ",connect errorCode=" + responseCode);
            }
        }

    }
}
