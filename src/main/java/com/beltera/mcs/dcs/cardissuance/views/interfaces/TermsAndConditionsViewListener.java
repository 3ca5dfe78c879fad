package com.beltera.mcs.dcs.cardissuance.views.interfaces;

/**
 * Update the UI elements for terms and conditions
 */
public interface TermsAndConditionsViewListener extends DcsViewListener {

    /**
     * The terms update is acknowledged without data. Fetched terms arrive as a plain string.
     */
    void onTermsUpdateSuccess();

    void onFetchTermsSuccess(String content);
}
