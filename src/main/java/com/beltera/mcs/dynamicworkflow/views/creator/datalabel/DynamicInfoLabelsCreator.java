/*
 * Makes an InfoLabelField for a state parameter; the generic create casts the model and forwards
 * it, and the typed create sets the model as tag and passes all of it to setValue.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.datalabel;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicInfoLabelsCreator extends Creator {
    private Context context;

    public DynamicInfoLabelsCreator(Context context) {
        this.context = context;
    }

    /**
     * Only a StateParameterModel passes the cast; an InfoLabelsNullPointerException raised while
     * building results in null.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try
        {
            return create((StateParameterModel) model);
        }
        catch (InfoLabelsNullPointerException e)
        {
            return null;
        }
    }

    public InfoLabelField create(StateParameterModel stateParameterModel)
    {
        final InfoLabelField infoLabelField = new InfoLabelField(context);
        infoLabelField.setTag(stateParameterModel);
        infoLabelField.setValue(stateParameterModel);
        return infoLabelField;
    }
}
