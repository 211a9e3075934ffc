/*
 * Gson shape of the translation response: a Translations list of phrase and translation pairs,
 * with no default values on any field.
 */
package com.talrolin.api.translation

import com.google.gson.annotations.SerializedName

data class TranslationDTO (
    @SerializedName("Translations") val translations:  List<Translation>
) {

    data class Translation (
        @SerializedName("phrase") val phrase: String,
        @SerializedName("translation") val translation: String
    )
}
