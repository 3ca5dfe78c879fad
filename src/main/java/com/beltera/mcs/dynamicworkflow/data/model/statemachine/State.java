/*
 * Holds one workflow state as a serializable bean: its id, name, token, description, the
 * parameters it shows, and its page and card details. Parameter order is stored as one
 * comma-separated string and split on every read. The two map fields are transient, so default
 * Java serialization leaves them out. The KEY_ constants are string keys that this class itself
 * never reads.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class State implements Serializable {
    public static final String KEY_STATE_ID = "stateId";
    public static final String KEY_STATE_NAME = "stateName";
    public static final String KEY_STATE_TKN = "stateToken";
    public static final String KEY_STATE_DESCRIPTION = "description";
    public static final String KEY_STATE_PARAMETER_ORDER = "parameterOrder";
    public static final String KEY_STATE_TITLE = "title";
    public static final String KEY_STATE_LAYOUT_TYPE = "layoutType";

    /**
     * Stays null until setStateParameterList is called. The getter returns this same list object,
     * so a caller that edits it changes the state's list.
     */
    private List<StateParameter> stateParameterList;

    /**
     * Zero until set, because the no-arg constructor leaves every field at its default value.
     */
    private int stateId;
    private String stateName;
    private String stateToken;
    private String description;
    private String parameterOrder; // comma separated values (CSV)
    private String groupId;

    private String finalStatus;
    private String cardReferenceId;
    private String pageReference;
    private String pageTitle;

    /**
     * Because both maps are transient, they come back null after Java deserialization and must be
     * set again if they are needed.
     */
    private transient Map<String, Object>optionalParam;
    private transient Map<String, Object>additionalInfo;

    /**
     * Defaults to false, and only setOperationCompleted changes it.
     */
    private boolean operationCompleted;


    //region constructor
    public State(){ }

    /**
     * Sets only the five core fields. The parameter list, the maps and the page and card fields
     * stay null, and operationCompleted stays false.
     */
    public State(int stateId, String stateName, String stateToken, String description, String parameterOrder) {
        this.stateId = stateId;
        this.stateName = stateName;
        this.stateToken = stateToken;
        this.description = description;
        this.parameterOrder = parameterOrder;
    }
    //endregion

    //region getter
    public Map<String, Object> getAdditionalInfo() {
        return additionalInfo;
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public String getDescription() {
        return description;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public Map<String, Object> getOptionalParam() {
        return optionalParam;
    }

    public String getPageReference() {
        return pageReference;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one gives a new, empty, modifiable
     * ArrayList on each call. Any other value is handed to DataConversionUtils.getTokenizedList
     * with "," as the separator.
     */
    public List<String> getParameterOrder() {
        if(TextUtils.isEmpty(parameterOrder))
            return new ArrayList<String>();
        else
            return DataConversionUtils.getTokenizedList(parameterOrder,",");
    }

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public List<StateParameter> getStateParameterList() {
        return stateParameterList;
    }

    public String getStateToken() {
        return stateToken;
    }

    public boolean isOperationCompleted() {
        return operationCompleted;
    }
    //endregion

    //region setter
    public void setAdditionalInfo(Map<String, Object> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOperationCompleted(boolean operationCompleted) {
        this.operationCompleted = operationCompleted;
    }

    public void setOptionalParam(Map<String, Object> optionalParam) {
        this.optionalParam = optionalParam;
    }

    public void setPageReference(String pageReference) {
        this.pageReference = pageReference;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Stores the raw comma-separated string as given. It is not split or checked until
     * getParameterOrder is called.
     */
    public void setParameterOrder(String parameterOrder) {
        this.parameterOrder = parameterOrder;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateParameterList(List<StateParameter> stateParameterList) {
        this.stateParameterList = stateParameterList;
    }

    public void setStateToken(String stateToken) {
        this.stateToken = stateToken;
    }
    //endregion
}
