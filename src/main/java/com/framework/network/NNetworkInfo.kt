/*
 * Immutable connectivity snapshot; NetworkManager builds a new one for each listener call.
 */
package com.framework.network

/** The connectivity state handed to NetworkStateReceiverListener. */
class NNetworkInfo(private val connected: Boolean) {
    fun isConnected(): Boolean = connected
}
