/*
 * Static helpers that encrypt and decrypt strings and compute a keyed HMAC, with every public
 * method logging failures through one shared logger and returning an empty string (or false)
 * instead of throwing. Encryption delegates to the secure key store held by the application
 * initializer. Decryption tries that store with its flag set, then cleared, then falls back to a
 * local cipher whose key is the package name joined to a fixed suffix and fitted to 32 bytes. The
 * HMAC is keyed with the device UUID, so a passcode checked against it only matches on the same
 * device.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for encryption & decryption
 */
public class OnDotCryptoUtils {

  /**
   * Shared by every catch block so failures are logged, not rethrown.
   */
  private static MCSLogger logger;

  static {
    logger = new MCSLogger();
  }

  /**
   * Constructor for this class
   */
  private OnDotCryptoUtils() {
    // Throwing here blocks instantiation even through reflection.
    throw new IllegalStateException(StringDecoder.split("", 42));
  }

  /**
   * Computes a Base64 encoded HMAC of the data, keyed with the device UUID
   */
  public static String encryptHmacSha1(@NonNull String data, boolean isMobileMcs, Context context) {
    try {
      if (!TextUtils.isEmpty(data)) {
        DeviceUuidFactory factory = new DeviceUuidFactory(context);
        // The UUID's text form in UTF-8 is the HMAC key, binding the result to this device.
        byte[] keyBytes = factory.getDeviceUuid().toString().getBytes(StandardCharsets.UTF_8);

        // The same resource name feeds both the key spec and Mac.getInstance, so the key algorithm
        // and the MAC always agree.
        String algorithm =
            context.getResources().getString(R.string.encr_algorithm);
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, algorithm);

        Mac mac = Mac.getInstance(algorithm);
        mac.init(signingKey);

        byte[] rawHmac = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        String hmac = Base64.encodeToString(rawHmac, Base64.DEFAULT);

        // Base64.DEFAULT ends its output with a newline; trim removes it so the value compares
        // cleanly against a stored passcode.
        return hmac.trim();
      } else {
        return "";
      }
    } catch (Exception e) {
      logger.debug(StringDecoder.split("", 1715), isMobileMcs + e.getMessage());
    }
    return "";
  }

  /**
   * Validate the passcode
   */
  public static boolean validatePasscode(Context context, String passcode, String deviceId) {
    // MessageDigest.isEqual compares the two byte arrays without stopping at the first differing
    // byte; a null passcode short-circuits to false.
    return passcode != null && MessageDigest.isEqual(encryptHmacSha1(deviceId, true, context)
        .getBytes(StandardCharsets.UTF_8), passcode.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Decrypt the encrypted data
   */
  public static String decryptData(@Nullable String data, String alias,
      Context context) {
    // Stays empty when no key store exists or the alias is empty, so callers get "" instead of
    // null.
    String returnVal = "";
    try {
      if (null != MCSApplicationInitializer.getInstance().getSecureKeyStore(context)
          && (!TextUtils.isEmpty(alias))) {
        // First try the secure key store
        returnVal = MCSApplicationInitializer.getInstance().getSecureKeyStore(context)
            .decryptData(data, alias, true);

        // If above fails, then try the secure key store with the flag cleared
        if (TextUtils.isEmpty(returnVal)) {
          returnVal = MCSApplicationInitializer.getInstance().getSecureKeyStore(context)
              .decryptData(data, alias, false);
        }

        // If above fails, then try package key method of this class
        if (TextUtils.isEmpty(returnVal)) {
          byte[] secret = derivePackageKeyBytes(context, false);
          SecretKey key = createSecretKey(secret, context);
          returnVal = decryptBase64Data(data, key, context);
        }
      }
    } catch (Exception e) {
      logger.debug(StringDecoder.split("",
          567), context
          + e.getMessage());
    }

    return returnVal;
  }

  /**
   * Encrypt the data
   */
  public static String encryptData(@NonNull String data, Context context) {
    try {
      if (null != MCSApplicationInitializer.getInstance().getSecureKeyStore(context)
          && !TextUtils.isEmpty(data)) {
        return MCSApplicationInitializer.getInstance().getSecureKeyStore(context).encryptData(data);
      }
    } catch (Exception e) {
      logger.debug(StringDecoder.split("",
          3), context + StringDecoder.split("", 1785) + e.getMessage());
    }
    return "";
  }

  private static SecretKey createSecretKey(@NonNull byte[] secretKey, Context context) {
    try {
      byte[] keyData = new byte[32];
      Arrays.fill(keyData, (byte) 0);

      // Copies min(secret length, 32) bytes; any remaining bytes stay zero. For example, a 15-byte
      // package name plus the 22-byte suffix gives 37 bytes, of which only the first 32 form the
      // key.
      System.arraycopy(secretKey, 0, keyData, 0, secretKey.length < keyData.length
          ? secretKey.length : keyData.length);

      String algorithm =
          context.getResources().getString(R.string.algorithm);

      return new SecretKeySpec(keyData, algorithm);
    } catch (Exception e) {
      logger.debug(StringDecryptor.equals(4, ""), e.getMessage());
    }

    return null;
  }

  private static byte[] decodeBase64(String base64Str) {
    // Malformed input makes Base64.decode throw IllegalArgumentException, which propagates to the
    // caller's catch in decryptData.
    return Base64.decode(base64Str, Base64.NO_WRAP);
  }

  /**
   * Helper for decryption
   */
  private static String decryptBytesToString(byte[] data, SecretKey key, byte[] iv,
      Context context) {
    String decryptedStr = "";

    try {
      Cipher cipher = Cipher.getInstance(context.getResources().getString(R.string.cipher_algorithm));

      IvParameterSpec ivParams = new IvParameterSpec(new byte[16]);
      cipher.init(Cipher.DECRYPT_MODE, key, ivParams);

      byte[] bytes = cipher.doFinal(data);

      // Wrong keys or bad padding make doFinal throw; the catch logs it and the method returns "".
      decryptedStr = new String(bytes, StandardCharsets.UTF_8);
    } catch (Exception e) {
      logger.debug(StringDecryptor.equals(-51, ""), e.getMessage());
    }

    return decryptedStr;
  }

  /**
   * Helper for base64 decryption
   */
  private static String decryptBase64Data(@NonNull String base64Str, SecretKey key, Context context) {
    byte[] data = decodeBase64(base64Str);

    return decryptBytesToString(data, key, null, context);
  }

  private static byte[] toUtf8Bytes(char[] array) {
    CharBuffer charBuffer = CharBuffer.wrap(array);

    ByteBuffer byteBuffer = StandardCharsets.UTF_8.encode(charBuffer);
    // The encoder's backing array can be longer than the encoded text, so only the bytes from
    // position to limit are copied out.
    byte[] bytes = byteBuffer.array();

    byte[] retbytes =
        Arrays.copyOfRange(bytes, byteBuffer.position(), byteBuffer.limit());

    // Zeroes the encoder's buffer so the encoded characters don't linger in memory after the copy
    // is taken.
    Arrays.fill(byteBuffer.array(), (byte) 0);

    return retbytes;
  }

  private static byte[] derivePackageKeyBytes(Context context, boolean isAlternate) {
    byte[] pkgNameBytes = toUtf8Bytes(context.getApplicationContext().getPackageName().
        toCharArray());
    byte[] suffixBytes = "KEY_SUFFIX_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
    byte[] resultArray = new byte[pkgNameBytes.length + suffixBytes.length];
    // Index i below the package name's length copies from the name; beyond it, i minus that length
    // indexes the suffix, yielding name bytes followed by suffix bytes.
    for (int i = 0; i < resultArray.length; i++) {
      resultArray[i] = i < pkgNameBytes.length ? pkgNameBytes[i]
          : suffixBytes[i - pkgNameBytes.length];
    }
    return resultArray;
  }

  /**
   * Delegates to the initializer's data identifier; returns "" when it is absent, the input is
   * empty, or decrypt throws, and isIdentifier only appears in the log message.
   */
  public static String decryptData(@NonNull String scrambledData, Context context,
      boolean isIdentifier) {
    try {
      if (null != MCSApplicationInitializer.getInstance().getDataIdentifier(context)
          && !TextUtils.isEmpty(scrambledData)) {
        return MCSApplicationInitializer.getInstance().getDataIdentifier(context)
            .decrypt(scrambledData);
      }
    } catch (Exception e) {
      logger.debug(StringDecoder.split("",
          2009), StringDecoder.split("",
          6) + isIdentifier + e.getMessage());
    }
    return "";
  }

}
