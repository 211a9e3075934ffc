package com.talrolin.api.updater

/**
 * Two actions a delegate offers for an update: downloading it and installing it.
 */
interface UpdaterViewDelegate {
    fun downloadUpdate()

    fun installUpdate()
}
