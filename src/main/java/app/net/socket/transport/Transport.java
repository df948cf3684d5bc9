package app.net.socket.transport;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.socket.packet.Packet;

/**
 * In-memory transport: the live server cannot be reached, so packets written here are kept in
 * order in {@link #sent}, and packets from the server side are handed in through {@link #receive}.
 */
public class Transport {
    public interface Receiver {
        void onPacket(Packet packet) throws Exception;
    }

    public final List<Packet> sent = new CopyOnWriteArrayList<>();
    public volatile boolean closed;
    public volatile Receiver receiver;

    public void send(Packet packet) throws IOException {
        if (closed) {
            throw new IOException("transport closed");
        }
        sent.add(packet);
    }

    // Packets arriving after close are dropped.
    public void receive(Packet packet) throws Exception {
        Receiver r = receiver;
        if (!closed && r != null) {
            r.onPacket(packet);
        }
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
