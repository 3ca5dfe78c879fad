// Stand-in for the RSA mobile SDK's device record (the SDK isn't served): the data that the
// collector gathers, given out as one JSON payload. With payload encryption on, the payload is
// sealed with a fresh AES key, which is itself sealed with the given RSA public key.
package com.rsa.mobilesdk.sdk;

import android.location.Location;
import android.net.wifi.WifiInfo;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class DeviceInfo {
    private final int mConfiguration;
    boolean mEnablePayloadEncryption;
    String mPublicKey;
    int mPublicKeySize;
    String mPublicKeyTransformation;
    String mSecretKeyTransformation;

    Date collectionTimeStamp;
    String mTimeZone, mHardwareId, mSim_Id, mPhoneNumber, mRSA_ApplicationKey, mAdvertisingId;
    int mEmulator;
    String mDeviceModel, mDeviceName, mDeviceSystemName, mDeviceSystemVersion, mScreenSize, mLanguage;
    String mWiFiMACAddress, mOS_ID, mMCC, mMNC, mCellTowerId, mLocationAreaCode;
    boolean mDeviceMultitaskingSupported;
    final GeoLocation mGeoLocation = new GeoLocation();
    final WiFiNetworksData mWfNetworksData = new WiFiNetworksData();
    private Boolean mRooted, mSafetyNetResult, mVerifyAppsResult;

    DeviceInfo(int configuration) {
        mConfiguration = configuration;
    }

    void setRootDetectResult(Boolean[] results) {
        boolean rooted = false;
        for (Boolean result : results) {
            rooted |= Boolean.TRUE.equals(result);
        }
        mRooted = rooted;
    }

    void setSafetyNetResult(boolean jailbroken) {
        mSafetyNetResult = jailbroken;
    }

    void setVerifyAppsResult(boolean harmfulApps) {
        mVerifyAppsResult = harmfulApps;
    }

    void resetData() {
        collectionTimeStamp = null;
        mHardwareId = mSim_Id = mPhoneNumber = mAdvertisingId = mWiFiMACAddress = null;
        mRooted = mSafetyNetResult = mVerifyAppsResult = null;
        mGeoLocation.location = null;
        mWfNetworksData.resetWifiNetworkData();
    }

    /** The payload: the collected data, and the caller's entries beside them. */
    String toJSONString(boolean syncAdvertisingId, HashMap<String, Object> data)
            throws JSONException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        JSONObject json = new JSONObject()
                .put("Configuration", mConfiguration)
                .put("TIMESTAMP", collectionTimeStamp == null ? null : collectionTimeStamp.getTime())
                .put("TimeZone", mTimeZone).put("HardwareID", mHardwareId).put("SIM_ID", mSim_Id)
                .put("PhoneNumber", mPhoneNumber).put("RSA_ApplicationKey", mRSA_ApplicationKey)
                .put("AdvertisingId", syncAdvertisingId ? mAdvertisingId : null).put("Emulator", mEmulator)
                .put("DeviceModel", mDeviceModel).put("DeviceName", mDeviceName)
                .put("DeviceSystemName", mDeviceSystemName).put("DeviceSystemVersion", mDeviceSystemVersion)
                .put("MultitaskingSupported", mDeviceMultitaskingSupported).put("ScreenSize", mScreenSize)
                .put("Languages", mLanguage).put("WiFiMacAddress", mWiFiMACAddress).put("OS_ID", mOS_ID)
                .put("MCC", mMCC).put("MNC", mMNC).put("CellTowerId", mCellTowerId)
                .put("LocationAreaCode", mLocationAreaCode).put("GeoLocationInfo", mGeoLocation.toJson())
                .put("WiFiNetworksData", mWfNetworksData.toString())
                .put("Compromised", mRooted).put("SafetyNet", mSafetyNetResult).put("VerifyApps", mVerifyAppsResult);
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
        return mEnablePayloadEncryption ? seal(json.toString()) : json.toString();
    }

    private String seal(String payload) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, JSONException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey secret = generator.generateKey();
        Cipher data = Cipher.getInstance(mSecretKeyTransformation);
        data.init(Cipher.ENCRYPT_MODE, secret);
        byte[] sealed = data.doFinal(payload.getBytes(StandardCharsets.UTF_8));
        Cipher key = Cipher.getInstance(mPublicKeyTransformation);
        try {
            key.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(mPublicKey, Base64.DEFAULT))));
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e);
        }
        JSONObject json = new JSONObject()
                .put("key", Base64.encodeToString(key.doFinal(secret.getEncoded()), Base64.NO_WRAP))
                .put("payload", Base64.encodeToString(sealed, Base64.NO_WRAP));
        if (data.getIV() != null) {
            json.put("iv", Base64.encodeToString(data.getIV(), Base64.NO_WRAP));
        }
        return json.toString();
    }

    /** Builds the payload on another thread and hands it to the listener. */
    void getPayload(boolean syncAdvertisingId, HashMap<String, Object> data, CollectionModuleCallback listener) {
        new Thread(() -> {
            String payload = null;
            try {
                payload = toJSONString(syncAdvertisingId, data);
            } catch (Exception e) {
                RsaLogger.withCause("DeviceInfo", e);
            }
            listener.onCollectionComplete(payload);
        }).start();
    }

    /** The last location fix that the retriever accepted. */
    static class GeoLocation {
        volatile Location location;

        JSONObject toJson() throws JSONException {
            Location fix = location;
            if (fix == null) {
                return null;
            }
            return new JSONObject().put("Latitude", fix.getLatitude()).put("Longitude", fix.getLongitude())
                    .put("HorizontalAccuracy", fix.getAccuracy()).put("Timestamp", fix.getTime());
        }
    }

    /** The Wi-Fi network that the device is connected to. */
    static class WiFiNetworksData {
        private String mBssid, mSsid;
        private boolean mNoPermission;

        void set(WifiInfo info) {
            mBssid = info.getBSSID();
            mSsid = info.getSSID();
            mNoPermission = false;
        }

        void setNoPermission() {
            mNoPermission = true;
        }

        void resetWifiNetworkData() {
            mBssid = mSsid = null;
        }

        @Override
        public String toString() {
            return mNoPermission ? MobileAPI.RESULT_NO_PERMISSIONS : "BBSID=" + mBssid + ";SSID=" + mSsid;
        }
    }
}
