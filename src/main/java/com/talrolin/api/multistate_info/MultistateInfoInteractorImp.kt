/*
 * Fetches the multistate info array from its service and passes it to the callbacks through
 * DefaultSingleSubscriber.
 */
package com.talrolin.api.multistate_info

import com.framework.SchedulerProvider
import com.framework.reactive.DefaultSingleSubscriber
import com.framework.reactive.ErrorHandler
import io.reactivex.rxjava3.disposables.Disposable

class MultistateInfoInteractorImp(
    var service: MultistateInfoService,
    var schedulerProvider: SchedulerProvider,
    var errorHandler: ErrorHandler
) : MultistateInfoInteractor {

    /**
     * Disposing the returned subscriber cancels the call; an error the callback leaves unhandled
     * goes to errorHandler.
     */
    override fun info(
        completed: (Array<MultistateInfoResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable {
        // The request runs on the network scheduler and callbacks arrive on the ui scheduler.
        return service.info()
            .subscribeOn(schedulerProvider.network())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(DefaultSingleSubscriber(completed, error, errorHandler))
    }
}
