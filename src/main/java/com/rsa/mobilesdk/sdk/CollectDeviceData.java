/*
 * Gathers device, telephony, network, location and integrity signals into one DeviceInfo object
 * that callers later turn into a payload. BasicDeviceBuilder holds the settings, and build() runs
 * the private constructor. The constructor copies those settings, creates the DeviceInfo and
 * RootDetect helpers and immediately collects data for the chosen level, so construction itself
 * starts every collection step. Root, SafetyNet and Verify Apps results arrive later through
 * callbacks that write into the same mDeviceInfo. collectInfo reads that object, and
 * releaseDeviceData frees every helper and clears it; after that, collectInfo throws
 * IllegalStateException and late callbacks skip their writes.
 */
package com.rsa.mobilesdk.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.rsa.mobilesdk.sdk.verifyapps.IVerifyApps;
import com.rsa.mobilesdk.sdk.verifyapps.VerifyAppsApi;
import com.rsa.mobilesdk.sdk.verifyapps.VerifyAppsInternal;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

/**
 * Implements RootDetect.RootDetectCallback so the RootDetect created in the constructor can hand
 * its detector results back through onRootDetect.
 */
public class CollectDeviceData implements RootDetect.RootDetectCallback {

    private static final String TAG = "CollectDeviceData";
    private Context mContext;
    /**
     * Volatile so that a null written by releaseDeviceData is seen by any thread that reads the
     * field later, such as a callback; every callback checks for null before writing.
     */
    private volatile DeviceInfo mDeviceInfo;
    /**
     * Collection level from the builder: 0 is basic data, 1 adds device details, 2 adds location
     * and network data. Any other value collects nothing beyond the fresh DeviceInfo.
     */
    private final int mConfiguration;
    private boolean mLooperCreated;
    /**
     * Set only in detectRootedDevice, when Play services report SUCCESS and mUseSafetyNet is true;
     * otherwise it stays null and releaseDeviceData skips it.
     */
    private RootedDeviceCheckerSafetyNet mRootedDeviceCheckerSafetyNet;
    private EmulatorDetection mEmulatorDetection;
    private final boolean mUseSafetyNet;
    private final boolean mUseSafetyNetVerifyApps;
    private final String mSafetyNetApiKey;
    private String mSafetyNetServerValidationUrl;
    private String mSafetyNetServerValidationAccessKey;
    private boolean mSafetyNetServerValidationFallback;
    private String mTenantId;
    private final boolean mHashPhoneNumber;
    private final int mSafetyNetPollTime;
    private final int mSafetyNetPollInterval;
    private final String mScreenSize;
    private final int mLocationTimeout;
    private final int mLocationSilentPeriod;
    private final int mLocationBestAgeMinutes;
    private final int mLocationMaxAgeDays;
    private final int mLocationMaxAccuracy;
    /**
     * Obtained once from the application context before collection runs, because the device ID,
     * subscriber ID, phone number, MCC/MNC and cell readers all use it.
     */
    private final TelephonyManager mTelephonyManager;
    /**
     * Assigned only when the Verify Apps flag is set and Play services are available;
     * listenerVerifyApps reuses it to request the harmful apps list.
     */
    private IVerifyApps mVerifyApps;
    private LocationRetriever mLocationRetriever;
    private RootDetect mRootDetect;
    private boolean mUseNativeRootDetect;
    private boolean mEnableRootDetectionLogging;


