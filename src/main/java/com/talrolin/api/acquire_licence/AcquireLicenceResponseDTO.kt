package com.talrolin.api.acquire_licence

/**
 * Every field has a default, so Gson can build it and absent keys keep these values.
 */
class AcquireLicenceResponseDTO(
    var licence: String = "",
    var expiresInMilliseconds: Long = 0
)
