/*
 * Turns the JSON text the web page answers with into the DTOs the interactors hand to callers.
 * Each field is copied only when present, so the DTO defaults survive partial answers.
 */
package com.talrolin

import com.framework.GsonHelper
import com.talrolin.api.acquire_licence.AcquireLicenceResponseDTO
import com.talrolin.api.validate_geolocation.ValidateGeolocationResponseDTO

/**
 * Reads the page's licence answer, shaped as [LicenceResponse]. A missing field keeps the DTO's
 * default; text that is not JSON throws.
 */
fun mapAcquireLicenseResponse(json: String): AcquireLicenceResponseDTO {
    val dto = AcquireLicenceResponseDTO()
    // When Gson returns null or the answer has no result, the default DTO is returned unchanged.
    val result = GsonHelper.gson.fromJson(json, LicenceResponse::class.java)?.result ?: return dto
    result.licence?.let { dto.licence = it }
    result.ExpiresInMilliseconds?.let { dto.expiresInMilliseconds = it }
    return dto
}

/**
 * Reads the page's geolocation answer, shaped as [ValidateGeolocation]: response holds its error
 * message, and a retry is allowed when any troubleshooter entry allows one. A missing field keeps
 * the DTO's default; text that is not JSON throws.
 */
fun mapValidateGeolocation(json: String): ValidateGeolocationResponseDTO {
    val dto = ValidateGeolocationResponseDTO()
    val result = GsonHelper.gson.fromJson(json, ValidateGeolocation::class.java)?.result ?: return dto
    result.IsValid?.let { dto.isValid = it }
    result.ErrorMessage?.let { dto.response = it }
    // An empty list sets false and an absent one keeps the default. For example, entries with
    // CanRetry false and true give true, and a null CanRetry counts as no.
    result.troubleshooter?.let { list -> dto.allowRetry = list.any { it.CanRetry == true } }
    result.NextGeolocationInSeconds?.let { dto.nextGeolocationInSeconds = it }
    result.BufferTime?.let { dto.bufferTime = it }
    return dto
}
