package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import android.location.Location;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;

/**
 * The outcomes of the journey's first steps: location, device registration, application
 * reference and the next journey type.
 */
public interface DcsFlowInitializerInteractorListener {
    void onSendDeviceInfoSuccess(BaseDcsResponse response);

    void onSendDeviceInfoFailed(ErrorType errorType, String message);

    void onFetchApplicationReferenceIdSuccess(AppReferenceIdResponse response);

    void onFetchApplicationReferenceIdFailed(ErrorType errorType, String message);

    void nextJourneyTypeSuccess(JourneyTypeResponse response);

    void nextJourneyTypeFailure(ErrorType errorType, String message);

    void onFetchLocationSuccess(Location location);

    void onFetchLocationFailed();
}
