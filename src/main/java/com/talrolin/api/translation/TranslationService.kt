package com.talrolin.api.translation

import io.reactivex.rxjava3.core.Single

interface TranslationService {
    /**
     * The Single emits the whole translation table once, or a single error.
     */
    fun translations() : Single<TranslationDTO>
}
