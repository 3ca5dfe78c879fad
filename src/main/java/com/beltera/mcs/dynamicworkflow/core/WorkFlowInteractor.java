/*
 * Drives one run of a server-driven state machine and keeps nested runs on a static stack. init
 * creates an interactor, pushes it and makes it the current instance; getInstance later rebinds
 * that instance to whichever activity and update listener are active, and it returns null until
 * init has been called. getNextState sends a request through the API client with this object as
 * the callback, and onResponse parses the reply map. Depending on the response code, the reply
 * goes to the router, a token update, the login screen, an OTP error broadcast or lock handling,
 * and then to the update listener. Errors, and responses that do not progress, pop the stack only
 * while the current activity is still the one the flow started from.
 */
package com.beltera.mcs.dynamicworkflow.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.data.DataModelConverter;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineRequest;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineResponseData;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiClient;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiResponseListener;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppSDKAPIManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.LoginActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the callback passed to apiClient.getNextState and as the completion listener
 * handed to the router. Completion and cancellation both end in clearCurrentWorkFlow.
 */
public class WorkFlowInteractor implements WorkFlowApiResponseListener, WorkFlowCompletionListener {

    /**
     * The instance that getInstance and hasWorkFlowStarted see. After clearCurrentWorkFlow it
     * becomes the new top of instanceStack, or null once the stack is empty.
     */
    private static WorkFlowInteractor currentInstance;
    MCSLogger logger = new MCSLogger();
    /**
     * Holds the most recent init on top (push, peek and pop on a LinkedList), so an outer flow
     * becomes current again when an inner one is cleared. It stays null until the first init.
     */
    private static Deque<WorkFlowInteractor> instanceStack;
    /**
     * The activity the flow started from. It never changes for this instance and decides, through
     * isCurrentActivityBound, whether a failed response or error cancels the flow.
     */
    private final WeakReference<FragmentActivity> initialActivityRef;
    /**
     * Replaced on init and on every getInstance call, so it follows the activity that bound last.
     * It is weak so the interactor does not keep finished activities alive.
     */
    private WeakReference<FragmentActivity> currentActivityRef;
    private final WorkFlowResponseHandler responseHandler;
    private final WorkFlowApiClient apiClient;
    private final WorkFlowConfig config;
    private final WorkFlowRouter router;
    /**
     * Set by setIsRequestForResendOTP and read once by routeResponse, which resets it.
     */
    private boolean resendOtpRequested = false;
    private WorkFlowUpdateListener updateListener;
    /**
     * One receiver per interactor. It is registered on the current activity when a login MFA flow
     * completes, so that a later matching broadcast finishes that activity.
     */
    BroadcastReceiver finishReceiver = new FinishActivityReceiver(this);

    private boolean isCurrentActivityBound() {
        // Compares referents, so this is also true when both weak references have been cleared
        // (null == null).
        return currentActivityRef.get() == initialActivityRef.get();
    }

    /**
     * Clears every stacked instance and the current one
     */
    public static void clearInstance() {
        // The stack exists only after the first init, hence the null check.
        if (instanceStack != null) {
            instanceStack.clear();
        }
        currentInstance = null;
    }

    /**
     * This will clear the last instance
     * Call this methods when an SM is finished or cancelled
     */
    public static void clearCurrentWorkFlow() {
        // Pops the top entry whichever interactor it belongs to; the isEmpty check avoids the
        // NoSuchElementException that pop throws on an empty LinkedList. Example: with B on top of
        // A, B is removed and A becomes current; with only A, the stack empties and
        // currentInstance becomes null.
        if (instanceStack != null && !instanceStack.isEmpty()) {
            instanceStack.pop();
            currentInstance = null;
            if (!instanceStack.isEmpty()) {
                currentInstance = instanceStack.peek();
            }
        }
    }

