/*
 * Provides Dagger singletons for the HTTP stack: a logging interceptor, the shared Gson, a disk
 * cache, and the OkHttpClient built from them. Dagger passes the cache, that interceptor and a
 * CPreference into okHttp, so the client uses the single scoped instance of each.
 */
package com.framework

import android.app.Application
import com.google.gson.Gson
import com.talrolin.mobilemiosk.BuildConfig
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun loggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // This level is NONE in every build, so this interceptor never logs. Debug logging
            // comes from the second interceptor built in okHttp.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun gson(): Gson =
        GsonHelper.gson

    @Provides
    @Singleton
    fun cache(app: Application): Cache {
        // 10 × 1024 × 1024 = 10,485,760 bytes, stored under the app's cache directory.
        val cacheSize = (10 * 1024 * 1024).toLong() // 10 MiB
        return Cache(app.cacheDir, cacheSize)
    }

    @Provides
    @Singleton
    fun okHttp(cache: Cache,
               interceptor: HttpLoggingInterceptor,
               preference: CPreference): OkHttpClient {

        // Full request and response logging, headers included, only in debug builds
        val bodyInterceptor = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG)
                HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        }

        // Interceptors run in the order they are added, so the ASPDotNetTokenInterceptor runs
        // before either logger. Connect, read and write each time out after 60 seconds.
        return OkHttpClient.Builder()
                .addInterceptor(ASPDotNetTokenInterceptor(preference))
                .addInterceptor(bodyInterceptor)
                .addInterceptor(interceptor)
                .cache(cache)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).build()
    }
}
