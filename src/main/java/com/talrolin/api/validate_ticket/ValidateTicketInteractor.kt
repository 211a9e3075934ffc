/*
 * Contract for batch ticket validation: results or errors go to callbacks, and the returned
 * Disposable cancels the request.
 */
package com.talrolin.api.validate_ticket

import io.reactivex.rxjava3.disposables.Disposable

interface ValidateTicketInteractor {
        /*
       * Validate ticket
       * */
       fun validate(data :List<ValidateTicketDTO>, completed :(List<ValidateTicketResponseDTO> )->Unit, error : (Throwable) -> Boolean) : Disposable
    }
