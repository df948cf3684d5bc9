package app.net.socket.packet;

/**
 * One frame on a live channel: the command number and the serialized message.
 */
public final class Packet {
    public final int cmd;
    /**
     * Kept as passed, not copied, so changing the array later changes what send writes.
     */
    public final byte[] payload;

    public Packet(int cmd, byte[] payload) {
        this.cmd = cmd;
        this.payload = payload;
    }
}
