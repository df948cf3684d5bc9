package app.net.socket.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    private ThreadPools() {
    }

    /**
     * Unbounded: every running task pipeline keeps one thread until it quits.
     */
    public static ExecutorService newExecutor() {
        // No queue: each task gets an idle thread or a new one, and idle threads are reclaimed
        // after sixty seconds.
        return Executors.newCachedThreadPool();
    }
}
