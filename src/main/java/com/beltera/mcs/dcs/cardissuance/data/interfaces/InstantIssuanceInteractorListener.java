/*
 * Callbacks for three requests: instant issuance, updating an issuance and fetching issuance
 * details, each with a success method and a failure method taking an ErrorType and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

public interface InstantIssuanceInteractorListener {
    /**
     * Same signature as in IssueCardInteractorListener, so one implementation serves both
     * interfaces.
     */
    void onInstantIssuanceSuccess(InstantCardInfoResponse instantCardInfoResponse);

    void onInstantIssuanceFailure(ErrorType errorType, String message);

    void onUpdateInstantIssuanceSuccess(BaseDcsResponse baseDcsResponse);

    void onUpdateInstantIssuanceFailure(ErrorType errorType, String message);

    void onIssuanceDetailsSuccess(InstantCardInfoResponse instantCardInfoResponse);

    void onIssuanceDetailsFailure(ErrorType errorType, String message);
}
