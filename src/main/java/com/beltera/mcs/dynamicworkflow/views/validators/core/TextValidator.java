package com.beltera.mcs.dynamicworkflow.views.validators.core;

import android.widget.TextView;

/**
 * A rule a workflow text field's value must meet.
 */
public abstract class TextValidator {
    protected final TextView textView;

    public TextValidator(TextView textView) {
        this.textView = textView;
    }

    public abstract boolean validate(Object value);
}
