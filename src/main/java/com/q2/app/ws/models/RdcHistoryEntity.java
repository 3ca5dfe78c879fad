/*
 * Carries one deposit history record, mostly as strings plus two nullable Integer ids, and makes
 * it Parcelable. writeToParcel writes the fields in a fixed order that the parcel constructor
 * reads back in the same order. Each Integer is preceded by a flag byte so that null survives the
 * round trip. CREATOR passes incoming parcels to that constructor.
 */
package com.q2.app.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RdcHistoryEntity implements Parcelable {

    public String accountText;
    public String amount;
    public String checkNumber;
    public String createdBy;
    public String depositDate;
    public String description;
    public Integer hostAccountId;
    public String hostTranNumber;
    public String status;
    public Integer transactionId;

    /**
     * Leaves every field null. The parcel methods accept that: writeString takes null strings, and
     * the Integer ids are guarded by flag bytes.
     */
    public RdcHistoryEntity() {
    }

    public RdcHistoryEntity(Parcel in) {
        accountText = in.readString();
        amount = in.readString();
        checkNumber = in.readString();
        createdBy = in.readString();
        depositDate = in.readString();
        description = in.readString();
        // A flag byte of 0 means hostAccountId was null and no int follows. Any other flag means
        // the next int is the value.
        if (in.readByte() == 0) {
            hostAccountId = null;
        } else {
            hostAccountId = in.readInt();
        }
        hostTranNumber = in.readString();
        status = in.readString();
        if (in.readByte() == 0) {
            transactionId = null;
        } else {
            transactionId = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountText);
        dest.writeString(amount);
        dest.writeString(checkNumber);
        dest.writeString(createdBy);
        dest.writeString(depositDate);
        dest.writeString(description);
        // Calling writeInt on a null Integer would throw NullPointerException during unboxing. So
        // a presence byte goes first: for example, 42 is written as 1 then 42, and null is written
        // as a single 0.
        if (hostAccountId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hostAccountId);
        }
        dest.writeString(hostTranNumber);
        dest.writeString(status);
        // transactionId uses the same flag-then-value layout as hostAccountId, and it must stay in
        // step with the read in the parcel constructor.
        if (transactionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(transactionId);
        }
    }

    public static final Creator<RdcHistoryEntity> CREATOR = new Creator<RdcHistoryEntity>() {
        @Override
        public RdcHistoryEntity createFromParcel(Parcel in) {
            return new RdcHistoryEntity(in);
        }

        @Override
        public RdcHistoryEntity[] newArray(int size) {
            return new RdcHistoryEntity[size];
        }
    };

}
