/*
 * Serializes a nano protobuf message and pairs the bytes with a command number as a Packet.
 */
package app.net.socket.packet;

import com.google.protobuf.nano.MessageNano;

public final class PacketBuilder {
    private PacketBuilder() {
    }

    public static Packet build(MessageNano msg, int cmd) {
        return new Packet(cmd, MessageNano.toByteArray(msg));
    }
}
