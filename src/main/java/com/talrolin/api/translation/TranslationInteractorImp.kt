/*
 * Runs the translation request and passes the outcome to the caller's two callbacks through a
 * DefaultSingleSubscriber that also gets the shared error handler. The returned Disposable is that
 * subscriber, because subscribeWith returns it, so the caller keeps it to end the subscription.
 */
package com.talrolin.api.translation

import com.framework.SchedulerProvider
import com.framework.reactive.DefaultSingleSubscriber
import com.framework.reactive.ErrorHandler
import io.reactivex.rxjava3.disposables.Disposable

class TranslationInteractorImp(
    var service: TranslationService,
    var schedulerProvider: SchedulerProvider,
    var errorHandler: ErrorHandler
) : TranslationInteractor {

    override fun translations(
        completed: (TranslationDTO) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable {
        // The request runs on the network scheduler and callbacks arrive on the ui scheduler.
        return service.translations()
            .subscribeOn(schedulerProvider.network())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(DefaultSingleSubscriber(completed, error, errorHandler))
    }
}
