/*
 * Gson model of one update info entry: version and build numbers, review, release-mode and
 * mandatory flags, a url, title, subtitle and content texts with _es variants, and optional config
 * strings.
 */
package com.talrolin.api.update_info

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and fields absent from the
 * JSON keep these values, for example ignoreVersion stays -1 and appConfig stays null.
 */
class UpdateInfoResponseDTO(
    @SerializedName("version") var version: String = "",
    @SerializedName("build") var build: Int = 0,
    @SerializedName("storeReview") var storeReview: Boolean = false,
    @SerializedName("url") var url: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("subTitle") var subTitle: String = "",
    @SerializedName("content") var content: String = "",
    @SerializedName("doNotShowInReleaseMode") var doNotShowInReleaseMode: Boolean = false,
    @SerializedName("ignoreVersion") var ignoreVersion: Int = -1,
    @SerializedName("mandatory") var mandatory: Boolean = false,
    @SerializedName("appConfig") var appConfig: String? = null,
    @SerializedName("envConfig") var envConfig: String? = null,
    @SerializedName("title_es") var title_es: String = "",
    @SerializedName("subTitle_es") var subTitle_es: String = "",
    @SerializedName("content_es") var content_es: String = ""
)
