/*
 * Models the Gson-parsed reply to a geolocation check: a validity flag, an error code and message,
 * two timing values and a list of troubleshooter entries.
 */
package com.talrolin

import com.google.gson.annotations.SerializedName

data class ValidateGeolocation(
    @SerializedName("result")
    val result: Result?
) {
    data class Result(
        @SerializedName("IsValid")
        val IsValid: Boolean?,
        @SerializedName("ErrorCode")
        val ErrorCode: Int?,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String?,
        @SerializedName("NextGeolocationInSeconds")
        val NextGeolocationInSeconds: Int?,
        @SerializedName("BufferTime")
        val BufferTime: Int?,
        @SerializedName("Troubleshooter")
        val troubleshooter: List<Troubleshooter>?
    ) {
        /**
         * Each entry comes from the Troubleshooter JSON array and carries a message, a retry flag,
         * two links and a rule title, any of which reads as null when absent.
         */
        data class Troubleshooter(
            @SerializedName("Message")
            val Message: String?,
            @SerializedName("CanRetry")
            val CanRetry: Boolean?,
            @SerializedName("HelpLink")
            val HelpLink: String?,
            @SerializedName("OptInLink")
            val OptInLink: String?,
            @SerializedName("RuleTitle")
            val RuleTitle: String?
        )
    }
}
