/*
 * Callback pair for instant issuance whose two methods share exact signatures with those in
 * InstantIssuanceInteractorListener.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

public interface IssueCardInteractorListener {
    void onInstantIssuanceSuccess(InstantCardInfoResponse instantCardInfoResponse);

    void onInstantIssuanceFailure(ErrorType errorType, String message);
}
