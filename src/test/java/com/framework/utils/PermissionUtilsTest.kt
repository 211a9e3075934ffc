/*
 * Checks the grant test over result arrays, and a request flow that hands the request straight to
 * the PermissionRequestExecutor unless the system says a rationale is due, in which case a dialog
 * comes first.
 */
package com.framework.utils

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import com.framework.PermissionRequest
import com.framework.PermissionRequestExecutor
import com.talrolin.PermissionRequestPostNotifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {

    @Test
    fun grantedOnlyWhenEveryRequestedPermissionWasGranted() {
        val asked = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(PermissionUtils.isPermissionGranted(asked, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED), asked))
        // Trace: one DENIED among the results is enough to make the answer false.
        assertFalse(PermissionUtils.isPermissionGranted(asked, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED), asked))
        // A cancelled request answers with empty arrays.
        assertFalse(PermissionUtils.isPermissionGranted(arrayOf(), intArrayOf(), asked))
    }

    @Test
    fun rationaleIsShownFirstWhenDueAndOkSubmitsTheRequest() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val submitted = ArrayList<PermissionRequest>()
        val executor = object : PermissionRequestExecutor {
            override fun submitPermissionRequest(callback: PermissionRequest) { submitted.add(callback) }
        }
        val request = object : PermissionRequestPostNotifications() {
            override fun permissionResult(granted: Boolean) {}
        }

        // No rationale is due by default, so the request is submitted at once and no dialog is
        // shown.
        PermissionUtils.requestPermission(activity, executor, request)
        assertEquals(listOf(request), submitted)

        shadowOf(activity.packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // With the rationale flag set, the call shows the dialog and submits nothing yet;
        // submitted keeps its one earlier entry.
        PermissionUtils.requestPermission(activity, executor, request)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Mobile Kiosk needs the notifications permission to tell you about your bets.",
            shadowOf(dialog).message.toString())
        assertEquals(1, submitted.size)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the work posted by the OK click run; the same request is then submitted a
        // second time.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(request, request), submitted)
    }
}
