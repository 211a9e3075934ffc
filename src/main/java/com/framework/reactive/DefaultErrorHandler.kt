/*
 * Fallback ErrorHandler that logs the error and shows a long toast chosen by the current
 * connectivity.
 */
package com.framework.reactive

import android.content.Context
import android.widget.Toast
import com.framework.Logger
import com.framework.network.NetworkManager
import com.talrolin.mobilemiosk.R

/**
 * Tells the user that there is no connection when the network is down, else that the request
 * failed.
 */
class DefaultErrorHandler(
    private val context: Context,
    private val networkManager: NetworkManager
) : ErrorHandler {

    override fun error(throwable: Throwable): Boolean {
        // report is false, so these errors stay out of the crash reports.
        Logger.e("DefaultErrorHandler", throwable.message, throwable, false)
        val message =
            if (networkManager.isNetworkAvailable()) R.string.request_failed else R.string.no_connection
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        // Always returns true, so every error counts as handled.
        return true
    }
}
