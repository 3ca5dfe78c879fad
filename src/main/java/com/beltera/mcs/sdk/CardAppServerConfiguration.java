package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.Validatable;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public final class CardAppServerConfiguration implements Parcelable, Validatable {

    final String endPoint;
    final boolean disableSSL;
    final String[] publicKeys;

    public static final Creator<CardAppServerConfiguration> CREATOR;

    static {
        Creator<CardAppServerConfiguration> c = null;
        try {
            c = new Creator<CardAppServerConfiguration>() {
                @Override
                public CardAppServerConfiguration createFromParcel(Parcel in) {
                    try {
                        return new CardAppServerConfiguration(in);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        return null;
                    }
                }

                @Override
                public CardAppServerConfiguration[] newArray(int size) {
                    return new CardAppServerConfiguration[size];
                }
            };
        } catch (ArrayIndexOutOfBoundsException ignored) { }
        CREATOR = c;
    }

    public CardAppServerConfiguration(Parcel in) {
        this.endPoint = in.readString();
        this.disableSSL = in.readByte() != 0;
        this.publicKeys = in.createStringArray();
    }

    private CardAppServerConfiguration(Builder builder) {
        this.endPoint = builder.endPoint;
        this.disableSSL = builder.disableSSL;
        this.publicKeys = builder.publicKeys;
    }

    public static CardAppEndpoint builder() {
        try {
            return new Builder();
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    public String getEndPoint() {
        return endPoint;
    }

    public boolean isDisableSSL() {
        return disableSSL;
    }

    public String[] getPublicKeys() {
        return publicKeys;
    }

    @Override
    public boolean validate() throws ValidationException {
        if (!URLUtil.isValidUrl(endPoint)) {
            int key = StringDecoder.split();
            throw ValidationException.create(StringDecoder.split(key * 5 % key != 0
                    ? StringDecryptor.equals(78, "(+1`h71mnmmn?9fk?;t{!tsq|t.|xq-{-)jd66`")
                    : "\u0001'<* $*o%#>}", 72));
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endPoint);
        dest.writeByte((byte) (disableSSL ? 1 : 0));
        dest.writeStringArray(publicKeys);
    }

    public interface CardAppEndpoint {
        DisableSSL endPoint(String val);
    }

    public interface DisableSSL {
        PublicKey disableSSL(boolean disabled);
    }

    public interface PublicKey {
        Build publicKeys(String[] publicKeys);
    }

    public interface Build {
        CardAppServerConfiguration build();
    }

    public static class Builder implements CardAppEndpoint, DisableSSL, PublicKey, Build {
        private String endPoint;
        private boolean disableSSL;
        private String[] publicKeys;

        @Override
        public DisableSSL endPoint(String val) {
            try {
                this.endPoint = val;
                return this;
            } catch (ArrayIndexOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public PublicKey disableSSL(boolean disabled) {
            try {
                this.disableSSL = disabled;
                return this;
            } catch (ArrayIndexOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public Build publicKeys(String[] publicKeys) {
            try {
                this.publicKeys = publicKeys;
                return this;
            } catch (ArrayIndexOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public CardAppServerConfiguration build() {
            try {
                return new CardAppServerConfiguration(this);
            } catch (ArrayIndexOutOfBoundsException e) {
                return null;
            }
        }
    }
}
