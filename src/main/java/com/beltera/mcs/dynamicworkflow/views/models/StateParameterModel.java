package com.beltera.mcs.dynamicworkflow.views.models;

import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;

/**
 * The view side of a StateParameter: the same parameter, as the model a dynamic view is built from.
 */
public class StateParameterModel extends StateParameter implements DynamicViewModel {

    /** Length rules apply when a maximum length is given. */
    public boolean shouldValidateLength() {
        return getMaxLength() > 0;
    }
}
