/*
 * Gson model of one validation response; exceptionType and message are typed Any, so any JSON
 * value is kept as parsed.
 */
package com.talrolin.api.validate_ticket

import com.google.gson.annotations.SerializedName

data class ValidateTicketResponseDTO(
    @SerializedName("exceptionType")
    val exceptionType: Any,
    @SerializedName("message")
    val message: Any,
    @SerializedName("result")
    val result: Result,
    @SerializedName("token")
    val token: String,
    @SerializedName("version")
    val version: String
) {
    /**
     * The JSON keys are capitalized, so explicit names are needed.
     */
    data class Result(
        @SerializedName("IsValid")
        val isValid: Boolean,
        @SerializedName("UserId")
        val userId: String
    )
}
