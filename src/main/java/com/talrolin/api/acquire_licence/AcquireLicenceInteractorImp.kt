/*
 * Fetches the licence from the broker with one fixed request object and passes the answer to the
 * callbacks through DefaultSingleSubscriber.
 */
package com.talrolin.api.acquire_licence

import com.framework.SchedulerProvider
import com.framework.reactive.DefaultSingleSubscriber
import com.framework.reactive.ErrorHandler
import io.reactivex.rxjava3.disposables.Disposable

class AcquireLicenceInteractorImp(
    var service: AcquireLicenceService,
    var schedulerProvider: SchedulerProvider,
    var errorHandler: ErrorHandler
) : AcquireLicenceInteractor {

    /**
     * The returned Disposable is the subscriber itself; disposing it stops the request and
     * silences both callbacks.
     */
    override fun acquire(
        completed: (List<AcquireLicenceResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable {
        // The request runs on the network scheduler and callbacks arrive on the ui scheduler.
        return service.acquire(listOf(AcquireLicenceDTO()))
            .subscribeOn(schedulerProvider.network())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(DefaultSingleSubscriber(completed, error, errorHandler))
    }
}
