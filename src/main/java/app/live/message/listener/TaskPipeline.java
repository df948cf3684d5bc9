/*
 * Serial task runner: post and postDelayedTask only enqueue work, and the single loop that start
 * submits to a shared executor drains both queues on one thread. Each pass runs at most one
 * immediate task, or sleeps 10 ms when none is queued, and then runs every delayed task whose
 * elapsedRealtime deadline has passed. State moves from IDLE to WAIT in start, from WAIT to
 * RUNNING when the loop begins, and back to IDLE when quit ends it. start may succeed only once
 * per instance.
 */
package app.live.message.listener;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import app.net.socket.thread.ThreadPools;

/**
 * TaskPipeline 是串行的任务执行器
 * 所有提交的Runnable在同一个线程中按顺序执行，延时任务到时后执行
 */
@SuppressWarnings("WeakerAccess")
public class TaskPipeline {


    public static class DelayedTask implements Runnable {
        public long runAt;
        public Runnable task;

        public DelayedTask(Runnable task, long at) {
            this.runAt = at;
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
        }
    }

    public enum State {
        IDLE,
        WAIT,
        RUNNING
    }

    public final Queue<Runnable> tasks = new LinkedBlockingQueue<>();
    public final Queue<DelayedTask> delayedTasks = new LinkedBlockingQueue<>();
    public volatile boolean quit;

    public volatile State state = State.IDLE;

    /**
     * Shared by every pipeline; each started pipeline occupies one executor thread until its loop
     * ends.
     */
    public static ExecutorService executor = ThreadPools.newExecutor();


    /**
     * 启动队列，这是一个异步方法
     */
    public Future start() {
        // Once quit has set the flag, this check keeps failing even after the loop returns to
        // IDLE, so a pipeline cannot be restarted.
        if (quit || state != State.IDLE) {
            throw new IllegalStateException("Should not start a RunnablePipeline twice");
        }
        state = State.WAIT;

        return executor.submit(loop);
    }

    /**
     * 取消一个Runnable
     */
    public void cancel(Runnable task) {
        // Matches by reference and removes at most the first matching entry from each queue.
        tasks.remove(task);
        synchronized (delayedTasks) {
            Iterator<DelayedTask> iterator = delayedTasks.iterator();
            while (iterator.hasNext()) {
                if (task == iterator.next().task) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * 停止执行线程
     */
    public void quit() {
        quit = true;
    }

    /**
     * Deadlines use elapsedRealtime: posting at clock 5000 with duration 300 makes the task due
     * once the clock reaches 5300.
     */
    public void postDelayedTask(Runnable task, long duration) {
        addDelayed(task, SystemClock.elapsedRealtime() + duration);
    }

    public State getState() {
        return state;
    }


    public void addDelayed(Runnable task, long at) {
        synchronized (delayedTasks) {
            delayedTasks.add(new DelayedTask(task, at));
        }
    }


    /**
     * 提交Runnable到队列线程执行
     */
    public void post(Runnable task) {
        tasks.add(task);
    }

    /** A task that throws is reported and skipped, so the loop goes on with the next. */
    public static void runSafely(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (state == State.WAIT) {
                state = State.RUNNING;
            }
            while (true) {
                // Checked only at the top of each pass, so quit takes effect after the current
                // task and the delayed sweep have finished.
                if (state != State.RUNNING || quit) {
                    break;
                }
                Runnable task = tasks.poll();
                if (task != null) {
                    runSafely(task);
                } else {
                    try {
                        // With nothing queued the loop polls, so delayed tasks are checked about
                        // every 10 ms; an interrupt returns without resetting state to IDLE.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }


                // Holding this lock keeps cancel and addDelayed on other threads from changing the
                // queue during the sweep.
                synchronized (delayedTasks) {

                    Iterator<DelayedTask> iterator = delayedTasks.iterator();

                    while (iterator.hasNext()) {
                        DelayedTask runnable = iterator.next();

                        // Due tasks are removed before they run, so each runs once, and all tasks
                        // that are due run in the same sweep in insertion order.
                        if (SystemClock.elapsedRealtime() >= runnable.runAt) {
                            iterator.remove();

                            runSafely(runnable);

                        }
                    }
                }
            }
            // Reached only through the break, which leaves the pipeline IDLE with quit still set.
            state = State.IDLE;

        }
    };

}
