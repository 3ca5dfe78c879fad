package com.beltera.mcs.dynamicworkflow.data;

import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the states the response handler builds into the models the views use.
 */
public final class DataModelConverter {

    private DataModelConverter() {
    }

    public static StateModel getStateModel(State state) {
        if (state == null) {
            return null;
        }
        List<StateParameterModel> parameters = null;
        if (state.getStateParameterList() != null) {
            parameters = new ArrayList<>();
            for (StateParameter parameter : state.getStateParameterList()) {
                parameters.add(getStateParameterModel(parameter));
            }
        }
        return new StateModel(state, parameters);
    }

    private static StateParameterModel getStateParameterModel(StateParameter parameter) {
        StateParameterModel model = new StateParameterModel();
        model.setStateParamId(parameter.getStateParamId());
        model.setStateParamKey(parameter.getStateParamKey());
        model.setParamType(parameter.getParamType());
        model.setMinLength(parameter.getMinLength());
        model.setMaxLength(parameter.getMaxLength());
        model.setHelpText(parameter.getHelpText());
        model.setDisplayLabel(parameter.getDisplayLabel());
        model.setHasDefaultValue(parameter.isHasDefaultValue());
        model.setOptionalField(parameter.isOptionalField());
        model.setValue(parameter.getValue());
        model.setValidPossibleValues(parameter.getValidPossibleValues());
        model.setAssignValueToTarget(parameter.isAssignValueToTarget());
        model.setTargetParamId(parameter.getTargetParamId());
        return model;
    }
}
