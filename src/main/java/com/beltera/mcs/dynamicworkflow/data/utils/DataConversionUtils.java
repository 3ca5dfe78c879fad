package com.beltera.mcs.dynamicworkflow.data.utils;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Builds the workflow models from the maps of the flow's setup (states, their parameters and the
 * selectable values).
 */
public final class DataConversionUtils {

    private DataConversionUtils() {
    }

    /** A parameter from its setup map, or null when the object is no map. */
    @SuppressWarnings("unchecked")
    public static StateParameter getStateParameter(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }
        Map<String, Object> map = (Map<String, Object>) object;
        StateParameter parameter = new StateParameter(toInt(map.get(StateParameter.KEY_STATE_PARAM_ID)),
                MapUtils.getStringFromMap(map, StateParameter.KEY_STATE_PARAM_KEY),
                MapUtils.getStringFromMap(map, StateParameter.KEY_STATE_PARAM_TYPE));
        parameter.setMinLength(toInt(map.get(StateParameter.KEY_STATE_PARAM_MIN_LENGTH)));
        parameter.setMaxLength(toInt(map.get(StateParameter.KEY_STATE_PARAM_MAX_LENGTH)));
        parameter.setHelpText(MapUtils.getStringFromMap(map, StateParameter.KEY_STATE_PARAM_HELP_TEXT));
        parameter.setDisplayLabel(MapUtils.getStringFromMap(map, StateParameter.KEY_STATE_PARAM_DISPLAY_LABEL));
        parameter.setHasDefaultValue(MapUtils.getBooleanFromMap(map, StateParameter.KEY_STATE_PARAM_HAS_DEFAULT_VALUE));
        parameter.setOptionalField(MapUtils.getBooleanFromMap(map, StateParameter.KEY_STATE_PARAM_OPTIONAL_FIELD));
        Object possibleValues = map.get(StateParameter.KEY_STATE_PARAM_VALID_POSSIBLE_VALUES);
        parameter.setValidPossibleValues(possibleValues instanceof List ? getValueItems((List<Object>) possibleValues) : possibleValues);
        return parameter;
    }

    /** A state from its setup map (its title and layout type are the page's title and reference). */
    @SuppressWarnings("unchecked")
    public static State getState(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }
        Map<String, Object> map = (Map<String, Object>) object;
        State state = new State(toInt(map.get(State.KEY_STATE_ID)),
                MapUtils.getStringFromMap(map, State.KEY_STATE_NAME),
                MapUtils.getStringFromMap(map, State.KEY_STATE_TKN),
                MapUtils.getStringFromMap(map, State.KEY_STATE_DESCRIPTION),
                MapUtils.getStringFromMap(map, State.KEY_STATE_PARAMETER_ORDER));
        state.setPageTitle(MapUtils.getStringFromMap(map, State.KEY_STATE_TITLE));
        state.setPageReference(MapUtils.getStringFromMap(map, State.KEY_STATE_LAYOUT_TYPE));
        return state;
    }

    /** The selectable values given as a list of maps, in their display order. */
    @SuppressWarnings("unchecked")
    public static List<ValueItem> getValueItems(List<Object> options) {
        List<ValueItem> items = new ArrayList<>();
        if (options != null) {
            for (Object option : options) {
                if (option instanceof Map) {
                    items.add(getValueItem((Map<String, Object>) option, items.size()));
                }
            }
            Collections.sort(items, (a, b) -> Integer.compare(a.getDisplayOrder(), b.getDisplayOrder()));
        }
        return items;
    }

    /** The selectable values of an asset category: each key with its label or its map. */
    @SuppressWarnings("unchecked")
    public static List<ValueItem> getValueItems(Map<String, Object> assets) {
        List<ValueItem> items = new ArrayList<>();
        if (assets != null) {
            for (Map.Entry<String, Object> entry : assets.entrySet()) {
                if (entry.getValue() instanceof Map) {
                    ValueItem item = getValueItem((Map<String, Object>) entry.getValue(), items.size());
                    if (item.getKey() == null) {
                        item.setKey(entry.getKey());
                    }
                    items.add(item);
                } else {
                    items.add(new ValueItem(entry.getKey(), String.valueOf(entry.getValue()), items.size()));
                }
            }
        }
        return items;
    }

    public static List<String> getTokenizedList(String text, String delimiter) {
        List<String> tokens = new ArrayList<>();
        StringTokenizer tokenizer = new StringTokenizer(text, delimiter);
        while (tokenizer.hasMoreTokens()) {
            tokens.add(tokenizer.nextToken().trim());
        }
        return tokens;
    }

    private static ValueItem getValueItem(Map<String, Object> map, int position) {
        ValueItem item = new ValueItem(MapUtils.getStringFromMap(map, ValueItem.KEY_LABEL),
                MapUtils.getStringFromMap(map, ValueItem.KEY_DISPLAY_LABEL),
                map.get(ValueItem.KEY_DISPLAY_ORDER) == null ? position : toInt(map.get(ValueItem.KEY_DISPLAY_ORDER)));
        item.setValue(MapUtils.getStringFromMap(map, ValueItem.KEY_VALUE));
        item.setSubTitle(MapUtils.getStringFromMap(map, ValueItem.KEY_SUB_TITLE));
        item.setSelected(MapUtils.getBooleanFromMap(map, ValueItem.KEY_IS_SELECTED));
        item.setSelectable(MapUtils.getBooleanFromMap(map, ValueItem.KEY_SELECTABLE));
        item.setDisplayValue(MapUtils.getBooleanFromMap(map, ValueItem.KEY_DISPLAY_VALUE));
        item.setUserInputAllowed(MapUtils.getBooleanFromMap(map, ValueItem.KEY_USER_INPUT_ALLOWED));
        item.setRegex(MapUtils.getStringFromMap(map, ValueItem.KEY_REGEX));
        item.setSymbol(MapUtils.getStringFromMap(map, ValueItem.KEY_SYMBOL));
        item.setMinValue(MapUtils.getStringFromMap(map, ValueItem.KEY_MIN_VALUE));
        item.setInputType(MapUtils.getStringFromMap(map, ValueItem.KEY_INPUT_TYPE));
        return item;
    }

    /** Numbers of the setup may come as numbers or as text. */
    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
