/*
 * Instant card issuance callbacks on top of the shared view hooks: the details call reports a
 * success flag, success delivers card data, failure an error type and message, plus a completion
 * signal.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

/**
 * Update the UI elements for instant card issuance
 */
public interface InstantIssuanceViewListener extends DcsViewListener {

    void onIssuanceDetailsApiCompleted(boolean isInstantIssuanceSuccess);

    void onInstantIssuanceComplete();

    void onInstantIssuanceSuccess(InstantCardInfoResponse.ResponseDataList responseDataList);

    void onInstantIssuanceFailed(ErrorType errorType, String errorMessage);

}
