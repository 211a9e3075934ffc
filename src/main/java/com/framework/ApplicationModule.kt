/*
 * Hilt module that builds the single app-wide CPreference, backed by PreferenceImp on the
 * application context.
 */
package com.framework

import android.content.Context

import com.talrolin.utils.IGTCrashlytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal class ApplicationModule {


    @Provides
    @Singleton
    fun providePreference(@ApplicationContext appContext: Context): CPreference {

        val preference = PreferenceImp(appContext)
        // Empties the stored ASP.NET session ID once per process, when this singleton is first
        // built, so the interceptor starts without a cookie.
        preference.setAspDotNetSessionID("")

        val userId = preference.getUserID()
        if (!userId.isBlank()){
            IGTCrashlytics.setUserId(userId)
        }

        return preference
    }

}