    /**
     * private constructor - uses a builder class to construct the CollectionDeviceData object
     *
     * @param context Application context
     * @param builder basic device data configuration
     * @param isLooperCreated whether a looper has already been created
     */
    private CollectDeviceData(Context context, BasicDeviceBuilder builder, boolean isLooperCreated) {

        releaseDeviceData();
        // copy the data from the builder to build the basic device data
        this.mContext = context;
        this.mConfiguration = builder.configuration;
        this.mLooperCreated = isLooperCreated;
        mEmulatorDetection = new EmulatorDetection(mContext);
        this.mUseSafetyNet = builder.useSafetyNet;
        this.mUseSafetyNetVerifyApps = builder.useSafetyNetVerifyApps;
        this.mSafetyNetApiKey = builder.safetyNetApiKey;
        this.mSafetyNetServerValidationUrl = builder.safetyNetServerValidationUrl;
        this.mSafetyNetServerValidationAccessKey = builder.safetyNetServerValidationAccessKey;
        this.mSafetyNetServerValidationFallback = builder.safetyNetServerValidationFallback;
        this.mTenantId = builder.tenantId;
        this.mUseNativeRootDetect = builder.useNativeRootDetection;
        this.mHashPhoneNumber = builder.hashPhoneNumber;
        this.mSafetyNetPollTime = builder.safetyNetPollTime;
        this.mSafetyNetPollInterval = builder.safetyNetPollInterval;
        this.mScreenSize = builder.screenSize;
        this.mLocationTimeout = builder.locationTimeout;
        this.mLocationSilentPeriod = builder.locationSilentPeriod;
        this.mLocationBestAgeMinutes = builder.locationBestAgeMinutes;
        this.mLocationMaxAgeDays = builder.locationMaxAgeDays;
        this.mLocationMaxAccuracy = builder.locationMaxAccuracy;
        this.mTelephonyManager = (TelephonyManager) this.mContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        // DeviceInfo must exist before RootDetect is created and before collection starts, because
        // the collection steps and the callbacks write straight into it.
        mDeviceInfo = new DeviceInfo(mConfiguration);

        // Encryption settings go onto DeviceInfo rather than this class, since DeviceInfo produces
        // the payload in toJSONString and getPayload.
        mDeviceInfo.mEnablePayloadEncryption = builder.enablePayloadEncryption;
        mDeviceInfo.mPublicKey = builder.publicKey;
        mDeviceInfo.mPublicKeySize = builder.publicKeySize;
        mDeviceInfo.mPublicKeyTransformation = builder.publicKeyTransformation;
        mDeviceInfo.mSecretKeyTransformation = builder.secretKeyTransformation;

        // Passing this registers onRootDetect as the receiver of the detector results.
        mRootDetect = new RootDetect(this.mContext, this.mLooperCreated, this);
        // The logging and asynchronous options are set before collectDeviceData reaches
        // detectRootedDevice, so they apply to the first root check.
        mRootDetect.setRootCheckLogging(builder.enableRootDetectionLogging);
        mRootDetect.setDetectRootAsynchronously(builder.detectRootAsynchronous);

        // Collection runs inside the constructor, so build() returns only after the synchronous
        // readers finish; values delivered through callbacks are written whenever those callbacks
        // run.
        collectDeviceData(mConfiguration);
    }


    /**
     * Going to collect device basic data or full device data, according to user's configuration
     *
     * @param config Integer representation of configuration state
     */
    private void collectDeviceData(int config) {
        // Levels are cumulative: level 1 repeats level 0's steps and adds device details, and
        // level 2 adds location and network data on top. A value outside 0 to 2 matches no case,
        // so DeviceInfo keeps only what the constructor set.
        switch (config) {
            case 0 : //level 1 (basic data)
                collectBasicDeviceData();
                break;
            case 1 : //level 2 (full data)
                collectBasicDeviceData();
                collectDeviceData();
                break;
            case 2: //level 3 (complete data)
                collectBasicDeviceData();
                collectDeviceData();
                collectDeviceLocationAndNetworkData();
                break;
        }
    }

    /**
     * Returns the collected device information
     */
    public DeviceInfo getDeviceInfo() {
        // Returns null after releaseDeviceData, whereas collectInfo throws in that state.
        return mDeviceInfo;
    }

    /**
     * Collect information, regardless of level
     *
     * @return A string representation of the device information JSON
     */
    public String collectInfo(boolean syncAdvertisingId, HashMap<String, Object> data)
            throws BadPaddingException, NoSuchAlgorithmException,
            JSONException, IllegalBlockSizeException,
            NoSuchPaddingException, InvalidKeyException,
            IllegalStateException {
        // mDeviceInfo is null only after releaseDeviceData, so a call after release fails here
        // with a clear message instead of a NullPointerException.
        if (mDeviceInfo == null) {
            throw new IllegalStateException("Mobile SDK was not initialized");
        }

        // Checked exceptions from building or encrypting the payload inside DeviceInfo propagate
        // to the caller, as the throws clause lists.
        return mDeviceInfo.toJSONString(syncAdvertisingId, data);
    }

    /**
     * Collect information asynchronously, regardless of level
     *
     * @param syncAdvertisingId Advertising ID
     * @param data Encryption header data dictionary
     * @param taskCompleteListener callback receiving the payload
     * @throws IllegalStateException Thrown when SDK is not initialized
     */
    public void collectInfo(boolean syncAdvertisingId, HashMap<String, Object> data, CollectionModuleCallback taskCompleteListener) throws IllegalStateException

