/*
 * Produces a DataLabelFields view for a state parameter; the generic create casts its argument and
 * delegates, and the typed create tags the view with the model and hands the full model to
 * setValue.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.datalabel;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.DataLabelFields;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicDataLabelsCreator extends Creator {
    private Context context;

    public DynamicDataLabelsCreator(Context context) {
        this.context = context;
    }

    /**
     * The argument has to be a StateParameterModel; a DataLabelsNullPointerException thrown during
     * creation makes this return null.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try
        {
            return create((StateParameterModel) model);
        }
        catch (DataLabelsNullPointerException e)
        {
            return null;
        }
    }

    public DataLabelFields create(StateParameterModel stateParameterModel)
    {
        final DataLabelFields dataLabelFields = new DataLabelFields(context);
        dataLabelFields.setTag(stateParameterModel);
        dataLabelFields.setValue(stateParameterModel);

        return dataLabelFields;
    }
}
