/*
 * Creates a BoldDataLabelField from a state parameter: the generic create casts the model and
 * delegates to the typed overload, which tags the field with the model and passes the whole model
 * to setValue.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.datalabel;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.BoldDataLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicBoldLabelsCreator extends Creator {
    private Context context;

    public DynamicBoldLabelsCreator(Context context) {
        this.context = context;
    }

    /**
     * A model that is not a StateParameterModel fails the cast; if a
     * BoldLabelsNullPointerException is thrown while building, null is returned in place of a
     * view.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try
        {
            return create((StateParameterModel) model);
        }
        catch (BoldLabelsNullPointerException e)
        {
            return null;
        }
    }

    public BoldDataLabelField create(
            StateParameterModel stateParameterModel)
    {
        final BoldDataLabelField boldDataLabelField = new BoldDataLabelField(context);
        boldDataLabelField.setTag(stateParameterModel);
        boldDataLabelField.setValue(stateParameterModel);

        return boldDataLabelField;
    }
}
