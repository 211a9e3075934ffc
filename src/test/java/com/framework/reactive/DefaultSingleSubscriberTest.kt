/*
 * Checks how DefaultSingleSubscriber routes a Single's outcome: a value goes to the success
 * callback, an error to the error callback, and on to the ErrorHandler only when that callback
 * returns false.
 */
package com.framework.reactive

import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultSingleSubscriberTest {

    private val handled = ArrayList<Throwable>()
    private val handler = object : ErrorHandler {
        override fun error(throwable: Throwable) = handled.add(throwable)
    }

    @Test
    fun successGoesToTheCallbackAndErrorsReachTheHandlerOnlyWhenUnhandled() {
        val values = ArrayList<Int>()
        val seen = ArrayList<Throwable>()
        Single.just(7).subscribe(DefaultSingleSubscriber({ values.add(it) }, { seen.add(it) }, handler))
        assertEquals(listOf(7), values)

        val handledByCaller = IllegalStateException("caller")
        // Trace: both errors reach seen, only the one whose callback returned false lands in
        // handled, and values keeps only the 7.
        Single.error<Int>(handledByCaller)
            .subscribe(DefaultSingleSubscriber({ values.add(it) }, { seen.add(it); true }, handler))
        val unhandled = IllegalStateException("nobody")
        Single.error<Int>(unhandled)
            .subscribe(DefaultSingleSubscriber({ values.add(it) }, { seen.add(it); false }, handler))

        assertEquals(listOf(7), values)
        assertEquals(listOf(handledByCaller, unhandled), seen)
        assertEquals(listOf<Throwable>(unhandled), handled)
    }
}
