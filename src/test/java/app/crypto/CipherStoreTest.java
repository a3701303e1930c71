/*
 * Checks CipherStore's MD5 hex digest on the empty string and on a two-byte UTF-8 character. It
 * also checks that decryptUuid returns a plain UUID unchanged.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherStoreTest {

    @Test
    public void md5HexIsTheHexDigestOfTheUtf8Bytes() {
        CipherStore store = new CipherStore();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", store.md5Hex("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", store.md5Hex(""));
        // UTF-8, not the platform charset: "é" is two bytes
        assertEquals("66ddcd97cfdeabb2f6fb8a999b4bc76f", store.md5Hex("é"));
    }

    @Test
    public void aUuidStoredInThePlainIsReadAsItIs() {
        String uuid = "3f2a9c1e-7b44-4d0a-9e61-2c5b8f0d1a77";
        // A UUID that was never encrypted must come back as it is.
        assertEquals(uuid, new CipherStore().decryptUuid(uuid));
    }
}
