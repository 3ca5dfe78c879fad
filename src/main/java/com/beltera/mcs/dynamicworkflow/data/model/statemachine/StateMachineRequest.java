/*
 * Builds the parameter map that is sent to request the next workflow state. It combines the
 * current StateModel, an optional card reference and any extra parameters. The map keys are
 * produced at runtime by StringDecoder.decode. Entries are added in a fixed order, so a later put
 * replaces an earlier entry that has an equal key.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class StateMachineRequest {

    public static final String KEY_STATE_ID = "stateId";
    public static final String KEY_CARD_REFERENCE_ID = "cardReferenceId";
    public static final String KEY_STATE_PARAMS = "requestParams";

    /**
     * The constructor is private because the class is used only through its static create method.
     */
    private StateMachineRequest() { }

    /**
     * Any of the three inputs may be null, and a null input adds nothing. A call with all three
     * null returns an empty, mutable HashMap.
     */
    public static Map<String, Object> create(StateModel model, String cardReferenceId, Map<String, Object> optionalParams ) {
        Map<String, Object> request = new HashMap<>();
        if (cardReferenceId != null) {
            // request keys are stored encoded
            int seed = StringDecoder.seed();
            request.put(StringDecoder.decode(seed * 5 % seed == 0 ? "`ewbUmooyicmjYu"
                    : StringDecryptor.decrypt(56, "~}xz&({.!{{{w}|#yy\u007fqu/w|j3d1aoe29<`j:m;"), 3),
                    cardReferenceId);
        }
        if(optionalParams != null){
            request.putAll(optionalParams);
        }
        // Model entries are added last, so they win over any optionalParams entry that has the
        // same key.
        if (model != null) {
            int seed = StringDecoder.seed();
            request.put(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringDecryptor.decrypt(120, "iitjmopn06,15") : "ppdrbAm", 3), model.getStateId());

            Map<String, Object> parameters = new HashMap<>();
            if (model.getStateParameterList() != null) {
                for (StateParameterModel parameter : model.getStateParameterList()) {
                    // Card summary parameters are sent with a null value instead of their stored
                    // one. Each parameter is keyed by its id as a string, so if two parameters
                    // share id 5, both map to "5" and the later one wins.
                    if (StateParameterName.CARD_SUMMARY == StateParameterName.get(parameter.getStateParamKey())) {
                        parameters.put(String.valueOf(parameter.getStateParamId()), null);
                    } else
                        parameters.put(String.valueOf(parameter.getStateParamId()), parameter.getValue());
                }
            }
            int paramsSeed = StringDecoder.seed();
            request.put(StringDecoder.decode(paramsSeed * 4 % paramsSeed != 0
                    ? StringDecryptor.decrypt(92, "mjlqrplz}ks~") : "|jadw``Eweyti", 14), parameters);
        }
        return request;
    }
}
