package com.beltera.mcs.dcs.cardissuance.views.activity.signature;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

/**
 * An agreement of the e-signature page, in full; going on returns to the signature.
 */
public class SignatureAgreementDetailsActivity extends DcsBaseActivity {

    @Override
    public void buildUserInterface() {
        // The signature page puts the agreement's text under this key.
        String content = getIntent().getStringExtra(StringDecoder.split("~dil~_bmmp`hsW}c\u007f`h", 155));
        showStepPage(R.string.dcs_agreement_title, content, R.string.app_global_ok_text, v -> finish());
    }
}
