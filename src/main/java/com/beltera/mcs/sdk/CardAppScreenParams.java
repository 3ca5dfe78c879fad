/*
 * Carries a screen-type code and a map of extra parameters across a Parcel. The type is written as
 * an int and the whole map as one Serializable, so reading must follow the same order. Every value
 * put into the map must be serializable for writeToParcel to succeed.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CardAppScreenParams implements Parcelable {

    private int screenType;
    /**
     * Starts empty, but the two-argument constructor and setIntentParams can replace it with null;
     * addParams rebuilds it when needed.
     */
    private HashMap<String, Object> intentParams = new HashMap<>();

    public static final Creator<CardAppScreenParams> CREATOR;

    static {
        Creator c = null;
        try {
            // createFromParcel returns null instead of throwing when reading the parcel fails.
            c = new Creator<CardAppScreenParams>() {

                @Override
                public CardAppScreenParams createFromParcel(Parcel source) {
                    try {
                        return new CardAppScreenParams(source);
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                public CardAppScreenParams[] newArray(int size) {
                    return new CardAppScreenParams[size];
                }
            };
        } catch (Exception ignored) { }
        CREATOR = c;
    }

    /**
     * Keeps the caller's map itself, so later changes the caller makes to it show up here.
     */
    public CardAppScreenParams(int screenType, HashMap<String, Object> params) {
        this.screenType = screenType;
        this.intentParams = params;
    }

    public CardAppScreenParams(int screenType){
        this.screenType = screenType;
    }

    /**
     * Reads the int and then the serializable map, matching writeToParcel. A null map written out
     * comes back null.
     */
    public CardAppScreenParams(Parcel in) {
        this.screenType = in.readInt();
        this.intentParams = (HashMap<String, Object>) in.readSerializable();
    }

    public int getScreenType() {
        return screenType;
    }

    /**
     * Can return null after setIntentParams(null), or after the two-argument constructor was given
     * a null map.
     */
    public Map<String, Object> getIntentParams() {
        return intentParams;
    }

    public void addParams(String key, Object value) {
        if(intentParams == null){
            intentParams = new HashMap<>();
        }
        intentParams.put(key, value);
    }

    /**
     * Only onboarding (2) and location enrichment (3) count as full screen; card detail, unknown
     * and any other code do not.
     */
    public boolean isFullScreen() {
        return screenType == CardAppScreenConstant.ONBOARDING_SCREEN
                || screenType == CardAppScreenConstant.LOCATION_ENRICHMENT_SCREEN;
    }

    public void setIntentParams(HashMap<String, Object> intentParams) {
        try {
            this.intentParams = intentParams;
        } catch (Exception ignored) { }
    }

    public void setScreenType(int screenType) {
        try {
            this.screenType = screenType;
        } catch (Exception ignored) { }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.screenType);
        dest.writeSerializable(this.intentParams);
    }
}
