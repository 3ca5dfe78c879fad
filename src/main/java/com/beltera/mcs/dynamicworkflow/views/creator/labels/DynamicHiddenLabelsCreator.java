/*
 * Builds a HiddenLabelField that carries a state parameter's value without taking layout space.
 * The generic create casts to StateParameterModel and delegates to the typed create, which sets
 * the view to GONE, tags it with the model and loads the model's value.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.labels;

import android.content.Context;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HiddenLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicHiddenLabelsCreator extends Creator {
    private Context context;

    public DynamicHiddenLabelsCreator(Context context) {
        this.context = context;
    }

    public HiddenLabelField create(StateParameterModel stateParamModel) {
        HiddenLabelField hiddenLabelField = new HiddenLabelField(context);

        if(Integer.parseInt("0") != 0){
            hiddenLabelField = null;
        } else {
            // GONE rather than INVISIBLE, so the field takes no room in the parent layout while
            // its value and tag stay readable from the view.
            hiddenLabelField.setVisibility(View.GONE);
        }

        if(Integer.parseInt("0") == 0) {
            hiddenLabelField.setTag(stateParamModel);
        }

        hiddenLabelField.setValue(stateParamModel.getValue());

        return hiddenLabelField;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        try {
            return create((StateParameterModel) dynamicViewModel);
        } catch (DynamicHiddenLabelsCreator$Exception e) {
            return null;
        }
    }
}
