/*
 * Callback that receives a ticket ID as a string.
 */
package com.lanlania.ui.reportslist.messaging

interface TicketScannerListener {
    fun ticketNumber(ticketID: String)

}
