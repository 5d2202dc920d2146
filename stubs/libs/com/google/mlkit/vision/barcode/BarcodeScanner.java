/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose native detector
 * and Google Play services cannot run on this host: the scanner reads the barcode that a frame of
 * the CameraX stand-in carries and reports it lying in the middle of the frame.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;
import androidx.camera.core.CameraFrame;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.util.List;

/** Finds the barcodes in an image: the one a stand-in camera frame shows, a small box in its middle. */
public final class BarcodeScanner {
    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (!(image.getMediaImage() instanceof CameraFrame.Picture picture)) return Tasks.forResult(List.of());
        // Boxes are given in the upright image, as the rotation turns it.
        boolean turned = image.getRotationDegrees() % 180 != 0;
        int x = (turned ? picture.getHeight() : picture.getWidth()) / 2;
        int y = (turned ? picture.getWidth() : picture.getHeight()) / 2;
        return Tasks.forResult(List.of(new Barcode(picture.barcode, new Rect(x - 20, y - 10, x + 20, y + 10))));
    }
}
