/*
 * Contract for getting a licence: error returns true when it handled the failure, and the
 * Disposable lets the caller drop the pending answer.
 */
package com.talrolin.api.acquire_licence

import io.reactivex.rxjava3.disposables.Disposable

interface AcquireLicenceInteractor {
    /**
     * Asks the operator for a geolocation licence. completed gets the licence with its expiry,
     * error gets the failure.
     */
    fun acquire(
        completed: (List<AcquireLicenceResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable
}
