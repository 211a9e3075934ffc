/*
 * Gson model of one multistate info entry; every parameter defaults to an empty string, so Kotlin
 * adds a no-arg constructor and absent fields stay empty.
 */
package com.talrolin.api.multistate_info

import com.google.gson.annotations.SerializedName

class MultistateInfoResponseDTO(
    @SerializedName("state") var state: String = "",
    @SerializedName("module") var module: String = "",
    @SerializedName("bundleName") var bundleName: String = "",
    @SerializedName("appConfig") var appConfig: String = "",
    @SerializedName("envConfig") var envConfig: String = ""
)
