// Stand-in for the SDK's own work-manager copy, a hidden part not in this build: plain data
// holders with only the members the SDK calls; not the real thing.
package com.velvetec.workmanager;

import android.content.Context;

public abstract class WorkManager {
    /** The scheduler is hidden; there is none in this build. */
    public static WorkManager getInstance(Context context) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
