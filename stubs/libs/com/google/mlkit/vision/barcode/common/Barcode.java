/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose native detector
 * and Google Play services cannot run on this host: the scanner reads the barcode that a frame of
 * the CameraX stand-in carries and reports it lying in the middle of the frame.
 */
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

/** One barcode found in an image: its text and where it lies. */
public final class Barcode {
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_DATA_MATRIX = 16;

    private final String rawValue;
    private final Rect boundingBox;

    public Barcode(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
