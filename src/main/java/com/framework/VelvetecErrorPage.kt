/*
 * Gson model whose troubleshooter JSON array maps to a list of Troubleshooter entries.
 */
package com.framework

import com.google.gson.annotations.SerializedName
import com.talrolin.ValidateGeolocation.Result.Troubleshooter

data class VelvetecErrorPage(
    @SerializedName("troubleshooter")
    val troubleshooter: List<Troubleshooter>
)
