package app.live.message.listener.task;

import app.live.message.listener.LiveMessageListener;
import app.live.message.listener.LiveMessageManager;

/**
 * Closes the current channel and reports onClose; does nothing when no channel is open.
 */
public class DisconnectTask implements Runnable {
    public final LiveMessageManager manager;

    public DisconnectTask(LiveMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Without an open channel, onClose is not reported, so two disconnects give a single
        // onClose.
        if (manager.getChannel() == null) {
            return;
        }
        manager.setChannel(null);
        LiveMessageListener listener = manager.getListener();
        if (listener != null) {
            listener.onClose();
        }
    }
}
