/*
 * Writes each analytics event as a debug line through Logger under one tag instead of sending it;
 * init logs only the application's package name.
 */
package com.talrolin.utils

import android.app.Application
import com.framework.Logger

/**
 * Stand-in for the analytics service, which cannot be had here: logs the events it would send.
 */
object IGTAnalytics {
    private const val TAG = "IGTAnalytics"

    fun init(app: Application) {
        Logger.d(TAG, "init ${app.packageName}")
    }

    fun logPushRegistrationSuccess() {
        Logger.d(TAG, "push registration success")
    }

    fun logPushRegistrationFailure() {
        Logger.d(TAG, "push registration failure")
    }
}
