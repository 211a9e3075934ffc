/*
 * Holds the licence reply as parsed by Gson, with every field nullable so that a missing key reads
 * as null.
 */
package com.talrolin

import com.google.gson.annotations.SerializedName

data class LicenceResponse(
    @SerializedName("result")
    val result: Result?
) {
    data class Result(
        @SerializedName("License")
        val licence: String?,
        @SerializedName("ExpiresInMilliseconds")
        val ExpiresInMilliseconds: Long?
    )
}
