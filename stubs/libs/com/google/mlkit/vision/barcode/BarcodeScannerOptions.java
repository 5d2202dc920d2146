/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose native detector
 * and Google Play services cannot run on this host: the scanner reads the barcode that a frame of
 * the CameraX stand-in carries and reports it lying in the middle of the frame.
 */
package com.google.mlkit.vision.barcode;

/** Which barcode formats a scanner looks for. */
public final class BarcodeScannerOptions {
    private BarcodeScannerOptions() {
    }

    public static final class Builder {
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }
    }
}
