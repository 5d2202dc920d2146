/*
 * Stand-in for CameraX (androidx.camera), which needs a camera device that this host lacks: the
 * members the app calls, and a camera that hands the bound image analyzers a frame carrying a
 * barcode (ProcessCameraProvider.showToCamera), which the ML Kit stand-in reads back.
 */
package androidx.camera.core.resolutionselector;

/** How to choose the frame size. */
public final class ResolutionSelector {
    private ResolutionSelector() {
    }

    public static final class Builder {
        public Builder setAspectRatioStrategy(AspectRatioStrategy strategy) {
            return this;
        }

        public ResolutionSelector build() {
            return new ResolutionSelector();
        }
    }
}
