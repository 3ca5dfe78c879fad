/*
 * Builds a DestinationSelectField for a state parameter: the generic create casts the incoming
 * model and hands it to the typed overload, which fills the field from the model's value and
 * optional flag and makes it focusable.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.DestinationPicker;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.destinationselector.DestinationSelectField;

public class DestinationViewCreator extends Creator {
    private Context context;

    public DestinationViewCreator(Context context) {
        this.context = context;
    }

    /**
     * The model must be a StateParameterModel for the cast to succeed; if an
     * ArrayOutOfBoundsException is thrown while building, null is returned in place of a view.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {

        try
        {
            return create((StateParameterModel) model);
        }
        catch (ArrayOutOfBoundsException e)
        {
            return null;
        }

    }


    public DestinationSelectField create(StateParameterModel stateParameterModel) {

        DestinationSelectField destinationSelectField = new DestinationSelectField(context);
        // Storing the model as the tag lets it be read back from the view with getTag().
        destinationSelectField.setTag(stateParameterModel);

        destinationSelectField.setValue(stateParameterModel.getValue());

        destinationSelectField.setOptional(stateParameterModel.isOptionalField());

        destinationSelectField.setFocusable(true);

        return destinationSelectField;

    }

}
