/*
 * Stand-in for CameraX (androidx.camera), which needs a camera device that this host lacks: the
 * members the app calls, and a camera that hands the bound image analyzers a frame carrying a
 * barcode (ProcessCameraProvider.showToCamera), which the ML Kit stand-in reads back.
 */
package androidx.camera.core;

/** Which camera to open. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
