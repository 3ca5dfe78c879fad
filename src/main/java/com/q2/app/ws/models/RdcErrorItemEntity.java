/*
 * Holds one error entry as four strings and lets it pass between Android components as a
 * Parcelable. The parcel constructor reads the strings in the same order that writeToParcel writes
 * them, and CREATOR passes the parcel to that constructor when the platform rebuilds the object.
 */
package com.q2.app.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RdcErrorItemEntity implements Parcelable {

    public String errorMessageField;
    public String errorTypeField;
    public String lineNumberField;
    public String severityField;

    /**
     * Starts every field as an empty string, not null, so a new entry can be read without null
     * checks.
     */
    public RdcErrorItemEntity() {
        errorMessageField = "";
        errorTypeField = "";
        lineNumberField = "";
        severityField = "";
    }

    /**
     * The read order must match writeToParcel exactly. All four fields are strings, so swapping
     * two reads would still succeed but would put each value into the wrong field.
     */
    public RdcErrorItemEntity(Parcel in) {
        errorMessageField = in.readString();
        errorTypeField = in.readString();
        lineNumberField = in.readString();
        severityField = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorMessageField);
        dest.writeString(errorTypeField);
        dest.writeString(lineNumberField);
        dest.writeString(severityField);
    }


    public static final Creator<RdcErrorItemEntity> CREATOR = new Creator<RdcErrorItemEntity>() {
        @Override
        public RdcErrorItemEntity createFromParcel(Parcel in) {
            return new RdcErrorItemEntity(in);
        }

        @Override
        public RdcErrorItemEntity[] newArray(int size) {
            return new RdcErrorItemEntity[size];
        }
    };

}
