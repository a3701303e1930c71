/*
 * Turns strings into prefixed ciphertext and back, and picks the way to decrypt from the prefix on
 * the input. Values written by encrypt carry keystorePrefix and use a key pair that loadKeys reads
 * from a key store file in app-private storage, a file that createKeys builds or rewrites. Values
 * without that prefix go through password-based decryption, salted from a device property that
 * changes with the SDK level. Failures go to reportError, which tags them with the stored contact
 * id, and decrypt then answers null.
 */
package app.crypto

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.keys.KeyHelper
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.filestack.internal.Hash
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.prefs.PreferencesManager
import app.tasks.PassphraseCipher
import okio.ByteString
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

/*
 *   Encrypts and decrypts strings, with the keys kept in a key store file.
 */
class CipherStore {
    private val secretPassphrase = "1234iamsmarterthanyourdrummer!@#$%"
    private val secretSalt = "saltyprecels!@#"
    /**
     * The two prefixes first differ at their ninth character, so a value can match at most one of
     * them in decrypt and decryptUuid.
     */
    private val fallbackPrefix = "fallback_"
    private val keystorePrefix = "fallback2_"

    /**
     * createKeys stores the primary key under secondaryKeyAlias and the secondary under
     * primaryKeyAlias, and loadKeys reads them back crossed the same way, so the pair returns in
     * its original order.
     */
    private val primaryKeyAlias = "a"
    private val secondaryKeyAlias = "b"

    /**
     * storePassword opens the whole file and entryPassword each entry; loadKeys and createKeys
     * must use the same values or stored keys cannot be read.
     */
    private val storeFileName = "my_contacts"
    private val storePassword = "fallback_"
    private val entryPassword = "fallback2_"
    private val charsetName = "UTF-8"

    private val pbePassword      = "1myT0pSecretPassw0rd1".toCharArray()

    /**
     * Null input decodes as an empty array. Decryption runs with pbePassword, deviceSalt and 20
     * iterations; any failure is reported and gives null.
     */
    private fun decryptPbe (cipher: String?): String? {
        try {
            var ciphertext = cipher?.toByteArray(charset = Charset.forName(charsetName))
            val decodedCiphertext = if (ciphertext != null) { Base64.decode(ciphertext, Base64.DEFAULT) } else { ByteArray(0) }

            val keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            val pbeKeySpec = PBEKeySpec(pbePassword)
            val secret = keyFactory.generateSecret(pbeKeySpec)

            val pbeCipher = Cipher.getInstance("PBEWithMD5AndDES")
            val pbeParamSpec = PBEParameterSpec(deviceSalt(), 20)

            pbeCipher.init(Cipher.DECRYPT_MODE, secret, pbeParamSpec)

            val plainBytes = try {
                pbeCipher.doFinal(decodedCiphertext)
            } catch (e: Exception) {
                // Below SDK 29 deviceSalt already is the ANDROID_ID, so a retry would repeat the
                // same attempt; from 29 on it retries with the ANDROID_ID salt so values salted
                // that way still decrypt.
                if (Build.VERSION.SDK_INT < 29) throw e
                pbeCipher.init(Cipher.DECRYPT_MODE, secret, PBEParameterSpec(androidIdSalt(), 20))
                pbeCipher.doFinal(decodedCiphertext)
            }
            return plainBytes.toString(charset = Charset.forName(charsetName))
        } catch (e: Exception) {
            reportError(e)
            return null
        }
    }

    /**
     * Same steps as decryptPbe, but only the deviceSalt is tried, so on SDK 29 and later an
     * ANDROID_ID-salted value gives null.
     */
    private fun decryptPbeFallback (cipher: String?): String? {
        try {
            var ciphertext = cipher?.toByteArray(charset = Charset.forName(charsetName))
            val decodedCiphertext = if (ciphertext != null) { Base64.decode(ciphertext, Base64.DEFAULT) } else { ByteArray(0) }

            val keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            val pbeKeySpec = PBEKeySpec(pbePassword)
            val secret = keyFactory.generateSecret(pbeKeySpec)

            val pbeCipher = Cipher.getInstance("PBEWithMD5AndDES")
            val pbeParamSpec = PBEParameterSpec(deviceSalt(), 20)

            pbeCipher.init(Cipher.DECRYPT_MODE, secret, pbeParamSpec)

            val plainBytes = pbeCipher.doFinal(decodedCiphertext)
            return plainBytes.toString(charset = Charset.forName(charsetName))
        } catch (e: Exception) {
            reportError(e)
            return null
        }
    }

