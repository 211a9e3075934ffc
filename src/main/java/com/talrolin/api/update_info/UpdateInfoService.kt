package com.talrolin.api.update_info

import com.talrolin.mobilemiosk.BuildConfig
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * This interface is responsible for loading version info
 */
interface UpdateInfoService {

    /**
     * no-cache forces revalidation, so a changed android_info.json is not served stale.
     */
    @Headers("Cache-Control: no-cache")
    @GET(BuildConfig.IGT_UPDATE_INFO)
    fun info(): Single<Array<UpdateInfoResponseDTO>>
}
