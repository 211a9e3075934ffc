/*
 * Sends one android.os.Message through a Messenger for callers that should not have to handle
 * RemoteException themselves.
 */
package com.talrolin.utils

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.framework.Logger

object MessagingUtil {

    /**
     * Sends a message carrying what and obj to the messenger's handler. A receiver that is gone
     * is logged, not thrown to the caller.
     */
    fun send(messenger: Messenger, what: Int, obj: Any?) {
        try {
            // Message.obtain takes a Message from Android's pool, and Messenger.send addresses it
            // to its own handler.
            messenger.send(Message.obtain(null, what, obj))
        } catch (e: RemoteException) {
            Logger.e("MessagingUtil", "send failed", e, false)
        }
    }
}
