/*
 * A mutable holder for one worker run: its start time, end time, elapsed time and any error.
 * Nothing in the class derives the elapsed time from start and end, so each value is stored
 * exactly as it is set. reset() brings back the fresh state, which lets one instance be used
 * again.
 */
package com.velvetec.internal;

public final class WorkerTimings {
    private long startTime;
    private long endTime;
    private long elapsedTime;
    /**
     * Null means no error has been recorded.
     */
    private Exception error;

    public WorkerTimings() {
    }

    public final void reset() {
        this.startTime = 0L;
        this.endTime = 0L;
        this.elapsedTime = 0L;
        this.error = null;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    public final void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public final Exception getError() {
        return this.error;
    }

    public final void setError(Exception error) {
        this.error = error;
    }
}
