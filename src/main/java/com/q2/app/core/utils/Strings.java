/*
 * Static helpers for converting between Base64 text, files, JPEG images and input streams. Every
 * method catches its own failures, leaves a Bugsnag ERROR breadcrumb holding the exception
 * message, and returns whatever it has so far, usually the empty string, rather than throwing.
 * Encoding uses Android's Base64.DEFAULT flag, which breaks output into lines.
 */
package com.q2.app.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class Strings {
    private static final String TAG = Strings.class.getSimpleName();

    /***
     * this method will decode a base64 string.
     * @param b64String
     * @return decoded string
     */
    public static String decodeBase64String (String b64String) {
        String decodedString = "";
        try
        {
            // Only UnsupportedEncodingException is caught, so an IllegalArgumentException from
            // Base64.decode on malformed input reaches the caller; for example "aGk=" decodes to
            // the bytes 0x68 0x69, read as "hi".
            byte[] dataDec = Base64.decode(b64String, Base64.DEFAULT);
            decodedString = new String(dataDec, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            String msg="";
            msg += "Exception trying to decode base64 string: " + b64String;
            msg += "\n\tException: " + e.getMessage();
            Bugsnag.leaveBreadcrumb("Exception trying to decode base64 string", new HashMap<String, Object>() {{
                put("message", e.getMessage());
            }} , BreadcrumbType.ERROR);
        }
        return decodedString;
    }

    /***
     * This method will return the base64 encoded string of the file passed to it
     * @param document :   File of which you want to encode.
     * @return base64 string
     */
    public static String encodeFileToBase64String(File document) {
        // Stays "" so the outer catch has a fallback to return.
        String theFile = "";
        byte[] bytes = null;

        try {
            try (FileInputStream fis = new FileInputStream(document); ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                int bytesRead;
                byte[] buf = new byte[1024];

                // Reads in 1024-byte chunks until read returns -1; a 2500-byte file takes reads of
                // 1024, 1024 and 452 bytes.
                while ((bytesRead = fis.read(buf)) != -1) {
                    bos.write(buf, 0, bytesRead);
                }

                bytes = bos.toByteArray();
            } catch (IOException e) {
                String msg="";
                msg += "IOException trying to encode File to base64 string: ";
                msg += e.getMessage();
                Bugsnag.leaveBreadcrumb("IOException trying to encode File to base64 string", new HashMap<String, Object>() {{
                    put("message", e.getMessage());
                }} , BreadcrumbType.ERROR);
            }
            // If the inner catch ran, bytes is still null; encoding it throws, and the outer catch
            // then returns the empty string.
            theFile = Base64.encodeToString(bytes, Base64.DEFAULT);
            return theFile;
        }
        catch (Exception e) {
            String msg="";
            msg += "Exception 2 trying to encode File to base64 string: ";
            msg += e.getMessage();
            Bugsnag.leaveBreadcrumb("Exception 2 trying to encode File to base64 string", new HashMap<String, Object>() {{
                put("message", e.getMessage());
            }} , BreadcrumbType.ERROR);
            return theFile;
        }

    }

    /***
     * This method will encode a Bitmap JPEG into a Base64 encoded String and return it.
     * @param bmpFile
     * @return base64 string, or an empty string on failure
     */
    public static String encodeJPEGImageToBase64String(File bmpFile) {
        String theFile = "";
        try {
            String filePath = bmpFile.getPath();
            // decodeFile returns null when the file can't be decoded as an image; the following
            // compress call then throws and the method returns "".
            Bitmap bmp = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes as JPEG at quality 30 of 100 whatever the source format was, so the
            // output is lossy.
            bmp.compress(Bitmap.CompressFormat.JPEG, 30, baos);
            byte[] imageBytes = baos.toByteArray();
            theFile = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        catch (Exception e) {
            String msg="";
            msg += "Exception trying to encode JPEG to base64 string: ";
            msg += e.getMessage();
            Bugsnag.leaveBreadcrumb("Exception trying to encode JPEG to base64 string", new HashMap<String, Object>() {{
                put("message", e.getMessage());
            }} , BreadcrumbType.ERROR);
        }

        return theFile;
    }

    public static String getStringFromInputStream(InputStream stream) {
        String line;
        StringBuilder returnString = new StringBuilder();
        BufferedReader reader = null;

        try
        {
            // No charset is given, so the platform default decodes the bytes.
            reader = new BufferedReader(new InputStreamReader(stream));
            while ((line = reader.readLine()) != null)
            {
                // readLine drops line terminators and nothing is appended between lines, so "a\nb"
                // becomes "ab".
                returnString.append(line);
            }
        }
        catch (IOException e2)
        {
            String msg="";
            msg += "Exception trying to getStringFromInputStream: ";
            msg += e2.getMessage();
            Bugsnag.leaveBreadcrumb("Exception trying to getStringFromInputStream", new HashMap<String, Object>() {{
                put("message", e2.getMessage());
            }} , BreadcrumbType.ERROR);
        }
        finally
        {
            // Closing the reader also closes the caller's stream; if reading failed midway, the
            // lines read so far are still returned.
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    String msg="";
                    msg += "Exception trying close string in getStringFromInputStream: ";
                    msg += e.getMessage();
                    Bugsnag.leaveBreadcrumb("Exception trying close string in getStringFromInputStream", new HashMap<String, Object>() {{
                        put("message", e.getMessage());
                    }} , BreadcrumbType.ERROR);
                }
            }
        }
        return returnString.toString();
    }
}
