/*
 * Builds a numeric expiry-date input field from a state parameter model. The model supplies the
 * hint, tag, optional flag and the bounds of a length validator, while a separate filter caps
 * input at five characters. One ExpiryDateFormatter is both registered as a text watcher and
 * stored as the field's formatter. The generic create overload casts the model and returns null if
 * anything throws.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.formatters.ExpiryDateFormatter;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class ExpiryDateFieldCreator extends Creator {
    private Context context;

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        StateParameterModel stateParameterModel;

        try {
            stateParameterModel = (StateParameterModel) dynamicViewModel;
            return create(stateParameterModel);
        } catch (Exception exception) {
            return null;
        }
    }

    public CustomTextInputEditText create(StateParameterModel stateParameterModel) {
        CustomTextInputEditText inputEditText = new CustomTextInputEditText(context);

        inputEditText.setHint(stateParameterModel.getDisplayLabel());
        inputEditText.setTag(stateParameterModel);
        inputEditText.setOptional(stateParameterModel.isOptionalField());

        // The validator's bounds come from the model, while the filter below is fixed at five
        // characters; both apply together.
        inputEditText.addValidators(
                new TextLengthValidator(
                        inputEditText,
                        stateParameterModel.getMinLength(),
                        stateParameterModel.getMaxLength()));

        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] FilterArray = new InputFilter[1];
        // The cap does not depend on the model: a model maximum of 7 still stops input at 5
        // characters.
        FilterArray[0] = new InputFilter.LengthFilter(5);
        inputEditText.setFilters(FilterArray);
        // The keyboard's action key moves focus to the next field instead of finishing input.
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // The same formatter instance is the change listener and the stored formatter, so
        // formatting while typing and any later use through the field share one object.
        ExpiryDateFormatter editTextFormatWatcher = new ExpiryDateFormatter(inputEditText);
        inputEditText.addTextChangedListener(editTextFormatWatcher);
        inputEditText.setFormatter(editTextFormatWatcher);

        return inputEditText;
    }

    public ExpiryDateFieldCreator(Context context){
        this.context = context;
    }
}
