/*
 * onCreate reads the scanner type, creates a single-thread executor, and starts the camera once
 * the CAMERA permission is held or granted; a refusal finishes the activity with no result.
 * bindCamera attaches a preview and an analysis use case to this activity's lifecycle, and the
 * analyzer decodes each frame on the executor with decodeBarcode. A text that is found goes to the
 * main thread, where finishWithResult picks the extra by scanner type and finishes.
 */
package com.talrolin.ui.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.framework.Logger
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.talrolin.mobilemiosk.databinding.ActivityCameraxLivePreviewBinding
import com.talrolin.utils.Constants
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans the barcode named by the [Constants.SCANNER_TYPE] extra: the PDF417 code of a driver's
 * licence ([Constants.DRIVER_SCANNER]) or the QR code of a ticket ([Constants.TICKET_SCANNER]).
 * The first code read ends the activity with RESULT_OK: a licence's text as a JSON string under
 * [Constants.BARCODE_LICENCE_RESULT], a ticket's plain text under [Constants.BARCODE_TICKET_RESULT].
 */
class CameraXLivePreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCameraxLivePreviewBinding
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null when the extra is missing, which decodeBarcode and finishWithResult treat as the driver
     * scanner.
     */
    private var scannerType: String? = null

    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the activity is started.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startCamera() else finish()
        }

    /** Reads each frame; on the first code found, hands its text back to the caller. */
    val analyzer = ImageAnalysis.Analyzer { image ->
        val text = image.use { decodeBarcode(it, scannerType) }
        if (text != null) runOnUiThread { finishWithResult(text) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraxLivePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        scannerType = intent.getStringExtra(Constants.SCANNER_TYPE)
        // A single thread runs the analyzer, so frames are decoded one at a time.
        cameraExecutor = Executors.newSingleThreadExecutor()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shutdown stops new frames being taken; a frame already being decoded still finishes.
        cameraExecutor.shutdown()
    }

    // A camera that cannot be had (no CameraX implementation, no camera, camera in use) is
    // logged; the activity stays open for the user to leave.
    private fun startCamera() {
        try {
            val future = ProcessCameraProvider.getInstance(this)
            future.addListener({
                try {
                    // future.get() rethrows any failure to get the provider, which the catch below
                    // logs.
                    bindCamera(future.get())
                } catch (th: Throwable) {
                    Logger.e(TAG, "camera unavailable", th, false)
                }
            }, ContextCompat.getMainExecutor(this))
        } catch (th: Throwable) {
            Logger.e(TAG, "camera unavailable", th, false)
        }
    }

    private fun bindCamera(provider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(cameraExecutor, analyzer)
        // Clears any use cases bound before, so binding again does not fail on one already bound.
        provider.unbindAll()
        // Tied to this activity's lifecycle, so CameraX stops the camera and releases it when the
        // activity is destroyed.
        provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }

    private fun finishWithResult(text: String) {
        // Several frames may find a code before finish takes effect, and each posts a call here;
        // only the first sets the result.
        if (isFinishing) return
        // A licence goes to the page as JSON (WebViewManager.personalID): its text as a JSON string.
        val (name, value) = if (scannerType == Constants.TICKET_SCANNER) {
            Constants.BARCODE_TICKET_RESULT to text
        } else {
            // JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and
            // control characters, so the text AB"C becomes "AB\"C".
            Constants.BARCODE_LICENCE_RESULT to JSONObject.quote(text)
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(name, value))
        finish()
    }

    companion object {
        private const val TAG = "CameraXLivePreview"

        /**
         * The text of the code in [image]'s luminance (Y) plane, or null when none is found: a QR
         * code for [Constants.TICKET_SCANNER], otherwise a PDF417 code. The PDF417 reader also
         * tries the frame turned by 90, 180 and 270 degrees; the QR reader reads any orientation.
         */
        fun decodeBarcode(image: ImageProxy, scannerType: String?): String? {
            // In the YUV_420_888 frames that ImageAnalysis gives by default, the first plane holds
            // luminance, which is all the reader needs.
            val plane = image.planes[0]
            // The row stride can exceed the width because of padding. The source below takes the
            // stride as its data width and the real width as its crop, so padding bytes are
            // skipped. Example: width 640, stride 768 and height 480 give a 368640-byte array, and
            // each row uses its first 640 bytes.
            val rowStride = plane.rowStride
            // The last row may end at the image's width rather than at a full row stride.
            val data = ByteArray(rowStride * image.height)
            // duplicate has its own position, so rewinding and reading leave the plane buffer's
            // position unchanged.
            val buffer = plane.buffer.duplicate()
            buffer.rewind()
            // Copies no more than the array holds; a shorter buffer leaves the tail of the last
            // row as zeros.
            buffer.get(data, 0, minOf(data.size, buffer.remaining()))
            val source = PlanarYUVLuminanceSource(
                data, rowStride, image.height, 0, 0, image.width, image.height, false
            )
            val format = if (scannerType == Constants.TICKET_SCANNER) {
                BarcodeFormat.QR_CODE
            } else {
                BarcodeFormat.PDF_417
            }
            val reader = MultiFormatReader()
            // POSSIBLE_FORMATS limits decoding to the one chosen format; TRY_HARDER spends more
            // time on each frame to find codes it would miss otherwise.
            reader.setHints(
                mapOf(
                    DecodeHintType.POSSIBLE_FORMATS to listOf(format),
                    DecodeHintType.TRY_HARDER to true
                )
            )
            // decodeWithState uses the hints set above. A ReaderException covers not-found,
            // checksum and format failures, and any of them just means this frame held no readable
            // code.
            return try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                null
            }
        }
    }
}
