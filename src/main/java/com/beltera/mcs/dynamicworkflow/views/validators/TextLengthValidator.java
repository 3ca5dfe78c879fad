package com.beltera.mcs.dynamicworkflow.views.validators;

import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;

/**
 * The text's length must lie between the minimum and the maximum (a maximum of 0 sets no bound).
 */
public class TextLengthValidator extends TextValidator {
    private final int minLength;
    private final int maxLength;

    public TextLengthValidator(TextView textView, int minLength, int maxLength) {
        super(textView);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public boolean validate(Object value) {
        int length = value == null ? 0 : value.toString().length();
        return length >= minLength && (maxLength <= 0 || length <= maxLength);
    }
}
