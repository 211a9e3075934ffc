/*
 * Declares the Retrofit POST that sends the request list to the broker path and returns the
 * response list as one Single.
 */
package com.talrolin.api.validate_geolocation

import com.talrolin.utils.Constants
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ValidateGeolocationService {
    @POST(Constants.IGT_BROKER)
    fun validate(@Body data: List<ValidateGeolocationDTO>): Single<List<ValidateGeolocationResponseDTO>>
}
