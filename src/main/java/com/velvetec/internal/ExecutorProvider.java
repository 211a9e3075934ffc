/*
 * Gives out three executors, two of them as ExecutorService, so callers can choose where work
 * runs.
 */
package com.velvetec.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getIoExecutorService();
    Executor getExecutor();
    ExecutorService getWorkerExecutorService();
}
