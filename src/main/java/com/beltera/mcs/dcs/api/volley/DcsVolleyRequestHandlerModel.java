/*
 * Holds the URL, int method code and result listener for one request, with getters and setters
 * that store values without checking them.
 */
package com.beltera.mcs.dcs.api.volley;

import com.beltera.mcs.dcs.api.DcsApiResListener;

public class DcsVolleyRequestHandlerModel {

    private String url;
    /**
     * Raw Listener type, so the response type is not checked at compile time.
     */
    private DcsApiResListener.Listener listener;
    /**
     * Stays 0 until setMethod is called.
     */
    private int method;
    
    public DcsApiResListener.Listener getListener() {
        return listener;
    }
    
    public int getMethod() {
        return method;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setListener(DcsApiResListener.Listener listener) {
        try {
            this.listener = listener;
        } catch (DcsVolleyRequestHandlerModelException exception) {
        }
    }
    
    public void setMethod(int method) {
        try {
            this.method = method;
        } catch (DcsVolleyRequestHandlerModelException exception) {
        }
    }
    
    public void setUrl(String url) {
        try {
            this.url = url;
        } catch (DcsVolleyRequestHandlerModelException exception) {
        }
    }
}
