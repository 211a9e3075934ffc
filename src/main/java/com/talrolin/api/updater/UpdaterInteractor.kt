/*
 * Fetches the newest update entry and reports it or an error through callbacks, returning a
 * Disposable.
 */
package com.talrolin.api.updater

import io.reactivex.rxjava3.disposables.Disposable

interface UpdaterInteractor {
    fun update(
        completed: (UpdaterInfo) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable
}
