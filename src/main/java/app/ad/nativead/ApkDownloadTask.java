/*
 * Downloads one APK on a worker thread into an app-private "apk" folder and reports its progress
 * through the given NativeDownloader. It marks the DownloadTask as downloading (status 1) and
 * streams the response body to a file named with a timestamp. It then posts StartNotifier,
 * ProgressNotifier and one of CompleteNotifier, ErrorNotifier or FailureNotifier to the
 * downloader's handler, so notification and listener work runs on that handler's thread. While the
 * static APK count is still zero, the folder is emptied first and an ApkWatcher is attached to it.
 */
package app.ad.nativead;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ad.sdk.core.AppResources;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;

class ApkDownloadTask
        implements Runnable {
    /**
     * Shared with the notifier runnables, which read its url and listeners and set its status.
     */
    final DownloadTask downloadTask;

    final Context context;
    final NativeDownloader downloader;

    public ApkDownloadTask(NativeDownloader downloader, Context context, DownloadTask downloadTask) {
        this.downloader = downloader;
        this.context = context;

        this.downloadTask = downloadTask;
    }

    public void run() {
        File file = null;
        SSLSocketFactory.getSocketFactory().setHostnameVerifier(new BrowserCompatHostnameVerifier());

        // getExternalFilesDir returns null when shared storage is unavailable, so the app cache
        // dir is the fallback; the method is called twice, so both calls must agree.
        if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) != null) {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "apk");
        } else {
            file = new File(context.getCacheDir().getAbsolutePath(), "apk");
        }
        // The count is raised below and never lowered in this class, so clearing and watching
        // happen only before the first counted APK download; later downloads reuse the folder
        // without deleting files that may still be in use.
        if (NativeDownloader.getApkCount() == 0) {
            if (file.exists()) {
                NativeDownloader.deleteFilesFor(downloader,file);
                // An empty folder is removed by deleteFiles itself
                file.mkdirs();
            } else {
                file.mkdirs();
            }


            // One watcher per downloader, created once; its context is refreshed and startWatching
            // is called again every time this branch runs.
            if (NativeDownloader.getWatcher(this.downloader) == null) {
                //文件观察
                NativeDownloader.setWatcher(this.downloader, downloader.new ApkWatcher(file.getAbsolutePath()));
            }
            NativeDownloader.getWatcher(this.downloader).setContext(context);
            NativeDownloader.getWatcher(this.downloader).startWatching();
        }
        // The millisecond suffix gives repeated downloads of the same url distinct names of the
        // form app<millis>.apk, which ApkWatcher later matches by file name.
        final File mAppFile = new File(file.getAbsolutePath(), "app" + System.currentTimeMillis() + ".apk");
        downloadTask.setStatus(1);
        downloadTask.setFilePath(mAppFile.getAbsolutePath());
        NativeDownloader.postToast(this.downloader, this.context, this.context.getResources().getString(AppResources.vigame_downloadstart));
        // Counted before the request is made, so a download that fails still keeps the count above
        // zero.
        NativeDownloader.incrementApkCount();
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        BufferedInputStream bis = null;
        try {
            connection = (HttpURLConnection) new URL(downloadTask.getUrl()).openConnection();
            // The connect timeout is 30 000 ms (30 s) and the read timeout 900 000 ms (15 min) per
            // read.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(15 * 60 * 1000);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "utf-8");
            connection.setAllowUserInteraction(true);
            // The file is created before the response code is checked, so a non-200 reply still
            // leaves an empty file at the path stored in the task.
            outputStream = new FileOutputStream(mAppFile);
            final int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                // getContentLength returns -1 when the server sends no length.
                long total = connection.getContentLength();
                NativeDownloader.getHandler(this.downloader).post(new StartNotifier(this, mAppFile));
                bis = new BufferedInputStream(inputStream);
                byte[] buffer = new byte[8 * 1024];
                long readCount = 0;
                // current is the next byte count at which progress is reported, in steps of
                // total/100. For example, total 500000 gives steps of 5000; a total under 100
                // gives a step of 0, so every read reports.
                long current = total / 100;
                int len = 0;
                NativeDownloader.notifyProgress(this.downloader, this.downloadTask.getUrl(), 0);
                while ((len = bis.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    readCount = readCount + Math.abs(len);
                    // Without a content length (-1) there is no share to report until the end.
                    if (total > 0 && readCount >= current) {
                        current = current + (total / 100);
                        // Integer percentage of bytes read, e.g. 250000 * 100 / 500000 = 50.
                        int progress = (int) (readCount * 100 / total);
                        // 更新进度
                        downloadTask.setProgress(progress);
                        // The notification and the url's listeners are updated separately: the
                        // first through ProgressNotifier, the second through dispatchProgress.
                        NativeDownloader.getHandler(this.downloader).post(new ProgressNotifier(this, progress));
                        NativeDownloader.notifyProgress(this.downloader, this.downloadTask.getUrl(), progress);
                    }

                }
                outputStream.flush();
                bis.close();
                inputStream.close();
                outputStream.close();
                // Forces 100 when the last step was never reached, as when no length was sent;
                // ProgressPollTask stops polling only when it sees 100.
                if (downloadTask.getProgress() != 100) {
                    downloadTask.setProgress(100);
                }

                NativeDownloader.getHandler(this.downloader).post(new CompleteNotifier(this, mAppFile));
            } else {
                // The status stays 1 here; ErrorNotifier sets -1 later on the handler thread.
                NativeDownloader.getHandler(this.downloader).post(new ErrorNotifier(this, code));
            }
        } catch (Exception e) {
            Log.e(NativeDownloader.getTag(this.downloader), "download apk error=" + e.getMessage());
            // Unlike the non-200 path, the failed status is set on this worker thread before
            // FailureNotifier is posted.
            downloadTask.setStatus(-1);
            NativeDownloader.getHandler(this.downloader).post(new FailureNotifier(this));
        } finally {
            // After a successful transfer the streams are already closed; a second close on these
            // stream types does nothing.
            try {
                if (null != outputStream) outputStream.close();
                if (null != bis) bis.close();
                if (null != inputStream) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != connection) connection.disconnect();
        }

    }
}
