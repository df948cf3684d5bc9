package app.live.message.listener.dispatch;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

import app.live.message.listener.CallbackList;
import app.live.message.listener.LiveMessageManager;
import app.live.message.listener.MessageCallback;
import app.push.client.core.channel.PushRouter;

/**
 * Hands a routed message to every handler registered for its command, on the main thread.
 */
public class MessageDispatchCallback<T extends MessageNano> implements PushRouter.Callback {
    public final LiveMessageManager manager;

    public MessageDispatchCallback(LiveMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMessage(int cmd, MessageNano message) {
        // A command with no registered list is dropped.
        CallbackList list = manager.callbacks.get(cmd);
        if (list == null) {
            return;
        }
        // The handlers are copied now, so changes made while the delivery waits do not affect it.
        final List<MessageCallback> items = new ArrayList<MessageCallback>(list.items);
        // The handlers run later on the main thread, not on the calling thread, and their
        // exceptions are not caught here.
        manager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (MessageCallback callback : items) {
                    callback.onMessage(message);
                }
            }
        });
    }
}
