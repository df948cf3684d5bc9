/*
 * Keeps a Transport inside a Session and forwards send and close to it. Subclasses and callers
 * reach the same transport through getSession.
 */
package app.net.socket.packet.channel;

import java.io.IOException;

import app.net.socket.packet.Packet;
import app.net.socket.transport.Transport;

public class LiveChannel {

    public static class Session {
        public final Transport transport;

        public Session(Transport transport) {
            this.transport = transport;
        }

        public Transport getTransport() {
            return transport;
        }
    }

    public final Session session;

    public LiveChannel(Transport transport) {
        this.session = new Session(transport);
    }

    public Session getSession() {
        return session;
    }

    public void send(Packet packet) throws IOException {
        // Transport.send throws IOException before the transport has connected and after it is
        // closed.
        session.getTransport().send(packet);
    }

    public void close() {
        session.getTransport().close();
    }
}