    {
        // The same release check as the synchronous overload; it throws on the calling thread
        // before any work reaches the listener.
        if (mDeviceInfo == null) {
            throw new IllegalStateException("Mobile SDK was not initialized");
        }

        // The payload is delivered through taskCompleteListener; nothing is returned here.
        mDeviceInfo.getPayload(syncAdvertisingId, data, taskCompleteListener);
    }

    /**
     * Collects basic data: SafetyNet result, Google Advertising ID, emulator detection, time zone, device ID, subscriber
     * ID, phone number
     */
    private void collectBasicDeviceData() {

        // Starts the root, SafetyNet and Verify Apps checks; their results reach mDeviceInfo
        // through callbacks, not through return values.
        detectRootedDevice();

        // The task receives mDeviceInfo and stores the advertising ID there itself.
        getAdvertisingId();
        mEmulatorDetection = new EmulatorDetection(mContext);

        // Records when the synchronous fields below were read.
        mDeviceInfo.collectionTimeStamp = new Date();
        mDeviceInfo.mTimeZone = getTimeZone();
        mDeviceInfo.mHardwareId = getDeviceId();
        mDeviceInfo.mSim_Id = getSubscriberId();
        // Holds either the raw number or its SHA-256 hex digest, depending on mHashPhoneNumber.
        mDeviceInfo.mPhoneNumber = getPhoneNumber();
        mDeviceInfo.mRSA_ApplicationKey = getRsaApplicationKey();
        mDeviceInfo.mEmulator = isEmulator();
    }

    /**
     * Collects additional data: model, device name, OS, OS version, screen size, language, Wi-Fi MAC address, OS ID
     */
    private void collectDeviceData() {
        // The values below come from Build, Bluetooth, Locale, Wi-Fi and Settings. getDeviceName,
        // getLanguage and getWiFiMacAddress handle permission failures themselves instead of
        // throwing.
        mDeviceInfo.mDeviceModel = getDeviceModel();
        mDeviceInfo.mDeviceMultitaskingSupported = isMultitaskingSupported();
        mDeviceInfo.mDeviceName = getDeviceName();
        mDeviceInfo.mDeviceSystemName = getDeviceSystemName();
        mDeviceInfo.mDeviceSystemVersion = getDeviceSystemVersion();

        // Screen size is not measured here; it is whatever string the builder was given.
        mDeviceInfo.mScreenSize = mScreenSize;

        mDeviceInfo.mLanguage = getLanguage();
        mDeviceInfo.mWiFiMACAddress = getWiFiMacAddress();
        mDeviceInfo.mOS_ID = getOsId();
    }

    /**
     * Collects all advanced data including the full data: Wi-Fi networks data, MCC, MNC.
     * cell tower ID, location area code and geo location
     */
    private void collectDeviceLocationAndNetworkData() {

        // The retriever is created lazily and reused while it is held; releaseDeviceData releases
        // it and sets the field back to null.
        if (mLocationRetriever == null) {
            mLocationRetriever = new LocationRetriever();
        }

        // queryLocation writes into the mGeoLocation object owned by DeviceInfo, using the five
        // limits from the builder unchanged. The change listener is empty, so nothing in this
        // class reacts when that data changes.
        mLocationRetriever.queryLocation(mContext,
                mLocationTimeout,
                mLocationSilentPeriod,
                mLocationBestAgeMinutes,
                mLocationMaxAgeDays,
                mLocationMaxAccuracy,
                mDeviceInfo.mGeoLocation, new LocationRetriever.OnLocationDataChangedListener() {
                    @Override
                    public void onLocationDataChanged() {
                    }
                });

        // The return value is ignored, because the method fills mWfNetworksData in place.
        getWiFiNetworksData(mDeviceInfo.mWfNetworksData);

        // MCC and MNC are both cut from the network operator string, which is read separately by
        // each getter.
        mDeviceInfo.mMCC = getMCC();
        mDeviceInfo.mMNC = getMNC();
        mDeviceInfo.mCellTowerId = getCellTowerId();
        mDeviceInfo.mLocationAreaCode = getLocationAreaCode();

    }


    /**
     * Releases all held resources and clears the collected device data
     */
    public void releaseDeviceData() {
        // Each helper is released before its field is nulled, and every step is null-checked, so a
        // second call skips every step.
        if (mRootedDeviceCheckerSafetyNet != null) {
            mRootedDeviceCheckerSafetyNet.releaseResources();
            mRootedDeviceCheckerSafetyNet = null;
        }

        if(mVerifyApps != null){
            mVerifyApps.releaseResources();
            mVerifyApps = null;
        }

        if(mRootDetect != null){
            mRootDetect.releaseResources();
            mRootDetect = null;
        }

        mEmulatorDetection = null;

        if(mLocationRetriever != null){
            mLocationRetriever.release();
            mLocationRetriever = null;
        }

        // resetData clears the collected values before the reference is dropped. Afterwards
        // collectInfo throws IllegalStateException, and onRootDetect and listenerHarmfulApps skip
        // their writes.
        if(mDeviceInfo != null){
            mDeviceInfo.resetData();
            mDeviceInfo = null;
        }

    }

