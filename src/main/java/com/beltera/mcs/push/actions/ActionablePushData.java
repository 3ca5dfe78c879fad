package com.beltera.mcs.push.actions;

import java.util.Map;

import org.json.JSONArray;

/**
 * Holds one actionable push. Values are stored exactly as passed, with no copying or null checks.
 * Later changes to the caller's JSONArray or map therefore show through here.
 */
public class ActionablePushData {

    /**
     * Payload keys with the same values as AID, CID, TID and MID in PushNotificationConstants;
     * change both together.
     */
    public static final String KEY_NOTIF_ACCOUNT_REFERENCE_ID = "aid";
    public static final String KEY_NOTIF_CARD_REFERENCE_ID = "cid";
    public static final String KEY_NOTIF_TRNSACTION_REFERENCE_ID = "tid";
    public static final String KEY_NOTIF_MESSAGE_REFERENCE_ID = "mid";

    /**
     * Only merchantTypeCode has an explicit null, but every field here starts null anyway.
     */
    private String category, alert, title, merchantTypeCode = null;
    private boolean sendLocation;

    private JSONArray buttonActions;

    private Map<String, Object> payLoadData;

    /**
     * merchantTypeCode sits between inCategory and inSendLocation. Both neighbouring strings share
     * its type, so swapped arguments still compile.
     */
    public ActionablePushData(String inTitle, String inAlert, String inCategory, String merchantTypeCode, boolean inSendLocation, JSONArray inButtonActions, Map<String, Object> inPayLoadData) {
        this.title = inTitle;
        // Goes through setAlert, which only assigns, so the result equals a direct field write.
        this.setAlert(inAlert);
        this.category = inCategory;
        this.sendLocation = inSendLocation;
        this.buttonActions = inButtonActions;
        this.merchantTypeCode=merchantTypeCode;
        this.payLoadData = inPayLoadData;
    }

    /**
     * Returns boolean value of sendLocation.
     *
     * @return true or false boolean value
     */
    public boolean canSendLocation() {
        return sendLocation;
    }

    /**
     * Returns alert text in the form of string.
     *
     * @return String
     */
    public String getAlert() {
        return alert;
    }

    /**
     * Returns button actions in the form of object.
     *
     * @return JSONArray
     */
    public JSONArray getButtonActions() {
        return buttonActions;
    }

    /**
     * Returns category in the form of string.
     *
     * @return String
     */
    public String getCategory() {
        return category;
    }

    /**
     * Returns merchant type code in the form of string.
     *
     * @return String
     */
    public String getMerchantTypeCode() {
        return merchantTypeCode;
    }

    /**
     * Returns payload data object.
     *
     * @return object
     */
    public Map<String, Object> getPayLoadData() {
        return payLoadData;
    }

    /**
     * Returns title text in the form of string.
     *
     * @return String
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets alert text(string) of a push notification.
     *
     * @param inAlert string value
     */
    public void setAlert(String inAlert) {
        this.alert = inAlert;
    }

    /**
     * Sets buttonActions object of a push notification.
     *
     * @param inButtonActions object
     */
    public void setButtonActions(JSONArray inButtonActions) {
        this.buttonActions = inButtonActions;
    }

    /**
     * Sets category of a push notification.
     *
     * @param category string value
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Sets string value of merchant type code.
     *
     * @param merchantTypeCode string value
     */
    public void setMerchantTypeCode(String merchantTypeCode) {
        this.merchantTypeCode = merchantTypeCode;
    }

    /**
     * Sets an object.
     *
     * @param inPayLoadData object
     */
    public void setPayLoadData(Map<String, Object> inPayLoadData) {
        this.payLoadData = inPayLoadData;
    }

    /**
     * Sets boolean value to sendLocation.
     *
     * @param inSendLocation true or false boolean value
     */
    public void setSendLocation(boolean inSendLocation) {
        this.sendLocation = inSendLocation;
    }

    /**
     * Sets title text in the form of string.
     *
     * @param inTitle string value
     */
    public void setTitle(String inTitle) {
        this.title = inTitle;
    }
}
