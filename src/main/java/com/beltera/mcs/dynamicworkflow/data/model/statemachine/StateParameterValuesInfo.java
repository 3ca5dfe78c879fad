package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.beltera.mcs.dynamicworkflow.data.utils.MapUtils;

import java.util.Map;

/**
 * The JSON a parameter's value may hold to describe its selectable values: their source (type),
 * the options themselves or the asset category (name) that holds them, and the parameter that
 * takes the chosen value (targetParamId, -1 for none).
 */
public class StateParameterValuesInfo {
    public static final String KEY_TYPE = "type";
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_NAME = "name";
    public static final String KEY_TARGET_PARAM_ID = "targetParamId";

    private String type;
    private Object options;
    private String name;
    private int targetParamId = -1;

    public enum ValueType {
        DYNAMIC,
        PASSWORD_CHECKLIST,
        ASSET;

        public static ValueType get(String type) {
            for (ValueType value : values()) {
                if (value.name().equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return null;
        }
    }

    /** Null when the map names no type. */
    public static StateParameterValuesInfo create(Map<String, Object> map) {
        String type = MapUtils.getStringFromMap(map, KEY_TYPE);
        if (type == null) {
            return null;
        }
        StateParameterValuesInfo info = new StateParameterValuesInfo();
        info.type = type;
        info.options = MapUtils.getObjectFromMap(map, KEY_OPTIONS);
        info.name = MapUtils.getStringFromMap(map, KEY_NAME);
        if (map.get(KEY_TARGET_PARAM_ID) instanceof Number) {
            info.targetParamId = ((Number) map.get(KEY_TARGET_PARAM_ID)).intValue();
        }
        return info;
    }

    public String getType() {
        return type;
    }

    public Object getOptions() {
        return options;
    }

    public String getName() {
        return name;
    }

    public int getTargetParamId() {
        return targetParamId;
    }
}
