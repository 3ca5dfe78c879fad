package com.beltera.mcs.api.connector;

import java.util.Map;

/**
 * Factory creating the connector instance that matches the requested connector type.
 *
 * @see ConnectorId
 * @see ConnectorOperationInterface
 * @see DatabaseConnector
 * @see ImageConnector
 * @see HttpConnector
 */
class ConnectorFactory {

    /**
     * Creates and returns an appropriate connector instance based on the specified connector ID.
     *
     * @param connectorId The identifier specifying the type of connector to create
     * @param data The data to be processed by the connector
     * @param dbData The database-specific data
     * @param imageId The ID of the image to be processed
     * @param moduleId The ID of the module using the connector
     * @param callBackId The callback ID for handling responses
     * @param apiId The API ID of the operation
     * @return A ConnectorOperationInterface implementation based on the connectorId
     *
     * <p><b>Supported Connector Types:</b>
     * <br>- DATABASE: Creates a DatabaseConnector for database operations
     * <br>- IMAGE: Creates an ImageConnector for image operations
     * <br>- SERVER: Creates an HttpConnector for server communication
     * <br>- CLOUD_SERVER: Creates an HttpConnector for cloud server communication
     * <br>- STUB: Creates a StubConnector returning stub data
     * <br>- Any other type falls back to a DatabaseConnector
     */
    public static ConnectorOperationInterface create(ConnectorId connectorId, Map<String, Object> data, Map<String, Object> dbData, String imageId,
                                                     String moduleId, String callBackId, String apiId) {
        if (connectorId.equals(ConnectorId.DATABASE)) {
            return new DatabaseConnector(data,dbData,callBackId,apiId);
        } else if (connectorId.equals(ConnectorId.IMAGE)) {
            return new ImageConnector(data, moduleId, imageId, callBackId, apiId);
        } else if (connectorId.equals(ConnectorId.SERVER)) {
            return new HttpConnector(data, moduleId, imageId, callBackId, apiId);
        } else if (connectorId.equals(ConnectorId.CLOUD_SERVER)) {
            return new HttpConnector(data, moduleId, imageId, callBackId, apiId);
        }else if (connectorId.equals(ConnectorId.STUB)) {
            return new StubConnector(data, callBackId, apiId);
        }
        return new DatabaseConnector(data,dbData,callBackId,apiId);
    }
}
