/*
 * Provides one app-wide Updater, an UpdaterImp built from the application context and the
 * scheduler provider, so every injection point shares the same instance.
 */
package com.talrolin.api.updater

import android.content.Context

import com.framework.SchedulerProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class ModuleUpdater {
    @Provides
    @Singleton
    fun provideUpdater(
        schedulers: SchedulerProvider,
        @ApplicationContext appContext: Context,
    ): Updater = UpdaterImp(appContext, schedulers)
}
