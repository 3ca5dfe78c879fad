package com.beltera.mcs.api.connector;

/**
 * Empty marker interface for connectors.
 */
public interface BaseConnector {

}
