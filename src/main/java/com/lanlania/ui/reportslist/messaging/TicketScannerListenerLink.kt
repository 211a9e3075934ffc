/*
 * Carries TicketScannerListener calls across a Messenger. An instance built with a Messenger sends
 * each ticket ID as a message whose what is 0. An instance built with a callback acts as a Handler
 * callback, unpacks that message and calls its listener.
 */
package com.lanlania.ui.reportslist.messaging

import android.os.Handler
import android.os.Message
import android.os.Messenger

import com.talrolin.utils.MessagingUtil

class TicketScannerListenerLink : Handler.Callback, TicketScannerListener {


    private val messenger: Messenger?
    private val callback: TicketScannerListener?
    private val TICKET_NUMBER = 0

    /**
     * Each constructor fills exactly one of callback and messenger, so each instance works in only
     * one direction.
     */
    constructor(callback: TicketScannerListener) {
        this.callback = callback
        this.messenger = null
    }

    constructor(messenger: Messenger) {
        this.callback = null
        this.messenger = messenger
    }

    override fun handleMessage(msg: Message): Boolean {
        // obj is cast to String before what is checked.
        val ticketNumber = msg.obj as String
        if (msg.what == TICKET_NUMBER) {
            callback!!.ticketNumber(ticketNumber);
        } else {
            throw(RuntimeException("WTF"))
        }
        return true
    }

    override fun ticketNumber(ticketID: String) {
        MessagingUtil.send(messenger!!, TICKET_NUMBER, ticketID)

    }


}
