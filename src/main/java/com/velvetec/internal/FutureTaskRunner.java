/*
 * Adapts a FutureTask to a plain Runnable. run() hands straight to the task, which stores the
 * result for anyone waiting on it.
 */
package com.velvetec.internal;

import java.util.concurrent.FutureTask;

public final class FutureTaskRunner implements Runnable {
    private final FutureTask task;

    public FutureTaskRunner(FutureTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
