/*
 * Turns a state parameter into an action button styled by its key. The generic create casts to
 * StateParameterModel; the typed create maps the parameter key to a StateParameterName and picks
 * the secondary or primary style; createButton builds the CustomActionButton; and resolveTextColor
 * chooses its text color from the same style id. Keys outside the listed cases produce null.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.buttons;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButtonType;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

import androidx.core.content.ContextCompat;

public class FormActionButtonCreator extends Creator {
    private Context context;

    public FormActionButtonCreator(Context context) {
        this.context = context;
    }


    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try
        {
            return create((StateParameterModel) model);
        }
        catch (ParseException e)
        {
            return null;
        }
    }
    public FormActionButton create(StateParameterModel stateParameterModel)
    {
        try
        {
            StateParameterName stateParameterName = StateParameterName.get(stateParameterModel.getStateParamKey());
            // This null check is needed because switching on a null enum throws
            // NullPointerException, so an unknown key returns null here instead.
            if (stateParameterName == null) return null;


            switch (stateParameterName)
            {
                // CANCEL is the one key that gets the secondary style and a NEGATIVE type; the
                // five submit-like keys below share the primary style and a POSITIVE type.
                case CANCEL:
                    return createButton(stateParameterModel, R.style.secondary_button, FormActionButtonType.NEGATIVE,
                            R.drawable.secondary_button_selector);
                case SUBMIT:
                case PAYMENT_SUBMIT_BUTTON:
                case PAYMENT_REVIEW_BUTTON:
                case ADD_BANK_ACCOUNT_BUTTON:
                case UPDATE_BANK_ACCOUNT_BUTTON:
                    return createButton(stateParameterModel, R.style.primary_button, FormActionButtonType.POSITIVE,
                            R.drawable.primary_button_selector);
            }
            return null;
        }
        catch (ParseException e)
        {
            return null;
        }
    }

    @NonNull
    private CustomActionButton createButton(StateParameterModel stateParameterModel, int style, FormActionButtonType type, int selectorResId) {
        CustomActionButton customActionButton = new CustomActionButton(context, style);
        customActionButton.setTag(stateParameterModel);
        customActionButton.setText(stateParameterModel.getDisplayLabel());
        customActionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        customActionButton.setAllCaps(false);
        customActionButton.setActionButtonType(type);
        customActionButton.setBackgroundResource(selectorResId);

        // The later background call wins: a secondary button ends with the secondary selector
        // drawable, while any other style replaces the selector set above with the flat primary
        // background color.
        if (style == R.style.secondary_button)
            customActionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_selector));
        else
            customActionButton.setBackgroundColor(ContextCompat.getColor(customActionButton.getContext(),
                    R.color.color_primary_button_background));
        customActionButton.setTextColor(ContextCompat.getColor(context, resolveTextColor(style)));
        return customActionButton;
    }

    /**
     * Returns a color resource id, which the caller resolves with ContextCompat.getColor; the
     * secondary style reuses the primary button background color for its text, and every other
     * style gets the primary text color.
     */
    private int resolveTextColor(int style)
    {
        int primaryTextId = R.color.color_primary_button_text;
        if (style == R.style.secondary_button)
            primaryTextId = R.color.color_primary_button_background;

        return primaryTextId;
    }


}
