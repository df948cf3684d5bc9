/*
 * Robolectric tests run LiveStreamConnection against a loopback ServerSocket that plays the live
 * server. Both sides use one frame format: a 4-byte body length, a 4-byte command, then the body.
 * Setting the connection params starts the connect. The test then accepts the socket, waits for
 * onOpen, and reads or writes frames to check outgoing commands, heartbeats, decoding of pushed
 * messages onto the main thread, disconnect and exit. Failures reach the message listener as
 * BaseLiveException and land in the shared errors list, which the first two tests expect to stay
 * empty.
 */
package app.live.message.listener;

import static app.startup.flow.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.live.message.listener.exception.BaseLiveException;
import app.live.message.listener.task.HeartbeatTask;
import app.net.socket.packet.Packet;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamConnectionTest {
    /**
     * Command numbers the tests register handlers for and write from the server side.
     */
    private static final int CMD_FEED = 310;
    private static final int CMD_AUTHOR_PAUSE = 311;

    private ServerSocket server;
    /**
     * Copy-on-write, because the connection's threads add errors while the test thread reads them.
     */
    private final List<BaseLiveException> errors = new CopyOnWriteArrayList<>();
    /**
     * One-shot latches shared by every connection a test makes, fired by onOpen and onClose.
     */
    private final CountDownLatch opened = new CountDownLatch(1);
    private final CountDownLatch closed = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port on loopback; the 5 s accept timeout fails a test whose client
        // never connects instead of letting it hang.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(5000);
    }

    @After
    public void stop() throws Exception {
        // Walks a copy of the static registry, which connections leave as they finish, so quitting
        // does not change the list being walked.
        for (LiveStreamConnection c : new ArrayList<>(LiveStreamConnection.connections)) {
            c.quit();
        }
        server.close();
    }

    private LiveStreamConnection connect(int port) {
        return connect(port, new LiveStreamConnection());
    }

    /**
     * Sets the listener, the error listener and then the params. The test makes no further call
     * before the server sees the connect, so setting the params is what starts it.
     */
    private LiveStreamConnection connect(int port, LiveStreamConnection c) {
        c.setConnectListener(new LiveMessageListener() {
            @Override
            public void onOpen() {
                opened.countDown();
            }

            @Override
            public void onClose() {
                closed.countDown();
            }
        });
        c.addMessageListener(errors::add);
        c.setParams(new ConnectionParams("room-1", "token",
                Collections.singletonList(new ConnectionParams.Server("127.0.0.1", port))));
        return c;
    }

    private Socket accept() throws Exception {
        // The read timeout fails the test after 5 s if a frame never comes; returning only after
        // onOpen means the client side has reported itself open.
        Socket s = server.accept();
        s.setSoTimeout(5000);
        assertTrue(opened.await(5, TimeUnit.SECONDS));
        return s;
    }

    private static Packet read(Socket s) throws Exception {
        DataInputStream in = new DataInputStream(s.getInputStream());
        // Reads the body length, then the command, both as big-endian ints, then exactly that many
        // body bytes; an empty body makes an 8-byte frame.
        byte[] body = new byte[in.readInt()];
        int cmd = in.readInt();
        in.readFully(body);
        return new Packet(cmd, body);
    }

    private static void write(Socket s, int cmd, byte[] body) throws Exception {
        DataOutputStream out = new DataOutputStream(s.getOutputStream());
        // Same layout as read: length first, then command, then the body.
        out.writeInt(body.length);
        out.writeInt(cmd);
        out.write(body);
        out.flush();
    }

    @Test
    public void framesReachTheServerInOrderUntilExit() throws Exception {
        LiveStreamConnection c = connect(server.getLocalPort());
        try (Socket s = accept()) {
            assertTrue(c.isConnected());
            assertEquals(server.getLocalPort(), c.getServer().port);

            // A task that throws leaves the pipeline running.
            c.pipeline.post(() -> {
                throw new IllegalStateException("failed task");
            });
            c.postHeartbeat();
            assertEquals(HeartbeatTask.CMD_HEARTBEAT, read(s).cmd);
            // The heartbeat comes again after the manager's delay.
            await(() -> !c.pipeline.delayedTasks.isEmpty(), 20_000);
            // Once the next heartbeat waits in delayedTasks, moving the main looper clock on by 5
            // s lets it fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            assertEquals(HeartbeatTask.CMD_HEARTBEAT, read(s).cmd);

            c.sendUserPause(3);
            c.sendRaceLose();
            c.exit();
            // Frames arrive in call order: user pause 201 with pauseType 3 in its body, race lose
            // 205, then exit 202.
            Packet pause = read(s);
            assertEquals(201, pause.cmd);
            assertEquals(3, LiveStreamMessages.CSUserPause.parseFrom(pause.payload).pauseType);
            assertEquals(205, read(s).cmd);
            assertEquals(202, read(s).cmd);
            // exit disconnects, then quits the pipeline
            assertEquals(-1, s.getInputStream().read());
            // The server reaching end of stream, onClose firing and the connection leaving the
            // registry all follow from exit.
            assertTrue(closed.await(5, TimeUnit.SECONDS));
            await(() -> !LiveStreamConnection.connections.contains(c), 20_000);
        }
        assertTrue(errors.isEmpty());
    }

    @Test
    public void serverMessagesReachTheirHandlersOnTheMainThreadUntilDisconnect() throws Exception {
        LiveStreamConnection c = connect(server.getLocalPort());
        List<MessageNano> got = new ArrayList<>();
        // Records only calls made on the main looper, so reaching two items proves both messages
        // were delivered there.
        MessageCallback<MessageNano> onMain = m -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                got.add(m);
            }
        };
        try (Socket s = accept()) {
            c.registerHandler(CMD_FEED, LiveStreamMessages.SCFeedPush.class, onMain::onMessage);
            c.registerHandler(CMD_AUTHOR_PAUSE, LiveStreamMessages.SCAuthorPause.class, onMain::onMessage);
            // A body with a field the message does not read, then an empty one.
            LiveStreamMessages.CSRaceLose field = new LiveStreamMessages.CSRaceLose();
            field.time = 1234L;
            // This body carries a field that SCFeedPush does not read; it must still decode and
            // reach the handler.
            write(s, CMD_FEED, MessageNano.toByteArray(field));
            // An empty body still decodes and is delivered.
            write(s, CMD_AUTHOR_PAUSE, new byte[0]);
            await(() -> got.size() == 2, 20_000);
            assertTrue(got.get(0) instanceof LiveStreamMessages.SCFeedPush);
            assertTrue(got.get(1) instanceof LiveStreamMessages.SCAuthorPause);

            // disconnect closes the socket at once, so the server reads end of stream.
            c.disconnect();
            assertFalse(c.isConnected());
            assertEquals(-1, s.getInputStream().read());
        }
        assertTrue(errors.isEmpty());
    }

    @Test
    public void aMessagePushedRightOnAcceptReachesItsHandlerOnEveryConnect() throws Exception {
        // Ten rounds, each with a fresh connection whose handler is registered before the connect
        // starts.
        for (int i = 0; i < 10; i++) {
            List<MessageNano> got = new CopyOnWriteArrayList<>();
            LiveStreamConnection c = new LiveStreamConnection();
            c.registerHandler(CMD_FEED, LiveStreamMessages.SCFeedPush.class, got::add);
            connect(server.getLocalPort(), c);
            try (Socket s = server.accept()) {
                // The frame is written the moment the server accepts, without waiting for onOpen,
                // and it must reach the handler in every round.
                write(s, CMD_FEED, new byte[0]);
                await("connect " + i, () -> got.size() == 1, 20_000);
            }
            // Quitting in each round means the next connection starts alone.
            c.quit();
        }
    }

    @Test
    public void aRefusedConnectAndABrokenReadReachTheEventListener() throws Exception {
        int closedPort;
        // Binding a probe socket and closing it leaves a port with no listener, so the connect is
        // refused.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = probe.getLocalPort();
        }
        LiveStreamConnection refused = connect(closedPort);
        await(() -> !errors.isEmpty(), 20_000);
        assertTrue(errors.get(0).getCause() instanceof ConnectException);
        assertFalse(refused.isConnected());
        // opened is still 1, because a refused connect never calls onOpen.
        assertEquals(1, opened.getCount());

        errors.clear();
        connect(server.getLocalPort());
        // Closing the accepted socket right away makes the client's read hit end of stream, which
        // is reported with an EOFException as the cause.
        accept().close();
        await(() -> !errors.isEmpty(), 20_000);
        assertTrue(errors.get(0).getCause() instanceof EOFException);
    }
}
