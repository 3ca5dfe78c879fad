/*
 * Creates spinner form fields for the dynamic workflow, using the Context given to its
 * constructor. create(DynamicViewModel) casts the model to StateParameterModel and delegates to
 * the typed overload, which returns a configured CustomSpinnerView.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.spinner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class SpinnerViewCreator extends Creator {

    private Context context;

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        try {
            return create((StateParameterModel) dynamicViewModel);
        } catch (SpinnerViewCreator$ParseException e) {
            return null;
        }
    }

    /**
     * The model goes on the view's tag before setValue fills the label, adapter and selection, and
     * the optional flag is set from the model. The view fills the parent's width, wraps its height
     * and gets a bottom margin from dim_10dp, whose pixel value the int cast truncates.
     */
    public CustomSpinnerView create(final StateParameterModel model) {
        CustomSpinnerView view = new CustomSpinnerView(context);
        view.setTag(model);
        view.setValue(model);
        view.setOptional(model.isOptionalField());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float dimensionPixelSize = context.getResources().getDimension(R.dimen.dim_10dp);
        layoutParams.setMargins(0, 0, 0, (int) dimensionPixelSize);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public SpinnerViewCreator(Context context) {
        this.context = context;
    }

}
