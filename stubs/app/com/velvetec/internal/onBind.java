// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

import com.velvetec.workmanager.WorkManager;

import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

/** The SDK's work manager; none is made here (WorkManager.getInstance throws). */
public abstract class onBind extends WorkManager {
    public abstract Info BuildConfig(String id);

    public abstract void cancelWorkById(UUID id);

    /** Work info of one work, observed. */
    public abstract static class Info extends Observable {
        public abstract void valueOf(Observer observer);
    }
}
