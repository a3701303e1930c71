// Stand-in for the Filestack SDK's internal Hash helper (com.filestack is not on Maven Central):
// digests through the JDK's MessageDigest.
package com.filestack.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hash {

    private Hash() {
    }

    // The MD5 digest of the bytes, or null when MD5 is not available.
    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
