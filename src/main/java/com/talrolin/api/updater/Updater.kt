/*
 * Contract for fetching and installing an APK update: listeners receive start, progress, failure
 * and success events, while the APK URL, MD5, size and debug flag are stored and read back through
 * paired save and get methods.
 */
package com.talrolin.api.updater

interface Updater {
    interface DownloadListener {
        fun downloadStarted()
        fun downloadFailed()
        fun downloadProgress(progress: Int)
        fun downloadSuccessfully()
    }

    fun addDownloadListener(listener: DownloadListener)

    fun removeDownloadListener(listener: DownloadListener)
    var isUserTester: Boolean

    fun requestDownload()

    fun saveUrlApk(urlApk: String)
    fun saveMD5(md5: String)
    fun saveDebugDownload(debugDownload: Boolean)
    fun saveDownloadSize(downloadSize: Long)

    fun startInstallation()

    fun clearEverything()

    fun getDownloadStatus(): Int

    fun getDownloadSize(): Long
    fun getMD5(): String
    fun getUrlApk(): String
    fun isDebugDownload(): Boolean
}
