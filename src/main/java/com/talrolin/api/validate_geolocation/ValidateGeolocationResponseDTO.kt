/*
 * Holds one validation result; all parameters have defaults, so Kotlin also generates a
 * no-argument constructor.
 */
package com.talrolin.api.validate_geolocation

class ValidateGeolocationResponseDTO(
    var isValid: Boolean = false,
    var response: String = "",
    var allowRetry: Boolean = false,
    var nextGeolocationInSeconds: Int = 0,
    var bufferTime: Int? = null
)
