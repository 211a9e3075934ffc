@file:JvmName("ValidateGeolocationDTOKt")

package com.talrolin.api.validate_geolocation

/**
 * Creates a [ValidateGeolocationDTO] request object that can be then
 * used to validate a customer based on their geolocation information.
 */
fun createCheckGeoLocationRequest(geoToken: String): ValidateGeolocationDTO {
    // IDMDLanguage and country are fixed here; only velveTecResponse changes with the caller's
    // token.
    return ValidateGeolocationDTO(
        arguments = ValidateGeolocationDTO.Arguments(
            velveTecResponse = geoToken,
            IDMDLanguage = "UK",
            country = "RS"
        )
    )
}
