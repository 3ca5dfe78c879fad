package com.beltera.mcs.api.connector;

/**
 * The connector that serves a request.
 */
public enum ConnectorId {
    DATABASE, IMAGE, SERVER, CLOUD_SERVER, STUB
}
