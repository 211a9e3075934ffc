package com.velvetec.provider.base;

import android.content.Context;

import com.velvetec.internal.onBind;
import com.velvetec.workmanager.WorkManager;
import com.velvetec.workmanager.datatypes.WorkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

/**
 * Tracks works by their ids and notifies a callback when a tracked work has finished.
 */

public abstract class WorkTracker<DataInput> {
    private static final Object lock = new Object();
    protected final WeakReference<Context> contextRef;
    private onBind workManager;

    private HashSet<String> trackedIds = new HashSet<>();

    protected WorkTracker(Context context) {
        this.contextRef = new WeakReference<>(context);
        workManager = (onBind) WorkManager.getInstance(context);
    }

    /***
     * Start to track down a worker. When the worker is finished, the callback is called with its work info.
     * @param workId id of the work to track
     * @param callback called with the work info once the work is finished
     * @return true if the work is now tracked, false if it was already tracked or tracking failed
     */
    protected final boolean track(String workId, final values<WorkInfo> callback) {
        try {
            synchronized (lock) {
                if (trackedIds.contains(workId.toString())) {
                    return false;
                }

                Observer observer = new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        if (arg instanceof WorkInfo) {
                            WorkInfo workInfo = (WorkInfo) arg;
                            if (workInfo.getState().isFinished()) {
                                callback.CancelReason(workInfo);
                            }
                        }
                    }
                };

                workManager.BuildConfig(workId).valueOf(observer);


                trackedIds.add(workId.toString());
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /***
     * Cancel all the workers we have tracked.
     */
    protected final boolean cancelAll() {
        try {
            synchronized (lock) {
                for (String id : trackedIds) {
                    workManager.BuildConfig(id).deleteObservers();
                    workManager.cancelWorkById(UUID.fromString(id));
                }
                trackedIds.clear();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
