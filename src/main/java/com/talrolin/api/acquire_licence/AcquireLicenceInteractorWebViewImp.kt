/*
 * Routes a licence request to WebViewManager instead of the network.
 */
package com.talrolin.api.acquire_licence

import com.framework.WebViewManager
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Asks the page for the licence. Its answer comes back through WebViewManager to the callbacks
 * set here, on the main thread.
 */
class AcquireLicenceInteractorWebViewImp : AcquireLicenceInteractor {

    override fun acquire(
        completed: (List<AcquireLicenceResponseDTO>) -> Unit,
        error: (Throwable) -> Boolean
    ): Disposable {
        // The callbacks live in WebViewManager and are shared, so a later acquire replaces those
        // set by an earlier one.
        WebViewManager.onCompletedGetLicenceSuccess = completed
        WebViewManager.onCompletedGetLicenceError = error
        WebViewManager.getLicence()
        // Disposing this empty Disposable leaves the request and the callbacks in place.
        return Disposable.empty()
    }
}
