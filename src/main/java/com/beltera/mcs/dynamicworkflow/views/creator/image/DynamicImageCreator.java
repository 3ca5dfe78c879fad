/*
 * Builds an ImageViewField for a state parameter. The generic create casts the model to
 * StateParameterModel and delegates to the typed create. That method passes the whole model to the
 * view's setValue and tags the view with it. When the model has a state key, it also gives the
 * view centred wrap-content layout parameters with margins taken from dimension resources.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.image;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.ImageViewField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicImageCreator extends Creator {
    private Context context;

    public DynamicImageCreator(Context context) {
        this.context = context;
    }

    public ImageViewField create(StateParameterModel stateParamModel) {
        ImageViewField imageViewField = new ImageViewField(context);

        if(Integer.parseInt("0") != 0){
            imageViewField = null;
        } else {
            imageViewField.setValue(stateParamModel);
        }

        imageViewField.setTag(stateParamModel);

        // Centring and margins apply only when a state key is present; with a null key no layout
        // parameters are set here.
        if (stateParamModel.getStateParamKey() != null) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Integer.parseInt("0") is 0, so each of these conditionals takes its resource branch.
            // dim_25dp becomes the top and bottom margin and dim_16dp the left and right margins,
            // each truncated to whole pixels by the int casts.
            float floatRatio = Integer.parseInt("0") != 0 ? 1.0F : context.getResources()
                    .getDimension(R.dimen.dim_25dp);

            // Vertical margin
            int height = Integer.parseInt("0") != 0 ? 1 : (int) floatRatio;

            // Horizontal margin
            int width = Integer.parseInt("0") != 0 ? 1 : (int) context.getResources()
                    .getDimension(R.dimen.dim_16dp);

            if(Integer.parseInt("0") == 0) {
                layoutParams.gravity = Gravity.CENTER;
            }
            layoutParams.setMargins(width, height, width, height);

            imageViewField.setLayoutParams(layoutParams);
        }

        return imageViewField;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        try {
            return create((StateParameterModel) dynamicViewModel);
        } catch (DynamicImageCreator$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
