/*
 * Gives Dagger the one binding for ValidateGeolocationInteractor. Both implementations take the
 * same three dependencies, so callers never see which one they got.
 */
package com.talrolin.api.validate_geolocation

import com.framework.SchedulerProvider
import com.framework.reactive.ErrorHandler
import com.talrolin.mobilemiosk.BuildConfig
import dagger.Module
import dagger.Provides

@Module
class ValidateGeolocationInteractorModule {

    /**
     * With the web geolocation check the page validates the packet; else the broker does.
     */
    @Provides
    fun interactorValidateGeolocation(
        service: ValidateGeolocationService,
        schedulerProvider: SchedulerProvider,
        errorHandler: ErrorHandler
    ): ValidateGeolocationInteractor {
        // BuildConfig fields are fixed when the app is built, so one build always gets the same
        // implementation.
        return if (BuildConfig.USE_WEB_GEOLOCATION_CHECK)
            ValidateGeolocationInteractorWebViewImp(service, schedulerProvider, errorHandler)
        else
            ValidateGeolocationInteractorImp(service, schedulerProvider, errorHandler)
    }
}
