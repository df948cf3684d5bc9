/*
 * A Runnable that sends one packet on the manager's channel as it stands when run. An IOException
 * from the send goes to manager.reportError instead of being thrown.
 */
package app.live.message.listener.task;

import java.io.IOException;

import app.live.message.listener.LiveMessageManager;
import app.net.socket.packet.Packet;
import app.push.client.core.channel.PushChannel;

/**
 * Writes one packet to the current channel; without a channel the packet is dropped.
 */
public class SendPacketTask implements Runnable {
    public final LiveMessageManager manager;
    public final Packet packet;

    public SendPacketTask(LiveMessageManager manager, Packet packet) {
        this.manager = manager;
        this.packet = packet;
    }

    @Override
    public void run() {
        // The channel is read once into a local, so the check and the send use the same object
        // even if setChannel runs in between.
        PushChannel channel = manager.getChannel();
        if (channel == null) {
            return;
        }
        try {
            channel.send(packet);
        } catch (IOException e) {
            manager.reportError(e);
        }
    }
}
