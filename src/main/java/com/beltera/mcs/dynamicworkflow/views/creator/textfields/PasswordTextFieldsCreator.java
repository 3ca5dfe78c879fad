/*
 * Builds a masked password input field from a state parameter model, taking its hint, tag,
 * optional flag and any preset value from the model. The model's maximum length drives both the
 * length validator and an input length filter, while the minimum length is used only by the
 * validator. The generic create overload casts the model and hands it to the typed one.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class PasswordTextFieldsCreator extends Creator {
    private Context context;

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        StateParameterModel stateParameterModel;

        try {
            stateParameterModel = (StateParameterModel)dynamicViewModel;
            return create(stateParameterModel);
        } catch (ParseException e) {
            return null;
        }
    }

    public CustomTextInputEditText create(StateParameterModel stateParameterModel) {
        CustomTextInputEditText inputEditText = new CustomTextInputEditText(context);
        inputEditText.setHint(stateParameterModel.getDisplayLabel());
        // The model is stored as the tag so the view can be mapped back to its parameter.
        inputEditText.setTag(stateParameterModel);
        inputEditText.setOptional(stateParameterModel.isOptionalField());

        inputEditText.addValidators(
                new TextLengthValidator(
                        inputEditText,
                        stateParameterModel.getMinLength(),
                        stateParameterModel.getMaxLength()));

        InputFilter[] FilterArray = new InputFilter[1];
        // The filter blocks typing beyond the model's maximum; a maximum of 0 would block all
        // input.
        FilterArray[0] = new InputFilter.LengthFilter(stateParameterModel.getMaxLength());
        inputEditText.setFilters(FilterArray);
        // The password input type tells the keyboard the content is a password, and the
        // transformation method masks the characters on screen.
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputEditText.setTransformationMethod(new PasswordTransformationMethod());
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // A null value leaves the field empty; otherwise String.valueOf turns any value into text,
        // and because the filters are already set, a preset longer than the maximum is cut to it.
        if (stateParameterModel.getValue() != null) {
            inputEditText.setText(String.valueOf(stateParameterModel.getValue()));
        }

        return inputEditText;
    }

    public PasswordTextFieldsCreator(Context context) {
        this.context = context;
    }
}
