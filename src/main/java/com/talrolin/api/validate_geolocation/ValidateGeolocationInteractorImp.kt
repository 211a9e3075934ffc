/*
 * Sends the whole list as one service call and passes the outcome to the caller's callbacks
 * through a DefaultSingleSubscriber, which also receives the errorHandler; the returned Disposable
 * lets the caller cancel the call.
 */
package com.talrolin.api.validate_geolocation

import com.framework.SchedulerProvider
import com.framework.reactive.DefaultSingleSubscriber
import com.framework.reactive.ErrorHandler
import io.reactivex.rxjava3.disposables.Disposable

class ValidateGeolocationInteractorImp(
    var service: ValidateGeolocationService,
    var schedulerProvider: SchedulerProvider,
    var errorHandler: ErrorHandler
) : ValidateGeolocationInteractor {

    override fun validate(
        data: List<ValidateGeolocationDTO>,
        completed: (List<ValidateGeolocationResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable {
        // The request runs on the network scheduler, and observeOn then delivers the result or
        // error to the callbacks on the ui scheduler.
        return service.validate(data)
            .subscribeOn(schedulerProvider.network())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(
                DefaultSingleSubscriber(
                    completedCallback = completed,
                    errorCallback = error,
                    errorHandler = errorHandler
                )
            )
    }
}
