package com.talrolin.api.validate_ticket

import com.google.gson.annotations.SerializedName

/**
 * serviceName and methodName sit in the body, so equals, hashCode and copy ignore them, but Gson
 * still writes them.
 */
data class ValidateTicketDTO(
    @SerializedName("arguments")
    val arguments: Arguments
) {
    @SerializedName("serviceName")
    val serviceName: String = "geocomplyservice"

    @SerializedName("methodName")
    val methodName: String = "ValidateTicket"

    data class Arguments(
        @SerializedName("barcodeContent")
        val barcodeContent: String,
    )
}