    /**
     * Use AsyncTask to fetch the Advertising ID
     */
    private void getAdvertisingId() {
        new AdvertisementTask(mContext, mDeviceInfo).execute();
    }

    /**
     * Runs the local root detection and, when Google Play services are available, uses the
     * RootedDeviceCheckerSafetyNet singleton and the Verify Apps API according to the configured flags.
     */
    private void detectRootedDevice() {

        // Runs the local root detection checks
        mRootDetect.getIsDeviceRooted();

        // This check will verify if Google play services availability insuring
        // that SafetyNet will be executed only in devices which Google play is installed
        try {
            int result = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(mContext);

            // Play services availability gates both SafetyNet and Verify Apps; when it is not
            // SUCCESS, only the local RootDetect check above has run.
            if (result == ConnectionResult.SUCCESS) {
                // Do this call only if consuming application sets this flag to true
                if (mUseSafetyNet) {
                    // getInstance returns the shared checker and is given mDeviceInfo so that it
                    // can write its result there.
                    mRootedDeviceCheckerSafetyNet =
                            RootedDeviceCheckerSafetyNet.getInstance(mContext,
                                    mSafetyNetApiKey,
                                    mSafetyNetServerValidationUrl,
                                    mSafetyNetServerValidationAccessKey,
                                    mSafetyNetServerValidationFallback,
                                    mTenantId,
                                    mDeviceInfo);

                    mRootedDeviceCheckerSafetyNet.execute();
                }

                // Independent of mUseSafetyNet, so Verify Apps can run with SafetyNet switched
                // off.
                if (mUseSafetyNetVerifyApps){
                    mVerifyApps = VerifyAppsInternal.getInstance(this.mContext);
                    // Completion goes to listenerVerifyApps, which chains the harmful apps query.
                    mVerifyApps.isVerifyAppsEnabled(listenerVerifyApps);
                }
            } else {
                RsaLogger.log("CollectDeviceData", "Either UseSafetyNet flag is not enabled/Play service is not available"
                        + "while detecting root.");
            }
        } catch (Throwable e) {
            // Throwable is caught rather than just Exception, so errors such as
            // NoClassDefFoundError, raised when Play services classes are absent at runtime, are
            // logged instead of ending collection.
            RsaLogger.log("CollectDeviceData", "Missing required fields / missing SafetyNet dependency");
        }
    }

    /**
     * Returns the default zone's offset from GMT at the current instant, in hours as a double.
     * getOffset is given the current time in milliseconds, so any daylight saving in effect now is
     * included. For example, a +5:30 zone gives 19800000 / 3600000 = 5.5 and returns "5.5", while
     * a -5 zone returns "-5.0".
     */
    private String getTimeZone() {
        // get the default timezone
        TimeZone tz = TimeZone.getDefault();
        // offset from GMT in hours
        return String.valueOf((double) tz.getOffset(Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime().getTime()) / 3600000);
    }

