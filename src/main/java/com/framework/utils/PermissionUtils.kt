/*
 * Helpers for runtime permissions and the WebView cookie store. requestPermission chooses between
 * showing the request's rationale dialog and passing the request straight to its executor.
 * isPermissionGranted checks the results that come back.
 */
package com.framework.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.CookieManager
import androidx.core.app.ActivityCompat
import com.framework.PermissionRequest
import com.framework.PermissionRequestExecutor
import com.talrolin.mobilemiosk.R

object PermissionUtils {

    /** Drops every cookie of the WebView cookie store. */
    @Suppress("UNUSED_PARAMETER")
    fun clearCookies(context: Context) {
        val cookieManager = CookieManager.getInstance()
        // With a null callback the removal runs without reporting its outcome.
        cookieManager.removeAllCookies(null)
        // flush writes the emptied store to disk.
        cookieManager.flush()
    }

    /** True only when each requested permission is in the results as granted. */
    fun isPermissionGranted(
        permissions: Array<String>,
        grantResults: IntArray,
        requested: Array<String>
    ): Boolean = requested.all { p ->
        val i = permissions.indexOf(p)
        // Example: permissions [CAMERA, LOCATION] with results [GRANTED, DENIED] gives false for
        // requested [LOCATION]. A requested permission absent from the results also gives false,
        // and an empty requested array gives true.
        i >= 0 && i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED
    }

    /**
     * When the system says a rationale is due, the request's rationale is shown first and the
     * request goes to the executor on OK; otherwise it goes at once.
     */
    fun requestPermission(
        activity: Activity,
        executor: PermissionRequestExecutor,
        request: PermissionRequest
    ) {
        // One permission that needs a rationale is enough to show the dialog for the whole
        // request.
        val rationaleDue = request.permissions()
            .any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (!rationaleDue) {
            executor.submitPermissionRequest(request)
            return
        }
        // The description may hold one %s for the app name.
        val message = String.format(
            activity.getString(request.permissionRationaleDialogDescription()),
            activity.getString(R.string.app_name)
        )
        // The dialog is not cancelable and has only OK, so dismissing it always submits the
        // request.
        AlertDialog.Builder(activity)
            .setTitle(request.permissionRationaleDialogTitle())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> executor.submitPermissionRequest(request) }
            .create()
            .show()
    }
}
