package app.ad.nativead;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One download kept by NativeDownloader per url. Status: -1 idle or failed, 1 running, 2 done,
 * 3 installed. Type: 0 video, 1 apk. The key is the download url, so setKey sets what getUrl
 * returns.
 */
public class DownloadTask {
    private volatile String url;
    /**
     * The fields are volatile, so a write on one thread is seen by readers on other threads.
     */
    private volatile int status;
    private volatile int type;
    private volatile int progress;
    private volatile String filePath;
    private volatile String packageName;
    private volatile String appName;
    /**
     * A copy-on-write list lets listeners be added or removed while another thread iterates it,
     * with no ConcurrentModificationException.
     */
    private final List<NativeDownloader.DownloadListener> listeners =
            new CopyOnWriteArrayList<NativeDownloader.DownloadListener>();

    public String getUrl() { return url; }
    /**
     * The url is the task's key, so there is no separate key field.
     */
    public void setKey(String key) { this.url = key; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<NativeDownloader.DownloadListener> getListeners() { return listeners; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setAppName(String appName) { this.appName = appName; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
}
