/*
 * Chooses the licence source for the whole build from a BuildConfig flag.
 */
package com.talrolin.api.acquire_licence

import com.framework.SchedulerProvider
import com.framework.reactive.ErrorHandler
import com.talrolin.mobilemiosk.BuildConfig
import dagger.Module
import dagger.Provides

@Module
class AcquireLicenceInteractorModule {

    /**
     * With the web geolocation check the page hands out the licence; else the broker does.
     */
    @Provides
    fun interactorAcquire(
        service: AcquireLicenceService,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler
    ): AcquireLicenceInteractor {
        // In the web branch, service, schedulers and errorHandler go unused; no scope is declared,
        // so each request builds a new interactor.
        return if (BuildConfig.USE_WEB_GEOLOCATION_CHECK)
            AcquireLicenceInteractorWebViewImp()
        else
            AcquireLicenceInteractorImp(service, schedulers, errorHandler)
    }
}
