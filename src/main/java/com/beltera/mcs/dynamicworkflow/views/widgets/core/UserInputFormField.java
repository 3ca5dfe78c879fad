/*
 * A form field the user edits. It can be optional, checks its own validity, shows an error message
 * and sets the soft keyboard's IME options.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.core;

public interface UserInputFormField extends FormField
{
    boolean isOptional();
    boolean isValid();
    void setFieldError(String errorMessage);
    void setSoftKeyboardImeOptions(int imeOptions); //accepts things like EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT
}
