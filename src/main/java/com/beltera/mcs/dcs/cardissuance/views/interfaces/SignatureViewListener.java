/*
 * Signature page callbacks: terms text fetched, the signature indicator, info and item list to
 * display, and a successful signature send.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;

import java.util.ArrayList;

/**
 * Update the UI elements for signature
 */
public interface SignatureViewListener extends DcsViewListener {

    void onFetchTermsSuccess(String content);

    void updateSignatureUi(String signatureIndicator, String signatureInfo, ArrayList<SignatureItem> signatureItems);

    void sendSignatureSuccess();
}
