package app.keys

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Encrypt-then-MAC with a pair of keys: AES/CBC with the primary key, HMAC-SHA256 over IV and
 * cipher text with the secondary key. A cipher text is written as hex "iv:data:mac".
 */
object KeyHelper {

    class SecretKeyPair(private val primary: SecretKey, private val secondary: SecretKey) {
        fun primaryKey(): SecretKey = primary
        fun secondaryKey(): SecretKey = secondary
    }

    /** The hex text of a cipher as stored ("iv:data:mac"). */
    class PlainText(val text: String)

    class CipherText(val iv: ByteArray, val data: ByteArray, val mac: ByteArray) {
        override fun toString(): String = hex(iv) + ":" + hex(data) + ":" + hex(mac)
    }

    @JvmStatic
    fun generateKeyPair(): SecretKeyPair {
        val aes = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val hmac = KeyGenerator.getInstance("HmacSHA256").generateKey()
        return SecretKeyPair(aes, hmac)
    }

    @JvmStatic
    fun encrypt(value: String, keys: SecretKeyPair): CipherText {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keys.primaryKey(), IvParameterSpec(iv))
        val data = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return CipherText(iv, data, mac(iv, data, keys))
    }

    /** Throws when the text is malformed or its MAC does not match. */
    @JvmStatic
    fun decrypt(text: PlainText, keys: SecretKeyPair): String {
        val parts = text.text.split(":")
        require(parts.size == 3) { "cipher text must have three parts" }
        val iv = unhex(parts[0])
        val data = unhex(parts[1])
        if (!MessageDigest.isEqual(mac(iv, data, keys), unhex(parts[2]))) {
            throw SecurityException("MAC does not match")
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, keys.primaryKey(), IvParameterSpec(iv))
        return String(cipher.doFinal(data), Charsets.UTF_8)
    }

    private fun mac(iv: ByteArray, data: ByteArray, keys: SecretKeyPair): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(keys.secondaryKey())
        mac.update(iv)
        return mac.doFinal(data)
    }

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    private fun unhex(s: String): ByteArray = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
