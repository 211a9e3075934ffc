/*
 * Receives each connectivity change, which NetworkManager delivers on the main thread.
 */
package com.framework.network

interface NetworkStateReceiverListener {
    fun onNetworkStateChange(networkInfo: NNetworkInfo)
}
