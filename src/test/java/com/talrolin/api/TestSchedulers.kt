/*
 * Supplies test schedulers that make background work synchronous while ui work queues on the
 * Robolectric main looper, and lets a test drain that looper until a condition holds.
 */
package com.talrolin.api

import android.os.Looper
import com.framework.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf

/** Network work runs at once on the calling thread; ui work waits for the main looper. */
object TestSchedulers : SchedulerProvider {
    override fun ui() = AndroidSchedulers.mainThread()
    override fun network() = Schedulers.trampoline()
    override fun newThread() = Schedulers.trampoline()
}

/** Runs the main looper until [done], while answers of background requests come in. */
fun awaitUi(done: () -> Boolean) {
    // Gives up without failing after 500 rounds, roughly five seconds of sleeping, so a late
    // answer surfaces in the caller's asserts instead.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}
