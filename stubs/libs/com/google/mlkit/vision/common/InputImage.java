/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose native detector
 * and Google Play services cannot run on this host: the scanner reads the barcode that a frame of
 * the CameraX stand-in carries and reports it lying in the middle of the frame.
 */
package com.google.mlkit.vision.common;

import android.media.Image;

/** A camera image handed to a detector. */
public final class InputImage {
    private final Image image;
    private final int rotationDegrees;

    private InputImage(Image image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }

    public Image getMediaImage() {
        return image;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
