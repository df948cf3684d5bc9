package app.live.message.listener;

import com.google.protobuf.nano.MessageNano;

/**
 * This declares no methods. It acts only as a typed handle that CallbackList stores and compares
 * when adding or removing callbacks.
 */
public interface MessageCallback<T extends MessageNano> {
}