    /**
     * Private, so instances come only from init. Both references start at the same activity, which
     * keeps isCurrentActivityBound true until getInstance binds another one.
     */
    private WorkFlowInteractor(final Application application, final FragmentActivity activity,
                               WorkFlowConfig config, WorkFlowApiClient apiClient, AssetsInstance assetsInstance) {
        logger.debug(StringDecoder.encode("", 4), application.toString());
        this.currentActivityRef = new WeakReference<FragmentActivity>(activity);
        this.initialActivityRef = new WeakReference<>(activity);
        this.responseHandler = new WorkFlowResponseHandler(assetsInstance, config);
        this.apiClient = apiClient;
        this.config = config;
        // The router is tied to the initial activity and reports completion or cancellation back
        // to this instance.
        this.router = new WorkFlowRouter(initialActivityRef.get(), config, this);
    }

    /**
     * True from init until clearInstance runs, or until clearCurrentWorkFlow empties the stack.
     */
    public static boolean hasWorkFlowStarted() {
        return currentInstance != null;
    }

    /**
     * Creates a new [WorkFlowInteractor], makes it the current instance and puts it on the instance stack.
     *
     * @param activity        the activity the work flow starts from
     * @param config          the configuration set of data that will be sent with the API/SM
     * @param apiClient       the client used to make API calls
     * @param assetsInstance  the assets handed to the response handler
     * @param updateListener  the listener used for general updates on the WorkFlow
     * @return the current [WorkFlowInteractor]
     */
    public static WorkFlowInteractor init(final Application application, final FragmentActivity activity,
                                          WorkFlowConfig config, WorkFlowApiClient apiClient,
                                          AssetsInstance assetsInstance, WorkFlowUpdateListener updateListener) {
        if (instanceStack == null) {
            instanceStack = new LinkedList<>();
        }
        // Each init creates a fresh interactor, even when one is already current; the older one
        // stays underneath on the stack.
        currentInstance = new WorkFlowInteractor(application, activity, config, apiClient, assetsInstance);
        currentInstance.setCurrentActivity(new WeakReference<>(activity));
        currentInstance.setUpdateListener(updateListener);
        // Pushed after it becomes current, so the top of the stack and currentInstance agree.
        instanceStack.push(currentInstance);
        return currentInstance;
    }

    /**
     * Sets the listener that receives the updates of the work flow
     */
    private void setUpdateListener(WorkFlowUpdateListener listener) {
        try {
            this.updateListener = listener;
        }catch (NullPointerException e){
        }
    }

    /**
     * Returns a raw WeakReference, whose referent FinishActivityReceiver casts to
     * FragmentActivity. A null instance throws NullPointerException.
     */
    public static WeakReference getCurrentActivityRef(WorkFlowInteractor instance) {
        return instance.currentActivityRef;
    }

    /**
     * Binds the current instance, if any, to the given activity and listener.
     *
     * @return the current instance, or null if none was started or [.clearInstance] was called
     */
    public static WorkFlowInteractor getInstance(FragmentActivity activity, WorkFlowUpdateListener updateListener) {
        // Never creates an instance. It only rebinds the existing one, and it returns null when
        // init was never called or the stack was cleared.
        if (currentInstance != null) {
            currentInstance.setCurrentActivity(new WeakReference<>(activity));
            currentInstance.setUpdateListener(updateListener);
        }
        return currentInstance;
    }

    public String getCardReferenceId() {
        // A NullPointerException from the lookup is swallowed and null is returned.
        try {
            return config.getCardReferenceId();
        }catch (NullPointerException e){
        }
        return null;
    }

    public boolean hasReportLostStolen() {
        // A NullPointerException from the lookup is swallowed and false is returned.
        try {
            return config.getReportLostStolen();
        }catch (NullPointerException e){
        }
        return false;
    }

