/*
 * Turns state-machine response entries into the State a workflow should show next, using the flow
 * definitions held by the assets instance. convertToStateModel walks the entries and records each
 * one's final status and completion flag. When a next state applies, buildNextState looks it up by
 * id, builds its parameters from the response's next-state params matched against the configured
 * ones, fills values and options, and sorts them by the state's parameter order. parseApiResponse
 * separately wraps JSON parsing of an API response.
 */
package com.beltera.mcs.dynamicworkflow.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineResponseData;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameterValuesInfo;
import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;
import com.beltera.mcs.dynamicworkflow.data.utils.JsonUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WorkFlowResponseHandler {
    /**
     * Supplies only the card reference id used to look up the cached card summary.
     */
    private WorkFlowConfig config;
    /**
     * Source of state definitions, configured parameters, card summaries and asset categories,
     * each looked up by internal flow id.
     */
    private AssetsInstance assets;

    @Nullable
    private State buildNextState(String internalFlowId, StateMachineResponseData responseData) {
        State nextState = loadState(assets, responseData.getNextStateId(), internalFlowId);
        if (nextState != null) {
            Map<String, Object> nextStateParams = responseData.getNextStateParams();
            List<StateParameter> stateParameters = collectStateParameters(assets, nextStateParams, internalFlowId);
            sortParameters(stateParameters, nextState);
            nextState.setStateParameterList(stateParameters);
            nextState.setOperationCompleted(responseData.isOperationCompleted());
        }
        return nextState;
    }

    // Orders the parameters as listed in the state's parameter order.
    private void sortParameters(List<StateParameter> stateParameterList, State state) {
        if (stateParameterList != null) {
            // Ids are compared as strings against the order list; an id missing from it gets index
            // -1 and sorts first. Example: order ["7","3"] with params 3, 7, 9 gives 9, 7, 3; the
            // sort is stable, so ties keep their order.
            Collections.sort(stateParameterList, (param1, param2) -> {
                String key1 = String.valueOf(param1.getStateParamId());
                String key2 = String.valueOf(param2.getStateParamId());
                int index1 = state.getParameterOrder().indexOf(key1);
                return Integer.compare(index1, state.getParameterOrder().indexOf(key2));
            });
        }
    }

    @NonNull
    private State applyFinalStatus(State state, StateMachineResponseData responseData) {
        // With no prior state a new one is created, so the result is never null.
        if (state == null)
            state = new State();
        state.setFinalStatus(responseData.getFinalStatus());
        state.setOperationCompleted(responseData.isOperationCompleted());
        return state;
    }

    /**
     * Builds one parameter per key present both in the response and in the configured parameters,
     * in the response map's iteration order; returns null when either map is missing.
     */
    private List<StateParameter> collectStateParameters(AssetsInstance asset, Map<String, Object> nextStateParams, String internalFlowId) {
        if (asset == null) {
            int key;
            throw new IllegalArgumentException(StringDecoder.split((key = StringDecoder.split()) * 5
                    % key == 0 ? "Evub|zCe\u007fyoast2pu{xxl9x~<sksl"
                    : StringDecoder.split("\ud82f\udf49", 18), 4));
        }
        if (nextStateParams == null)
            return null;
        Map<String, Object> setupParams = asset.getStateParameters(internalFlowId);
        if (setupParams == null)
            return null;
        List<StateParameter> stateParameterList = new ArrayList<>();
        for (Map.Entry<String, Object> nextStateEntry: nextStateParams.entrySet()){
            if (setupParams.containsKey(nextStateEntry.getKey())){
                // The parameter comes from the configured definition, and entries that don't
                // convert are skipped; the response only supplies its value.
                StateParameter stateParameter = DataConversionUtils.getStateParameter(setupParams.get(nextStateEntry.getKey()));
                if (stateParameter == null)
                    continue;
                applyParameterValue(asset, internalFlowId, nextStateEntry, stateParameter);
                stateParameterList.add(stateParameter);
            }
        }
        return stateParameterList;
    }

    private void applyParameterValue(AssetsInstance asset, String internalFlowId, Map.Entry<String, Object> nextStateEntry, StateParameter stateParameter) {
        // Card summary parameters take the cached summary for the configured card, not the
        // response value. If that summary fails validateCardInfo and the response has a value, its
        // card type, number and user name are filled from the value parsed as JSON. Parse errors
        // are swallowed and the cached object is kept as is.
        if (StateParameterName.get(stateParameter.getStateParamKey()) == StateParameterName.CARD_SUMMARY){
            Object cardSummary = asset.getCrdSummary(config.getCardReferenceId(), internalFlowId);
            if (cardSummary instanceof CardSummaryModel && !((CardSummaryModel) cardSummary).validateCardInfo()
                    && nextStateEntry.getValue() != null) {
                CardSummaryModel cardSummaryModel = (CardSummaryModel) cardSummary;
                try {
                    Gson gson = new Gson();
                    CardSummaryModel newCardSummary = gson.fromJson(nextStateEntry.getValue().toString(), CardSummaryModel.class);
                    cardSummaryModel.setCardTypeWithNumber(newCardSummary.getCrdTypeWithNo());
                    cardSummaryModel.setCardTypeWithNumber1(newCardSummary.getCrdTypeWithNo1());
                    cardSummaryModel.setUsrName(newCardSummary.getUsername());
                } catch (Exception e) {
                    //ignore;
                }
            }
            stateParameter.setValue(cardSummary);
        } else {
            if (nextStateEntry.getValue() != null) {
                Object nextStateEntryValue = nextStateEntry.getValue();
                stateParameter.setValue(nextStateEntryValue);
                if (nextStateEntryValue instanceof String) {
                    // String values are also read as a map of value info that can attach
                    // selectable options.
                    applyValuesInfo(asset, internalFlowId, stateParameter, JsonUtils.toMap((String) nextStateEntryValue));
                }
            }
        }
    }

    private void applyValuesInfo(AssetsInstance asset, String internalFlowId, StateParameter stateParameter, Map<String, Object> valuesInfoMap) {
        if (valuesInfoMap == null)
            return;
        StateParameterValuesInfo stateParameterValuesInfo = StateParameterValuesInfo.create(valuesInfoMap);
        if (stateParameterValuesInfo == null)
            return;
        // DYNAMIC and PASSWORD_CHECKLIST types carry their options inline, and ASSET takes them
        // from the assets category named in the info; any other type adds nothing.
        StateParameterValuesInfo.ValueType valueType = StateParameterValuesInfo.ValueType.get(stateParameterValuesInfo.getType());

        if ((StateParameterValuesInfo.ValueType.DYNAMIC == valueType) || (StateParameterValuesInfo.ValueType.PASSWORD_CHECKLIST == valueType)) {
            if (stateParameterValuesInfo.getOptions() != null) {
                stateParameter.setValidPossibleValues(DataConversionUtils.getValueItems((List) stateParameterValuesInfo.getOptions()));
            }
            // A target id of -1 means no target; otherwise the parameter is marked to copy its
            // chosen value into that parameter.
            if (stateParameterValuesInfo.getTargetParamId() != -1){
                stateParameter.setAssignValueToTarget(true);
                stateParameter.setTargetParamId(stateParameterValuesInfo.getTargetParamId());
            }
        }
        else if (StateParameterValuesInfo.ValueType.ASSET == valueType) {
            Map<String, Object> assets = asset.getAssetsByCategory(stateParameterValuesInfo.getName(), internalFlowId);
            stateParameter.setValidPossibleValues(DataConversionUtils.getValueItems(assets));
            if (stateParameterValuesInfo.getTargetParamId() != -1){
                stateParameter.setAssignValueToTarget(true);
                stateParameter.setTargetParamId(stateParameterValuesInfo.getTargetParamId());
            }
        }
    }

    private State loadState(AssetsInstance asset, int nextStateId, String internalFlowId) {
        if (asset == null) {
            return null;
        }
        State state = null;
        // States are keyed by the decimal id, so id 12 is looked up as "12"; entries that are not
        // maps give null.
        Map<String, Object> states = asset.getStates(internalFlowId);
        if (states == null || !states.containsKey(String.valueOf(nextStateId)))
            return null;
        Object stateObject = states.get(String.valueOf(nextStateId));
        if (stateObject instanceof Map<?, ?>) {
            state = DataConversionUtils.getState(stateObject);
        }
        return state;
    }

    public WorkFlowResponseHandler (AssetsInstance assetsInstance, WorkFlowConfig workFlowConfig) {
        this.assets = assetsInstance;
        this.config = workFlowConfig;
    }

    /**
     * previousState is not reassigned, so each entry starts from a new State and only the last
     * entry decides the result; a null list or flow id returns null.
     */
    public State convertToStateModel(List<StateMachineResponseData> stateMachineResponseDataList, String flowDefId, String internalFlowId) {
        State state = null;
        if (stateMachineResponseDataList != null && flowDefId != null) {
            State previousState = null;
            for (StateMachineResponseData responseData : stateMachineResponseDataList) {
                if (flowDefId != null) {
                    state = applyFinalStatus(previousState, responseData);
                    // While the operation is pending, the result is the next state alone, possibly
                    // null. Once completed, a positive next id with a known state yields that
                    // state carrying the final status. Otherwise, as with next id 0, a status-only
                    // State is returned.
                    if (!responseData.isOperationCompleted()) {
                        state = (buildNextState(internalFlowId, responseData));
                    } else {
                        if (responseData.getNextStateId() > 0) {
                            State nextState = buildNextState(internalFlowId, responseData);
                            if (nextState != null) {
                                state = applyFinalStatus(nextState, responseData);
                            }
                        }
                    }
                }
            }
        }
        return state;
    }

    /**
     * Returns null when JsonUtils reports a ResponseParseException, so callers have to handle a
     * null response.
     */
    public McsApiResponse<?> parseApiResponse (Map<String, Object> apiResponseMap, Class<? extends McsApiResponse> medClass, Class<?> modelClass) {
        McsApiResponse<?> mcsApiResponse = null;
        try {
            mcsApiResponse = JsonUtils.parseResponse(apiResponseMap, medClass, modelClass);
        } catch (ResponseParseException e) {
            //ignore
        }
        return mcsApiResponse;
    }
}
