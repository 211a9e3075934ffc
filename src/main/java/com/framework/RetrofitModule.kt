package com.framework

import com.google.gson.Gson
import com.talrolin.utils.Constants
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API dependencies that don't require context
 */
@Module
class RetrofitModule constructor(var baseUrl: String? = "https://api.example/",
                                 var httpUrl: HttpUrl? = null) {

    @Provides
    @Singleton
    fun retrofit(gson: Gson, okHttp: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttp)
        // httpUrl is used only when baseUrl is null. With both null, no base URL is set and
        // build() throws.
        if (baseUrl != null) {
            builder.baseUrl(baseUrl!!)
        } else {
            httpUrl?.let { builder.baseUrl(it) }
        }
        return builder.build()
    }

    /**
     * This named instance can be injected next to the default Retrofit, and it shares the same
     * Gson, OkHttp client and base URL.
     */
    @Provides
    @Named(Constants.RETROFIT_UPDATER)
    @Singleton
    fun retrofitUpdater(gson: Gson, okHttp: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttp)
        builder.baseUrl(baseUrl ?: "https://api.example/")
        return builder.build()
    }
}