    /**
     * Handles a state machine response: routes it to the next state, handles an invalid OTP
     * or a locked user, and forwards the response to the listener when needed
     */
    @Override
    public void onResponse(final Map<String, Object> response) {
        // progressed decides whether the flow is cancelled at the end, and sendProgressToBase
        // decides whether the raw map is passed to updateListener.onResponse. With these defaults,
        // a null or unparseable response cancels a bound flow and is still forwarded.
        boolean progressed = false;
        boolean sendProgressToBase = true;
        if (response != null) {
            McsApiResponse<?> ApiResponse = parseResponse(response);
            if (ApiResponse != null) {
                McsResponseStatus responseStatus = ApiResponse.getResponseStatus();
                if (responseStatus != null) {
                    // Only codes 0, 2 and 1 are handled. Any other code, or a null status, keeps
                    // the defaults: a bound flow is cancelled and the map is forwarded.
                    switch (responseStatus.getResponseCode()) {
                        case 0:
                            // Token-change branch. For a supported op id, when the screen is a
                            // BaseWorkFlowActivity and the first response item carries a token
                            // different from the stored user token, the new token is saved and the
                            // activity is told. The early return skips routing, cancellation and
                            // forwarding.
                            if (isSupportedOperation() && currentActivityRef.get() instanceof BaseWorkFlowActivity &&
                                    (ApiResponse.getResponseDataList() != null && !ApiResponse.getResponseDataList().isEmpty() && ApiResponse.getResponseDataList().get(0) != null
                                    && ((StateMachineResponseData) ApiResponse.getResponseDataList().get(0)).getFiToken()!=null) &&
                                    !MCSUserModel.getSharedInstance(currentActivityRef.get()).getFiToken().equals(((StateMachineResponseData) ApiResponse.getResponseDataList().get(0)).getFiToken())) {
                                MCSUserModel.getSharedInstance(currentActivityRef.get()).setFiToken(((StateMachineResponseData) ApiResponse.getResponseDataList().get(0)).getFiToken());

                                // put changes the caller's own map, and the activity receives that
                                // same map with the added entry.
                                response.put(StringDecoder.encode("", -79), true);
                                ((BaseWorkFlowActivity) currentActivityRef.get()).onFiTokenChanged(response);
                                return;
                            }else if(config.isWorkflowForLoginMFA() && ApiResponse.getOpId().equalsIgnoreCase(StringDecoder.encode("", 4))
                                    && !OnDotAppUtils.isSDKMode() && initialActivityRef.get() instanceof LoginActivity){

                                List<?> stateMachineResponseList = ApiResponse.getResponseDataList();
                                // Converted only to read the page reference in the completion test
                                // below.
                                State stateModel = responseHandler.convertToStateModel(
                                        (List<StateMachineResponseData>) ApiResponse.getResponseDataList(), config.getFiToken(), config.getGroupId()
                                );
                                if(!stateMachineResponseList.isEmpty()) {
                                    // For this login MFA case, an operation marked complete, or
                                    // one particular page reference, hands the raw map to
                                    // LoginActivity and returns without routing, cancelling or
                                    // forwarding.
                                    if(((StateMachineResponseData) stateMachineResponseList.get(0)).isOperationCompleted() || (StringDecoder.encode("", -54).equalsIgnoreCase(stateModel.getPageReference()))) {
                                        ((LoginActivity) initialActivityRef.get()).onData(response);
                                        FragmentActivity activity = currentActivityRef.get();
                                        // Registers only when a different activity is shown above
                                        // the login screen, so that activity can be finished by a
                                        // later broadcast. The receiver is not exported, and
                                        // senders need a permission built from the package name.
                                        if (activity != null && activity != initialActivityRef.get()) {
                                            activity.registerReceiver(
                                                    finishReceiver,
                                                    new IntentFilter(StringDecoder.encode("", 6)),
                                                    activity.getPackageName() + StringDecoder.encode("", 38),
                                                    null,
                                                    Context.RECEIVER_NOT_EXPORTED
                                            );
                                        }

                                        return;
                                    }
                                }
                            }
                            // Reached when neither early branch returned. The router reports
                            // whether it could show the next state.
                            progressed = routeResponse(currentActivityRef.get(), (McsApiResponse<StateMachineResponseData>) ApiResponse, responseHandler, config, router);
                            // Forwards when routing failed, or when routing succeeded and the
                            // completing op finished. Example: routed true and not complete gives
                            // false, so an ordinary step is not forwarded.
                            sendProgressToBase = !progressed || isOperationCompleted2(ApiResponse);
                            // Reports the page reference on success, or passes the parsed response
                            // to the listener's onError on failure.
                            notifyProgress(ApiResponse, progressed);
                            break;
                        case 2:
                            // Only one message code gets OTP handling. If no popup message is
                            // found, progressed stays false, so a bound flow is cancelled and the
                            // map is forwarded.
                            if(StringDecoder.encode("", 11).equalsIgnoreCase(responseStatus.getMessageCode())
                                    && handleOtpInvalidResponse(currentActivityRef.get(), (McsApiResponse<StateMachineResponseData>) ApiResponse, responseHandler, config, router)){
                                progressed = true;
                                sendProgressToBase = false;
                                notifyProgress(ApiResponse, true);
                            }
                            break;
                        case 1:
                            // Lock codes stop forwarding but leave progressed false, so a bound
                            // flow is still cancelled. In SDK mode the API manager is also told to
                            // show the user-lock screen.
                            if (responseStatus.getMessageCode() != null && isLockMessageCode(responseStatus.getMessageCode())) {

                                if(OnDotAppUtils.isSDKMode()){
                                    CardAppSDKAPIManager.getInstance(currentActivityRef.get()).setPendingScreensToShow(CardAppSDKAPIManager.PendingScreensToShow.USER_LOCK);
                                }
                                sendProgressToBase = false;
                            }
                            break;
                    }
                }
            }
        }
        // A failed step cancels only while the flow is shown on its starting activity. A flow
        // bound to another activity stays on the stack.
        if (!progressed) {
            if (isCurrentActivityBound()) {
                onWorkFlowCanceled();
            }
        }
        if (sendProgressToBase) {
            if (updateListener != null) {
                updateListener.onResponse(response);
            }
        }
    }

