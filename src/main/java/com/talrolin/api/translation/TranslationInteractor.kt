/*
 * Contract for fetching translations, returning a Disposable that cancels the pending request.
 */
package com.talrolin.api.translation

import io.reactivex.rxjava3.disposables.Disposable

interface TranslationInteractor {

    fun translations(
        completed: (TranslationDTO) -> Unit,
        error: (Throwable) -> Boolean
    ) : Disposable

}
