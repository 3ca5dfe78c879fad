package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.interfaces.CloudApiResponseListener;

/**
 * Interface defining the contract for performing cloud API operations.
 * Results are delivered through a {@link CloudApiResponseListener}.
 *
 * @see CloudApiResponseListener
 */
interface CloudConnectorOperation {
    void performRequest(Context activity, CloudApiResponseListener listener);
}
