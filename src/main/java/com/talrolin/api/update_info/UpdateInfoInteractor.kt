/*
 * Contract for fetching the update info array, returning a Disposable for the pending request.
 */
package com.talrolin.api.update_info

import io.reactivex.rxjava3.disposables.Disposable

interface UpdateInfoInteractor {

    fun info(
        completed: (Array<UpdateInfoResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ) : Disposable
}
