package app.push.client.core.channel;

import app.net.socket.packet.channel.LiveChannel;
import app.net.socket.transport.Transport;

/**
 * A live channel whose incoming frames go to its router.
 */
public class PushChannel extends LiveChannel {
    public final PushRouter client = new PushRouter();

    public PushChannel(Transport transport) {
        super(transport);
        // The receiver is set here, so the transport must start reading only after this channel is
        // built. An exception from route ends the reader.
        transport.setReceiver(packet -> client.route(packet.cmd, packet.payload));
    }

    public PushRouter getClient() {
        return client;
    }
}
