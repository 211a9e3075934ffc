package com.framework

/**
 * An implementation takes the request and reports back through its permissionResult callback.
 */
interface PermissionRequestExecutor {
    /**
     * Submit a PermissionRequest object
     * @param callback permission request object that contains the request id, dialog resource ids
     *                 , permission string values, result callback
     */
    fun submitPermissionRequest(callback: PermissionRequest)
}
