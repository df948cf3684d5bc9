package app.live.message.listener.task;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import app.live.message.listener.LiveMessageManager;
import app.net.socket.packet.PacketBuilder;

/**
 * Sends a heartbeat and posts itself again after the manager's delay, for as long as a channel is
 * open.
 */
public class HeartbeatTask implements Runnable {
    public static final int CMD_HEARTBEAT = 1;
    public final LiveMessageManager manager;

    public HeartbeatTask(LiveMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Stops rescheduling once the channel is gone. A later connect needs a new HeartbeatTask
        // posted.
        if (manager.getChannel() == null) {
            return;
        }
        LiveStreamMessages.CSHeartbeat heartbeat = new LiveStreamMessages.CSHeartbeat();
        heartbeat.time = System.currentTimeMillis();
        // Sent inline on this thread, not queued behind other tasks.
        new SendPacketTask(manager, PacketBuilder.build(heartbeat, CMD_HEARTBEAT)).run();
        // The time is recorded even when the send was dropped or failed.
        manager.setTimestamp(CMD_HEARTBEAT, heartbeat.time);
        manager.getSession().postDelayedTask(this, manager.randomDelay());
    }
}
