package com.talrolin.api.multistate_info

import com.talrolin.mobilemiosk.BuildConfig
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * This interface is responsible for loading multistate info
 */
interface MultistateInfoService {

    /**
     * no-cache makes caches revalidate with the server, so edits to this JSON reach the app.
     */
    @Headers("Cache-Control: no-cache")
    @GET(BuildConfig.IGT_MULTISTATE_INFO)
    fun info(): Single<Array<MultistateInfoResponseDTO>>
}
