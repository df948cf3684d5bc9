/*
 * Client side of a live-room message channel: each instance owns a TaskPipeline running on a pool
 * thread and a LiveMessageManager that is given that pipeline through setSession. Most public
 * calls build a task (connect, disconnect, heartbeat, delay, or sending a protobuf packet) and
 * hand it to dispatcher.postRunnable instead of doing the work on the caller's thread. setParams
 * starts the connect flow, and exit and exitQuietly queue a disconnect and then a quit. Each
 * constructed connection stays in the static connections list until quit removes it.
 */
package app.live.message.listener;

import android.os.Handler;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import io.reactivex.annotations.Nullable;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.Future;

import app.live.message.listener.task.ConnectTask;
import app.live.message.listener.task.DelayTask;
import app.live.message.listener.task.DisconnectTask;
import app.live.message.listener.task.HeartbeatTask;
import app.live.message.listener.task.SendPacketTask;
import app.net.socket.packet.PacketBuilder;
import app.net.socket.packet.channel.LiveChannel;

/**
 * 直播间通信通道
 *
 * @see TaskPipeline 所有任务进入队列，在单独的线程中串行执行
 */
public class LiveStreamConnection {

    /**
     * Vector's methods are synchronized, so the add in the constructor and the remove in quit need
     * no extra locking.
     */
    public static List<LiveStreamConnection> connections = new Vector<>();

    public final LiveMessageManager dispatcher = new LiveMessageManager();
    public final TaskPipeline pipeline = createPipeline();
    public Handler handler;

    @Nullable
    public Future pipelineFuture;

    public static TaskPipeline createPipeline() {
        return new TaskPipeline();
    }


    /**
     * The pipeline is started before the dispatcher is wired to it; each instance creates its own
     * pipeline, so the start-once check in TaskPipeline never trips here.
     */
    public LiveStreamConnection() {
        pipelineFuture = pipeline.start();
        handler = dispatcher.getMainHandler();
        dispatcher.setSession(pipeline);
        connections.add(this);

    }

    /**
     * Outgoing packets pair message and type number as 201 user pause, 202 user exit and 205 race
     * lose, each stamped with wall-clock time.
     */
    public void sendUserPause(int pauseType) {
        LiveStreamMessages.CSUserPause cs = new LiveStreamMessages.CSUserPause();
        cs.pauseType = pauseType;
        cs.time = System.currentTimeMillis();
        dispatcher.postRunnable(new SendPacketTask(dispatcher, PacketBuilder.build(cs, 201)));
    }

    /**
     * The pipeline moves from WAIT to RUNNING on its own thread, so this can still be false right
     * after construction even when a channel exists.
     */
    public boolean isConnected() {
        return pipeline.getState() == TaskPipeline.State.RUNNING && dispatcher.getChannel() != null;
    }


    public void setConnectListener(LiveMessageListener listener) {
        dispatcher.setListener(listener);
    }

    /**
     * Unlike postDisconnect, this runs on the caller's thread; callbacks are cleared even when no
     * channel is set.
     */
    public void disconnect() {
        LiveChannel channel = dispatcher.getChannel();
        if (channel != null) {
            channel.getSession().getTransport().close();
            dispatcher.setChannel(null);
        }

        dispatcher.clearCallbacks();
    }

    /**
     * This only sets the pipeline's quit flag, so the loop stops after its current pass and any
     * tasks still queued never run.
     */
    public synchronized void quit() {
        Log.d("livestream", "quitThread");
        LiveLog.log("ks://live_feed_connection", "quit_thread", "params: " + getParams(), "server: " + getServer());
        pipeline.quit();
        connections.remove(this);
    }

    /**
     * With no channel yet the callback is only stored; once a channel exists, registerAllCallbacks
     * also runs immediately.
     */
    public <T extends MessageNano> void registerHandler(int type, Class<T> clazz, MessageCallback<T> callback) {
        dispatcher.registerCallback(type, clazz, callback);
        if (dispatcher.getChannel() != null) {
            dispatcher.registerAllCallbacks();
        }
    }

    /**
     * The disconnect task is queued ahead of the task that calls quit, so it runs before the loop
     * is told to stop.
     */
    public void exitQuietly() {
        Log.d("livestream", "exitQuietly");
        postDisconnect();
        dispatcher.postRunnable(new Runnable() {
            @Override
            public void run() {
                quit();
            }
        });
    }

    public void addListener(Listener listener) {
        dispatcher.setMessageListener(listener);
    }


    /**
     * 发送退出消息后静默退出
     */
    public void exit() {
        // The exit packet is queued before exitQuietly adds its disconnect and quit tasks, so it
        // is sent ahead of them.
        Log.d("livestream", "exit");
        LiveStreamMessages.CSUserExit cs = new LiveStreamMessages.CSUserExit();
        cs.time = System.currentTimeMillis();
        dispatcher.postRunnable(new SendPacketTask(dispatcher, PacketBuilder.build(cs, 202)));
        exitQuietly();
    }

    public LiveStreamConnection addMessageListener(MessageListener listener) {
        dispatcher.setEventListener(listener);
        return this;
    }

    public final void clearHandler() {
        if (handler != null) {
            // A null token makes the Handler drop every pending callback and message.
            handler.removeCallbacksAndMessages(null);
        }
    }


    public void postDelayed(long duration) {
        dispatcher.postRunnable(new DelayTask(duration));
    }

    public long getTimeOffset() {
        return dispatcher.randomDelay();
    }

    public LiveStreamConnection addFilter(Interceptor filter) {
        dispatcher.onSessionEvent(filter);
        return this;
    }


    /**
     * 设置连接参数，清除 Handler 回调后提交连接任务
     *
     * @param params 连接参数
     */
    public void setParams(ConnectionParams params) {
        // The parameters are stored first, and pending Handler work is then cleared so that
        // nothing scheduled earlier fires after the new connect task is queued.
        dispatcher.setStreamSender(params);
        clearHandler();
        dispatcher.postRunnable(new ConnectTask(dispatcher));
    }

    public ConnectionParams getParams() {
        return dispatcher.getStreamSender();
    }

    public void sendRaceLose() {
        LiveStreamMessages.CSRaceLose cs = new LiveStreamMessages.CSRaceLose();
        cs.time = System.currentTimeMillis();
        dispatcher.postRunnable(new SendPacketTask(dispatcher, PacketBuilder.build(cs, 205)));
    }

    public void postDisconnect() {
        Log.d("livestream", "post disconnect");
        dispatcher.postRunnable(new DisconnectTask(dispatcher));
    }

    public void postHeartbeat() {
        dispatcher.postRunnable(new HeartbeatTask(dispatcher));
    }

    public ConnectionParams.Server getServer() {
        return dispatcher.getResponseHandler();
    }
}
