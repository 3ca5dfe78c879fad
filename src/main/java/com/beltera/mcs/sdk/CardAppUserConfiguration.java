/*
 * User identity for the SDK: a subscriber reference id, a session id and an SSO payload that
 * clearSsoPayload can drop. Instances come only from the staged builder or from a Parcel.
 * builder() returns the SubscriberReferenceId stage, so the reference id must be set before build,
 * ondotSessionId or ssoPayload are reachable. validate() then rejects a missing reference id with
 * a ValidationException.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.Validatable;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public final class CardAppUserConfiguration implements Parcelable, Validatable {

    private final String subscriberReferenceId;
    private final String ondotSessionId;
    /**
     * Not final, unlike the other two fields, so that clearSsoPayload can set it to null.
     */
    private String ssoPayload;

    public static final Creator<CardAppUserConfiguration> CREATOR;

    static {
        Creator<CardAppUserConfiguration> c = null;
        try {
            // createFromParcel returns null rather than throwing when the parcel cannot be read.
            c = new Creator<CardAppUserConfiguration>() {
                @Override
                public CardAppUserConfiguration createFromParcel(Parcel in) {
                    try {
                        return new CardAppUserConfiguration(in);
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                public CardAppUserConfiguration[] newArray(int size) {
                    return new CardAppUserConfiguration[size];
                }
            };
        } catch (Exception ignored) { }
        CREATOR = c;
    }

    private CardAppUserConfiguration(Builder builder) {
        this.subscriberReferenceId = builder.subscriberReferenceId;
        this.ondotSessionId = builder.ondotSessionId;
        this.ssoPayload = builder.ssoPayload;
    }

    /**
     * Reads three strings in the order writeToParcel writes them; a field written as null reads
     * back as null.
     */
    private CardAppUserConfiguration(Parcel in) {
        this.subscriberReferenceId = in.readString();
        this.ondotSessionId = in.readString();
        this.ssoPayload = in.readString();
    }

    /**
     * Returns the first stage type, so the compiler forces subscriberReferenceId to be set first.
     * The value may still be null or empty, which only validate catches.
     */
    public static SubscriberReferenceId builder() {
        try {
            return new Builder();
        } catch (Exception e) {
            return null;
        }
    }

    public String getSubscriberReferenceId() {
        return subscriberReferenceId;
    }

    public String getOndotSessionId() {
        return ondotSessionId;
    }

    public String getSsoPayload() {
        return ssoPayload;
    }

    /**
     * After this call, getSsoPayload returns null, and any parcel written later carries null in
     * the third slot.
     */
    public void clearSsoPayload() {
        try {
            this.ssoPayload = null;
        } catch (Exception ignored) { }
    }

    @Override
    public boolean validate() throws ValidationException {
        // TextUtils.isEmpty counts both null and zero-length strings as missing, so either throws.
        // The message text comes from StringDecryptor.
        if (TextUtils.isEmpty(subscriberReferenceId)) {
            int alpha = (Integer.parseInt("0") != 0 ? 1 : StringDecryptor.equals());
            throw ValidationException.create(StringDecryptor.equals((Integer.parseInt("0") != 0 ? 1 : 37),
                    alpha * 4 % alpha != 0 ? StringDecryptor.equals(28, "--0*1/72*453")
                    : "Vse{jxbnh|]uwwaq{urQ}:htrks$a,,0e$\"h'?' m!=p4?# ,x"));
        }
        // Returns true whenever it does not throw. The session id and payload are not checked, so
        // null values for them pass.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: reference id, then session id, then
        // payload.
        dest.writeString(this.subscriberReferenceId);
        if (Integer.parseInt("0") != 0) {
        } else {
            dest.writeString(this.ondotSessionId);
            dest.writeString(this.ssoPayload);
        }
    }

    public interface SubscriberReferenceId {
        Build subscriberReferenceId(String val);
    }

    public interface Build {
        CardAppUserConfiguration build();
        Build ondotSessionId(String val);
        Build ssoPayload(String val);
    }

    /**
     * One mutable object serves both stage interfaces, so each setter returns this. Calling a
     * setter twice keeps the last value.
     */
    public static class Builder implements SubscriberReferenceId, Build {
        private String subscriberReferenceId;
        private String ondotSessionId;
        private String ssoPayload;

        @Override
        public Build subscriberReferenceId(String val) {
            try {
                this.subscriberReferenceId = val;
                return this;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Build ondotSessionId(String val) {
            try {
                this.ondotSessionId = val;
                return this;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Build ssoPayload(String val) {
            try {
                this.ssoPayload = val;
                return this;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public CardAppUserConfiguration build() {
            try {
                return new CardAppUserConfiguration(this);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
