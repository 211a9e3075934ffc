/*
 * Adapts the web geolocation check to a Disposable. Callbacks are stored in WebViewManager's
 * shared fields, so creating another instance replaces them.
 */
package com.talrolin.api.validate_geolocation

import com.framework.WebViewManager
import io.reactivex.rxjava3.disposables.Disposable

class ValidateGeolocationWebViewDisposable (completed: (List<ValidateGeolocationResponseDTO>) -> Unit,
                                     error: (Throwable) -> Boolean

):Disposable{

    /**
     * Callbacks go to WebViewManager at construction, so they are set before any doGeoCheck call
     * on this instance.
     */
    init {
        WebViewManager.onCompletedGeoCheckSuccess = completed
        WebViewManager.onCompletedGeoCheckError = error
    }

    /**
     * The result comes back later through the callbacks set in init, not as a return value.
     */
    fun doGeoCheck(geoPacket: String) {
        WebViewManager.doGeoCheck(geoPacket)
    }

    override fun dispose() {

    }

    override fun isDisposed(): Boolean {
        return false
    }

}
