package com.beltera.mcs.sdk.internal.helper;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.sdk.CardAppError;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the card server whether the first provisioning of the user's cards is done, after a
 * sign-in that found no card.
 */
public class ProvisioningStatusHelper {

    public interface ProvisioningStatusCallback {
        void onProvisioningAPIFailed(CardAppError cardAppError);

        void onProvisioningCompletedOrFailed();
    }

    private final MCSApiHandler apiHandler;

    private ProvisioningStatusHelper(MCSApiHandler apiHandler) {
        this.apiHandler = apiHandler;
    }

    public static ProvisioningStatusHelper getInstance(MCSApiHandler apiHandler) {
        return new ProvisioningStatusHelper(apiHandler);
    }

    public void getFirstTimeProvisionStatus(ProvisioningStatusCallback callback) {
        apiHandler.request(CbesApiConstants.CBES_GET_FIRST_TIME_PROVISION_STATUS, CbesApiConstants.CBES_GET_FIRST_TIME_PROVISION_STATUS,
                MCSApplicationInstance.getInstance(), new MCSApiResponseListener() {
                    @Override
                    public void onResponse(Map<String, Object> response) {
                        callback.onProvisioningCompletedOrFailed();
                    }

                    @Override
                    public void onError(int errorCode, String operation) {
                        callback.onProvisioningAPIFailed(CardAppError.create(errorCode));
                    }

                    @Override
                    public void onOperationComplete(String operation) {
                    }
                }, new HashMap<>(), false);
    }
}
