package com.q2.app.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An account that a mobile deposit may go to, as the RDC form lists it.
 */
public class RdcAccountEntity implements Parcelable {
    public static final Creator<RdcAccountEntity> CREATOR = new Creator<RdcAccountEntity>() {
        @Override
        public RdcAccountEntity createFromParcel(Parcel in) {
            return new RdcAccountEntity();
        }

        @Override
        public RdcAccountEntity[] newArray(int size) {
            return new RdcAccountEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
