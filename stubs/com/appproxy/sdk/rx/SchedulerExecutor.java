// Stand-in for the maker's app-proxy SDK Rx helper: an Executor that runs each task on an RxJava scheduler.
package com.appproxy.sdk.rx;

import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerExecutor implements Executor {
    private final Scheduler scheduler;

    public SchedulerExecutor(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable command) {
        scheduler.scheduleDirect(command);
    }
}
