/*
 * Runs the update info request and sends its result to the caller's callbacks through
 * DefaultSingleSubscriber, together with the ErrorHandler given at construction.
 */
package com.talrolin.api.update_info

import com.framework.SchedulerProvider
import com.framework.reactive.DefaultSingleSubscriber
import com.framework.reactive.ErrorHandler
import io.reactivex.rxjava3.disposables.Disposable

class UpdateInfoInteractorImp(
    var service: UpdateInfoService,
    var schedulerProvider: SchedulerProvider,
    var errorHandler: ErrorHandler
) : UpdateInfoInteractor {

    override fun info(
        completed: (Array<UpdateInfoResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable {
        // The request runs on the network scheduler and the callbacks run on the UI scheduler;
        // subscribeWith returns the subscriber itself, which is the Disposable handed back.
        return service.info()
            .subscribeOn(schedulerProvider.network())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(DefaultSingleSubscriber(completed, error,  errorHandler))
    }
}
