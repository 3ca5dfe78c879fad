/*
 * Connects a web page in a WebView to a native QR scanning screen. When onMessage runs, it stores
 * the callback id and opens QrCaptureActivity for a result from the hosting fragment. That result
 * has to be passed into handleResult, which turns the returned extras into a JSON string and posts
 * it back on the stored callback. getQrCodeDeviceID works on its own and answers with a
 * per-install UUID kept in Storage.
 */
package com.q2.app.core.web;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.q2.app.core.qr_code.QrCaptureActivity;
import com.q2.app.core.utils.Storage;
import com.q2.module_interfaces.WebViewExtension;

import org.json.JSONObject;

import java.util.UUID;

public class QrCaptureExtension extends WebViewExtension {
    private static final String TAG = "QrCaptureExtension";
    private static final String UUID_KEY = "com.q2.app.core.web.QrCaptureExtension.uuid";
    private static String name = "qrcode";

    private static final String QR_CODE_KEY = "qrcode";

    private static final String ERROR_KEY = "error";

    private static final String DEVICE_TYPE_KEY = "deviceType";

    private static final String DEVICE_ID_KEY = "deviceId";

    private static final String DISPLAY_STRING_KEY = "dispalyString";

    private static final String MSG_FAIL = "FAIL - Scanning not supported";
    private static final String MSG_CANCLED_ACCESS_DENIED = "CANCELED - User denied camera access";
    private static final String MSG_CANCELED_BY_USER = "CANCELED - canceled by user";

    /**
     * Holds only the latest scan callback id, so a second onMessage before a result arrives
     * replaces the first.
     */
    private int qrCodeCallbackId;
    private Fragment fragment;

    /**
     * Constructor.
     */
    public QrCaptureExtension(final Fragment fragment, final WebView webView) {
        super(name, webView);
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void getQrCodeDeviceID(String msgCallback) {
        final int callback = addCallback(msgCallback);
        Storage storage = new Storage(fragment.getContext());

        // The UUID is created once and saved under UUID_KEY, so later calls return the same value
        // while storage keeps it.
        String uuid = storage.get(UUID_KEY);
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            storage.save(UUID_KEY, uuid);
        }

        // The UUID is inserted without escaping, which works because UUID.toString gives only hex
        // digits and hyphens, e.g. {"deviceId":"…","deviceType":"Android"}.
        postMessage(callback, "{\"deviceId\":\"" + uuid + "\",\"deviceType\":\"Android\"}");
    }

    /**
     * Handles the resulting QR code scanned and returns the value back to javascript
     *
     * @param qrData The resulting QR data received from the scanning activity
     */
    public void handleResult(Intent qrData) {
        // With a null Intent this empty string is still posted to the callback.
        String resultString = "";
        if (qrData != null) {
            String qrCodeValue = qrData.getStringExtra("com.q2.app.code.qr_code.capture_qr_code_value");
            // -1 marks a missing failure type; 0, 1 and 2 map to user cancel, camera denied and
            // unsupported.
            int qrFailureType = qrData.getIntExtra("com.q2.app.code.qr_code.qr_failure_type", -1);

            // A scanned value wins over any failure type; JSONObject.quote escapes it, so a"b
            // becomes {"qrcode":"a\"b"}.
            if (qrCodeValue != null) {
                // SUCCESS!!!
                resultString = "{\"" + QR_CODE_KEY + "\":" + JSONObject.quote(qrCodeValue) + "}";
            } else if (qrFailureType >= 0) {
                // FAIL - user denied camera or user hit the back button
                if (qrFailureType == 2) {
                    resultString = "{\"" + ERROR_KEY + "\":\"" + MSG_FAIL + "\"}";
                } else if (qrFailureType == 1) {
                    resultString = "{\"" + ERROR_KEY + "\":\"" + MSG_CANCLED_ACCESS_DENIED + "\"}";
                } else if (qrFailureType == 0) {
                    resultString = "{\"" + ERROR_KEY + "\":\"" + MSG_CANCELED_BY_USER + "\"}";
                } else {
                    resultString = "{\"" + ERROR_KEY + "\":\"";
                }
            } else {
                //unknown fail
                resultString = "{\"" + ERROR_KEY + "\":\"" + MSG_FAIL + "\"}";
            }
        } // else user hit back button. Dont return anything. :)

        postMessage(qrCodeCallbackId, resultString);
    }

    @Override
    public void onMessage(int callback, String msgString) {
        qrCodeCallbackId = callback;
        Intent openIntent = new Intent();
        openIntent.setClass(fragment.getContext(), QrCaptureActivity.class);
        // The page's message is forwarded unchanged to the scanning activity.
        openIntent.putExtra("com.q2.app.code.qr_code.capture_qr_code_msg", msgString);
        // The result returns to the fragment with request code 8.
        fragment.startActivityForResult(openIntent, 8);
    }
}
