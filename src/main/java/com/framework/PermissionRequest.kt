package com.framework

import androidx.annotation.StringRes

/**
 * A permission request that ends up in a function callback.
 */
interface PermissionRequest {

    /**
     * Unique permission request id
     * @return requestId
     */
    fun requestID(): Int

    /*
     Dialog resource ids
     */
    @StringRes
    fun permissionRationaleDialogTitle(): Int

    @StringRes
    fun permissionDeniedDialogTitle(): Int

    @StringRes
    fun permissionRationaleDialogDescription(): Int

    @StringRes
    fun permissionDeniedDialogDescription(): Int

    /**
     * List of permission string values, for reference check [android.Manifest.permission]
     * @return permissions as a string array
     */
    fun permissions(): Array<String>

    /**
     * Permission callback
     * @param granted result of the request
     */
    fun permissionResult(granted: Boolean)
}
