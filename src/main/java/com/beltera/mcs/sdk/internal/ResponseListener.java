/*
 * Adapts the login API callback to CardAppSDKAPIManager: a response map is handed to
 * handleLoginResponse along with the manager's context, the request and the handler, while an
 * error clears pending screens and reports CardAppError code 3 to the completion listener.
 * Operation-complete notifications are ignored.
 */
package com.beltera.mcs.sdk.internal;

import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;

import java.util.Map;

class ResponseListener implements MCSApiResponseListener {

    final CardAppSDKAPIManager apiManager;
    final LoginMultiStepRequest request;
    final CardAppSDKAPIManager.CardAppSDKApiCompletionHandler handler;
    final CardAppSDKAPIManager.APICompletionListener listener;

    public ResponseListener(CardAppSDKAPIManager apiManager, LoginMultiStepRequest request, CardAppSDKAPIManager.CardAppSDKApiCompletionHandler handler, CardAppSDKAPIManager.APICompletionListener completionListener) {
        this.apiManager = apiManager;
        this.request = request;
        this.handler = handler;
        this.listener = completionListener;
    }

    @Override
    public void onResponse(Map<String, Object> responseMap) {
        CardAppSDKAPIManager.handleLoginResponse(apiManager, Integer.parseInt("0") != 0 ? null : CardAppSDKAPIManager.getContext(apiManager), responseMap, request, handler);
    }

    @Override
    public void onError(int code, String error) {
        apiManager.setPendingScreensToShow(null);
        // The code and text passed to onError are dropped, so every error reaches the listener as
        // the same CardAppError.create(3).
        CardAppSDKAPIManager.notifyError(Integer.parseInt("0") != 0 ? null : apiManager, CardAppError.create(3), listener);
    }

    @Override
    public void onOperationComplete(String operation) {

    }
}
