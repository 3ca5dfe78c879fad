package com.beltera.mcs.api.connector;

import android.content.Context;

/**
 * Interface defining the contract for performing connector operations.
 * Results are delivered through a {@link ConnectorResponseListener}.
 *
 * @see ConnectorResponseListener
 * @see DatabaseConnector
 * @see ImageConnector
 * @see HttpConnector
 */
public interface ConnectorOperationInterface {
    void performRequest(Context activity, ConnectorResponseListener responseDelegate);

}
