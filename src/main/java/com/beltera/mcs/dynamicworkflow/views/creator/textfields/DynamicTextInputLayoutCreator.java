/*
 * Wraps an already-built text input in a DynamicEditTextLayout, sets the layout's hint from the
 * state parameter model, and gives it fixed margins. The context and the input widget come in
 * through the constructor and are kept in fields, so every create call wraps that same input
 * instance. The generic create(DynamicViewModel) casts the model and passes it to the typed
 * overload. When the model has a display label, the label becomes the layout's hint and the inner
 * field's own hint is cleared.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;

public class DynamicTextInputLayoutCreator extends Creator {
    private Context context;
    /**
     * The one input widget placed in every layout this creator returns; create overwrites its hint
     * whenever a display label exists.
     */
    private CustomTextInputEditText textInput;

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        StateParameterModel stateParameterModel;

        try {
            // The typed overload needs a StateParameterModel, so the generic model is cast before
            // delegating.
            stateParameterModel = (StateParameterModel) dynamicViewModel;
            return create(stateParameterModel);
        } catch (ArrayOutOfBoundsException exception) {
            return null;
        }
    }

    public DynamicEditTextLayout create(StateParameterModel stateParameterModel) {
        // Create a layout for the text field
        DynamicEditTextLayout inputTextLayout = new DynamicEditTextLayout(
                context,
                textInput
        );

        inputTextLayout.setHintTextAppearance(R.style.style_text_input);

        // Storing the model as the tag lets later code get from the returned view back to the
        // parameter it represents.
        inputTextLayout.setTag(stateParameterModel);

        // Set hint if DisplayLabel
        if (!TextUtils.isEmpty(stateParameterModel.getDisplayLabel())) {
            // A required marker is added only when the label has no "*" yet, the field is not
            // optional and the minimum length is above zero; for example, "Card number" with
            // minimum 16 becomes "Card number*", while "PIN*" stays unchanged.
            if (!stateParameterModel.getDisplayLabel().contains("*")
                    && !stateParameterModel.isOptionalField()
                    && stateParameterModel.getMinLength() > 0) {
                inputTextLayout.setHint(stateParameterModel.getDisplayLabel().concat("*"));
            } else {
                inputTextLayout.setHint(stateParameterModel.getDisplayLabel());
            }

            // Cleared so the inner field does not show its own hint alongside the layout's hint.
            textInput.setHint("");
        }

        // Add margins
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Each dimension resource is resolved to pixels and cut to an int, in left, top, right,
        // bottom order, so the side margins are uneven (14 and 16).
        params.setMargins((int)context.getResources().getDimension(R.dimen.dim_14dp),
                (int)context.getResources().getDimension(R.dimen.dim_8dp),
                (int)context.getResources().getDimension(R.dimen.dim_16dp),
                (int)context.getResources().getDimension(R.dimen.dim_10dp)
        );

        inputTextLayout.setLayoutParams(params);
        return inputTextLayout;
    }

    public DynamicTextInputLayoutCreator(Context context, CustomTextInputEditText textInput) {
        this.context = context;
        this.textInput = textInput;
    }
}
