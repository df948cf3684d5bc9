/*
 * Sends a GET to an ad report url on the "adReport" background queue and hands the outcome to a
 * callback on the main thread. Any 2xx code is a success and passes on the body; any other code is
 * a failure that passes on the code and the body. The one instance shares its main-thread handler
 * across all reports.
 */
package app.ad.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brilavan.core.common.net.HttpClient;
import com.brilavan.core.common.net.HttpResponse;

import app.ad.sdk.core.TaskRunner;

/**
 * Sends ad report and track urls with a GET off the main thread and answers on the main thread.
 */
public class ReportClient {
    private static final ReportClient instance = new ReportClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ReportCallback {
        void onSuccess(String data);

        void onFailure(String error);
    }

    public static ReportClient getInstance() {
        return instance;
    }

    public void report(Context context, final String url, final ReportCallback callback) {
        // An empty or null url fails at once on the caller's thread, and nothing is queued.
        if (TextUtils.isEmpty(url)) {
            callback.onFailure("empty url");
            return;
        }
        // All reports share one named worker thread, so they go out one at a time in the order
        // they were called.
        TaskRunner.named("adReport").execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = new HttpClient().get(url);
                // Posting to the main looper means the callback may touch views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int code = response.getCode();
                        // For example, 204 counts as success, while 404 fails with "code=404,"
                        // followed by the body.
                        if (code >= 200 && code < 300) {
                            callback.onSuccess(response.getBody());
                        } else {
                            callback.onFailure("code=" + code + "," + response.getBody());
                        }
                    }
                });
            }
        });
    }
}
