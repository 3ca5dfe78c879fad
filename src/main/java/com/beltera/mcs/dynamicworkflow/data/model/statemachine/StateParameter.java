/*
 * Serializable bean for one input or action inside a workflow state. It holds the id and key, the
 * type, the display text, length limits, allowed values and the current value. It has no logic
 * beyond getters and setters. The KEY_ constants are string keys for these fields and are not read
 * inside the class.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import java.io.Serializable;

public class StateParameter implements Serializable {

    public static final String KEY_STATE_PARAM_ID = "stateParamId";
    public static final String KEY_STATE_PARAM_KEY = "stateParamKey";
    public static final String KEY_STATE_PARAM_TYPE = "paramType";
    public static final String KEY_STATE_PARAM_MIN_LENGTH = "minLength";
    public static final String KEY_STATE_PARAM_MAX_LENGTH = "maxLength";
    public static final String KEY_STATE_PARAM_HELP_TEXT = "helpText";
    public static final String KEY_STATE_PARAM_DISPLAY_LABEL = "displayLabel";
    public static final String KEY_STATE_PARAM_VALID_POSSIBLE_VALUES = "validPossibleValues";
    public static final String KEY_STATE_PARAM_HAS_DEFAULT_VALUE = "hasDefaultValue";
    public static final String KEY_STATE_PARAM_OPTIONAL_FIELD = "optionalField";


    /**
     * Unlike the other fields, this one is package-private, so classes in this package can read
     * and write it directly as well as through its accessors.
     */
    boolean assignValueToTarget; // used for collectFormValues in converting Form
    private int targetParamId;
    private int stateParamId;
    /**
     * Both limits default to 0. They are stored exactly as given, with no range check and no check
     * on how they relate to each other.
     */
    private int minLength;
    private int maxLength;
    private String stateParamKey;
    private String paramType;
    private String helpText;
    private String displayLabel;
    /**
     * Both flags default to false when they are not set.
     */
    private boolean hasDefaultValue;
    private boolean optionalField;
    /**
     * Typed as Object so it can carry any kind of value. A reader must check the runtime type
     * before casting, and null means no value has been set.
     */
    private Object value;
    /**
     * Also typed as Object, and this class does not fix what shape it takes, so callers must check
     * its runtime type.
     */
    private Object validPossibleValues;

    //region Constructor
    public StateParameter(){}

    /**
     * Sets only the id, key and type. Labels, limits, flags and value stay at their defaults of
     * null, 0 or false.
     */
    public StateParameter(int stateParamId, String stateParamKey, String paramType) {
        this.stateParamId = stateParamId;
        this.stateParamKey = stateParamKey;
        this.paramType = paramType;
    }
    //endregion

    //region Getters
    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getHelpText() {
        return helpText;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getParamType() {
        return paramType;
    }

    public int getStateParamId() {
        return stateParamId;
    }

    public String getStateParamKey() {
        return stateParamKey;
    }

    public int getTargetParamId() {
        return targetParamId;
    }

    public Object getValidPossibleValues() {
        return validPossibleValues;
    }

    public Object getValue() {
        return value;
    }

    public boolean isAssignValueToTarget() {
        return assignValueToTarget;
    }

    public boolean isHasDefaultValue() {
        return hasDefaultValue;
    }

    public boolean isOptionalField() {
        return optionalField;
    }
    //endregion

    //region Setters
    public void setAssignValueToTarget(boolean assignValueToTarget) {
        this.assignValueToTarget = assignValueToTarget;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public void setHasDefaultValue(boolean hasDefaultValue) {
        this.hasDefaultValue = hasDefaultValue;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setOptionalField(boolean optionalField) {
        this.optionalField = optionalField;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public void setStateParamId(int stateParamId) {
        this.stateParamId = stateParamId;
    }

    public void setStateParamKey(String stateParamKey) {
        this.stateParamKey = stateParamKey;
    }

    public void setTargetParamId(int targetParamId) {
        this.targetParamId = targetParamId;
    }

    public void setValidPossibleValues(Object validPossibleValues) {
        this.validPossibleValues = validPossibleValues;
    }

    public void setValue(Object value) {
        this.value = value;
    }
    //endregion
}
