/*
 * Builds a free-text field from a StateParameterModel. The generic create casts the model and
 * delegates, and the typed create sets hint, tag and optional flag, adds an empty-text validator,
 * caps the length at the model's maximum and prefills any value.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class DynamicMultiLineTextFieldsCreator extends Creator {

    private Context context;

    public DynamicMultiLineTextFieldsCreator(Context context){
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel viewModel){
        return create((StateParameterModel) viewModel);
    }


    public CustomTextInputEditText create(final StateParameterModel param){

        CustomTextInputEditText editText = new CustomTextInputEditText(this.context);

        editText.setHint(param.getDisplayLabel());
        editText.setTag(param);
        editText.setOptional(param.isOptionalField());
        editText.addValidators(new EmptyTextValidator(editText));

        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(param.getMaxLength());
        editText.setFilters(inputFilters);

        // setRawInputType changes only the content type reported to the keyboard and leaves the
        // view's other input state, such as its transformation method, as it was.
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // String.valueOf turns whatever object the model holds into text; with no value the field
        // starts empty.
        if (param.getValue() != null){
            editText.setText(String.valueOf(param.getValue()));
        }

        return editText;

    }
    }
