package com.pridalia.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import stubs.AndroidKeyStoreStandIn;

/**
 * The provider's encrypters: text round-trips through keys that the Keystore keeps, altered data
 * doesn't decrypt, and signatures verify with the published public key.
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

    /** The JDK's OAEP defaults (MGF1 with SHA-1) are the Keystore's, which Conscrypt's are not. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void rsaRoundTripsAndSignaturesVerify() throws Exception {
        RsaEncrypter rsa = EncrypterProvider.rsaEncryption("zelle-session");
        String sealed = rsa.encrypt("session 5678");
        assertEquals("session 5678", rsa.decrypt(sealed));
        assertNull(rsa.decrypt(Base64.encodeToString(new byte[256], Base64.DEFAULT)));
        assertTrue(rsa.deleteKeyPair());
        assertFalse(rsa.deleteKeyPair());

        RsaSigningEncrypter signer = new RsaSigningEncrypter("zelle-signing");
        Signature signing = (Signature) signer.createCryptoObject().getSignature();
        String signature = signer.signTheData("pay 12.00", signing);
        Signature check = Signature.getInstance("SHA512withRSA");
        check.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.decode(signer.getBase64PublicKey(), Base64.DEFAULT))));
        check.update("pay 12.00".getBytes());
        assertTrue(check.verify(Base64.decode(signature, Base64.DEFAULT)));
    }
}
