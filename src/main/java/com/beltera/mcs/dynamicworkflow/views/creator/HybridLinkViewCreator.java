/*
 * Wraps a state parameter model in a HybridLinkView, with the model as its tag and its display
 * label as the shown value.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HybridLinkView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class HybridLinkViewCreator extends Creator {
    private Context context;

    /**
     * Only a NumberFormatException during building is turned into a null result. Other failures,
     * including a failed cast, reach the caller.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try {
            return create((StateParameterModel) model);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public HybridLinkView create(StateParameterModel model) {
        HybridLinkView hybridview = new HybridLinkView(context);
        hybridview.setTag(model);
        hybridview.setValue(model.getDisplayLabel());
        return hybridview;
    }

    public HybridLinkViewCreator(Context context) {
        this.context = context;
    }
}
