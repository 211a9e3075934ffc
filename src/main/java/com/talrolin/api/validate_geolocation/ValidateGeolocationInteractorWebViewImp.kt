/*
 * Performs the check with a ValidateGeolocationWebViewDisposable built from the caller's
 * callbacks, starts it, and returns it so the caller can dispose it.
 */
package com.talrolin.api.validate_geolocation

import com.framework.SchedulerProvider
import com.framework.reactive.ErrorHandler
import io.reactivex.rxjava3.disposables.Disposable

class ValidateGeolocationInteractorWebViewImp(
    var service: ValidateGeolocationService,
    var schedulerProvider: SchedulerProvider,
    var errorHandler: ErrorHandler
) : ValidateGeolocationInteractor {

    override fun validate(
        data: List<ValidateGeolocationDTO>,
        completed: (List<ValidateGeolocationResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable {
        val disposableWebView =
            ValidateGeolocationWebViewDisposable(
                completed = completed,
                error = error
            )

        // Only the first request's token is passed on, and an empty list throws
        // IndexOutOfBoundsException here before anything is returned.
        disposableWebView.doGeoCheck(data[0].arguments.velveTecResponse)
        return disposableWebView
    }
}
