/*
 * Dagger module that builds UpdateInfoInteractorImp from the injected service and scheduler
 * provider.
 */
package com.talrolin.api.update_info

import com.framework.SchedulerProvider
import com.framework.reactive.ErrorHandler
import dagger.Module
import dagger.Provides

@Module
class UpdateInfoInteractorModule {

    @Provides
    fun interactorUpdateInfo(
        service: UpdateInfoService,
        schedulerProvider: SchedulerProvider
    ): UpdateInfoInteractor {
        // The ErrorHandler is an inline object whose error returns false for every throwable, not
        // one taken from the graph.
        return UpdateInfoInteractorImp(service, schedulerProvider, object: ErrorHandler {
            override fun error(error: Throwable): Boolean {
                return false
            }
        })
    }
}
