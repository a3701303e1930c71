/*
 * Builds an AES key once from a passphrase and salt, then encrypts strings into single-line Base64
 * text; instances come only from create, since the constructor is private, and each encrypt call
 * makes a new Cipher with the same key and IV.
 */
package app.tasks;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with a key derived from a passphrase and salt (PBKDF2, HMAC-SHA1); the result is Base64.
 */
public final class PassphraseCipher {

    private final SecretKey key;
    private final byte[] iv;

    private PassphraseCipher(SecretKey key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public static PassphraseCipher create(String passphrase, String salt, byte[] iv) throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // 1000 iterations and a 256-bit length give a 32-byte key, so AES-256; the salt is used as
        // its UTF-8 bytes.
        PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 1000, 256);
        SecretKey key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
        return new PassphraseCipher(key, iv);
    }

    public String encrypt(String contents) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV must be 16 bytes, the AES block size, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(contents.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
