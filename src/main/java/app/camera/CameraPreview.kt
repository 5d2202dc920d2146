/*
 * Shows a back-camera viewfinder in Compose and feeds its frames to a barcode analyzer. A one-time
 * effect gets the camera provider and builds an image analysis use case and a preview that share
 * one resolution selector. It then binds both to the current lifecycle owner. The preview's
 * surface request is pushed into a remembered state flow, and the viewfinder is drawn only after a
 * request has arrived.
 */
package app.camera

import androidx.camera.compose.CameraXViewfinder
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import gb.cydatra.pro.utils.BarcodeAnalyzer
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun CameraPreview(
    modifier: Modifier,
    barcodeAnalyzer: BarcodeAnalyzer,
    aspectRatioStrategy: AspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY,
) {

    val localContext = LocalContext.current
    val localLifecycleOwner = LocalLifecycleOwner.current

    //Получаем возможность отображения данных в композах
    val surfaceRequestFlow = remember {
        MutableStateFlow<SurfaceRequest?>(null)
    }
    val surfaceRequest = surfaceRequestFlow.collectAsState(null)

    // Keyed on Unit, this runs once while the composable stays in composition, so later changes to
    // the analyzer or the aspect ratio strategy do not rebind the camera.
    LaunchedEffect(Unit) {
        val cameraProvider = ProcessCameraProvider.awaitInstance(localContext)

        val resolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(aspectRatioStrategy)
            .build()

        //Создаем ImageAnalysis - анализ изображения для системы штрих-кодов
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setResolutionSelector(resolutionSelector)
            .build()

        // Frames are analyzed on the main thread. Keeping only the latest frame drops older ones
        // while the analyzer is busy.
        imageAnalysis.setAnalyzer(
            ContextCompat.getMainExecutor(localContext),
            barcodeAnalyzer
        )

        //Создаем слой изображения, с которым будем работать в ближайшей перспективе
        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .build().apply {
                setSurfaceProvider {
                    surfaceRequestFlow.value = it
                }
            }

        //Связываем все это с системой
        cameraProvider.unbindAll()
        // Unbinding everything first clears use cases that were bound earlier through this
        // process-wide provider before preview and analysis are bound.
        cameraProvider.bindToLifecycle(
            localLifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview,
            imageAnalysis
        )
    }

    // Until the preview provides a surface request, nothing is drawn here.
    surfaceRequest.value?.let { request ->
        CameraXViewfinder(
            surfaceRequest = request,
            modifier = modifier,
        )
    }
}
