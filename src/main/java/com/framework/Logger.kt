/*
 * Thin wrappers around android.util.Log that Java can call as static methods.
 */
package com.framework

import android.util.Log
import com.talrolin.utils.IGTCrashlytics

/**
 * Writes to the Android log. An error logged with report = true also goes to the crash reports.
 */
object Logger {
    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String, msg: String?, throwable: Throwable?, report: Boolean) {
        Log.e(tag, msg, throwable)
        // With a null throwable the error only reaches the log, whatever report says.
        if (report && throwable != null) {
            IGTCrashlytics.recordException(throwable)
        }
    }
}
