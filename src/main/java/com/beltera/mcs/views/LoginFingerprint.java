package com.beltera.mcs.views;

import android.content.Intent;

import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Biometric sign-in (request 102): once the user's biometrics match, the stored fingerprint
 * token signs him in through the sign-in controller. The result is RESULT_OK after sign-in,
 * 101 with the server's message when sign-in failed, and 202 when he chose his password or the
 * biometrics failed.
 */
public class LoginFingerprint extends BaseActivity implements CardAppBiometricCallback {

    static final int RESULT_SIGN_IN_FAILED = 101;
    static final int RESULT_USE_PASSWORD = 202;

    @Override
    public void buildUserInterface() {
        biometricText = OnDotAppUtils.getBiometricText(this);
        setMainContent(getLayoutInflater().inflate(R.layout.layout_login_fingerprint, null));
        setTitleBar(true, false, false, biometricText);
        findViewById(R.id.use_password).setOnClickListener(v -> close(RESULT_USE_PASSWORD, null));
    }

    @Override
    public void requestData() {
        getCardAppBiometricManager().authenticate(this);
    }

    @Override
    public void onBiometricSuccess() {
        showLoadingDialog(this);
        if (controller == null) {
            controller = new LoginViewController(this, this);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(CbesApiConstants.CBES_AUTH_TKN, MCSUserModel.getSharedInstance(this).getFingerprintAuthToken());
        controller.requestData(CbesApiConstants.CBES_MULTTSTEP_LOGIN_FLOW, params);
    }

    @Override
    public void onBiometricError(int errorCode, CharSequence errString) {
        close(RESULT_USE_PASSWORD, null);
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        super.onData(dataMap);
        if (getStatusCode(dataMap) == CbesApiConstants.CBES_RESPONSE_SUCCESS) {
            close(RESULT_OK, null);
        } else {
            close(RESULT_SIGN_IN_FAILED, getMessageContent(dataMap, getString(R.string.app_global_serverUnreachable_text)));
        }
    }

    @Override
    public void onError() {
        super.onError();
        close(RESULT_SIGN_IN_FAILED, getString(R.string.app_global_serverUnreachable_text));
    }

    private void close(int result, String message) {
        Intent data = new Intent();
        if (message != null) {
            // The sign-in page reads the message under this key.
            data.putExtra(StringDecoder.split("", 5), message);
        }
        setResult(result, data);
        finish();
    }
}