    /*
     *  Encrypts with the passphrase cipher and prepends the fallback prefix
     */
    private fun encryptFallback(contents: String) : String {
        val SAMPLE_SALT = ByteArray(16)
        try {
            val passphraseCipher = PassphraseCipher.create(
                secretPassphrase,
                secretSalt,
                SAMPLE_SALT)

            return this.fallbackPrefix + passphraseCipher.encrypt(contents)
        } catch (e: Exception) {
            // Any failure in create or encrypt becomes a RuntimeException without message or
            // cause, and it propagates out of the catch block in encrypt.
            throw RuntimeException()
        }
    }

    /**
     * Asks for the key store type named by DCApplication; if that type is unavailable it falls
     * back to the platform default and records which type was used as a Crashlytics custom key.
     */
    private fun openKeyStore() : KeyStore? {
        return try {
            KeyStore.getInstance(DCApplication.getInstance().getAndroidKeyStore())
        } catch (e: KeyStoreException) {
            val defaultType = KeyStore.getDefaultType()
            val keystore = KeyStore.getInstance(defaultType)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("KeyStore Type", defaultType)
            keystore
        }
    }

    /**
     * From SDK 29 the salt is the bytes of Build.MODEL, so devices of the same model share it;
     * earlier levels use the ANDROID_ID.
     */
    private fun deviceSalt() : ByteArray {
        if (Build.VERSION.SDK_INT >= 29) {
            return Build.MODEL.toByteArray(Charset.forName(charsetName))
        } else {
            return Settings.Secure.getString(
                DCApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID
            ).toByteArray(Charset.forName(charsetName))
        }
    }

    private fun androidIdSalt() : ByteArray {
        return Settings.Secure.getString(
            DCApplication.getInstance().getContentResolver(),
            Settings.Secure.ANDROID_ID
        ).toByteArray(Charset.forName(charsetName))
    }

    /**
     *  Load the two secret keys from the key store file.
     *  Return NULL if they cannot be loaded
     */
    private fun loadKeys() = try {
        // A missing store file throws from openFileInput and ends here as null, because unlike
        // createKeys this method has no empty-store fallback.
        val protectionParam = KeyStore.PasswordProtection(entryPassword.toCharArray())
        val keyStore = openKeyStore()
        var inputStream: FileInputStream? = null
        try {
            inputStream = DCApplication.getInstance().openFileInput(storeFileName)
            keyStore?.load(inputStream, storePassword.toCharArray())
        } finally {
            inputStream?.close()
        }
        // A missing entry yields null, and the cast to SecretKeyEntry then throws, which the outer
        // catch turns into a null result.
        val primaryKey = keyStore?.getEntry(secondaryKeyAlias, protectionParam) as KeyStore.SecretKeyEntry
        val secondaryKey = keyStore?.getEntry(primaryKeyAlias, protectionParam) as KeyStore.SecretKeyEntry
        KeyHelper.SecretKeyPair(primaryKey.secretKey, secondaryKey.secretKey)
    } catch (e: Exception) {
        reportError(e)
        null
    }

    private fun reportError(e: Exception) {
        // The contact id is attached as a custom key before the exception is recorded, so every
        // report carries it.
        val contactId = PreferencesManager().getContactId()
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("contactId", contactId!!)
        crashlytics.recordException(e)
    }

