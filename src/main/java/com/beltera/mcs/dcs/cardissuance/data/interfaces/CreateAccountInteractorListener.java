/*
 * Callback pair for account creation: success delivers a DcsResponse, while failure delivers only
 * an ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;

public interface CreateAccountInteractorListener {

    void createAccountSuccess(DcsResponse dcsResponse);

    void createAccountFailure(ErrorType errorType, String message);
}
