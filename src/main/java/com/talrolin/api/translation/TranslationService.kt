/*
 * Retrofit GET of the translations from the path in Constants.IGT_TRANSLATION, delivered as a
 * Single.
 */
package com.talrolin.api.translation

import com.talrolin.utils.Constants
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface TranslationService {
    @GET(Constants.IGT_TRANSLATION)
    fun translations() : Single<TranslationDTO>
}
