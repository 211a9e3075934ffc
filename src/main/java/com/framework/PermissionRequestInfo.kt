/*
 * Pairs a permission request's id and permission names with its callback, plus mutable flags for
 * granted and executed.
 */
package com.framework

class PermissionRequestInfo(internal val requestId: Int,
                            internal val permission: Array<String>,
                            internal val callback: PermissionRequest) {
    internal var isPermissionGranted = false
    internal var isPermissionExecuted = false
    /**
     * Equality and hashCode use only requestId, so two infos with the same id count as one in a
     * set or map.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is PermissionRequestInfo) false
        else requestId == other.requestId
    }

    override fun hashCode(): Int {
        return requestId
    }
}
