package app.live.message.listener.connection;

import app.net.socket.transport.Transport;
import app.push.client.core.channel.PushChannel;

/**
 * A channel prepared outside the task pipeline; LiveMessageManager.connect installs it.
 */
public class Connection extends PushChannel {
    /**
     * Adds nothing to PushChannel. The transport is passed straight through.
     */
    public Connection(Transport transport) {
        super(transport);
    }
}
