package com.talrolin.api.validate_geolocation

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Both implementations return a Disposable. The web-view one reads only the first request's
 * velveTecResponse and ignores the rest.
 */
interface ValidateGeolocationInteractor {
    /**
     * Validates that a customer hasn't violated geolocation rules. The request
     * must be created by [createCheckGeoLocationRequest]
     *
     * @param completed callback with a [ValidateGeolocationResponseDTO] when
     * the operation is successful.
     * @param error callback when the operation fails.
     */
    fun validate(
        data: List<ValidateGeolocationDTO>,
        completed: (List<ValidateGeolocationResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable
}
