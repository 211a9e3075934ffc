package com.framework

import com.google.gson.annotations.SerializedName
import com.talrolin.ui.betting.Troubleshooter

data class VelvetecErrorPage(
    @SerializedName("troubleshooter")
    val troubleshooter: List<Troubleshooter>
)
