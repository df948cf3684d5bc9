package app.net.socket.transport;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import app.net.socket.packet.Packet;

/**
 * A TCP link to the live server. Each packet goes as one frame: the body length and the command
 * (4-byte big-endian ints), then the body. A reader thread, once started, hands incoming frames to the receiver;
 * a failed read, unless the transport was closed, goes to the error listener.
 */
public class Transport {
    public interface Receiver {
        void onPacket(Packet packet) throws Exception;
    }

    public interface ErrorListener {
        void onError(Exception e);
    }

    public Socket socket;
    public DataOutputStream out;
    public volatile boolean closed;
    public volatile Receiver receiver;
    public volatile ErrorListener errorListener;

    public void connect(String host, int port) throws IOException {
        socket = new Socket(host, port);
        out = new DataOutputStream(socket.getOutputStream());
    }

    // Started once the receiver's handlers are in place, so a frame sent right on accept is not dropped.
    public void startReading() {
        // Needs connect first; otherwise socket is null and this throws.
        Thread reader = new Thread(this::read, "live-transport-" + socket.getRemoteSocketAddress());
        // A daemon thread, so a read blocked on the socket does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Synchronized so the three writes of one frame never interleave with another sender's frame.
     */
    public synchronized void send(Packet packet) throws IOException {
        if (closed || out == null) {
            throw new IOException("transport closed");
        }
        // The order must match read: length, cmd, body. E.g. cmd 7 with a 3-byte body goes as 00
        // 00 00 03, 00 00 00 07, then the 3 bytes.
        out.writeInt(packet.payload.length);
        out.writeInt(packet.cmd);
        out.write(packet.payload);
        out.flush();
    }

    public void read() {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (!closed) {
                // A negative length throws here and ends the reader.
                byte[] body = new byte[in.readInt()];
                int cmd = in.readInt();
                in.readFully(body);
                // Read once into a local so a concurrent setReceiver cannot change it between the
                // check and the call.
                Receiver r = receiver;
                if (r != null) {
                    r.onPacket(new Packet(cmd, body));
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop for good, including end of stream or one thrown by the
            // receiver. The thread is not restarted.
            ErrorListener l = errorListener;
            // After close(), the socket error the close itself causes is not reported.
            if (!closed && l != null) {
                l.onError(e);
            }
        }
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void close() {
        // Set before the socket closes, so the reader's failing read is taken as shutdown rather
        // than an error.
        closed = true;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
            // Closing an already broken socket has nothing left to release.
        }
    }
}
