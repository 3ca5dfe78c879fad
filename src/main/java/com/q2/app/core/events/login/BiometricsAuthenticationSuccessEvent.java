/*
 * Carries the result of a biometric login: a solo-authorization flag, the login JSON, status and
 * error codes, a token and cookie data. It can cross a Parcel. writeToParcel writes the fields in
 * a fixed order: the flag byte, the cookie, the login JSON as text, the status, the error code,
 * then the token. The Parcel constructor reads them back in exactly that order, so any new field
 * must go at the same position in both. CREATOR lets Android rebuild instances from a Parcel
 * through that constructor.
 */
package com.q2.app.core.events.login;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class BiometricsAuthenticationSuccessEvent implements Parcelable {

    private static final String TAG = "TouchAuthSuccessEvent";

    private String cookieData;
    private int errorReturnCode;
    private int status;
    private JSONObject loginData;
    private String q2Token;

    private Boolean soloAuthorization;

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public BiometricsAuthenticationSuccessEvent createFromParcel(Parcel in) {
            return new BiometricsAuthenticationSuccessEvent(in);
        }

        public BiometricsAuthenticationSuccessEvent[] newArray(int size) {
            return new BiometricsAuthenticationSuccessEvent[size];
        }
    };

    public BiometricsAuthenticationSuccessEvent(Boolean soloAuthorization, JSONObject loginData, int status, int errorReturnCode, String q2Token, String cookieData) {
        this.soloAuthorization = soloAuthorization;
        this.loginData = loginData;
        this.cookieData = cookieData;
        this.status = status;
        this.errorReturnCode = errorReturnCode;
        this.q2Token = q2Token;
    }

    public BiometricsAuthenticationSuccessEvent(Parcel in) {
        // The flag travels as a single byte. Any nonzero value is read back as true.
        byte temp = in.readByte();
        soloAuthorization = temp != 0;
        cookieData = in.readString();
        try {
            // The login JSON travels as plain text. If it fails to parse, loginData becomes null,
            // and the later reads still line up because the string has already been consumed.
            String loginStr = in.readString();
            loginData = new JSONObject(loginStr);
        } catch (JSONException ex) {
            loginData = null;
        }

        status = in.readInt();
        errorReturnCode = in.readInt();
        q2Token = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public String getCookieData() {
        return cookieData;
    }

    public int getErrorReturnCode() {
        return errorReturnCode;
    }

    public JSONObject getLoginData() {
        return loginData;
    }

    public String getQ2Token() {
        return q2Token;
    }

    public int getStatus() {
        return status;
    }

    public Boolean isSoloAuthorization() {
        return soloAuthorization;
    }
    public void setCookieData(String cookieData) {
        this.cookieData = cookieData;
    }

    public void setLoginData(JSONObject loginData) {
        this.loginData = loginData;
    }

    public void setSoloAuthorization(Boolean soloAuthorization) {
        this.soloAuthorization = soloAuthorization;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // true is written as 1 and false as 0, matching the nonzero check on read.
        parcel.writeByte((byte) (soloAuthorization ? 1 : 0));
        parcel.writeString(cookieData);
        parcel.writeString(loginData.toString());
        parcel.writeInt(status);
        parcel.writeInt(errorReturnCode);
        parcel.writeString(q2Token);
    }

}
