/*
 * Callbacks for fetching tenure channels and updating a channel: successes receive
 * TenureChannelResponse and UpdateChannelResponse respectively, failures an ErrorType and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;

public interface TenureChannelInteractorListener {
    void onFetchChannelSuccess(TenureChannelResponse tenureChannelResponse);

    void onFetchChannelFailure(ErrorType errorType, String message);

    void onChannelUpdateSuccess(UpdateChannelResponse updateChannelResponse);

    void onChannelUpdateFailure(ErrorType errorType, String message);
}
