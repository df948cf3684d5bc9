/*
 * Holds what a live connection uses: a stream id, a token, and an ordered list of host and port
 * servers.
 */
package app.live.message.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * What a live connection needs: the servers to try, the live stream and the user's token.
 */
public class ConnectionParams {

    public static class Server {
        public final String host;
        public final int port;

        public Server(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public String toString() {
            return host + ":" + port;
        }
    }

    public final List<Server> servers = new ArrayList<>();
    public final String liveStreamId;
    public final String token;

    public ConnectionParams(String liveStreamId, String token, List<Server> servers) {
        this.liveStreamId = liveStreamId;
        this.token = token;
        // The servers are copied into this object's own list, so later changes to the caller's
        // list do not show here. A null list throws NullPointerException.
        this.servers.addAll(servers);
    }

    @Override
    public String toString() {
        // The token is left out of this text.
        return "{liveStreamId=" + liveStreamId + ", servers=" + servers + "}";
    }
}
