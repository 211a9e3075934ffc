/*
 * Retrofit definition that posts a list of validation requests to the broker endpoint and emits
 * the response list once.
 */
package com.talrolin.api.validate_ticket

import com.talrolin.utils.Constants
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST

internal interface ValidateTicketService {
    @POST(Constants.IGT_BROKER)
   fun validate(@Body data: List<ValidateTicketDTO>): Single<List<ValidateTicketResponseDTO>>
}
