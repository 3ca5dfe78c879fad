package com.beltera.mcs.dynamicworkflow.views.models;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;

import java.util.List;

/**
 * The view side of a StateParameter: the same parameter, as the model a dynamic view is built from.
 */
public class StateParameterModel extends StateParameter implements DynamicViewModel {
    /** The key of a chosen option that has no value of its own; the form sends it as the value. */
    private String optionalValue;

    public String getOptionalValue() {
        return optionalValue;
    }

    public void setOptionalValue(String optionalValue) {
        this.optionalValue = optionalValue;
    }

    /** The views take the selectable values as the list of items the setup gives. */
    @Override
    @SuppressWarnings("unchecked")
    public List<ValueItem> getValidPossibleValues() {
        return (List<ValueItem>) super.getValidPossibleValues();
    }

    /** Length rules apply when a maximum length is given. */
    public boolean shouldValidateLength() {
        return getMaxLength() > 0;
    }
}
