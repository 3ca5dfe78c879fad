/*
 * Builds an AddressView for a workflow state parameter. The generic create casts the incoming
 * model to StateParameterModel and hands it to the typed create, which tags the new view with the
 * model and then loads the model's value into it.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.header;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.AddressView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class AddressViewCreator extends Creator {
    private Context context;

    public AddressViewCreator(Context context) {
        this.context = context;
    }

    public AddressView create(StateParameterModel stateParameterModel) {
        AddressView addressView = new AddressView(context);

        // Integer.parseInt("0") yields 0, so this test is false and the else branch always tags
        // the view with its model.
        if(Integer.parseInt("0") != 0) {
            addressView = null;
        } else {
            addressView.setTag(stateParameterModel);
        }

        addressView.setValue(stateParameterModel.getValue());

        return addressView;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        try {
            return create((StateParameterModel) dynamicViewModel);
        } catch (AddressViewCreator$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