    private boolean isSupportedOperation(){

        // True when the configured op id is one of these two; only the token-change branch uses
        // it.
        return Arrays.asList(StringDecoder.encode("", 4),
                StringDecoder.encode("", 91)).contains(config.getOpId());
    }

    private boolean isOperationCompleted2(McsApiResponse<?> response) {
        // The op id is compared with equalsIgnoreCase on getOpId(), so a null op id throws. The
        // result is true only for one op id whose first response item reports completion.
        List<?> stateMachineResponseList = response.getResponseDataList();
        if (response.getOpId().equalsIgnoreCase(StringDecoder.encode("", 31))
                && !stateMachineResponseList.isEmpty()
                && ((StateMachineResponseData) stateMachineResponseList.get(0)).isOperationCompleted()) {
            return true;
        }
        return false;
    }

    private McsApiResponse<?> parseResponse(final Map<String, Object> response) {
        McsApiResponse<?> apiResponse = null;
        try {
            // A NullPointerException during parsing yields null, which onResponse treats as not
            // progressed.
            apiResponse = (McsApiResponse<?>) responseHandler.parseApiResponse(response, McsApiResponse.class, StateMachineResponseData.class);
        }catch (NullPointerException e){
        }
        return apiResponse;
    }

    @Override
    public void onError(final int errorType, final String errorMessage) {
        // An error cancels a bound flow first, then passes the type and message unchanged to the
        // listener.
        if (isCurrentActivityBound()) {
            onWorkFlowCanceled();
        }
        if (updateListener != null) {
            updateListener.onError(errorType, errorMessage);
        }
    }


    /**
     * @return true if the message code received with the response is one of the lock message codes
     */
    private static boolean isLockMessageCode(String code) {
        // Case-insensitive match against four fixed codes. A null code matches none, because
        // equalsIgnoreCase(null) is false.
        return StringDecryptor.equals(1653, "").equalsIgnoreCase(code) ||
                StringDecryptor.equals(2597, "").equalsIgnoreCase(code) ||
                StringDecryptor.equals(567, "").equalsIgnoreCase(code) ||
                StringDecryptor.equals(172, "").equalsIgnoreCase(code);
    }

