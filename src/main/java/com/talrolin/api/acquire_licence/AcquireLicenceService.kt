/*
 * Retrofit interface for the broker licence call; both the body and the answer are JSON lists.
 */
package com.talrolin.api.acquire_licence

import com.talrolin.utils.Constants
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AcquireLicenceService {
    /**
     * Relative to the Retrofit base URL; the whole list forms one body.
     */
    @POST(Constants.IGT_BROKER)
    fun acquire(@Body data: List<AcquireLicenceDTO>): Single<List<AcquireLicenceResponseDTO>>
}
