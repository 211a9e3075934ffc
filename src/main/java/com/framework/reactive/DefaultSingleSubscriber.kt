/*
 * Observer the interactors subscribe with; disposing it stops both callbacks.
 */
package com.framework.reactive

import io.reactivex.rxjava3.observers.DisposableSingleObserver

/**
 * Hands a single's value to completedCallback. An error goes to errorCallback, and on to the
 * errorHandler when the callback answers false (not handled).
 */
class DefaultSingleSubscriber<T : Any>(
    private val completedCallback: (T) -> Unit,
    private val errorCallback: (Throwable) -> Boolean,
    private val errorHandler: ErrorHandler
) : DisposableSingleObserver<T>() {

    /**
     * T : Any matches RxJava 3, whose singles never emit null.
     */
    override fun onSuccess(value: T) {
        completedCallback(value)
    }

    override fun onError(e: Throwable) {
        // The errorHandler's own answer is not used; the error counts as dealt with either way.
        if (!errorCallback(e)) {
            errorHandler.error(e)
        }
    }
}
