/*
 * Converts a Serializable object to a string of letters and back, so objects can be kept in
 * text-only storage such as preferences. serialize writes the object with Java serialization and
 * maps each byte to two letters. deserialize reverses that mapping and reads the object back.
 * Failures in either direction are rethrown through WrappedIOException.wrap, with a prefix added
 * to the cause's message.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    public static String serialize(final Serializable obj)
            throws IOException {
        // deserialize turns "" back into null, so a null value round-trips.
        if (obj == null) return "";
        try {
            final ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
            final ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
            objStream.writeObject(obj);
            objStream.close();
            return encodeBytes(serialObj.toByteArray());
        } catch (final Exception e) {
            int j = StringDecryptor.equals();
            throw WrappedIOException.wrap(StringDecryptor.equals(17,  (j*4)%(j)!=0 ? StringDecryptor.equals(107, "") : "") + e.getMessage(), e);
        }
    }


    // Each byte becomes two letters in the range 'a'..'p', high nibble first.
    private static String encodeBytes(byte[] bytes) {
        StringBuilder strBuf = new StringBuilder();

        for (byte b1 : bytes) {
            int t = b1;
            // Maps negative bytes to 0..255. Example: byte -1 becomes 255, which gives "pp"; 0x4A
            // (74) gives nibbles 4 and 10, which give "ek".
            t = (t < 0) ? t + 256 : t;
            strBuf.append((char) (((t >> 4) & 0xF) + ((int) 'a')));
            strBuf.append((char) (((t) & 0xF) + ((int) 'a')));
        }

        return strBuf.toString();
    }

    /**
     * Expects an even-length string of letters 'a'..'p'. An odd length makes charAt(i + 1) throw
     * StringIndexOutOfBoundsException.
     */
    private static byte[] decodeBytes(final String str) {
        final byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i + 1);
            // The compound += keeps the byte cast. Example "pp": 15<<4 is 240, stored as byte -16,
            // and adding 15 gives -1.
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }

    /**
     * Throws even when reached by reflection, so the class is never instantiated.
     */
    private ObjectSerializer() {
        int split = StringDecoder.split();
        throw new IllegalStateException(StringDecoder.split(split*3%split != 0 ? StringDecryptor.equals(69, "") : "", 1419));
    }

    public static Object deserialize(final String str) throws IOException {
        // Null or empty input yields null rather than an exception.
        if (str == null || str.length() == 0) return null;
        try {
            final ByteArrayInputStream serialObj = new ByteArrayInputStream( decodeBytes(str));
            final ObjectInputStream objStream = new ObjectInputStream(serialObj);
            return objStream.readObject();
        } catch (final Exception e) {
            int split = StringDecoder.split();
            throw WrappedIOException.wrap( StringDecoder.split((split*4)%(split)!=0 ? StringDecryptor.equals(49,  "") : "", 5) + e.getMessage(), e);
        }
    }
}
