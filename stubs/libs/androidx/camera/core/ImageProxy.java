/*
 * Stand-in for CameraX (androidx.camera), which needs a camera device that this host lacks: the
 * members the app calls, and a camera that hands the bound image analyzers a frame carrying a
 * barcode (ProcessCameraProvider.showToCamera), which the ML Kit stand-in reads back.
 */
package androidx.camera.core;

import android.media.Image;

/** One camera frame. */
public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    @Override
    void close();

    /** The frame's metadata. */
    interface ImageInfo {
        int getRotationDegrees();
    }
}
