/*
 * Builds a display-only field from a StateParameterModel. The generic create casts and delegates,
 * and the typed create sets hint, tag and optional flag, turns off focus, editing and the
 * keyboard, and shows the model's value. For option and page description keys, the label replaces
 * both the hint and the value.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputType;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class DynamicReadOnlyTextFieldsCreator extends Creator {

    private Context context;

    public DynamicReadOnlyTextFieldsCreator(Context context){
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel viewModel){
        return create((StateParameterModel)viewModel);
    }

        public CustomTextInputEditText create(final StateParameterModel param) {

            CustomTextInputEditText editText = new CustomTextInputEditText(this.context);

            editText.setHint(param.getDisplayLabel());
            editText.setTag(param);
            editText.setOptional(param.isOptionalField());
            // These three calls together keep the field from taking focus by touch or navigation
            // and from accepting input.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setEnabled(false);

            if (param.getValue() != null) {
                editText.setText(String.valueOf(param.getValue()));
            }

            // TYPE_NULL means no soft keyboard is shown for this field.
            editText.setInputType(InputType.TYPE_NULL);

            // description fields show their label as the text itself
            if (StateParameterName.get(param.getStateParamKey()) == StateParameterName.OPTION_DESCRIPTION ||
                    StateParameterName.get(param.getStateParamKey()) == StateParameterName.PAGE_DESCRIPTION) {

                // Clearing the hint keeps the label from showing twice, and setText below
                // overwrites any value set earlier.
                editText.setHint("");
                editText.setText(param.getDisplayLabel());
            }

            return editText;
        }
}
