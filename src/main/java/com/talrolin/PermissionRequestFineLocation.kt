/*
 * Describes a location permission request, widening it to three Bluetooth permissions as well when
 * the device runs Android 12 (API S) or newer and the build flag asks for Bluetooth. The same
 * two-part condition picks the denied and rationale texts, so each dialog names exactly the
 * permissions that were requested. The class stays abstract and is meant to be subclassed.
 */
package com.talrolin

import android.Manifest
import com.framework.PermissionRequest
import com.talrolin.mobilemiosk.BuildConfig

abstract class PermissionRequestFineLocation : PermissionRequest {
    /**
     * Request code 1 identifies this request, and PermissionRequestPostNotifications uses 3, so
     * results can be told apart.
     */
    override fun requestID() = 1
    override fun permissions(): Array<String> {
        // Bluetooth scan, connect and advertise are runtime permissions only from API S onward, so
        // older devices are asked for just the two location permissions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && BuildConfig.VELVETEC_BLUETOOTH_REQUIRED) {
            return arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
            )
        }
        else {
            return arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
    }

    override fun permissionDeniedDialogTitle() = com.talrolin.mobilemiosk.R.string.permission_denied_dialog_title
    override fun permissionDeniedDialogDescription(): Int {
        // This must match the condition in permissions(), or the text would mention Bluetooth that
        // was never requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && BuildConfig.VELVETEC_BLUETOOTH_REQUIRED) {
            return com.talrolin.mobilemiosk.R.string.location_bluetooth_permission_denied
        }
        return com.talrolin.mobilemiosk.R.string.location_permission_denied
    }

    override fun permissionRationaleDialogTitle() = com.talrolin.mobilemiosk.R.string.permission_grant_dialog_title
    override fun permissionRationaleDialogDescription(): Int {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && BuildConfig.VELVETEC_BLUETOOTH_REQUIRED) {
            return com.talrolin.mobilemiosk.R.string.permission_rationale_location_bluetooth
        }
        return com.talrolin.mobilemiosk.R.string.permission_rationale_location
    }
}
