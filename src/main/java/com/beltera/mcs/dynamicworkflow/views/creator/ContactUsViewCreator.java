/*
 * Builds a ContactUsView from a state parameter model and sets it up according to the
 * StateParameterName that the model's key maps to. The model is stored as the view's tag.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.ContactUsView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class ContactUsViewCreator extends Creator {
    private Context context;

    /**
     * Casts the model to StateParameterModel. An ArrayIndexOutOfBoundsException thrown while
     * building returns null, and any other exception passes to the caller.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try {
            return create((StateParameterModel) model);
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    public ContactUsView create(StateParameterModel model) {
        ContactUsView contactUsView = new ContactUsView(context);
        // Travel-plan contact entries put the view into its travel-plan mode before anything else
        // is set.
        if (StateParameterName.get(model.getStateParamKey()) == StateParameterName.TRAVEL_PLAN_CONTACT_US) {
            contactUsView.setTravelPlanContactUsView();
        }
        contactUsView.setTag(model);
        // Hybrid contacts show the display label and access-code contacts show the model's value.
        // Any other key leaves the value unset.
        if (StateParameterName.get(model.getStateParamKey()) == StateParameterName.HYBRID_CONTACT) {
            contactUsView.setValue(model.getDisplayLabel());
        }
        if (StateParameterName.get(model.getStateParamKey()) == StateParameterName.ACCESS_CODE_CONTACT) {
            contactUsView.setValue(model.getValue());
        }
        return contactUsView;
    }

    public ContactUsViewCreator(Context context) {
        this.context = context;
    }
}
