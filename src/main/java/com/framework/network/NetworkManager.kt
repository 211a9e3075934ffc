/*
 * Registers one default-network callback at construction; each callback posts the new state to the
 * main looper, where a copy of the listener list is walked. isNetworkAvailable asks the system on
 * every call rather than using the last callback.
 */
package com.framework.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Tells whether the device is online, and tells listeners on the main thread when connectivity
 * comes or goes.
 */
class NetworkManager(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val listeners = ArrayList<NetworkStateReceiverListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyListeners(true)

            override fun onLost(network: Network) = notifyListeners(false)
        })
    }

    /**
     * Returns false when there is no active network at all.
     */
    fun isNetworkAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    fun addListener(listener: NetworkStateReceiverListener) {
        // Duplicates are ignored, so a listener is notified once and a single removeListener drops
        // it.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: NetworkStateReceiverListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(connected: Boolean) {
        mainHandler.post {
            // Iterating a copy lets a listener add or remove listeners from inside its callback
            // without breaking the loop.
            for (listener in ArrayList(listeners)) {
                listener.onNetworkStateChange(NNetworkInfo(connected))
            }
        }
    }
}
