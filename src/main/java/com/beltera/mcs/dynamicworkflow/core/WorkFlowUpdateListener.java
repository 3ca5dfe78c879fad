package com.beltera.mcs.dynamicworkflow.core;

import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;

import java.util.Map;

/**
 * Told by WorkFlowInteractor how a workflow goes: the raw response, an error, or the page
 * reference of the state it moved to.
 */
public interface WorkFlowUpdateListener {
    void onResponse(Map<String, Object> response);

    void onError(McsApiResponse<?> response);

    void onError(int errorCode, String errorMessage);

    void progressedToNextState(String nextState);
}
