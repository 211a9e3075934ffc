/*
 * Dagger module that builds the multistate info interactor from the injected service and scheduler
 * provider, and gives it an inline ErrorHandler rather than one taken from the graph.
 */
package com.talrolin.api.multistate_info

import com.framework.SchedulerProvider
import com.framework.reactive.ErrorHandler
import dagger.Module
import dagger.Provides

@Module
class MultistateInfoInteractorModule {

    @Provides
    fun interactorMultistateInfo(
        service: MultistateInfoService,
        schedulerProvider: SchedulerProvider
    ): MultistateInfoInteractor {
        // The inline handler returns false for every throwable.
        return MultistateInfoInteractorImp(service, schedulerProvider, object: ErrorHandler {
            override fun error(error: Throwable): Boolean {
                return false
            }
        })
    }
}
