// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (see BarcodeScanning): a decoded
// barcode's text.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
