/*
 * Requests update info on the network scheduler, keeps only the entry with the highest version
 * code, makes its URL absolute, and delivers the result as UpdaterInfo to the callbacks on the UI
 * scheduler.
 */
package com.talrolin.api.updater

import com.framework.SchedulerProvider
import com.framework.reactive.DefaultSingleSubscriber
import com.framework.reactive.ErrorHandler

import io.reactivex.rxjava3.disposables.Disposable

class UpdaterInteractorImp(
    var service: UpdaterService,
    var schedulerProvider: SchedulerProvider,
    var errorHandler: ErrorHandler
) : UpdaterInteractor {

    override fun update(
        completed: (UpdaterInfo) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable {
        return service.getUpdateInfo()
            .subscribeOn(schedulerProvider.network())
            .map {
                // Sorting ascending and taking last() picks the highest versionCode, so 12 wins
                // over 9. Hidden entries are not filtered out. An empty MIOSK list makes last()
                // throw NoSuchElementException, which becomes the Single's error signal.
                val infoApk = it.mIOSK.sortedBy { updaterFile ->
                    updaterFile.versionCode
                }.last()
                val url = infoApk.uRL
                // Relative URLs are resolved against the update host
                val fullUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    "https://app.example/" + infoApk.uRL
                } else url
                // The Hidden flag becomes the debug field.
                UpdaterInfo(
                    fullUrl,
                    infoApk.MD5,
                    infoApk.versionCode,
                    infoApk.size,
                    infoApk.hidden
                )
            }
            .observeOn(schedulerProvider.ui())
            .subscribeWith(DefaultSingleSubscriber<UpdaterInfo>(completed, error, errorHandler))
    }
}
