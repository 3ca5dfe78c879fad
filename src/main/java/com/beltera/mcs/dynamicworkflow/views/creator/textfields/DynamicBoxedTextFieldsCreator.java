/*
 * Builds the numeric entry field for CVV2 and SSN state parameters. The generic create casts the
 * view model and hands it to the typed overload, which looks up the parameter key. CVV2 and SSN
 * get a hint, tag, optional flag, a length validator and a matching max-length filter. CVV2 is
 * then masked or not according to a boolean resource, while SSN gets a formatter. Any other
 * recognized key yields an unconfigured field, and an unrecognized key yields a field with only
 * hint and tag.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.formatters.SsnFormatter;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class DynamicBoxedTextFieldsCreator extends Creator {

    /**
     * Held for building each field and, for CVV2, for reading the masking flag from resources.
     */
    private Context context;

    public DynamicBoxedTextFieldsCreator(Context context){
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel viewModel){
        return create((StateParameterModel) viewModel);
    }

    public CustomTextInputEditText create(StateParameterModel param) {
        CustomTextInputEditText editText;
        StateParameterName enumName = StateParameterName.get(param.getStateParamKey());

        // The null check is needed because switching on a null enum throws NullPointerException;
        // unknown keys skip to the plain field at the end.
        if (enumName != null) {
            switch (enumName) {
                case CVV2:
                case SSN:
                    editText = new CustomTextInputEditText(this.context);
                    editText.setHint(param.getDisplayLabel());
                    editText.setTag(param);
                    editText.setOptional(param.isOptionalField());
                    editText.addValidators(new TextLengthValidator(editText, param.getMinLength(), param.getMaxLength()));

                    // The filter uses the same maximum the validator receives, so with a max of 4
                    // a fifth digit is rejected while typing; setFilters replaces any filters
                    // already on the view.
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(param.getMaxLength());
                    editText.setFilters(filterArray);

                    if (enumName.equals(StateParameterName.CVV2)) {
                        // CVV is masked when card number masking is enabled
                        if (this.context.getResources().getBoolean(R.bool.app_registration_cardNumberMask_enabled)) {
                            // The number class plus the password variation, together with the
                            // transformation method below, shows dots in place of the digits.
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        else {
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                    }
                    else {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setFormatter(new SsnFormatter(editText));
                    }

                    editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                    if (param.getValue() != null) {
                        editText.setText(String.valueOf(param.getValue()));
                    }
                    return editText;

                // Recognized keys other than CVV2 and SSN land here and get a field with no hint,
                // tag or validators.
                default:
                    return new CustomTextInputEditText(this.context);
            }
        }

        editText = new CustomTextInputEditText(this.context);
        editText.setHint(param.getDisplayLabel());
        editText.setTag(param);

        return editText;
    }
}