    private String getDeviceId() {        //Note: requires android.permission.READ_PHONE_STATE

        try {
            String deviceId;
            // From Android Q on, the ID comes from SdkPreferences and the telephony service is not
            // asked. On earlier versions, READ_PHONE_STATE decides whether a hardware ID can be
            // read at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = SdkPreferences.getHardwareId(mContext);
            } else if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // On O and later the IMEI is tried first, and the MEID is used only when the IMEI
                // is null; before O, the single getDeviceId call is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String imei = mTelephonyManager.getImei();
                    deviceId = imei != null ? imei : mTelephonyManager.getMeid();
                } else {
                    deviceId = mTelephonyManager.getDeviceId();
                }
            } else {
                // The marker string separates a denied permission from a missing ID, which comes
                // back as null.
                deviceId = MobileAPI.RESULT_NO_PERMISSIONS;
            }

            return deviceId;
        } catch (SecurityException | NullPointerException e) {
            Log.e(TAG, e.toString());
            return MobileAPI.RESULT_NO_PERMISSIONS;
        }
    }

    private String getSubscriberId() {        //Note: requires android.permission.READ_PHONE_STATE
        String subscriberId;

        try {
            // Only SecurityException is caught here; a null result is passed on as null.
            subscriberId = mTelephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            subscriberId = MobileAPI.RESULT_NO_PERMISSIONS;
        }
        return subscriberId;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getPhoneNumber() {        //Note: requires android.permission.READ_PHONE_STATE
        String phoneNumber ;

        try {
            phoneNumber = mTelephonyManager.getLine1Number();

            // Null or empty numbers skip hashing and are returned unchanged.
            if (phoneNumber != null && !phoneNumber.equals("")) {
                if (mHashPhoneNumber) {
                    String phoneNumberHashed = null;
                    try {
                        // SHA-256 over the UTF-8 bytes yields 32 bytes, which bytesToHex turns
                        // into 64 uppercase hex characters.
                        MessageDigest md = MessageDigest.getInstance("SHA-256");
                        byte[] digestBytes =
                                md.digest(phoneNumber.getBytes(StandardCharsets.UTF_8));
                        phoneNumberHashed = bytesToHex(digestBytes);
                    } catch (NoSuchAlgorithmException e) {
                        Log.e(TAG, "Unable to hash the phone number");
                    }

                    // If SHA-256 is unavailable, phoneNumberHashed stays null, so with hashing on
                    // the raw number is never returned.
                    phoneNumber = phoneNumberHashed;
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            phoneNumber = MobileAPI.RESULT_NO_PERMISSIONS;
        }

        return phoneNumber;
    }

    private String getRsaApplicationKey() {
        return SdkPreferences.getApplicationKey(mContext);
    }

    private int isEmulator() {
        return mEmulatorDetection.isEmulator();
    }

    /**
     * Index i holds the hex digit for value i, so a 4-bit value selects its character directly.
     */
    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The & 0xFF maps a negative byte into 0..255, so v >>> 4 stays within 0..15. For byte
            // 0xA3 (-93): v = 163, the high nibble 10 gives 'A' and the low nibble 3 gives '3',
            // written at positions 2j and 2j+1 as "A3".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    // Getters

    String getDeviceModel(){
        return android.os.Build.MODEL;
    }

    boolean isMultitaskingSupported(){
        return true;
    }

    String getDeviceName(){

        try {
            // The Bluetooth adapter name is preferred. A SecurityException while reading it is
            // swallowed, and the Build fallback below is used instead.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                String name = bluetoothAdapter.getName();
                // if the bluetooth name not null return Bluetooth name
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        } catch (SecurityException ignore) {
            // No permissions to acquire device name
        }

        // If Build.DEVICE equals the model, null is returned rather than repeating the model value
        // as the name.
        String model = Build.DEVICE;
        // fall back to the device name only when it differs from the model
        if (!model.equals(getDeviceModel())) {
            return model;
        }

        return null;
    }

    String getDeviceSystemName(){
        return "Android";
    }

    String getDeviceSystemVersion(){
        return ""+Build.VERSION.SDK_INT;
    }

    String getLanguage(){
        String result;
        try{
            // Lowercases the language code and maps the older ISO 639 codes that Locale can report
            // (iw, in, ji) to he, id and yi, so one language always yields one code.
            result = Locale.getDefault().getLanguage().toLowerCase();
            if(result.equals("iw")){
                result = "he";
            }else if(result.equals("in")){
                result = "id";
            }else if(result.equals("ji")){
                result = "yi";
            }
        }catch (SecurityException e) {
            // No permissions to get the language
            Log.e(TAG, e.toString());
            result = MobileAPI.RESULT_NO_PERMISSIONS;
        }
        return result;
    }

    /**
     * Get the Wi-Fi MAC address
     *
     * @return MAC address value format is encoded as hex, separated by colons: i.e. aa:bb:cc:dd:…
     */

    String getWiFiMacAddress() {

        try {
            WifiManager wifiMan = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            String macAddress = wifiInfo.getMacAddress();

            // A null address, or the fixed 02:00:00:00:00:00 that newer Android versions report in
            // place of the real one, triggers reading the hardware address of the wlan0 interface
            // directly.
            if (macAddress == null || macAddress.equals("02:00:00:00:00:00")) {
                // try to get MAC address using NetworkInterface:
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                if (interfaces != null) {
                    for (NetworkInterface nif : Collections.list(interfaces)) {
                        // Only an interface named wlan0, in any case, is used. If none exists, the
                        // loop ends and the original macAddress, possibly null or the fixed value,
                        // is returned below.
                        if (nif.getName().equalsIgnoreCase("wlan0")) {

                            byte[] macBytes = nif.getHardwareAddress();
                            if (macBytes == null) {
                                // An interface without a hardware address yields an empty string,
                                // not the permission marker.
                                return "";
                            }

                            StringBuilder res1 = new StringBuilder();
                            for (byte b : macBytes) {
                                // Each byte is appended as lowercase hex followed by a colon, and
                                // the trailing colon is removed below; bytes AB CD EF give
                                // "ab:cd:ef".
                                res1.append(Integer.toHexString(b & 0xFF) + ":");
                            }

                            if (res1.length() > 0) {
                                res1.deleteCharAt(res1.length() - 1);
                            }
                            return res1.toString();
                        }
                    }
                }
            }

            return macAddress;
        } catch (SocketException | SecurityException | NullPointerException e) {
            Log.e(TAG, e.toString());
            return MobileAPI.RESULT_NO_PERMISSIONS;
        }
    }

    String getOsId(){
        // Reads ANDROID_ID from Settings.Secure; this method has no exception handling of its own.
        return Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Fills the given object from the current connection and returns its text form; the level 2
     * caller passes mDeviceInfo.mWfNetworksData.
     */
    String getWiFiNetworksData(DeviceInfo.WiFiNetworksData wiFiNetworksData){

        try {
            WifiManager wifiMan = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();

            if (wifiInfo != null) {
                if (wiFiNetworksData != null)
                    wiFiNetworksData.set(wifiInfo);
            }

            return wiFiNetworksData.toString();

        } catch (SecurityException e) {
            // On a permission failure, the object is marked as lacking permission and its network
            // fields are reset, so no partial data remains in it.
            if (wiFiNetworksData != null)  {
                wiFiNetworksData.setNoPermission();
                wiFiNetworksData.resetWifiNetworkData();
            }
            Log.e(TAG, e.toString());
            return null;
        }
    }

    String getMCC(){

        String mcc;

        try {
            String networkOperator = mTelephonyManager.getNetworkOperator();
            // The operator string is the MCC followed by the MNC, so its first three characters
            // are the MCC; "310260" gives "310". Shorter strings fall back to the configuration's
            // mcc, where 0 means unset and gives null.
            if (networkOperator != null && networkOperator.length() >= 3) {
                mcc = networkOperator.substring(0, 3);
                return mcc;
            }

            int tmp = mContext.getResources().getConfiguration().mcc;
            mcc = (tmp != 0) ? Integer.toString(tmp) : null;
            return mcc;
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
        }
        // Reached only after a SecurityException, since every path through the try block returns.
        return MobileAPI.RESULT_NO_PERMISSIONS;
    }

    String getMNC(){
        String mnc;
        try {
            String networkOperator = mTelephonyManager.getNetworkOperator();

            if (networkOperator != null && networkOperator.length() >= 3) {
                // Everything after the first three characters is the MNC; "310260" gives "260",
                // and a string of exactly three characters gives "".
                mnc = networkOperator.substring(3);
                return mnc;
            }

            int tmp = mContext.getResources().getConfiguration().mnc;
            // As in getMCC, a configuration mnc of 0 means unset and gives null.
            mnc = (tmp != 0) ? Integer.toString(tmp) : null;
            return mnc;
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
        }
        return MobileAPI.RESULT_NO_PERMISSIONS;
    }

    String getCellTowerId(){
        String id = null;

        try {
            CellLocation cellLocation = mTelephonyManager.getCellLocation();

            // Uses the GSM cell ID or the CDMA base station ID; any other location type, or a null
            // location, leaves id null.
            if (cellLocation instanceof GsmCellLocation) {
                int tmp = ((GsmCellLocation) cellLocation).getCid();
                id = Integer.toString(tmp);
            } else if (cellLocation instanceof CdmaCellLocation) {
                int tmp = ((CdmaCellLocation) cellLocation).getBaseStationId();
                id = Integer.toString(tmp);
            }
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            id = MobileAPI.RESULT_NO_PERMISSIONS;
        }

        return id;
    }

    String getLocationAreaCode(){
        String lac;

        try {
            CellLocation cellLocation = mTelephonyManager.getCellLocation();

            // Only GSM locations carry a location area code here; CDMA, other types and a null
            // location give null.
            if (cellLocation instanceof GsmCellLocation) {
                int tmp = ((GsmCellLocation) cellLocation).getLac();
                lac = Integer.toString(tmp);
            } else {
                lac = null;
            }
        } catch (SecurityException e) {
            // No permissions to acquire LAC
            Log.e(TAG, e.toString());
            lac = MobileAPI.RESULT_NO_PERMISSIONS;
        }

        return lac;
    }

    /**
     * This method will handle the Verify Apps status which is detecting if Verify Apps is enabled in the device.
     */
    private VerifyAppsApi.OnCompleteListener<VerifyAppsApi.VerifyAppsResponse> listenerVerifyApps = new VerifyAppsApi.OnCompleteListener<VerifyAppsApi.VerifyAppsResponse>() {
        @Override
        public void onComplete(VerifyAppsApi.VerifyAppsResponse verifyAppsResponse) {
            // All three conditions must hold: a response exists, the call succeeded and Verify
            // Apps is on. Otherwise no harmful apps query is made and no Verify Apps result is
            // written.
            if (verifyAppsResponse != null && verifyAppsResponse.getStatus() && verifyAppsResponse.isVerifyAppsEnabled()) {
                RsaLogger.log(TAG,"Verify apps enabled" + verifyAppsResponse.isVerifyAppsEnabled());
                // if Verify Apps is enabled, we will get the list of harmful apps
                if (mVerifyApps != null && listenerHarmfulApps != null) {
                        // Both listener fields are set by field initializers, which run before the
                        // constructor body starts collection, so listenerHarmfulApps is already
                        // assigned whenever this runs.
                        mVerifyApps.listHarmfulApps(listenerHarmfulApps);
                }
            }
        }
    };

    /**
     * Receives the harmful apps list requested by listenerVerifyApps and turns it into a single
     * yes/no on DeviceInfo.
     */
    private VerifyAppsApi.OnCompleteListener<VerifyAppsApi.HarmfulAppsResponse> listenerHarmfulApps = new VerifyAppsApi.OnCompleteListener<VerifyAppsApi.HarmfulAppsResponse>() {
        @Override
        public void onComplete(VerifyAppsApi.HarmfulAppsResponse harmfulAppsResponse) {
            if(harmfulAppsResponse != null
                    && harmfulAppsResponse.getStatus()
                    && harmfulAppsResponse.getHarmfulAppsList() != null
                    && mDeviceInfo != null){
                RsaLogger.log(TAG,"List of harmful apps:" + harmfulAppsResponse.getHarmfulAppsList().size());
                // Writes true when at least one harmful app is listed and false for an empty list;
                // a null list, a failed status or a released mDeviceInfo writes nothing.
                mDeviceInfo.setVerifyAppsResult(harmfulAppsResponse.getHarmfulAppsList().size()>0);
            }
        }
    };

    @Override
    public void onRootDetect(Boolean[] detectorsResults) {
        // Add root detect result to the mDeviceInfo.
        RsaLogger.log(TAG,"onRootDetect");
        // The guard covers results that arrive after releaseDeviceData has cleared mDeviceInfo.
        if(mDeviceInfo != null)
            mDeviceInfo.setRootDetectResult(detectorsResults);
    }

    /**
     * Use BasicDeviceBuilder for configuring basic device data to be collected by the BasicDeviceInfo class
     * This is a builder of the CollectDeviceData class
     */
    public static class BasicDeviceBuilder {

        /**
         * Defaults to level 0, basic data. Every other field left unset keeps Java's default of
         * false, 0 or null.
         */
        private int configuration=0;
        private boolean useSafetyNet;
        private boolean useSafetyNetVerifyApps;
        private String safetyNetApiKey;
        private String safetyNetServerValidationUrl;
        private String safetyNetServerValidationAccessKey;
        private boolean safetyNetServerValidationFallback;
        private String tenantId;
        private boolean useNativeRootDetection = false;
        private boolean enableRootDetectionLogging = false;
        private boolean detectRootAsynchronous = false;
        private boolean hashPhoneNumber;
        private int safetyNetPollTime;
        private int safetyNetPollInterval;
        private String screenSize;
	    /**
	     * The location limits are used only at level 2, where they are passed unchanged to
	     * LocationRetriever.queryLocation.
	     */
	    private int locationTimeout;
        private int locationSilentPeriod;
        private int locationBestAgeMinutes;
        private int locationMaxAgeDays;
        private int locationMaxAccuracy;

        /**
         * Copied onto DeviceInfo by the constructor together with the key fields below.
         */
        private boolean enablePayloadEncryption = false;
        private String publicKey;
        private int publicKeySize;
        private String publicKeyTransformation;
        private String secretKeyTransformation;

        /**
         * The setters are package-private and return this for chaining; build() is the only public
         * member of the builder.
         */
        BasicDeviceBuilder setEnablePayloadEncryption(boolean enablePayloadEncryption) {
            this.enablePayloadEncryption = enablePayloadEncryption;
            return this;
        }

        BasicDeviceBuilder setPublicKey(String publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        BasicDeviceBuilder setPublicKeySize(int publicKeySize) {
            this.publicKeySize = publicKeySize;
            return this;
        }

        BasicDeviceBuilder setPublicKeyTransformation(String publicKeyTransformation) {
            this.publicKeyTransformation = publicKeyTransformation;
            return this;
        }

        BasicDeviceBuilder setSecretKeyTransformation(String secretKeyTransformation) {
            this.secretKeyTransformation = secretKeyTransformation;
            return this;
        }

        /**
         * This is a MobileConfiguration type
         */
        BasicDeviceBuilder setConfiguration(int configuration){
            // Accepts any int, but only 0, 1 and 2 select a collection level in
            // collectDeviceData(int).
            this.configuration = configuration;
            return this;
        }

        BasicDeviceBuilder setSafetyNetFlag(boolean useSafetyNet) {
            this.useSafetyNet = useSafetyNet;
            return this;
        }

        BasicDeviceBuilder setSafetyNetVerifyAppsFlag(boolean useSafetyNetVerifyApps){
            this.useSafetyNetVerifyApps = useSafetyNetVerifyApps;
            return this;
        }

        BasicDeviceBuilder setNativeRootDetectionFlag(boolean useNativeRootDetection) {
            this.useNativeRootDetection = useNativeRootDetection;
            return this;
        }

        BasicDeviceBuilder setEnableRootDetectionLogging(boolean enableRootDetectionLogging) {
            this.enableRootDetectionLogging = enableRootDetectionLogging;
            return this;
        }

        BasicDeviceBuilder setDetectRootAsynchronous(boolean detectRootAsynchronous) {
            this.detectRootAsynchronous = detectRootAsynchronous;
            return this;
        }

        BasicDeviceBuilder setSafetyNetApiKey(String safetyNetApiKey) {
            this.safetyNetApiKey = safetyNetApiKey;
            return this;
        }

        BasicDeviceBuilder setSafetyNetServerValidationUrl(String safetyNetServerValidationUrl) {
            this.safetyNetServerValidationUrl = safetyNetServerValidationUrl;
            return this;
        }

        BasicDeviceBuilder setSafetyNetServerValidationAccessKey(String safetyNetServerValidationAccessKey) {
            this.safetyNetServerValidationAccessKey = safetyNetServerValidationAccessKey;
            return this;
        }

        BasicDeviceBuilder setSafetyNetServerValidationFallback(boolean safetyNetServerValidationFallback){
            this.safetyNetServerValidationFallback = safetyNetServerValidationFallback;
            return this;
        }

        BasicDeviceBuilder setTenantId(String tenantID){
            this.tenantId = tenantID;
            return this;
        }

        BasicDeviceBuilder setHashPhoneNumberFlag(boolean hashPhoneNumber){
            this.hashPhoneNumber = hashPhoneNumber;
            return this;
        }

        BasicDeviceBuilder setSafetyNetPollTime(int safetyNetPollTime) {
            this.safetyNetPollTime = safetyNetPollTime;
            return this;
        }

        BasicDeviceBuilder setSafetyNetPollInterval(int safetyNetPollInterval){
            this.safetyNetPollInterval = safetyNetPollInterval;
            return this;
        }

        BasicDeviceBuilder setScreenSize(String screenSize){
            this.screenSize = screenSize;
            return this;
        }

        BasicDeviceBuilder setLocationTimeout(int locationTimeout){
            this.locationTimeout = locationTimeout;
            return this;
        }

        BasicDeviceBuilder setLocationSilentPeriod(int locationSilentPeriod){
            this.locationSilentPeriod = locationSilentPeriod;
            return this;
        }

        BasicDeviceBuilder setLocationBestAgeMinutes(int locationBestAgeMinutes){
            this.locationBestAgeMinutes = locationBestAgeMinutes;
            return this;
        }

        BasicDeviceBuilder setLocationMaxAgeDays(int locationMaxAgeDays){
            this.locationMaxAgeDays = locationMaxAgeDays;
            return this;
        }

        BasicDeviceBuilder setLocationMaxAccuracy(int locationMaxAccuracy){
            this.locationMaxAccuracy = locationMaxAccuracy;
            return this;
        }

        public CollectDeviceData build(Context context, boolean isLooperCreated){
            // Each call creates a new CollectDeviceData, which starts collecting immediately. The
            // builder itself is not changed by build, so it can be reused for another instance.
            CollectDeviceData device = new CollectDeviceData(context, this, isLooperCreated);
            return device;
        }

    }
}
