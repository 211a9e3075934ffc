/*
 * Runs the validation request through the service on the network scheduler and hands the results
 * to a DefaultSingleSubscriber on the ui scheduler.
 */
package com.talrolin.api.validate_ticket

import com.framework.SchedulerProvider
import com.framework.reactive.DefaultSingleSubscriber
import com.framework.reactive.ErrorHandler

import io.reactivex.rxjava3.disposables.Disposable

internal class ValidateTicketInteractorImp(
        var service: ValidateTicketService,
        var schedulerProvider: SchedulerProvider,
        var errorHandler: ErrorHandler
) : ValidateTicketInteractor {
        override fun validate(data :List<ValidateTicketDTO> , completed :(List<ValidateTicketResponseDTO> )->Unit, error : (Throwable) -> Boolean) : Disposable {
            return service.validate( data)
                    .subscribeOn(schedulerProvider.network())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(DefaultSingleSubscriber<List<ValidateTicketResponseDTO>>( completed,error, errorHandler))
        }
}
