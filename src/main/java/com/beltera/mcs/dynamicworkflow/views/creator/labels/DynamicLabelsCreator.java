/*
 * Builds a LabelField for a state parameter. It shows the model's display label as text, stores
 * the model's value and tags the view with the model. The generic create casts to
 * StateParameterModel and delegates to the typed create. Option and page descriptions get extra
 * styling: full-width layout parameters with margins, added line spacing and the style_text_view
 * text appearance.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.labels;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.LabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicLabelsCreator extends Creator {
    private Context context;

    public DynamicLabelsCreator(Context context) {
        this.context = context;
    }

    public LabelField create(StateParameterModel stateParamModel) {
        LabelField labelField = new LabelField(context);

        if(Integer.parseInt("0") != 0){
            labelField = null;
        } else {
            labelField.setText(stateParamModel.getDisplayLabel());
        }

        if(Integer.parseInt("0") == 0) {
            labelField.setValue(stateParamModel.getValue());
        }

        if(Integer.parseInt("0") == 0) {
            labelField.setTag(stateParamModel);
        }

        // The key goes through StateParameterName.get on each side of the test. Any key other than
        // OPTION_DESCRIPTION or PAGE_DESCRIPTION leaves the label with its default layout and
        // styling.
        if(StateParameterName.get(stateParamModel.getStateParamKey())== StateParameterName.OPTION_DESCRIPTION ||
                StateParameterName.get(stateParamModel.getStateParamKey())== StateParameterName.PAGE_DESCRIPTION) {
            // MATCH_PARENT width lets the description span the whole parent, while the height
            // wraps the text.
            LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            float floatRatio = Integer.parseInt("0") != 0 ? 1.0F : context.getResources()
                    .getDimension(R.dimen.dim_25dp);

            int toppHeight = (int) floatRatio;

            // Used as the bottom margin
            int bottomHeight = Integer.parseInt("0") != 0 ? 1 : (int) toppHeight;
            // Used as the left and right margins
            int width = Integer.parseInt("0") != 0 ? 1 : (int) context.getResources()
                    .getDimension(R.dimen.dim_16dp);

            // setMargins takes left, top, right, bottom: dim_16dp on both sides, dim_25dp above
            // and below.
            layoutParams.setMargins(width, toppHeight, width, bottomHeight);

            if(Integer.parseInt("0") == 0) {
                labelField.setLayoutParams(layoutParams);
            }

            // Adds dim_7dp as extra spacing with a multiplier of 1, so each line grows by a fixed
            // amount rather than by a proportion of the text size.
            labelField.setLineSpacing(context.getResources().getDimension(R.dimen.dim_7dp), 1);
            labelField.setTextAppearance(R.style.style_text_view);
        }

        return labelField;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        try {
            return create((StateParameterModel) dynamicViewModel);
        } catch (DynamicLabelsCreator$IOException e) {
            return null;
        }
    }
}
