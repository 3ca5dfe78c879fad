/*
 * Callback contract for API results: a typed response, or an error type with its message.
 */
package com.beltera.mcs.dcs.api;

public class DcsApiResListener {
    public interface Listener<T> {
        void onResponse(T response);

        void onErrorResponse(ErrorType errorType, String errorMsg);
    }
}
