package com.beltera.mcs.api.connector;

import java.util.Map;

/**
 * Model class holding the parameters of a connector request: connector type,
 * data, database data, method name and the various identifiers.
 *
 * @see ConnectorId
 */
public class ConnectorRequestModel {
    private Map<String, Object> data;
    private Map<String, Object> dbData;
    private String methodName = null;
    private String moduleId;
    private String notificationReceiverId;
    private String callBackId;
    private String apiId;
    private ConnectorId connectorId;

    /**
     * Gets the API identifier.
     *
     * @return The identifier for the API operation
     */
    public String getApiId() {
        return apiId;
    }

    /**
     * Gets the callback identifier.
     *
     * @return The identifier for the callback operation
     */
    public String getCallBackId() {
        return callBackId;
    }

    /**
     * Gets the connector identifier.
     *
     * @return The identifier for the connector operation
     */
    public ConnectorId getConnectorId() {
        return connectorId;
    }

    /**
     * Gets the operation data.
     *
     * @return Map containing the operation data
     */
    public Map<String, Object> getData() {
        return data;
    }

    /**
     * Gets the database operation data.
     *
     * @return Map containing the database operation data
     */
    public Map<String, Object> getDbData() {
        return dbData;
    }

    /**
     * Gets the method name.
     *
     * @return The method name
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Gets the module identifier.
     *
     * @return The identifier for the module
     */
    public String getModuleId() {
        return moduleId;
    }

    /**
     * Gets the notification receiver identifier.
     *
     * @return The identifier for the notification receiver
     */
    public String getNotificationReceiverId() {
        return notificationReceiverId;
    }

    /**
     * Sets the API identifier.
     *
     * @param apiId The identifier for the API operation
     */
    public void setApiId(String apiId) {
        try {
            this.apiId = apiId;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    /**
     * Sets the callback identifier.
     *
     * @param callBackId The identifier for the callback operation
     */
    public void setCallBackId(String callBackId) {
        try {
            this.callBackId = callBackId;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    /**
     * Sets the connector identifier.
     *
     * @param connectorId The identifier for the connector operation
     */
    public void setConnectorId(ConnectorId connectorId) {
        try {
            this.connectorId = connectorId;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    /**
     * Sets the operation data.
     *
     * @param data Map containing the operation data
     */
    public void setData(Map<String, Object> data) {
        try {
            this.data = data;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    /**
     * Sets the database operation data.
     *
     * @param dbData Map containing the database operation data
     */
    public void setDbData(Map<String, Object> dbData) {
        try {
            this.dbData = dbData;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    /**
     * Sets the method name.
     *
     * @param methodName The method name
     */
    public void setMethodName(String methodName) {
        try {
            this.methodName = methodName;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    /**
     * Sets the module identifier.
     *
     * @param moduleId The identifier for the module
     */
    public void setModuleId(String moduleId) {
        try {
            this.moduleId = moduleId;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    /**
     * Sets the notification receiver identifier.
     *
     * @param notificationReceiverId The identifier for the notification receiver
     */
    public void setNotificationReceiverId(String notificationReceiverId) {
        try {
            this.notificationReceiverId = notificationReceiverId;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }
}
