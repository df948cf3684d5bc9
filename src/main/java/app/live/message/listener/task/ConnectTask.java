package app.live.message.listener.task;

import app.live.message.listener.ConnectionParams;
import app.live.message.listener.LiveMessageListener;
import app.live.message.listener.LiveMessageManager;
import app.net.socket.transport.Transport;
import app.push.client.core.channel.PushChannel;

/**
 * Opens a channel to the first server of the params, registers the callbacks on it and reports
 * onOpen. A failure, or a later read error on the channel, goes to the event listener.
 */
public class ConnectTask implements Runnable {
    public final LiveMessageManager manager;

    public ConnectTask(LiveMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            ConnectionParams params = manager.getStreamSender();
            // A null param set, or one without servers, throws here. The catch below reports it,
            // and no channel is opened.
            if (params == null || params.servers.isEmpty()) {
                throw new IllegalStateException("no server to connect: " + params);
            }
            ConnectionParams.Server server = params.servers.get(0);
            // A channel from an earlier connect is closed first.
            manager.setChannel(null);
            Transport transport = new Transport();
            PushChannel channel = new PushChannel(transport);
            // Set before connect, so read errors reach the manager.
            transport.setErrorListener(manager::reportError);
            transport.connect(server.host, server.port);
            // The channel, response handler and callbacks are in place before reading starts, so
            // no message arrives before its handlers exist.
            manager.setChannel(channel);
            manager.setResponseHandler(server);
            manager.registerAllCallbacks();
            transport.startReading();
            LiveMessageListener listener = manager.getListener();
            if (listener != null) {
                // Only reached when every step above succeeded.
                listener.onOpen();
            }
        } catch (Exception e) {
            // Any exception, including one thrown by onOpen, goes to reportError.
            manager.reportError(e);
        }
    }
}
