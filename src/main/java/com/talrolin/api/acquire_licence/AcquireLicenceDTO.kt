/*
 * One item of the broker licence request; AcquireLicenceInteractorImp sends a single one inside a
 * list.
 */
package com.talrolin.api.acquire_licence

import com.google.gson.annotations.SerializedName
import com.talrolin.utils.Constants

/**
 * The broker request for a licence: only the service and the method, which Gson writes.
 */
class AcquireLicenceDTO {
    /**
     * The values are fixed at construction, so every request object is identical.
     */
    @SerializedName("serviceName")
    val serviceName = Constants.IGT_SERVICE_NAME

    @SerializedName("methodName")
    val methodName = Constants.IGT_METHOD_NAME_ACQUIRE_LICENCE
}
