/*
 * Holds the handlers registered for one command, together with the message class they expect.
 * Because add appends without checking for duplicates, registerCallback removes a handler before
 * adding it.
 */
package app.live.message.listener;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

public final class CallbackList<T extends MessageNano> {
    public List<MessageCallback<T>> items = new ArrayList<MessageCallback<T>>();
    public final Class<T> messageType;

    public CallbackList(Class<T> messageType) {
        this.messageType = messageType;
    }

    public void add(MessageCallback<T> callback){
        this.items.add(callback);
    }

    public void remove(MessageCallback<T> callback){
        this.items.remove(callback);
    }

}
