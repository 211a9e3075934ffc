/*
 * Retrofit endpoint that returns update info as a Single, with the path taken from BuildConfig.
 */
package com.talrolin.api.updater

import com.talrolin.mobilemiosk.BuildConfig
import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Headers

interface UpdaterService {
    /**
     * no-cache makes each check revalidate with the server instead of reusing a stored reply.
     */
    @Headers("Cache-Control: no-cache")
    @GET(BuildConfig.IGT_UPDATE)
    fun getUpdateInfo(): Single<UpdaterDTO>
}
