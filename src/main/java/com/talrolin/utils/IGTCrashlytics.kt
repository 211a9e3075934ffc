/*
 * Writes the user id and the string form of each reported throwable as debug lines through Logger
 * under one tag.
 */
package com.talrolin.utils

import com.framework.Logger

/**
 * Stand-in for the crash-report service, which cannot be had here: logs what it would send.
 */
object IGTCrashlytics {
    private const val TAG = "IGTCrashlytics"

    fun setUserId(userId: String) {
        Logger.d(TAG, "user id: $userId")
    }

    fun recordException(throwable: Throwable) {
        Logger.d(TAG, "report: $throwable")
    }
}
