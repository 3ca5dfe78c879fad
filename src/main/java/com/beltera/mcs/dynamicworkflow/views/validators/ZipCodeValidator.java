/*
 * Validates a text view's value as a zip code. The Object overload casts to String, and the String
 * overload leaves the check entirely to OnDotAppUtils.isZipCodeValid.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.utils.OnDotAppUtils;

public class ZipCodeValidator extends TextValidator {
   @Override
    public boolean validate(Object value) {
       try {
           return validate((String)value);
       } catch (ZipCodeValidator$NullPointerException e) {
           return false;
       }
    }

    public boolean validate(String text) {
        return OnDotAppUtils.isZipCodeValid(text);
    }

    public ZipCodeValidator(TextView textView) {
        // The text view goes to TextValidator; this class keeps no state of its own.
        super(textView);
    }
}
