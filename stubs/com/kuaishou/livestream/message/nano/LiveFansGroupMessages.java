// Stand-in for Kuaishou's live fans-group protocol messages (javanano), by type only.
package com.kuaishou.livestream.message.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class LiveFansGroupMessages {
    private LiveFansGroupMessages() {
    }

    public static final class SCLiveFansGroupStatusChanged extends LiveStreamMessages.Empty {
        public static SCLiveFansGroupStatusChanged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveFansGroupStatusChanged(), data);
        }
    }
}
