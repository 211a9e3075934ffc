/*
 * Gson model of the update server's reply: a MIOSK list in which each entry describes one
 * published APK by URL, MD5 checksum, byte size, version code, version name and Hidden flag.
 */
package com.talrolin.api.updater

import com.google.gson.annotations.SerializedName

data class UpdaterDTO(
    @SerializedName("MIOSK")
    val mIOSK: List<MIOSK>
) {
    data class MIOSK(
        @SerializedName("Hidden")
        val hidden: Boolean,
        @SerializedName("Size")
        val size: Long,
        @SerializedName("MD5")
        val MD5: String,
        @SerializedName("URL")
        val uRL: String,
        @SerializedName("VersionCode")
        val versionCode: Int,
        @SerializedName("VersionName")
        val versionName: String
    )
}
