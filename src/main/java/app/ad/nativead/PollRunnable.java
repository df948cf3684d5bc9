/*
 * Runs on the downloader's handler for each poll and gives the listener the current progress of
 * the task found by url.
 */
package app.ad.nativead;

class PollRunnable implements Runnable {
    private final ProgressPollTask pollTask;

    PollRunnable(ProgressPollTask progressPollTask) {
        pollTask = progressPollTask;
    }

    public void run() {
        if (pollTask.listener != null)
            pollTask.listener.onProgress(NativeDownloader.findTaskForStatic(pollTask.downloader, pollTask.url).getProgress());
    }
}
