package com.beltera.mcs.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.utils.PayPalPushProvisioningHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a card to PayPal: the card server gives the PayPal onboarding link and its referral id,
 * which is kept for the return to the app, and the link opens in the browser.
 */
public class PaypalPushProvisioningActivity extends AppCompatActivity implements MCSApiResponseListener {

    public static final String EXTRA_CARD_REFERENCE_ID = "cardReferenceId";
    private String cardReferenceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardReferenceId = getIntent().getStringExtra(EXTRA_CARD_REFERENCE_ID);
        Map<String, Object> params = new HashMap<>();
        params.put(EXTRA_CARD_REFERENCE_ID, cardReferenceId);
        MCSApiHandler.getSharedInstance().request(CbesApiConstants.CBES_PAYPAL_PUSH_PROVISION_ONBOARDING,
                CbesApiConstants.CBES_PAYPAL_PUSH_PROVISION_ONBOARDING_MODULE, this, this, params, false);
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        Object referralId = response.get("referralId");
        Object url = response.get("url");
        if (referralId != null && url != null) {
            PayPalPushProvisioningHelper.getInstance().savePayPalProvisioningInfo(this, referralId.toString(), cardReferenceId);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
        }
        finish();
    }

    @Override
    public void onError(int errorCode, String operation) {
        finish();
    }

    @Override
    public void onOperationComplete(String operation) {
    }
}
