/*
 * Lets callers choose RxJava schedulers for UI, network and new-thread work.
 */
package com.framework

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler

    fun network(): Scheduler

    fun newThread(): Scheduler
}
