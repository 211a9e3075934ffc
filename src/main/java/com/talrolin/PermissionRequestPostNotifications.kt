/*
 * Describes the notification-posting permission request under request code 3, sharing the generic
 * denied and grant dialog titles with the location request.
 */
package com.talrolin

import android.Manifest
import com.framework.PermissionRequest

abstract class PermissionRequestPostNotifications : PermissionRequest {
    override fun requestID() = 3
    override fun permissions(): Array<String> {
        return arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }
    override fun permissionDeniedDialogTitle() = com.talrolin.mobilemiosk.R.string.permission_denied_dialog_title
    /**
     * The denied dialog shows the same rationale string as the grant dialog rather than a separate
     * denied message.
     */
    override fun permissionDeniedDialogDescription() = com.talrolin.mobilemiosk.R.string.permission_rationale_notifications

    override fun permissionRationaleDialogTitle() = com.talrolin.mobilemiosk.R.string.permission_grant_dialog_title
    override fun permissionRationaleDialogDescription() = com.talrolin.mobilemiosk.R.string.permission_rationale_notifications
}
