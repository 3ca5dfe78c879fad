/*
 * Describes a deposit form: a list of accounts, two flags saying whether an amount and a check
 * number are required, and a config string. It can cross process or component boundaries as a
 * Parcelable. writeToParcel and the parcel constructor must keep the same field order, and CREATOR
 * calls that constructor.
 */
package com.q2.app.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RdcFormEntity implements Parcelable {

    public List<RdcAccountEntity> accounts;
    public boolean amountRequired;
    public boolean checkNumberRequired;
    public String config;

    /**
     * Defaults give an empty, mutable account list, neither field required, and an empty config.
     */
    public RdcFormEntity() {
        accounts = new ArrayList<>();
        amountRequired = false;
        checkNumberRequired = false;
        config = "";
    }

    public RdcFormEntity(Parcel in) {
        // Each account is rebuilt through RdcAccountEntity.CREATOR, so that class must stay
        // Parcelable for this read to work.
        accounts = in.createTypedArrayList(RdcAccountEntity.CREATOR);
        // Booleans travel as one byte, 1 for true and 0 for false. On reading, any non-zero byte
        // becomes true.
        amountRequired = in.readByte() != 0;
        checkNumberRequired = in.readByte() != 0;
        config = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(accounts);
        dest.writeByte((byte) (amountRequired ? 1 : 0));
        dest.writeByte((byte) (checkNumberRequired ? 1 : 0));
        dest.writeString(config);
    }


    public static final Creator<RdcFormEntity> CREATOR = new Creator<RdcFormEntity>() {
        @Override
        public RdcFormEntity createFromParcel(Parcel in) {
            return new RdcFormEntity(in);
        }

        @Override
        public RdcFormEntity[] newArray(int size) {
            return new RdcFormEntity[size];
        }
    };

}
