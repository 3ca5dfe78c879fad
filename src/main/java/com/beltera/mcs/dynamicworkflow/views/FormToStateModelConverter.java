/*
 * Copies what the user entered in a Form back into a StateModel's parameter list. Each component's
 * view tag carries its StateParameterModel, and components are walked in order. A field that feeds
 * another parameter parks its value in a map keyed by the target id, and that map is then applied
 * to the collected parameters. Action buttons are appended last, and the finished list replaces
 * the model's list.
 */
package com.beltera.mcs.dynamicworkflow.views;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormToStateModelConverter {
    private static void collectFormValues(Form form, List<StateParameterModel> parameters, HashMap<Integer, Object> values) {
        List<BaseDynamicView> components = form.getComponents();
        if (components != null) {
            for (BaseDynamicView component : components) {
                collectViewValue(parameters, values, component);
            }
        }
    }

    /**
     * Adds nothing for a null component, a component with no view, or a view whose tag is not a
     * StateParameterModel.
     */
    private static void collectViewValue(List<StateParameterModel> parameters,
                                         HashMap<Integer, Object> values,
                                         BaseDynamicView component) {
        Object value = null;
        if (component instanceof FormField) {
            value = ((FormField) component).getValue();
        }
        if(component == null || component.getView() == null){
            return;
        }
        Object tag = component.getView().getTag();
        if (tag instanceof StateParameterModel) {
            StateParameterModel parameterModel = (StateParameterModel) tag;
            // The value moves into the values map under the target id, and this parameter's own
            // value is cleared.
            if (parameterModel.isAssignValueToTarget()) {
                values.put(parameterModel.getTargetParamId(), value);
                parameterModel.setValue(null);
                // The paymentAmountType field takes its optional value
                if(StateParameterName.PAYMENT_AMOUNT_TYPE == StateParameterName.get(parameterModel.getStateParamKey()) ){
                    parameterModel.setValue(parameterModel.getOptionalValue());
                }
            } else if(StateParameterName.CARD_SUMMARY == StateParameterName.get(parameterModel.getStateParamKey())){
                parameterModel.setValue(null);
            } else if (value != null) {
                parameterModel.setValue(value);
            }
            parameters.add(parameterModel);
        }

    }

    /**
     * Buttons are added only after applyValuesToParameters has run, so a target id that points at
     * a button's parameter is never applied to that button.
     */
    private static void collectActionButtons(Form form, List<StateParameterModel> parameters) {
        List<FormActionButton> actionButtons = form.getActionButtonList();
        if (actionButtons != null) {
            for (FormActionButton button : actionButtons) {
                Object tag = button.getView().getTag();
                if (tag instanceof StateParameterModel) {
                    StateParameterModel parameter = (StateParameterModel) tag;
                    if (parameter.getStateParamId() != -1) { // skip dummy actions
                        parameters.add(parameter);
                    }
                }
            }
        }
    }

    /**
     * Overwrites the value of each collected parameter whose own id matches a target id. For
     * example, a field with targetParamId 7 and value "50" gives values {7="50"}, and the
     * parameter with stateParamId 7 then gets "50". A target id with no matching collected
     * parameter is dropped.
     */
    private static void applyValuesToParameters(List<StateParameterModel> parameters, HashMap<Integer, Object> values) {
        if (values.size() > 0) {
            for (StateParameterModel parameter : parameters) {
                if (values.containsKey(parameter.getStateParamId())) {
                    parameter.setValue(values.get(parameter.getStateParamId()));
                }
            }
        }
    }

    private FormToStateModelConverter() {

    }

    /**
     * A null form leaves the model untouched. Otherwise the model must be non-null, and its
     * parameter list is replaced rather than merged.
     */
    public static void assignValuesToStateModel(Form form, StateModel model) {
        ArrayList<StateParameterModel> parameters = new ArrayList<>();
        HashMap<Integer, Object> values = new HashMap<>();
        if (form != null) {
            collectFormValues(form, parameters, values);
            applyValuesToParameters(parameters, values);
            collectActionButtons(form, parameters);
            model.setStateParameterList(parameters);
        }
    }
}
