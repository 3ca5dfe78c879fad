/*
 * Callback for a workflow finishing normally or being canceled.
 */
package com.beltera.mcs.dynamicworkflow.core;

public interface WorkFlowCompletionListener {
    void onWorkFlowCompleted();
    void onWorkFlowCanceled();
}
