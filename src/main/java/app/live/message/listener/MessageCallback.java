package app.live.message.listener;

import com.google.protobuf.nano.MessageNano;

/**
 * Receives the messages of one command on the main thread. CallbackList stores and compares these
 * when adding or removing callbacks.
 */
public interface MessageCallback<T extends MessageNano> {
    void onMessage(T message);
}
