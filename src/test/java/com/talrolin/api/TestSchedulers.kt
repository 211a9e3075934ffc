package com.talrolin.api

import com.framework.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** Network work runs at once on the calling thread; ui work waits for the main looper. */
object TestSchedulers : SchedulerProvider {
    override fun ui() = AndroidSchedulers.mainThread()
    override fun network() = Schedulers.trampoline()
    override fun newThread() = Schedulers.trampoline()
}
