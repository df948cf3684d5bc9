/*
 * Creates a single-thread executor the first time a queue name is asked for and returns that same
 * executor on later calls. Jobs under one name therefore run in submission order on a thread
 * carrying that name.
 */
package app.ad.sdk.core;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Named background queues: each name gets one worker thread that runs its jobs in order.
 */
public final class TaskRunner {
    private static final HashMap<String, ExecutorService> runners = new HashMap<String, ExecutorService>();

    private TaskRunner() {
    }

    /**
     * This is synchronized so that two first calls with the same name cannot each create a queue,
     * and so that the unsynchronized map is never touched from two threads at once.
     */
    public static synchronized Executor named(final String name) {
        ExecutorService runner = runners.get(name);
        if (runner == null) {
            runner = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, name);
                    // The worker is a daemon, so an idle queue thread does not keep the process
                    // from exiting.
                    thread.setDaemon(true);
                    return thread;
                }
            });
            runners.put(name, runner);
        }
        return runner;
    }
}
