package com.beltera.mcs.dynamicworkflow.views.models;

import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The view side of a State: the same state, holding its parameters as StateParameterModel, built by
 * DataModelConverter. Serializable, so that a screen or fragment can take it in its arguments.
 */
public class StateModel implements Serializable {
    private final State state;
    private List<StateParameterModel> stateParameterList;

    public StateModel(State state, List<StateParameterModel> stateParameterList) {
        this.state = state;
        this.stateParameterList = stateParameterList;
    }

    public List<StateParameterModel> getStateParameterList() {
        return stateParameterList;
    }

    public void setStateParameterList(List<StateParameterModel> stateParameterList) {
        this.stateParameterList = stateParameterList;
    }

    public int getStateId() {
        return state.getStateId();
    }

    public String getStateToken() {
        return state.getStateToken();
    }

    public String getDescription() {
        return state.getDescription();
    }

    public String getGroupId() {
        return state.getGroupId();
    }

    public void setGroupId(String groupId) {
        state.setGroupId(groupId);
    }

    public String getFinalStatus() {
        return state.getFinalStatus();
    }

    public String getCardReferenceId() {
        return state.getCardReferenceId();
    }

    public void setCardReferenceId(String cardReferenceId) {
        state.setCardReferenceId(cardReferenceId);
    }

    public String getPageReference() {
        return state.getPageReference();
    }

    public String getPageTitle() {
        return state.getPageTitle();
    }

    public Map<String, Object> getOptionalParam() {
        return state.getOptionalParam();
    }

    public void setOptionalParam(Map<String, Object> optionalParam) {
        state.setOptionalParam(optionalParam);
    }

    public void setAdditionalInfo(Map<String, Object> additionalInfo) {
        state.setAdditionalInfo(additionalInfo);
    }

    public boolean isOperationCompleted() {
        return state.isOperationCompleted();
    }
}
