/*
 * Timer task that watchProgress schedules every 200 ms. Each tick posts a PollRunnable to the
 * handler, then cancels itself once the task's progress reads 100, so the final 100 is still
 * reported.
 */
package app.ad.nativead;

import java.util.TimerTask;

class ProgressPollTask extends TimerTask {
    final NativeDownloader.ProgressListener listener;
    final String url;
    final NativeDownloader downloader;

    ProgressPollTask(NativeDownloader downloader, NativeDownloader.ProgressListener listener, String url) {
        this.downloader = downloader;
        this.listener = listener;
        this.url = url;
    }

    public void run() {
        NativeDownloader.getHandler(this.downloader).post(new PollRunnable(this));
        if (NativeDownloader.findTaskForStatic(this.downloader, this.url).getProgress() == 100)
            cancel();
    }
}
