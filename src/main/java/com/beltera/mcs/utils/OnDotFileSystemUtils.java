/*
 * Reads a whole file into a byte array in one call, for images kept in a cache. The private
 * constructor throws, so only the static method is used.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class OnDotFileSystemUtils {

    private OnDotFileSystemUtils() {
        int j = StringDecryptor.equals();
        throw new IllegalStateException( StringDecryptor.equals( 17, ( j*2)%(j) == 0 ? "" : StringDecryptor.equals( 73,"") ));
    }

    /**
     * Returns null for a null or missing file. Otherwise it returns an array sized to the file
     * length cast to int.
     */
    public static byte[] readImageFromCache(final File file) {
        byte[] bytes;

        if(null != file && file.exists()) {
            bytes = new byte[(int)file.length()];

            try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file))) {
                // A single read may fill fewer bytes than requested, and IOExceptions are ignored.
                // Either way, any unfilled positions stay zero.
                buf.read(bytes, 0, bytes.length);
            } catch (IOException ignored) {}
        }  else {
            bytes =  null;
        }

        return bytes;
    }
}
