/*
 * The single APK chosen for update, with an absolute URL and Hidden carried as debug.
 */
package com.talrolin.api.updater

data class UpdaterInfo(
    val url: String,
    val checksum: String,
    val version: Int,
    val byte_size: Long,
    val debug: Boolean
)
