/*
 * Forwards ticket IDs to a weakly held listener and silently drops them once that listener has
 * been garbage-collected.
 */
package com.lanlania.ui.reportslist.messaging

import java.lang.ref.WeakReference

class TicketScannerListenerProxy ( listener: TicketScannerListener) : TicketScannerListener {
    private val listener: WeakReference<TicketScannerListener> = WeakReference(listener)

    override fun ticketNumber(ticketID: String) {
        this.listener.get()?.ticketNumber(ticketID)
    }
}