    /**
     * Generate a new pair of keys and save it in the key store file (replacing any existing keys)
     */
    private fun createKeys() = try {
        // Fresh keys are generated first; the existing file is loaded so that any other entries in
        // it survive the rewrite.
        val keys = KeyHelper.generateKeyPair()
        val protectionParam = KeyStore.PasswordProtection(entryPassword.toCharArray())
        val keyStore = openKeyStore()
        var input: FileInputStream? = null
        // FileNotFoundException is a subclass of IOException, so its handler must stay first or a
        // first run would go down the delete path.
        try {
            input = DCApplication.getInstance().openFileInput(storeFileName)
            keyStore?.load(input, storePassword.toCharArray())
        }
        catch(e: FileNotFoundException) {
            /* no key store file yet: start from an empty store */
            keyStore?.load(null)
        }
        catch(e: IOException) {
            /* unreadable key store file: delete it and start from an empty store */
            DCApplication.getInstance().deleteFile(storeFileName)
            // load(null) gives an empty store that entries can be set on and saved.
            keyStore?.load(null)
        }
        finally {
            input?.close()
        }

        val primaryEntry = KeyStore.SecretKeyEntry(keys.primaryKey())
        val secondaryEntry = KeyStore.SecretKeyEntry(keys.secondaryKey())
        // setEntry replaces any key already under the alias, so keys stored earlier are lost once
        // the file is written.
        keyStore?.setEntry(
            secondaryKeyAlias,
            primaryEntry,
            protectionParam
        )
        keyStore?.setEntry(
            primaryKeyAlias,
            secondaryEntry,
            protectionParam
        )

        // store keys
        var output: FileOutputStream? = null
        try {
            // MODE_PRIVATE truncates the file, and the whole in-memory store, old entries plus
            // new, is written back.
            output = DCApplication.getInstance().openFileOutput(storeFileName, Context.MODE_PRIVATE)
            keyStore?.store(output, storePassword.toCharArray())
        } finally {
            output?.close()
        }
        // The generated pair is returned directly rather than read back from the file.
        keys
    } catch (e: Exception) {
        reportError(e)
        null
    }

    fun decrypt(value: String): String? {
        if (value.startsWith(keystorePrefix)) {
            return try {
                val keys = loadKeys() ?: return null
                // Only the prefix is stripped; for "fallback2_0a1b" KeyHelper receives "0a1b".
                val hexCipher = value.substring(startIndex = keystorePrefix.length, endIndex = value.length)
                KeyHelper.decrypt(KeyHelper.PlainText(hexCipher), keys)
            } catch (e: Exception) {
                reportError(e)
                null
            }
        } else if (value.startsWith(fallbackPrefix)) {
           return decryptPbeFallback(value)
        } else {
            // Any unprefixed value is treated as Base64 PBE ciphertext, so plain text here usually
            // ends as a reported error and null.
            return decryptPbe(value)
        }
    }

    /**
     * The device UUID is stored as it was obtained, or in one of the encrypted forms written by
     * [encrypt]; only the prefixed forms are decrypted, any other text is the UUID itself.
     */
    fun decryptUuid(value: String): String? {
        // Unlike decrypt, an unprefixed value is never sent to PBE decryption.
        return if (value.startsWith(keystorePrefix) || value.startsWith(fallbackPrefix)) decrypt(value) else value
    }

    /*
     *  With fromEmpty, new keys are generated and stored first, else the stored keys are used.
     *  Returns an empty string if no keys are available or encryption fails
     */
    fun encrypt(value: String, fromEmpty: Boolean): String {
        // With fromEmpty true the stored pair is replaced, so values encrypted earlier under the
        // keystore prefix stop decrypting through loadKeys.
        val keys = if (fromEmpty) createKeys() else loadKeys()
        var cipher = ""
        // If no keys could be created or loaded, the empty string is returned with no encryption
        // attempted.
        if (keys != null) {
            try {
                val _cipher = KeyHelper.encrypt(value, keys).toString()
                cipher = keystorePrefix + _cipher
            } catch (e: Exception) {
                reportError(e)
                // the fallback result is not used; the empty string is returned
                encryptFallback(value)
            }
        }
        return cipher
    }


    /**
     * Hex-encoded MD5 digest of the UTF-8 bytes of [value].
     */
    fun md5Hex(value: String): String {
        val utf8Bytes = value.toByteArray(Charsets.UTF_8)
        // Hash.md5 is forced non-null; the 16-byte digest becomes 32 lowercase hex characters
        // through ByteString.hex.
        val digest = Hash.md5(utf8Bytes)!!
        return ByteString.of(*digest).hex()
    }
}
