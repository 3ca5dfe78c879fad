/*
 * Runs a SafetyNet attestation and marks the shared DeviceInfo when the result shows a compromised
 * device. execute() takes one of two paths. If any server validation setting was given, a nonce is
 * fetched from the validation server on a two-thread executor, the device attests with it, and the
 * JWS result is sent back to that server for a verdict. Otherwise a local random nonce is attested
 * and the JWS payload is decoded on the device. Attestation failures go to ExponentialBackoff,
 * whose onDelayComplete retries. mDoServerValidation drops to false when a server step fails,
 * which sends later steps and retries down the local path.
 */
package com.rsa.mobilesdk.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Base64;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.rsa.mobilesdk.sdk.api.ApiResponse;
import com.rsa.mobilesdk.sdk.api.Task;
import com.rsa.mobilesdk.sdk.api.TaskNonce;
import com.rsa.mobilesdk.sdk.api.TaskValidateSafetynetResponse;
import com.rsa.mobilesdk.sdk.api.model.Nonce;
import com.rsa.mobilesdk.sdk.api.model.ValidateSafetynetRequest;
import com.rsa.mobilesdk.sdk.api.model.ValidateSafetynetResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * All the operation related to the Safetynet detection are performed from inside this class.
 */
class RootedDeviceCheckerSafetyNet implements
        OnSuccessListener<SafetyNetApi.AttestationResponse>, OnFailureListener, ExponentialBackoff.BackoffNotifier {

    private static final String TAG = "SafetyNetCheck";
    private Context mContext;
    private SafetyNetClient mSafetyNetClient;
    private String mSafetyNetApiKey;
    /**
     * Decoded server nonce, kept so that a retry after backoff attests with the same nonce instead
     * of requesting a new one.
     */
    private byte[] mServerNonce;
    /**
     * Last JWS result, kept so the validation callback can decode it locally when the server
     * returns nothing and fallback is on.
     */
    private String mJwsResponse;

    private final ExponentialBackoff mExponentialBackoff;
    private String mSafetyNetServerValidationUrl;
    private String mSafetyNetServerValidationAccessKey;
    private boolean mSafetyNetServerValidationFallback;
    private String mTenantId;
    /**
     * Starts true when any of URL, access key or tenant id is non-null. The callbacks set it to
     * false after a server failure, and onSuccess and onDelayComplete read it to pick a path.
     */
    private boolean mDoServerValidation;
    private String mPackageName;
    private String mAndroidId;
    private List<String> mApkCertificateDigests;
    /**
     * Held weakly, so a result is written only while the DeviceInfo is still reachable.
     */
    private WeakReference<DeviceInfo> mDeviceInfoWeakReference;
    private ExecutorService mExecutorService;

    private RootedDeviceCheckerSafetyNet(Context context, String safetyNetApiKey, String safetyNetServerValidationUrl,
                                         String safetyNetServerValidationAccessKey, boolean safetyNetServerValidationFallback,
                                         String tenantId, DeviceInfo deviceInfo) {
        mContext = context;
        mSafetyNetApiKey = safetyNetApiKey;
        mSafetyNetServerValidationUrl = safetyNetServerValidationUrl;
        mSafetyNetServerValidationAccessKey = safetyNetServerValidationAccessKey;
        mSafetyNetServerValidationFallback = safetyNetServerValidationFallback;
        mTenantId = tenantId;
        mDeviceInfoWeakReference = new WeakReference<DeviceInfo>(deviceInfo);

        if (mSafetyNetServerValidationUrl != null)
            mSafetyNetServerValidationUrl = mSafetyNetServerValidationUrl.trim();
        if (mSafetyNetServerValidationAccessKey != null)
            mSafetyNetServerValidationAccessKey = mSafetyNetServerValidationAccessKey.trim();
        if (mTenantId != null)
            mTenantId = mTenantId.trim();

        // Any one setting is enough. For example, a tenant id alone still sends a nonce request,
        // with a null URL.
        mDoServerValidation = mSafetyNetServerValidationUrl != null || mSafetyNetServerValidationAccessKey != null
                || mTenantId != null;

        mExponentialBackoff = new ExponentialBackoff(this);
        mExponentialBackoff.reset();

        // Both server requests run on these threads, never on the caller's thread.
        mExecutorService = Executors.newFixedThreadPool(2);

        // The access key and tenant id are Base64-encoded and the Android id hashed once here.
        // Every later nonce and validation request reuses these values, so the raw values must not
        // be passed to them.
        if (mDoServerValidation) {
            mSafetyNetServerValidationAccessKey = Utils.convertToBase64(mSafetyNetServerValidationAccessKey);
            mTenantId = Utils.convertToBase64(mTenantId);
            mAndroidId = Utils.hashSha256(Utils.getAndroidId(mContext));
            mPackageName = mContext.getPackageName();
            mApkCertificateDigests = Utils.getApkCertificateDigests(mContext);
        }
    }

    /**
     * Builds a new instance on every call. Nothing is cached or shared between instances.
     */
    static RootedDeviceCheckerSafetyNet getInstance(Context context, String safetyNetApiKey,
                                                    String safetyNetServerValidationUrl, String safetyNetServerValidationAccessKey,
                                                    boolean safetyNetServerValidationFallback, String tenantId, DeviceInfo deviceInfo) {
        return new RootedDeviceCheckerSafetyNet(context,
                safetyNetApiKey, safetyNetServerValidationUrl,
                safetyNetServerValidationAccessKey, safetyNetServerValidationFallback, tenantId, deviceInfo);
    }

    /**
     * Entry point, and also the restart point used after backoff. Any exception is logged and
     * never reaches the caller.
     */
    void execute() {
        try {
            if (mDoServerValidation) {
                getNonceFromServer();
            } else {
                final String nonceData = getLocalNonceData();
                byte[] nonce = getRequestNonce(nonceData);
                callSafetyNetAttest(nonce);
            }
        } catch (Exception e) {
            RsaLogger.withCause(TAG, e);
        }
    }

    /**
     * If releaseResources has already shut the executor down, the request is silently skipped and
     * no attestation follows.
     */
    @SuppressLint("HardwareIds")
    private void getNonceFromServer() {
        Nonce nonceRequest = new Nonce(mSafetyNetServerValidationUrl, mSafetyNetServerValidationAccessKey,
                mTenantId, mAndroidId, mPackageName, mApkCertificateDigests);

        TaskNonce taskNonce = new TaskNonce(nonceRequest, callbackGetNonce);
        if (mExecutorService != null && !mExecutorService.isShutdown())
            mExecutorService.submit(taskNonce);
    }

    /**
     * The client is created on first use and reused for retries. Results return to this object's
     * onSuccess or onFailure. Throwable is caught, so an error here is only logged and schedules
     * no backoff retry.
     */
    private void callSafetyNetAttest(byte[] nonce) {
        try {
            if (mSafetyNetClient == null)
                mSafetyNetClient = SafetyNet.getClient(mContext);

            mSafetyNetClient.attest(nonce, mSafetyNetApiKey)
                    .addOnSuccessListener(this)
                    .addOnFailureListener(this);
        } catch (Throwable e) {
            RsaLogger.log(TAG, "Exception while creating SafetyNetClient instance");
        }
    }

    /**
     * Runs when TaskNonce completes. A missing or failed response turns server validation off for
     * this instance. With fallback on, a local nonce is attested; otherwise checking stops. A
     * successful response without a nonce ends the check silently.
     */
    private Task.TaskCallback<Nonce> callbackGetNonce = new Task.TaskCallback<Nonce>() {
        @Override
        public void onSuccess(ApiResponse<Nonce> response) {

            if (response == null || !response.isStatus()) {
                mDoServerValidation = false;
                if (mSafetyNetServerValidationFallback) {
                    String nonceData = getLocalNonceData();
                    callSafetyNetAttest(getRequestNonce(nonceData));
                }
                return;
            }

            Nonce nonceResponse = response.getResponse();

            if (nonceResponse == null || nonceResponse.getNonce() == null) return;
            // The nonce arrives as Base64 text. The decoded bytes are cached for retries.
            mServerNonce = Base64.decode(nonceResponse.getNonce(), Base64.DEFAULT);

            callSafetyNetAttest(mServerNonce);
        }
    };

    /**
     * Sends the JWS together with the encoded credentials and the hashed id. It runs on the
     * executor, and submission is skipped once the executor is shut down.
     */
    private void validateSafetynetResponseServer(String jwsResponse) {
        ValidateSafetynetRequest validateSafetynetRequest = new ValidateSafetynetRequest(
                mSafetyNetServerValidationUrl, mSafetyNetServerValidationAccessKey, mTenantId, mAndroidId, jwsResponse);

        TaskValidateSafetynetResponse taskValidateSafetynetResponse = new TaskValidateSafetynetResponse(validateSafetynetRequest, callbackValidateSafetynetResponse);
        if (mExecutorService != null && !mExecutorService.isShutdown())
            mExecutorService.submit(taskValidateSafetynetResponse);
    }

    private Task.TaskCallback<ValidateSafetynetResponse> callbackValidateSafetynetResponse = new Task.TaskCallback<ValidateSafetynetResponse>() {
        @Override
        public void onSuccess(ApiResponse<ValidateSafetynetResponse> response) {

            // No response body means the server step failed. The same fallback as the nonce path
            // applies, decoding the stored JWS on the device.
            if (response == null || response.getResponse() == null) {
                mDoServerValidation = false;
                if (mSafetyNetServerValidationFallback)
                    decodeSafetynetPayload(mJwsResponse);
                return;
            }
            final int safetynetResult = response.getResponse().getResponseValidation();
            String ctsProfileMatch = response.getResponse().getCtsProfileMatch();
            String basicIntegrity = response.getResponse().getBasicIntegrity();

            RsaLogger.log(TAG, "GSN validation from server = basicIntegrity=" + basicIntegrity +
                    ": ctsProfileMatch=" + ctsProfileMatch + " responseValidation=" + safetynetResult);
            // All flags start false, so a value outside 1..63 (including 0 or a negative) leaves
            // every bit cleared.
            Boolean[] bits = new Boolean[]{false, false, false, false, false, false};

            // Split the validation value into its six bits, most significant first
            if (safetynetResult > 0 && safetynetResult <= 63) {
                // Example: 5 gives bits [T,F,T,F,F,F] after the loop, then [F,F,F,T,F,T] after
                // reversal. The last element is therefore the lowest bit and the one before it the
                // second lowest.
                int index = 0;
                int currValue = safetynetResult;
                while (currValue > 0) {
                    int bitBinary = currValue % 2;
                    if (index <= bits.length - 1) {
                        bits[index] = bitBinary == 1;
                    }
                    currValue /= 2;
                    index++;
                }
                // Arrays.asList is backed by the array, so reversing the list reorders bits
                // itself.
                Collections.reverse(Arrays.asList(bits));
            }

            if (MobileAPI.ENABLE_LOGS)
                RsaLogger.log(TAG, "Bits=" + Arrays.toString(bits));

            // Flagged when both strings read "false" (case and spaces ignored), or when
            // basicIntegrity is "false" and either of the two lowest bits is set. A null string
            // never counts as "false".
            boolean jailbroken = ctsProfileMatch != null && ctsProfileMatch.trim().equalsIgnoreCase("false") &&
                    basicIntegrity != null && basicIntegrity.trim().equalsIgnoreCase("false");

            jailbroken = jailbroken || (basicIntegrity != null && basicIntegrity.trim().equalsIgnoreCase("false") &&
                    bits[(bits.length - 1)]);

            jailbroken = jailbroken || (basicIntegrity != null && basicIntegrity.trim().equalsIgnoreCase("false") &&
                    bits[(bits.length - 2)]);

            // Only ever sets the result to true; a passing check never clears an earlier flag.
            if (jailbroken && mDeviceInfoWeakReference != null && mDeviceInfoWeakReference.get() != null)
                mDeviceInfoWeakReference.get().setSafetyNetResult(true);
        }
    };

    /**
     * Splits the JWS on dots and requires exactly three parts. The middle part is decoded as
     * URL-safe Base64 and parsed as JSON. A missing field defaults to true, so an absent field can
     * never flag the device.
     */
    private void decodeSafetynetPayload(String jwsResponse) {
        if (jwsResponse == null) return;

        try {
            String[] jwtParts = jwsResponse.split("\\.");
            if (jwtParts.length == 3) {
                // The second part of the JWT contains the actual data
                byte[] decodedBytes = Base64.decode(jwtParts[1], Base64.URL_SAFE);
                String decodedString = new String(decodedBytes);

                RsaLogger.log(TAG, "Decoded safetynet response=" + decodedString);
                JSONObject jsonObject = new JSONObject(decodedString);
                boolean basicIntegrity = true;
                boolean isCTSProfileValid = true;
                if (jsonObject.has("basicIntegrity"))
                    basicIntegrity = jsonObject.getBoolean("basicIntegrity");
                if (jsonObject.has("ctsProfileMatch"))
                    isCTSProfileValid = jsonObject.getBoolean("ctsProfileMatch");

                RsaLogger.log(TAG, "GSN = basicIntegrity=" + basicIntegrity + ":ctsProfileMatch=" + isCTSProfileValid);

                // Both checks must fail. For example, basicIntegrity false with ctsProfileMatch
                // true is not flagged.
                boolean jailbroken = !isCTSProfileValid && !basicIntegrity;

                if (jailbroken && mDeviceInfoWeakReference != null && mDeviceInfoWeakReference.get() != null)
                    mDeviceInfoWeakReference.get().setSafetyNetResult(true);
            } else {
                RsaLogger.log(TAG, "The safety net response could not be decoded");
            }
        } catch (Exception e) {
            RsaLogger.log(TAG, "Exception while reading the SafetyNet success response");
        }
    }

    /**
     * Stops the backoff and shuts the executor down. Tasks already submitted may still finish, but
     * any later nonce or validation submission is skipped.
     */
    void releaseResources() {
        try {
            RsaLogger.log(TAG, "releaseResources()");
            if (mExponentialBackoff != null) mExponentialBackoff.releaseResources();

            if (mExecutorService != null && !mExecutorService.isShutdown())
                mExecutorService.shutdown();
        } catch (Exception e) {
            RsaLogger.withCause(TAG, e);
        }
    }
    /**
     * A null response is ignored and triggers no retry. The JWS is stored before branching so the
     * validation callback can fall back to it.
     */
    @Override
    public void onSuccess(SafetyNetApi.AttestationResponse response) {
        if (response != null) {
            mJwsResponse = response.getJwsResult();
            if (mDoServerValidation) {
                validateSafetynetResponseServer(mJwsResponse);
            } else {
                decodeSafetynetPayload(mJwsResponse);
            }
        }
    }

    /**
     * Every attestation failure, whatever the exception, schedules another backoff delay.
     */
    @Override
    public void onFailure(@NonNull Exception e) {
        if (mExponentialBackoff != null)
            mExponentialBackoff.createExponentialBackOff();
    }

    /**
     * Called by ExponentialBackoff once the delay ends. In server mode with a cached nonce it
     * attests again with that nonce. Otherwise it restarts execute(), which requests a new server
     * nonce or builds a fresh local one, depending on mDoServerValidation.
     */
    @Override
    public void onDelayComplete(boolean isComplete) {
        if (isComplete) {
            if (mDoServerValidation && mServerNonce != null) {
                callSafetyNetAttest(mServerNonce);
            } else {
                execute();
            }
        }
    }

    /**
     * @param nonceData data used to generate local nonce.
     * @return 24 random bytes followed by the bytes of the nonce data, or null if writing fails.
     */
    private byte[] getRequestNonce(String nonceData) {
        // The result is 24 random bytes followed by the text's bytes in the platform default
        // charset. For example, a 32-character text gives a 56-byte nonce.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] bytePart = new byte[24];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(bytePart);
        try {
            bytes.write(bytePart);
            bytes.write(nonceData.getBytes());
        } catch (IOException e) {
            return null;
        }
        byte[] nonce = bytes.toByteArray();
        return nonce;
    }

    /**
     * The text combines a fixed prefix with the current time in milliseconds. It varies between
     * calls, but the unpredictable part of the nonce is the 24 random bytes.
     */
    private String getLocalNonceData() {
        String nonceData = "Safety Net Sample: " + System.currentTimeMillis();
        return nonceData;
    }
}
