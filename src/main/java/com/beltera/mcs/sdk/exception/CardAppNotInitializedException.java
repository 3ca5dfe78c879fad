/*
 * An exception whose message falls back to a built-in text: when no message was supplied,
 * getMessage builds one at run time from StringDecoder and StringDecryptor instead of returning an
 * empty string.
 */
package com.beltera.mcs.sdk.exception;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class CardAppNotInitializedException extends Exception {

    /**
     * The no-argument form stores an empty message, so getMessage always takes the fallback branch
     * for it.
     */
    public CardAppNotInitializedException() { super(""); }
    public CardAppNotInitializedException(String message) { super(message); }

    @Nullable
    @Override
    public String getMessage() {
        try {
            if (!TextUtils.isEmpty(super.getMessage())) {
                return super.getMessage();
            } else {
                int length = StringDecoder.split();
                return StringDecoder.split(length * 4 % length != 0 ? StringDecryptor.equals(113, "") : "", 261);
            }
        } catch (CardAppNotInitializedException$NullPointerException el) {
            // If building the fallback text throws the caught type, the message is null, as the
            // @Nullable annotation allows.
            return null;
        }
    }
}
