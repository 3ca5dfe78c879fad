package com.beltera.mcs.interfaces;

/**
 * Interface definition for a callback to be invoked when the response is
 * returned to the MCS UI application.
 */
public interface CloudApiResponseListener {

    /**
     * Callback invoked when the API return the response the the requested operation.
     *
     * @param operationPerformed The operation performed, as received from the
     *                           API application
     * @param response           The response details from server
     */
    void onResponse( String operationPerformed, Object response );

    /**
     * Callback invoked when the API returns an error, as a result the operation does not is not
     * applied.
     *
     * @param errorCode  The error code as received from the server
     * @param errorText  The error text message as received from the server.
     */
    void onError( String errorCode, String errorText );
}
