/*
 * Models the Gson-serialized request body for geolocation validation: fixed service and method
 * names plus a nested arguments object.
 */
package com.talrolin.api.validate_geolocation

import com.google.gson.annotations.SerializedName
import com.talrolin.utils.Constants

data class ValidateGeolocationDTO(
    @SerializedName("arguments")
    val arguments: Arguments
) {
    /**
     * These are body properties, so data-class equals, copy and toString ignore them, and every
     * instance carries the same constants.
     */
    @SerializedName("serviceName")
    val serviceName = Constants.IGT_SERVICE_NAME

    @SerializedName("methodName")
    val methodName = Constants.IGT_METHOD_NAME_VALIDATE_GEOLOCATION

    data class Arguments(
        @SerializedName("velveTecResponse")
        val velveTecResponse: String,
        @SerializedName("IDMDLanguage")
        val IDMDLanguage: String,
        @SerializedName("country")
        val country: String
    )
}
