// Stand-in for the encryption library's contract (the library isn't served).
package com.pridalia.encryption;

import java.security.InvalidKeyException;

public interface Encryption {
    String encrypt(String text) throws InvalidKeyException;

    String decrypt(String cText) throws InvalidKeyException;
}
