// Stand-in for the SDK's own work-manager copy, a hidden part not in this build: plain data
// holders with only the members the SDK calls; not the real thing.
package com.velvetec.workmanager;

import android.content.Context;

import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.util.UUID;

public abstract class Worker {
    private final Context context;
    private final WorkerParameters params;

    public Worker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public abstract Result doWork();

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public final Data getInputData() {
        return params.getInputData();
    }

    public final UUID getId() {
        return params.getId();
    }

    public final int getRunAttemptCount() {
        return params.getRunAttemptCount();
    }

    /** Outcome of a run: success (with output data) or retry. */
    public static final class Result {
        private final boolean retry;
        private final Data output;

        private Result(boolean retry, Data output) {
            this.retry = retry;
            this.output = output;
        }

        public static Result success() {
            return new Result(false, new Data.Builder().build());
        }

        public static Result success(Data output) {
            return new Result(false, output);
        }

        public static Result retry() {
            return new Result(true, null);
        }
    }
}
