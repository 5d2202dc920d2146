/*
 * Stand-in for CameraX (androidx.camera), which needs a camera device that this host lacks: the
 * members the app calls, and a camera that hands the bound image analyzers a frame carrying a
 * barcode (ProcessCameraProvider.showToCamera), which the ML Kit stand-in reads back.
 */
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

/** The camera picture on screen: asks its surface provider for a surface once bound. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    /** Called when the camera opens with this preview bound. */
    public void onBoundForStandIn() {
        if (surfaceProvider != null) surfaceProvider.onSurfaceRequested(new SurfaceRequest());
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Builder setResolutionSelector(ResolutionSelector selector) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
