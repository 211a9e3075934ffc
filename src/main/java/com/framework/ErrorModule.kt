/*
 * Dagger module that creates a new DefaultErrorHandler for each unscoped ErrorHandler request,
 * using the supplied context and NetworkManager.
 */
package com.framework

import android.content.Context

import com.framework.network.NetworkManager
import com.framework.reactive.DefaultErrorHandler
import com.framework.reactive.ErrorHandler

import dagger.Module
import dagger.Provides

@Module
class ErrorModule {
    @Provides
    fun provideErrorHandler(activity: Context, networkManager: NetworkManager): ErrorHandler {
        return DefaultErrorHandler(activity, networkManager)
    }
}
