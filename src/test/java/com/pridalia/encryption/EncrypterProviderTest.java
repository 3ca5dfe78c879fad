package com.pridalia.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AndroidKeyStoreStandIn;

/**
 * The provider's AES encrypter: text round-trips through a key that the Keystore keeps, and
 * altered data doesn't decrypt.
 */
@RunWith(RobolectricTestRunner.class)
public class EncrypterProviderTest {
    @Before
    public void keystore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void aesRoundTripsAndRejectsAlteredData() throws Exception {
        assertTrue(EncrypterProvider.isKeyStoreSupported());
        AesEncrypter encrypter = EncrypterProvider.aesEncryption("zelle-token");
        String first = encrypter.encrypt("token 1234");
        assertNotEquals(first, encrypter.encrypt("token 1234"));
        assertEquals("token 1234", EncrypterProvider.aesEncryption("zelle-token").decrypt(first));

        JSONObject altered = new JSONObject(first);
        altered.put("data", altered.getString("data").replace(altered.getString("data").charAt(0), altered.getString("data").charAt(0) == 'A' ? 'B' : 'A'));
        assertNull(encrypter.decrypt(altered.toString()));
        assertNull(encrypter.decrypt("not wrapped"));

        assertTrue(encrypter.deleteKey());
        assertThrows(IllegalArgumentException.class, () -> EncrypterProvider.aesEncryption(""));
    }
}
