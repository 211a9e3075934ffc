/*
 * Request body for ticket validation: Gson writes the barcode inside an arguments object, plus
 * fixed service and method names.
 */
package com.talrolin.api.validate_ticket

import com.google.gson.annotations.SerializedName
import com.talrolin.utils.Constants

data class ValidateTicketDTO(
    @SerializedName("arguments")
    val arguments: Arguments
) {
    /**
     * Body properties are left out of equals, hashCode and copy.
     */
    @SerializedName("serviceName")
    val serviceName: String = Constants.IGT_SERVICE_NAME

    @SerializedName("methodName")
    val methodName: String = Constants.IGT_METHOD_NAME_VALIDATE_TICKET

    data class Arguments(
        @SerializedName("barcodeContent")
        val barcodeContent: String,
    )
}
