package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * One entry of a getNextState response: the state to show next with the values of its parameters
 * (keyed by parameter id), or, once the operation is completed, its final status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StateMachineResponseData implements Serializable {
    private String fiToken;
    private boolean operationCompleted;
    private int nextStateId;
    private Map<String, Object> nextStateParams;
    private String finalStatus;

    public String getFiToken() {
        return fiToken;
    }

    public void setFiToken(String fiToken) {
        this.fiToken = fiToken;
    }

    public boolean isOperationCompleted() {
        return operationCompleted;
    }

    public void setOperationCompleted(boolean operationCompleted) {
        this.operationCompleted = operationCompleted;
    }

    public int getNextStateId() {
        return nextStateId;
    }

    public void setNextStateId(int nextStateId) {
        this.nextStateId = nextStateId;
    }

    public Map<String, Object> getNextStateParams() {
        return nextStateParams;
    }

    public void setNextStateParams(Map<String, Object> nextStateParams) {
        this.nextStateParams = nextStateParams;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }
}
