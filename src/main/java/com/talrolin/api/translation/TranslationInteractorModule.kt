/*
 * Dagger module that wires the translation interactor; unlike the update and multistate modules,
 * it takes the ErrorHandler from the graph instead of defining one.
 */
package com.talrolin.api.translation

import com.framework.SchedulerProvider
import com.framework.reactive.ErrorHandler
import dagger.Module
import dagger.Provides

@Module
class TranslationInteractorModule {

    @Provides
    fun interactorTranslation(
        service: TranslationService,
        schedulerProvider: SchedulerProvider,
        errorHandler: ErrorHandler
    ): TranslationInteractor {
        return TranslationInteractorImp(service, schedulerProvider, errorHandler)
    }
}
