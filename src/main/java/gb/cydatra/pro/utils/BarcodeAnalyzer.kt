/*
 * Feeds camera frames to an ML Kit barcode scanner and reports the raw value of the first barcode
 * found in each frame. The scan mode sets both the accepted formats and the filtering. BelviDor
 * reports every hit. ScanBarcode maps the barcode box from image pixels onto the preview and
 * reports it only when it lies inside the given scan area. The mapping scale and offsets come from
 * the first frame analysed in ScanBarcode mode and are then kept for the analyzer's lifetime.
 */
package gb.cydatra.pro.utils

import android.graphics.PointF
import android.graphics.RectF
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.ui.geometry.Size
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlin.math.max

class BarcodeAnalyzer(
    private val flow: ScanMode,
    private val onBarcodeScanned: (barcode: String) -> Unit,
    private val onScanFailed: () -> Unit = {}
) : ImageAnalysis.Analyzer {

    // Built once per analyzer from the mode, so the format filter cannot change afterwards.
    private val scanner: BarcodeScanner = BarcodeScanning.getClient(flow.scannerOptions())

    // Set by updateScaleAndOffset; once true, scale and offsets are never recomputed, even if the
    // frame or preview size later changes.
    private var initialized = false
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let {
            val image = InputImage.fromMediaImage(
                it,
                imageProxy.imageInfo.rotationDegrees
            )
            // Detection is asynchronous. The frame is closed in the complete listener, which fires
            // for success and failure alike, so CameraX can deliver the next frame.
            scanner.process(image)
                .addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull()?.let { barcode ->
                        when (val mode = flow) {
                            is ScanMode.BelviDor -> {
                                // A null raw value is reported as an empty string.
                                onBarcodeScanned(barcode.rawValue.orEmpty())
                            }

                            is ScanMode.ScanBarcode -> {
                                updateScaleAndOffset(imageProxy, mode)

                                val bounds = barcode.boundingBox

                                // Only barcodes lying fully inside the scan area are reported
                                bounds?.let {
                                    val boundsF = RectF(it)
                                    val boundsDp = RectF(boundsF).apply {
                                        top *= scale
                                        left *= scale
                                        right *= scale
                                        bottom *= scale
                                    }
                                    // The status bar height is taken off the vertical crop offset,
                                    // so the box ends up shifted down by that height compared with
                                    // a plain crop.
                                    val offsetDp =
                                        PointF(offsetX, offsetY - mode.statusBarHeight)
                                    val barcodeRect = RectF(boundsDp)
                                    // Example: with scale 3, offsetX 180, offsetY 0 and a status
                                    // bar of 24, a box left edge at 100 becomes 300 after scaling
                                    // and 120 after the shift, while its top moves down by 24.
                                    barcodeRect.offset(-offsetDp.x, -offsetDp.y)
                                    // RectF.contains needs the whole box inside the area, so a
                                    // barcode that only partly overlaps it is dropped without
                                    // calling either callback.
                                    if (mode.scanAreaRect.contains(barcodeRect)) {
                                        onBarcodeScanned(barcode.rawValue.orEmpty())
                                    }
                                }
                            }
                        }
                    }
                }
                .addOnFailureListener {
                    onScanFailed()
                }
                .addOnCompleteListener {
                    imageProxy.close()
                }
        }
    }

    /**
     * Computes once the scale and offsets that map image coordinates onto the camera preview.
     */
    private fun updateScaleAndOffset(imageProxy: ImageProxy, mode: ScanMode.ScanBarcode) {
        if (initialized) return

        // In portrait the frame's width and height are swapped to match the rotated preview.
        val (imageWidth, imageHeight) = if (mode.isPortrait)
            imageProxy.height to imageProxy.width
        else
            imageProxy.width to imageProxy.height
        val previewWidth = mode.cameraPreviewSize.width
        val previewHeight = mode.cameraPreviewSize.height
        // Taking the larger ratio scales the image to fill the preview and crops the overflow.
        // Example: a 640x480 frame in portrait gives 480x640, so a 1080x1920 preview yields ratios
        // 2.25 and 3.0, and scale is 3.0.
        scale = max(
            previewWidth / imageWidth,
            previewHeight / imageHeight
        )

        // Half of the overflow on each axis is cropped from each side. In the example, offsetY is
        // (1920 - 1920) / 2 = 0 and offsetX is (1440 - 1080) / 2 = 180.
        val offsetDpVertical =
            imageHeight * scale - mode.cameraPreviewSize.height
        offsetY = offsetDpVertical / 2
        val offsetDpHorizontal =
            imageWidth * scale - mode.cameraPreviewSize.width
        offsetX = offsetDpHorizontal / 2

        initialized = true
    }

    sealed interface ScanMode {

        /**
         * BelviDor accepts only Data Matrix. ScanBarcode accepts every format.
         */
        fun scannerOptions(): BarcodeScannerOptions {
            val builder = when (this) {
                is ScanBarcode -> {
                    val formats = Barcode.FORMAT_ALL_FORMATS
                    BarcodeScannerOptions.Builder().setBarcodeFormats(formats)
                }
                is BelviDor -> {
                    BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                        Barcode.FORMAT_DATA_MATRIX,
                    )
                }
            }

            return builder.build()
        }

        data object BelviDor : ScanMode
        data class ScanBarcode(
            val scanAreaRect: RectF,
            val cameraPreviewSize: Size,
            val statusBarHeight: Float,
            val isPortrait: Boolean,
        ) : ScanMode
    }
}
