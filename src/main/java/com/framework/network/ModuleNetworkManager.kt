/*
 * Module that tells the dependency graph how to build NetworkManager from the application context.
 */
package com.framework.network

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class ModuleNetworkManager {

    @Provides
    @Singleton
    internal fun providesNetworkManager(@ApplicationContext applicationContext: Context): NetworkManager =
        NetworkManager(applicationContext)
}
