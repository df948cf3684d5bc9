package app.live.message.listener.task;

/**
 * Holds the pipeline thread for the duration, so every later task waits.
 */
public class DelayTask implements Runnable {
    public final long durationMs;

    public DelayTask(long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(durationMs);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the pipeline. The delay ends early.
            Thread.currentThread().interrupt();
        }
    }
}
