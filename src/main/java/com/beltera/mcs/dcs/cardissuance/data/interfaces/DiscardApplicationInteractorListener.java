/*
 * Callback pair for discarding an application: success carries a BaseDcsResponse, failure an
 * ErrorType with a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;

public interface DiscardApplicationInteractorListener {
    void onDiscardApplicationSuccess(BaseDcsResponse baseDcsResponse);

    void onDiscardApplicationFailed(ErrorType errorType, String message);
}