    private void setCurrentActivity(WeakReference<FragmentActivity> activity) {
        try {
            this.currentActivityRef = activity;
        }catch (NullPointerException e){
        }
    }

    /**
     * Converts the response to a [State] and uses the current [WorkFlowRouter] to route it.
     * Some pages are instead sent straight on to the next state.
     *
     * @param response the parsed state machine response
     * @return true if it was able to receive and handle the data correctly.
     */
    private boolean routeResponse(FragmentActivity activity, final McsApiResponse<StateMachineResponseData> response,
                                  final WorkFlowResponseHandler responseHandler, final WorkFlowConfig config,
                                  final WorkFlowRouter router) {
        // A null state model means there is nothing to route, so the method returns false.
        State stateModel = responseHandler.convertToStateModel(
                response.getResponseDataList(), config.getFiToken(), config.getGroupId()
        );
        if (stateModel != null) {
            // Copies the per-flow values from config and the response status onto the state, so
            // the router and the next screen receive them.
            stateModel.setCardReferenceId(config.getCardReferenceId());
            stateModel.setOptionalParam(config.getAdditionalParam());
            if (response.getResponseStatus() != null) {
                stateModel.setAdditionalInfo(response.getResponseStatus().getAdditionalInfo());
            }

            stateModel.setGroupId(config.getGroupId());

            // Three page references bypass the router: their parameters are filled and the next
            // state is requested at once.
            if(!TextUtils.isEmpty(stateModel.getPageReference())){
                if(stateModel.getPageReference().equalsIgnoreCase(StringDecoder.encode("", 2583))){
                    return applyTravelPlanAndAdvance(stateModel, config);
                } else if(stateModel.getPageReference().equalsIgnoreCase(StringDecoder.encode("", 146))){
                    return applyTravelPlanAndAdvance(stateModel, config);
                }else if(stateModel.getPageReference().equalsIgnoreCase(StringDecoder.encode("", 3))){
                    return applyTravelPlanAndAdvance(stateModel, config);
                }
            }

            String errorMessage = null;
            // After a resend-OTP request, the displayable text for the message code is looked up
            // with the app's default group id. The flag is cleared even when there is no code, so
            // it affects only one routed response.
            if (resendOtpRequested){
                if (response.getResponseStatus() != null && !TextUtils.isEmpty(response.getResponseStatus().getMessageCode())) {
                    errorMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(activity, response.getResponseStatus().getMessageCode(), currentActivityRef.get().getString(R.string.app_default_group_id));
                }
                setIsRequestForResendOTP(false);
            }
            // errorMessage stays null unless a resend was pending and a message code was present.
            return router.route(activity, stateModel, config, errorMessage);
        }
        return false;
    }

    /**When set, the next routed state gets the response's displayable message and the flag is reset**/
    public void setIsRequestForResendOTP(boolean resendOTPRequestStatus){
        try {
            this.resendOtpRequested = resendOTPRequestStatus;
        }catch (NullPointerException e){
        }
    }

    /**
     * Looks for the invalid OTP popup parameter in the response and
     * broadcasts its message locally.
     *
     * @return true if the message was broadcast
     * **/

