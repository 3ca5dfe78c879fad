package com.beltera.mcs.utils;

/**
 * The additional details of the last travel-notice alert update, kept for the travel screens.
 */
public class TravelEventAdditionalDetails {

    private static TravelEventAdditionalDetails sharedInstance;
    private Object additionalInfo;

    public static synchronized TravelEventAdditionalDetails getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TravelEventAdditionalDetails();
        }
        return sharedInstance;
    }

    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(Object additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
