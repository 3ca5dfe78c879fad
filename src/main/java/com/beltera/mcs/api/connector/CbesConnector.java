package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.exception.OndotBlankValueError;
import com.beltera.mcs.exception.OndotConnectorIdNullException;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * CbesConnector is the singleton entry point for executing connector operations.
 * Connector requests are delegated to the implementation created by
 * {@link ConnectorFactory}; cloud API requests are delegated to
 * {@link CloudAPIConnector}.
 *
 * @see ConnectorFactory
 * @see ConnectorOperationInterface
 * @see CloudConnectorOperation
 */
public class CbesConnector {

    private static CbesConnector instance = null;
    private String moduleId;

    /**
     * Returns the singleton instance of CbesConnector.
     * Creates a new instance if one doesn't exist, otherwise returns the existing instance.
     *
     * @return The singleton instance of CbesConnector
     */
    public static CbesConnector getSharedInstance() {
        if (instance == null) {
            instance = new CbesConnector();
        }
        return instance;
    }

    /**
     * Private constructor to enforce singleton pattern.
     */
    private CbesConnector() {
    }

    /**
     * Performs a cloud API request with the specified endpoint and payload.
     * Creates a CloudAPIConnector instance to handle the actual request execution.
     *
     * @param activity The Android context in which the request is being made
     * @param url The API endpoint to be called
     * @param payload The payload of the request
     * @param listener The listener to be notified of the response or error
     * @throws OndotBlankValueError If either activity or url is null
     * @see CloudAPIConnector
     * @see CloudApiResponseListener
     */
    public void performRequest(Context activity, String url, String payload, CloudApiResponseListener listener) throws OndotBlankValueError {
        validateNotNull(activity);
        validateNotNull(url);
        if(moduleId == null)
            moduleId = StringDecryptor.equals(-19, "");
        CloudConnectorOperation cloudApi = new CloudAPIConnector(url, payload);
        cloudApi.performRequest(activity, listener);
    }

    /**
     * Performs a connector request with the specified request model, image ID, and context.
     * Creates an appropriate connector instance based on the request type using the ConnectorFactory.
     *
     * @param requestModel The model containing request parameters and configuration
     * @param imageId The ID of the image to be processed (if applicable)
     * @param activity The Android context in which the request is being made
     * @param moduleId The ID of the module making the request
     * @param listener The listener to be notified of the response or error
     * @throws OndotConnectorIdNullException If the connector ID is null
     * @see ConnectorFactory
     * @see ConnectorOperationInterface
     * @see ConnectorResponseListener
     */
    public void performRequest(ConnectorRequestModel requestModel, String imageId, Context activity, String moduleId, ConnectorResponseListener listener) throws OndotConnectorIdNullException {
        if (requestModel.getConnectorId() == null) {
            throw new OndotConnectorIdNullException();
        }
        if (moduleId == null) {
            moduleId = StringDecryptor.equals(-34, "");
        }
        this.moduleId = moduleId;
        ConnectorOperationInterface connector = ConnectorFactory.create(requestModel.getConnectorId(), requestModel.getData()
                , requestModel.getDbData(), imageId, this.moduleId, requestModel.getCallBackId(), requestModel.getApiId());
        connector.performRequest(activity, listener);

    }

    /**
     * Validates that an object is not null.
     * Throws an OndotBlankValueError if the object is null.
     *
     * @param object The object to be validated
     * @throws OndotBlankValueError If the object is null
     */
    private void validateNotNull(Object object) {
        if (object == null) {
            throw new OndotBlankValueError(StringDecryptor.equals(3, ""));
        }
    }
}
