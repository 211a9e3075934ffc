package com.talrolin.api.validate_geolocation

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ValidateGeolocationService {
    /**
     * Relative to the Retrofit base URL; the whole list forms one body.
     */
    @POST("CallBroker.ashx")
    fun validate(@Body data: List<ValidateGeolocationDTO>): Single<List<ValidateGeolocationResponseDTO>>
}
