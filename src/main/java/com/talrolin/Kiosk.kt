/*
 * Process-wide switch that turns the given activity's lock task on or off.
 */
package com.talrolin

import android.app.Activity

/**
 * Kiosk mode: the activity's task is pinned (lock task) while it is on. The state is kept for
 * the life of the process.
 */
class Kiosk private constructor() {

    var isKioskEnabled = false
        private set

    /** Starts or stops the activity's lock task and remembers the requested state. */
    fun enableKioskMode(enable: Boolean, activity: Activity?) {
        if (enable) activity?.startLockTask() else activity?.stopLockTask()
        // The state is recorded even when activity is null and nothing was started or stopped.
        isKioskEnabled = enable
    }

    companion object {
        /**
         * Created eagerly with the companion, so every caller shares one state.
         */
        private val instance = Kiosk()

        @JvmStatic
        fun getInstance() = instance
    }
}
