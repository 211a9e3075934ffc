/*
 * Feeds CameraXLivePreviewActivity made-up camera frames. A code of the requested scanner type
 * must finish the activity with RESULT_OK and the code's text under the matching extra. With no
 * camera, or with a code of the other type, the activity must stay open. ZXing writers draw each
 * code into a BitMatrix, and frame turns one into the luminance plane of an ImageProxy built with
 * java.lang.reflect.Proxy. The tests call the activity's analyzer directly.
 */
package com.talrolin.ui.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.talrolin.utils.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class CameraXLivePreviewActivityTest {

    private val licence = "@\n\u001e\rANSI 636045 DL\nDAQWDL1234567\nDCSSMITH"
    private val pdf417 = PDF417Writer().encode(licence, BarcodeFormat.PDF_417, 400, 160)
    private val qr = QRCodeWriter().encode("TICKET-0042", BarcodeFormat.QR_CODE, 200, 200)
    // the page takes a licence as JSON, a ticket as plain text
    private val texts = mapOf(pdf417 to JSONObject.quote(licence), qr to "TICKET-0042")

    private fun start(type: String) = Robolectric.buildActivity(
        CameraXLivePreviewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CameraXLivePreviewActivity::class.java)
            .putExtra(Constants.SCANNER_TYPE, type)
    ).setup().get()

    /** A camera frame whose luminance shows [code], its rows padded past the width as a camera's often are. */
    private fun frame(code: BitMatrix): ImageProxy {
        // Each row is 16 bytes wider than the code, for example 216 for a width of 200, so the
        // analyzer must honour getRowStride to read the rows right.
        val stride = code.width + 16
        val y = ByteArray(stride * code.height) { i ->
            val x = i % stride
            // i / stride is the row and i % stride the column. A set module is 0 (black), while
            // clear modules and the padding are -1, that is 0xFF (white).
            if (x < code.width && code[x, i / stride]) 0 else -1
        }
        val plane = proxy<ImageProxy.PlaneProxy>(
            "getBuffer" to { ByteBuffer.wrap(y) }, "getRowStride" to { stride })
        return proxy("getPlanes" to { arrayOf(plane) }, "getWidth" to { code.width },
            "getHeight" to { code.height }, "close" to { null })
    }

    /**
     * Answers each interface method by name from the map and ignores the arguments. A method that
     * isn't listed, toString or hashCode included, makes getValue throw NoSuchElementException.
     */
    private inline fun <reified T> proxy(vararg members: Pair<String, () -> Any?>): T {
        val map = members.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            map.getValue(m.name)()
        } as T
    }

    @Test
    fun aCodeOfTheAskedTypeEndsTheScanWithItsText() {
        for ((type, code, name) in listOf(
            Triple(Constants.DRIVER_SCANNER, pdf417, Constants.BARCODE_LICENCE_RESULT),
            Triple(Constants.TICKET_SCANNER, qr, Constants.BARCODE_TICKET_RESULT),
        )) {
            val activity = start(type)
            // Runs on the test thread, so the result is set before the assertions.
            activity.analyzer.analyze(frame(code))
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(texts[code], shadowOf(activity).resultIntent.getStringExtra(name))
        }
    }

    @Test
    fun withoutACameraOrTheAskedCodeTheScannerStaysOpen() {
        // With the permission granted, the activity goes on to open a camera, which Robolectric
        // doesn't provide.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = start(Constants.DRIVER_SCANNER)
        // Runs whatever the start-up posted to the main looper before checking that the activity
        // is still open.
        shadowOf(Looper.getMainLooper()).idle()
        // no camera opens here, and the scanner stays open
        assertFalse(activity.isFinishing)
        // a ticket's QR code is not a driver's licence
        activity.analyzer.analyze(frame(qr))
        assertFalse(activity.isFinishing)
    }
}
