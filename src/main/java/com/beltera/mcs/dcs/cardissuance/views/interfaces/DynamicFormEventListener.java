/*
 * Dynamic form field events: an option picked or text edited, each paired with its source input
 * field.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

public interface DynamicFormEventListener {

    void onItemSelected(String optionItemValue, DynamicFormResponse.InputField inputField);
    void onTextChanged(String newTextValue, DynamicFormResponse.InputField inputField);
}
