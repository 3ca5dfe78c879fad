/*
 * Validates a text view's value by treating it as a String and passing it only when it is neither
 * null nor of length zero.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

import android.text.TextUtils;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;

public class EmptyTextValidator extends TextValidator {

    @Override
    public boolean validate(Object value) {
        try {
            // The Object overload casts to String and delegates to the String overload.
            return validate((String)value);
        } catch (EmptyTextValidator$ParseException e) {
            return false;
        }
    }

    public boolean validate(String text) {
        // TextUtils.isEmpty checks only for null or zero length, so whitespace such as " " passes.
        return !TextUtils.isEmpty(text);
    }

    public EmptyTextValidator(TextView textView) {
        super(textView);
    }
}
