package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The card server's APIs that the SDK itself calls for the host: sign-in with the SSO payload,
 * device registration, session keep-alive and logout.
 */
public class CardAppSDKAPIManager {

    /** The screens to show after sign-in before the landing page. */
    public enum PendingScreensToShow {
        USER_LOCK
    }

    /** The outcome of an SDK API call. */
    public interface APICompletionListener {
        void onSuccess(String methodName, Map<String, Object> response);

        void onFailure(String methodName, Map<String, Object> response, CardAppError error);

        void onError(CardAppError error);

        void onCompletion();
    }

    /** Carries the listener of a call through the steps of a multi-step sign-in. */
    public static class CardAppSDKApiCompletionHandler {
        public final APICompletionListener completionListener;

        public CardAppSDKApiCompletionHandler(APICompletionListener completionListener) {
            this.completionListener = completionListener;
        }
    }

    private static CardAppSDKAPIManager instance;
    private final Context context;
    private final MCSLogger logger = new MCSLogger();
    private PendingScreensToShow pendingScreensToShow;

    private CardAppSDKAPIManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CardAppSDKAPIManager getInstance(Context context) {
        if (instance == null) {
            instance = new CardAppSDKAPIManager(context);
        }
        return instance;
    }

    public void setPendingScreensToShow(PendingScreensToShow pendingScreensToShow) {
        this.pendingScreensToShow = pendingScreensToShow;
    }

    /** Signs in to the card server with the host's SSO payload. */
    public void loginMultiStep(LoginMultiStepRequest request, APICompletionListener listener) {
        Map<String, Object> params = deploymentParams();
        params.put(CbesApiConstants.CBES_SESSIONID, request.getOndotSessionId());
        params.put(CbesApiConstants.CBES_AUTH_TKN, request.getAuthToken());
        params.put("ssoPayload", request.getSsoPayload());
        MCSApiHandler.getSharedInstance().request(CbesApiConstants.SSO_REQUEST, CbesApiConstants.SSO_REQUEST, context,
                new ResponseListener(this, request, new CardAppSDKApiCompletionHandler(listener), listener), params, false);
    }

    /** Registers the device and its push token with the card server. */
    public void updateDevice(CardAppDeviceConfiguration device, APICompletionListener listener) {
        Map<String, Object> params = deploymentParams();
        params.put(CbesApiConstants.CBES_DEVICE_UNIQUEID, device.getDeviceUniqueId());
        params.put(CbesApiConstants.CBES_NOTIFICATION_TKN, device.getPushNotificationToken());
        params.put(CbesApiConstants.CBES_DEVICE_TYPE, CbesApiConstants.DEVICE_TYPE_VALUE);
        call(CbesApiConstants.CBES_REGISTER_DEVICE, params, listener);
    }

    /** Tells the card server that the user is active, which extends the session. */
    public void setUserActive() {
        call(CbesApiConstants.MANAGE_SESSION, deploymentParams(), null);
    }

    public void logout(Map<String, Object> params, APICompletionListener listener) {
        call(CbesApiConstants.LOGOUT, params == null ? deploymentParams() : params, listener);
    }

    private void call(final String apiId, Map<String, Object> params, final APICompletionListener listener) {
        MCSApiHandler.getSharedInstance().request(apiId, apiId, context, new MCSApiResponseListener() {
            @Override
            public void onResponse(Map<String, Object> response) {
                String code = statusCode(response);
                if (code == null) {
                    notifySuccess(CardAppSDKAPIManager.this, apiId, response, listener);
                } else {
                    notifyFailure(CardAppSDKAPIManager.this, apiId, response, CardAppError.createAPIError(context, code), listener);
                }
            }

            @Override
            public void onError(int errorCode, String operation) {
                notifyError(CardAppSDKAPIManager.this, CardAppError.create(3), listener);
            }

            @Override
            public void onOperationComplete(String operation) {
            }
        }, params, false);
    }

    private Map<String, Object> deploymentParams() {
        Map<String, Object> params = new HashMap<>();
        CardAppDeploymentConfigManager manager = CardAppDeploymentConfigManager.getInstance();
        if (manager != null && manager.getCardAppDeploymentConfiguration() != null) {
            CardAppDeploymentConfiguration deployment = manager.getCardAppDeploymentConfiguration();
            params.put(CbesApiConstants.CBES_APP_TKN, deployment.getAppToken());
            params.put(CbesApiConstants.CBES_FI_TKN, deployment.getFiToken());
            params.put(CbesApiConstants.CBES_DEPLOYMENT_TKN, deployment.getDeploymentToken());
        }
        return params;
    }

    /** @return the message code of a reply whose status is not a success, else null */
    static String statusCode(Map<String, Object> response) {
        if (BaseActivity.getStatusCode(response) == CbesApiConstants.CBES_RESPONSE_SUCCESS) {
            return null;
        }
        Object messageCode = BaseActivity.getResponseStatus(response).get(CbesApiConstants.CBES_MESSAGE_CODE);
        return messageCode == null ? "" : messageCode.toString();
    }

    /**
     * A sign-in reply: the card server's session id is kept, and the multi-step helper decides
     * whether the sign-in is complete, failed, or goes on to a next state.
     */
    public static void handleLoginResponse(CardAppSDKAPIManager apiManager, Context context, Map<String, Object> response,
                                           LoginMultiStepRequest request, CardAppSDKApiCompletionHandler handler) {
        Object sessionId = response == null ? null : response.get(CbesApiConstants.CBES_SESSIONID);
        if (sessionId != null) {
            MCSUserModel.getSharedInstance(context).setOndotSessionId(sessionId.toString());
        }
        LoginMultiStepHelper.onLoginAPIResponse(context, response,
                new LoginStepListener(apiManager, handler, response, context, request));
    }

    /** Answers the next state of the sign-in with the values the request holds. */
    public static void proceedToNextState(CardAppSDKAPIManager apiManager, State state, LoginMultiStepRequest request,
                                          Map<String, Object> response, CardAppSDKApiCompletionHandler handler) {
        MCSApiHandler.getSharedInstance().request(CbesApiConstants.CBES_MULTTSTEP_LOGIN_FLOW, CbesApiConstants.CBES_MULTTSTEP_LOGIN_FLOW,
                apiManager.context, new ResponseListener(apiManager, request, handler, handler.completionListener),
                LoginMultiStepHelper.getLoginMultiStepFieldData(apiManager.context, state, request), false);
    }

    public static MCSLogger getLogger(CardAppSDKAPIManager apiManager) {
        return apiManager.logger;
    }

    public static Context getContext(CardAppSDKAPIManager apiManager) {
        return apiManager.context;
    }

    public static boolean shouldShowPendingScreens(CardAppSDKAPIManager apiManager) {
        return apiManager.pendingScreensToShow != null;
    }

    public static void notifySuccess(CardAppSDKAPIManager apiManager, String methodName, Map<String, Object> response,
                                     APICompletionListener listener) {
        if (listener != null) listener.onSuccess(methodName, response);
    }

    public static void notifyFailure(CardAppSDKAPIManager apiManager, String methodName, Map<String, Object> response,
                                     CardAppError error, APICompletionListener listener) {
        if (listener != null) listener.onFailure(methodName, response, error);
    }

    public static void notifyError(CardAppSDKAPIManager apiManager, CardAppError error, APICompletionListener listener) {
        if (listener != null) listener.onError(error);
    }

    public static void notifyCompletion(CardAppSDKAPIManager apiManager, APICompletionListener listener) {
        if (listener != null) listener.onCompletion();
    }
}
