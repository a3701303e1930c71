// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (its scanner needs the native
// libbarhopper, which the JVM can't load): the client decodes the frame's luminance with ZXing's
// MultiFormatReader, turned upright first for frames shot at 90/180/270 degrees. A frame without a
// barcode gives an empty list; the task is already complete when process returns.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
            private final MultiFormatReader reader = new MultiFormatReader();

            @Override
            public Task<List<Barcode>> process(InputImage image) {
                byte[] pixels = image.getLuminance();
                int width = image.getWidth();
                int height = image.getHeight();
                // One quarter turn at a time, clockwise, until the frame is upright.
                for (int turns = image.getRotationDegrees() / 90 % 4; turns > 0; turns--) {
                    byte[] turned = new byte[pixels.length];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            turned[x * height + (height - 1 - y)] = pixels[y * width + x];
                        }
                    }
                    pixels = turned;
                    int w = width;
                    width = height;
                    height = w;
                }
                PlanarYUVLuminanceSource source =
                        new PlanarYUVLuminanceSource(pixels, width, height, 0, 0, width, height, false);
                try {
                    Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                    List<Barcode> barcodes = new ArrayList<>();
                    barcodes.add(new Barcode(result.getText()));
                    return Tasks.forResult(barcodes);
                } catch (NotFoundException e) {
                    return Tasks.forResult(Collections.<Barcode>emptyList());
                } finally {
                    reader.reset();
                }
            }

            @Override
            public void close() {
                reader.reset();
            }
        };
    }
}