    private boolean handleOtpInvalidResponse(FragmentActivity activity, final McsApiResponse<StateMachineResponseData> response,
                                             final WorkFlowResponseHandler responseHandler, final WorkFlowConfig config,
                                             final WorkFlowRouter router){
        // Stays false unless a non-empty popup message is broadcast, and then onResponse counts
        // the response as progressed.
        boolean hasHandleOtpMessageThrowLocalBrodcast = false;
        State stateModel = responseHandler.convertToStateModel(
                response.getResponseDataList(), config.getFiToken(), config.getGroupId()
        );

        if(stateModel != null && stateModel.getStateParameterList() != null) {
            for (StateParameter param : stateModel.getStateParameterList()) {
                // Only the first parameter whose key matches, case-insensitively, is examined; the
                // loop stops there even when its value is empty.
                if (StateParameterName.OTP_INVALID_ERROR_POPUP.getName() != null && StateParameterName.OTP_INVALID_ERROR_POPUP.getName().equalsIgnoreCase(param.getStateParamKey())) {
                    String errorMessage = String.valueOf(param.getValue());
                    if(!TextUtils.isEmpty(errorMessage)) {
                        broadcastOtpError(activity, errorMessage);
                        hasHandleOtpMessageThrowLocalBrodcast = true;
                    }
                    break;
                }
            }
        }

        return hasHandleOtpMessageThrowLocalBrodcast;
    }

    private void broadcastOtpError(Context activity, String message){
        Intent localIntent = new Intent(StringDecryptor.equals(-15, ""));
        localIntent.putExtra(StringDecryptor.equals(66, ""), message);
        // Goes through LocalBroadcastManager, so only receivers registered in this process for the
        // same action get the message, under the same extra key.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent);
    }
    /**
     * On success, the response is converted again only to read the next page reference; the
     * listener receives an empty string when conversion gives null. On failure, the parsed
     * response goes to the listener's onError overload.
     */
    private void notifyProgress(McsApiResponse<?> response, boolean success) {
        if (success) {
            if (updateListener != null) {
                String nextStateStr = "";
                State stateModel = null;
                if (config != null && responseHandler != null && response != null) {
                    stateModel = responseHandler.convertToStateModel(
                            (List<StateMachineResponseData>) response.getResponseDataList(), config.getFiToken(), config.getGroupId()
                    );
                }
                if (stateModel != null) {
                    nextStateStr = stateModel.getPageReference();
                }

                updateListener.progressedToNextState(nextStateStr);
            }
        } else {
            if (updateListener != null) {
                updateListener.onError(response);
            }
        }
    }

    /**
     * Fills in the travel plan reference id and requests the next state.
     *
     * @return true if a parameter was filled in or the page is one that counts as progressed
     */
    private boolean applyTravelPlanAndAdvance(State stateModel, WorkFlowConfig config){
        // Sets the travel plan reference id on every parameter with the matching key and counts
        // that as progress. Two page references count as progress even without such a parameter.
        // Example: one matching parameter on any page gives true.
        boolean progressed = false;
        try{
            for (StateParameter parameter : stateModel.getStateParameterList()) {
                if (parameter.getStateParamKey().equalsIgnoreCase(StringDecoder.encode("", 2))) {
                    parameter.setValue(config.getTravelPlanReferenceId());
                    progressed = true;
                }
            }
            if(stateModel.getPageReference().equalsIgnoreCase(StringDecoder.encode("", 1007)) ||
                    stateModel.getPageReference().equalsIgnoreCase(StringDecoder.encode("", 213))){
                progressed = true;
            }
            // The next state is requested whatever progressed is. The reply arrives later through
            // onResponse or onError.
            getNextState(DataModelConverter.getStateModel(stateModel));
        } catch (NullPointerException e){
            // A NullPointerException, such as from a null parameter list or key, returns false.
            // When it happens before getNextState, no request is sent.
            return false;
        }
        return progressed;
    }

    @Override
    public void onWorkFlowCompleted() {
        // Pops the top of the shared stack, which is assumed to be this flow.
        clearCurrentWorkFlow();
    }

    @Override
    public void onWorkFlowCanceled() {
        // Cancellation clears the flow in the same way as completion.
        clearCurrentWorkFlow();
    }

    public void getNextState(StateModel item) {
        // Sends the configured op id with a request built from the item, the card reference id and
        // the additional parameter. This instance receives the result.
        apiClient.getNextState(config.getOpId(),
                StateMachineRequest.create(item, config.getCardReferenceId(), config.getAdditionalParam()),
                this
        );
    }
}
