/*
 * Creates a NavigationRowView for a state parameter model, tagging it with the model and showing
 * the model's display label.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.NavigationRowView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class NavigationViewCreator extends Creator {
    private Context context;

    /**
     * The generic entry point casts to StateParameterModel and returns null only when building
     * throws a NumberFormatException.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        try {
            return create((StateParameterModel) dynamicViewModel);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The returned row carries the model as its tag, so click handling can read the parameter back
     * from the view.
     */
    public NavigationRowView create(StateParameterModel stateParameterModel) {
        NavigationRowView navigationView = new NavigationRowView(context);
        navigationView.setTag(stateParameterModel);
        navigationView.setValue(stateParameterModel.getDisplayLabel());
        return navigationView;
    }


    public NavigationViewCreator(Context context) {
        this.context = context;
    }
}
