/*
 * Hilt module in the singleton component that supplies SchedulerProviderDefault wherever
 * SchedulerProvider is injected.
 */
package com.framework

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class AppModule {
    @Binds
    abstract fun providerSchedulerProvider(
        schedulerProvider: SchedulerProviderDefault
    ): SchedulerProvider
}
