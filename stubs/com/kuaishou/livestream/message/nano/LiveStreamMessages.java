// Stand-in for Kuaishou's live-stream protocol messages (javanano): the client messages the app sends, and the server messages by type only.
package com.kuaishou.livestream.message.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveStreamMessages {
    private LiveStreamMessages() {
    }

    // Base of the server messages whose fields the app does not read: every field is skipped.
    public abstract static class Empty extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    public static final class CSUserPause extends MessageNano {
        public int pauseType;
        public long time;

        public static CSUserPause parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CSUserPause(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (time != 0L) output.writeInt64(1, time);
            if (pauseType != 0) output.writeInt32(2, pauseType);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (time != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, time);
            if (pauseType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, pauseType);
            return size;
        }

        @Override
        public CSUserPause mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: time = input.readInt64(); break;
                    case 16: pauseType = input.readInt32(); break;
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    // Base of the client messages whose one field is the time (field 1).
    @SuppressWarnings("unchecked")
    public abstract static class Timed<T extends Timed<T>> extends MessageNano {
        public long time;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (time != 0L) output.writeInt64(1, time);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (time != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, time);
            return size;
        }

        @Override
        public T mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return (T) this;
                    case 8: time = input.readInt64(); break;
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return (T) this;
                }
            }
        }
    }

    public static final class CSUserExit extends Timed<CSUserExit> {
    }

    public static final class CSRaceLose extends Timed<CSRaceLose> {
    }

    public static final class CSHeartbeat extends Timed<CSHeartbeat> {
    }

    public static final class SCLiveStreamAddToMusicStation extends Empty {
        public static SCLiveStreamAddToMusicStation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveStreamAddToMusicStation(), data);
        }
    }

    public static final class SCAssistantStatus extends Empty {
        public static SCAssistantStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCAssistantStatus(), data);
        }
    }

    public static final class SCAuthorPause extends Empty {
        public static SCAuthorPause parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCAuthorPause(), data);
        }
    }

    public static final class SCAuthorPushTrafficZero extends Empty {
        public static SCAuthorPushTrafficZero parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCAuthorPushTrafficZero(), data);
        }
    }

    public static final class SCAuthorResume extends Empty {
        public static SCAuthorResume parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCAuthorResume(), data);
        }
    }

    public static final class SCCurrentArrowRedPackFeed extends Empty {
        public static SCCurrentArrowRedPackFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCCurrentArrowRedPackFeed(), data);
        }
    }

    public static final class SCCurrentRedPackFeed extends Empty {
        public static SCCurrentRedPackFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCCurrentRedPackFeed(), data);
        }
    }

    public static final class SCEnterRoomAck extends Empty {
        public static SCEnterRoomAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCEnterRoomAck(), data);
        }
    }

    public static final class SCFeedPush extends Empty {
        public static SCFeedPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCFeedPush(), data);
        }
    }

    public static final class SCLiveChatCall extends Empty {
        public static SCLiveChatCall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveChatCall(), data);
        }
    }

    public static final class SCLiveChatCallAccepted extends Empty {
        public static SCLiveChatCallAccepted parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveChatCallAccepted(), data);
        }
    }

    public static final class SCLiveChatCallRejected extends Empty {
        public static SCLiveChatCallRejected parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveChatCallRejected(), data);
        }
    }

    public static final class SCLiveChatGuestEndCall extends Empty {
        public static SCLiveChatGuestEndCall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveChatGuestEndCall(), data);
        }
    }

    public static final class SCLiveChatReady extends Empty {
        public static SCLiveChatReady parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveChatReady(), data);
        }
    }

    public static final class SCLiveDistrictRankClosed extends Empty {
        public static SCLiveDistrictRankClosed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveDistrictRankClosed(), data);
        }
    }

    public static final class SCLiveDistrictRankInfo extends Empty {
        public static SCLiveDistrictRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveDistrictRankInfo(), data);
        }
    }

    public static final class SCLiveFansTopClosed extends Empty {
        public static SCLiveFansTopClosed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveFansTopClosed(), data);
        }
    }

    public static final class SCLiveFansTopOpened extends Empty {
        public static SCLiveFansTopOpened parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveFansTopOpened(), data);
        }
    }

    public static final class SCLiveWatchingList extends Empty {
        public static SCLiveWatchingList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveWatchingList(), data);
        }
    }

    public static final class SCLiveStreamRemoveFromMusicStation extends Empty {
        public static SCLiveStreamRemoveFromMusicStation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCLiveStreamRemoveFromMusicStation(), data);
        }
    }

    public static final class SCSuspectedViolation extends Empty {
        public static SCSuspectedViolation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCSuspectedViolation(), data);
        }
    }

    public static final class SCVoipSignal extends Empty {
        public static SCVoipSignal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCVoipSignal(), data);
        }
    }

    public static final class SCWishListClosed extends Empty {
        public static SCWishListClosed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCWishListClosed(), data);
        }
    }

    public static final class SCWishListOpened extends Empty {
        public static SCWishListOpened parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCWishListOpened(), data);
        }
    }
}
