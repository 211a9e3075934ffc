/*
 * Holds a maintenance screen's title, body text, footer and retry delay, which Gson fills from
 * JSON keys of the same names.
 */
package com.framework

import com.google.gson.annotations.SerializedName

data class MaintenancePage(
        @SerializedName("title")
        val title: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("footer")
        val footer: String,
        @SerializedName("retryAfter")
        val retryAfter: Int
)
