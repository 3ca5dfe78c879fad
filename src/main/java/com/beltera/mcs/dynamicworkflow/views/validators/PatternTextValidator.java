/*
 * Validates a text view's value against a regular expression given at construction. The Object
 * overload casts to String and defers to the String overload, which hands the text and stored
 * pattern to ValidationUtils.patterMatches.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.utils.ValidationUtils;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;

public class PatternTextValidator extends TextValidator {

    /**
     * Holds the regex used by every check; only the constructors set it.
     */
    String pattern;

    public PatternTextValidator(TextView textView, String regex) {
        super(textView);
        this.pattern = regex;
    }

    @Override
    public boolean validate(Object value) {
        try {
            return  validate((String)value);
        } catch (PatternTextValidator$Exception e) {
            return false;
        }
    }

    public PatternTextValidator(TextView textView) {
        super(textView);
        pattern = "";
    }

    public boolean validate(String text) {
        try {
            // The result comes entirely from patterMatches on this instance's stored pattern.
            return ValidationUtils.patterMatches(text,pattern);
        } catch (PatternTextValidator$Exception e) {
            return false;
        }
    }
}
