// Stand-in for the encryption library's RSA contract (the library isn't served): decryption
// with a cipher that the user's fingerprint unlocked.
package com.pridalia.encryption;

import android.hardware.fingerprint.FingerprintManager;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

public interface RsaEncryption extends Encryption {
    String decrypt(String s, Cipher cipher) throws InvalidKeyException;

    FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException;
}
