// Stand-in for the SDK's own work-manager copy, a hidden part not in this build: plain data
// holders with only the members the SDK calls; not the real thing.
package com.velvetec.workmanager.datatypes;

/** State of a work. */
public final class WorkInfo {
    private final State state;

    public WorkInfo(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
