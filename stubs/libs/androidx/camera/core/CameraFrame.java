/*
 * Stand-in for CameraX (androidx.camera), which needs a camera device that this host lacks: the
 * members the app calls, and a camera that hands the bound image analyzers a frame carrying a
 * barcode (ProcessCameraProvider.showToCamera), which the ML Kit stand-in reads back.
 */
package androidx.camera.core;

import android.media.Image;

/** A frame of the stand-in camera: a picture of the barcode held in front of it. */
public final class CameraFrame implements ImageProxy {
    /** The frame size, as a phone camera delivers it (landscape sensor). */
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;

    private final Picture picture;

    public CameraFrame(String barcode) {
        picture = new Picture(barcode);
    }

    @Override
    public Image getImage() {
        return picture;
    }

    @Override
    public ImageInfo getImageInfo() {
        return () -> 90;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void close() {
        picture.close();
    }

    /** The frame's image: what it shows is the barcode, in the middle of the picture. */
    public static final class Picture extends Image {
        public final String barcode;

        Picture(String barcode) {
            this.barcode = barcode;
        }

        @Override
        public int getFormat() {
            return 35; // ImageFormat.YUV_420_888
        }

        @Override
        public int getWidth() {
            return WIDTH;
        }

        @Override
        public int getHeight() {
            return HEIGHT;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[0];
        }

        @Override
        public void close() {
        }
    }
}
