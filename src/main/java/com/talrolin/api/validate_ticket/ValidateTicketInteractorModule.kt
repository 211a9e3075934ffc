/*
 * Dagger module that binds ValidateTicketInteractor to its internal implementation, so callers
 * depend only on the interface.
 */
package com.talrolin.api.validate_ticket

import com.framework.SchedulerProvider
import com.framework.reactive.ErrorHandler

import dagger.Module
import dagger.Provides

@Module
internal class ValidateTicketInteractorModule {
    /**
     * There is no scope annotation, so each injection builds a new interactor.
     */
    @Provides
    fun validateTicket(service: ValidateTicketService,
                                schedulerProvider: SchedulerProvider,
                                errorHandler: ErrorHandler): ValidateTicketInteractor {
        return ValidateTicketInteractorImp( service, schedulerProvider, errorHandler)
    }
}
