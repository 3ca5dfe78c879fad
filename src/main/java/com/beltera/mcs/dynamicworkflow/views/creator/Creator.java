package com.beltera.mcs.dynamicworkflow.views.creator;

import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

/**
 * Builds one kind of dynamic view from its model.
 */
public abstract class Creator {
    public abstract BaseDynamicView create(DynamicViewModel model);
}
