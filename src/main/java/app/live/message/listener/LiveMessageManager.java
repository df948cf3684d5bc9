/*
 * Keeps per-command handler lists and wires them onto a push channel. Callers add handlers with
 * registerCallback and install a channel through setChannel or connect. registerAllCallbacks then
 * puts a parser for each command into the global ParserRegistry and attaches a dispatch callback,
 * bound to this manager, to the channel client's registry. The manager also holds per-command
 * timestamp and sequence maps, a main-looper Handler, a task pipeline for posted work, and an
 * event listener that receives errors wrapped as WrappedLiveException.
 */
package app.live.message.listener;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import app.live.message.listener.connection.Connection;
import app.live.message.listener.dispatch.MessageDispatchCallback;
import app.live.message.listener.exception.WrappedLiveException;
import app.push.client.core.ParserRegistry;
import app.push.client.core.channel.PushChannel;
import app.push.client.core.channel.PushRouter;

public class LiveMessageManager {
    public Connection connection;
    public MessageListener eventListener;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With both bounds at 5000, randomDelay always returns 5000 until one bound is changed.
     */
    public long minDelay = 5000;
    public long maxDelay = 5000;
    public static Random random = new Random();
    public ConnectionParams streamSender;
    public LiveMessageListener listener;
    public int roomId;
    public Map<Integer, Long> timestamps = new ConcurrentHashMap<>();
    public ConnectionParams.Server responseHandler;

    public PushChannel channel;

    /**
     * Keyed by command number; each value holds the handlers and the message class used to build
     * that command's parser.
     */
    public Map<Integer, CallbackList> callbacks = new ConcurrentHashMap<>();

    public Map<Integer, Long> sequenceNumbers = new ConcurrentHashMap<>();

    public TaskPipeline session;

    public void onSessionEvent(Interceptor action) {
    }

    public void setResponseHandler(ConnectionParams.Server responseHandler) {
        this.responseHandler = responseHandler;
    }

    /**
     * Installs the connection field as the channel. If that field is null, the current channel is
     * closed and cleared instead.
     */
    public void connect() {
        this.setChannel(this.connection);
    }

    public Handler getMainHandler() {
        return this.mainHandler;
    }

    public MessageListener getEventListener() {
        return this.eventListener;
    }

    /** A failed connect or send, or a broken read, goes to the event listener. */
    public void reportError(Exception e) {
        MessageListener eventListener = getEventListener();
        if (eventListener != null) {
            eventListener.onMessage(new WrappedLiveException(e));
        }
    }

    public void setChannel(PushChannel channel) {
        PushChannel current = this.channel;
        // Clearing the channel closes the previous one first
        if (current != null && channel == null) {
            try {
                current.close();
            } catch (Throwable e) {
                // If even printing the close failure throws, the field is still cleared before
                // that throwable propagates.
                try {
                    e.printStackTrace();
                } catch (Throwable inner) {
                    this.channel = null;
                    throw inner;
                }
            }
            this.channel = null;
        }
        // Only a null argument closes the held channel; a non-null argument just replaces the
        // reference.
        this.channel = channel;
    }

    /**
     * Returns null for a command that has no entry, so callers must handle the boxed Long.
     */
    public Long getSequenceNumber(int cmd) {
        return this.sequenceNumbers.get(cmd);
    }

    public void setMessageListener(Listener listener) {
    }

    public Long getTimestamp(int cmd) {
        return this.timestamps.get(cmd);
    }

    public void setTimestamp(int cmd, long timestamp) {
        this.timestamps.put(cmd, timestamp);
    }

    public PushChannel getChannel() {
        return this.channel;
    }

    public void registerAllCallbacks() {
        // The field is read into a local once, so a channel cleared meanwhile can't be read here.
        PushChannel channel = this.channel;
        if (channel == null || channel.getClient() == null) {
            return;
        }
        PushRouter.Registry registry = channel.getClient().getRegistry();
        for (Map.Entry<Integer, CallbackList> entry : this.callbacks.entrySet()) {
            // An existing parser for the command is kept, so the first registered message type
            // wins across managers.
            if (!ParserRegistry.hasParser(entry.getKey())) {
                ParserRegistry.registerParser(entry.getKey(), new ReflectiveMessageParser(entry.getValue().messageType));
            }
            // Commands added after this loop are not attached until the method is called again.
            registry.register(entry.getKey(), new MessageDispatchCallback<MessageNano>(this) {
            });
        }
    }

    public TaskPipeline getSession() {
        return this.session;
    }

    public <T extends MessageNano> void clearCallbacks() {
        this.callbacks.clear();
        // A null token removes every pending runnable and message on the main handler, not only
        // those posted for callbacks.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    public void setSession(TaskPipeline session) {
        this.session = session;
    }

    public LiveMessageListener getListener() {
        return this.listener;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setListener(LiveMessageListener listener) {
        this.listener = listener;
    }

    // Random delay between minDelay and maxDelay
    public long randomDelay() {
        long min = this.minDelay;
        // nextFloat lies in [0, 1), so the result runs from min up to but not including max. For
        // example, min 2000, max 5000 and a draw of 0.5 give 2000 + 1500 = 3500.
        return min + ((long) ((float) (this.maxDelay - min) * random.nextFloat()));
    }

    public void setStreamSender(ConnectionParams streamSender) {
        this.streamSender = streamSender;
    }

    public ConnectionParams.Server getResponseHandler() {
        return this.responseHandler;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setEventListener(MessageListener eventListener) {
        this.eventListener = eventListener;
    }

    public ConnectionParams getStreamSender() {
        return this.streamSender;
    }

    /**
     * Synchronized so that two concurrent first registrations for one command cannot each create
     * and put a separate list.
     */
    public synchronized <T extends MessageNano> void registerCallback(int cmd, Class<T> messageClass, MessageCallback<T> handler) {
        CallbackList callbackList = this.callbacks.get(cmd);
        if (callbackList == null) {
            // messageClass is used only when the list is created; later calls for the same command
            // keep the first type.
            callbackList = new CallbackList(messageClass);
            this.callbacks.put(cmd, callbackList);
        }
        // Remove first so the same handler is never registered twice
        callbackList.remove(handler);
        // A handler that was already present moves to the end of the list.
        callbackList.add(handler);
    }

    public void postRunnable(Runnable runnable) {
        // Throws NullPointerException if setSession has not been called.
        this.getSession().post(runnable);
    }
}
