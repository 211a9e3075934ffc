/*
 * One TicketScannerListenerLink built on a listener acts as the Handler callback, and another
 * built on a Messenger to that handler sends, so a ticket number crosses a Message and reaches the
 * listener once the main looper is idled.
 */
package com.lanlania.ui.reportslist.messaging

import android.os.Handler
import android.os.Looper
import android.os.Messenger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TicketScannerListenerLinkTest {

    @Test
    fun ticketNumberSentOverAMessengerReachesTheListener() {
        val received = mutableListOf<String>()
        val receiving = TicketScannerListenerLink(object : TicketScannerListener {
            override fun ticketNumber(ticketID: String) {
                received += ticketID
            }
        })
        val sending = TicketScannerListenerLink(Messenger(Handler(Looper.getMainLooper(), receiving)))

        sending.ticketNumber("T-4711")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("T-4711"), received)
    }
}
