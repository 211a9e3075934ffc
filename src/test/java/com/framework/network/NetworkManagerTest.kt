/*
 * Checks NetworkManager's listener delivery through the ConnectivityManager callbacks that
 * Robolectric records, and how DefaultErrorHandler picks its toast by connectivity.
 */
package com.framework.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.framework.App
import com.framework.reactive.DefaultErrorHandler
import com.talrolin.mobilemiosk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {

    private val cm = App.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun listenersHearConnectAndDisconnect() {
        val manager = NetworkManager(App.app)
        val heard = ArrayList<Boolean>()
        manager.addListener(object : NetworkStateReceiverListener {
            override fun onNetworkStateChange(networkInfo: NNetworkInfo) { heard.add(networkInfo.isConnected()) }
        })
        val network = ShadowNetwork.newInstance(1)
        // Every registered callback is fired by hand, available then lost; idling the main looper
        // lets the listener hear true and then false.
        for (callback in shadowOf(cm).networkCallbacks) callback.onAvailable(network)
        for (callback in shadowOf(cm).networkCallbacks) callback.onLost(network)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, false), heard)
    }

    @Test
    fun errorToastTellsNoConnectionFromFailedRequest() {
        val handler = DefaultErrorHandler(App.app, NetworkManager(App.app))
        // Both errors are IOExceptions, and between them only the active network changes, from
        // Robolectric's default to none, which turns request_failed into no_connection.
        handler.error(IOException("HTTP 500"))
        assertEquals(App.app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast())

        shadowOf(cm).setActiveNetworkInfo(null)
        handler.error(IOException("timeout"))
        assertEquals(App.app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast())
    }
}
