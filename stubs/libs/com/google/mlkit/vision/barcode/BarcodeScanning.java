/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose native detector
 * and Google Play services cannot run on this host: the scanner reads the barcode that a frame of
 * the CameraX stand-in carries and reports it lying in the middle of the frame.
 */
package com.google.mlkit.vision.barcode;

/** Gives out barcode scanners. */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner();
    }
}
