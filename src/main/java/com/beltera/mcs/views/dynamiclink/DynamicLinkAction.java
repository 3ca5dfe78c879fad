/*
 * Serializable description of work tied to a link: an optional API call, an optional dialog to
 * show, and whether a spinner appears. DynamicLink holds one as its pre action and one as its post
 * action. The setters are plain assignments, so a null call or dialog means none.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

public class DynamicLinkAction implements Serializable {

    private DynamicLinkActionAPICall dynamicLinkActionAPICall;
    private DynamicLinkShowDialog dynamicLinkShowDialog;
    /**
     * Defaults to false until setShowSpinner is called.
     */
    private boolean showSpinner;

    public DynamicLinkActionAPICall getDynamicLinkActionAPICall() {
        return dynamicLinkActionAPICall;
    }

    public DynamicLinkShowDialog getDynamicLinkShowDialog() {
        return dynamicLinkShowDialog;
    }

    public boolean isShowSpinner() {
        return showSpinner;
    }

    public void setDynamicLinkActionAPICall(DynamicLinkActionAPICall dynamicLinkActionAPICall) {
        try {
            this.dynamicLinkActionAPICall = dynamicLinkActionAPICall;
        } catch (DynamicLinkActionException e) {
        }
    }

    public void setDynamicLinkShowDialog(DynamicLinkShowDialog dynamicLinkShowDialog) {
        try {
            this.dynamicLinkShowDialog = dynamicLinkShowDialog;
        } catch (DynamicLinkActionException e) {
        }
    }

    public void setShowSpinner(boolean showSpinner) {
        try {
            this.showSpinner = showSpinner;
        } catch (DynamicLinkActionException e) {
        }
    }
}
