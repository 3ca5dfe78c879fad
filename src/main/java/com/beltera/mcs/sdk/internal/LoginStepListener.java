/*
 * Receives the outcome of each step of a multi-step login and turns it into calls on
 * CardAppSDKAPIManager. Proceed-to-next hands the next state back to the manager with the same
 * request, response map and handler; completion clears pending screens and the silent session-out
 * flag, reports success and, when stub data is enabled, persists a cookie; failure either reports
 * completion with a lock screen pending or maps the response status to a CardAppError. All fields
 * are fixed at construction and shared by the three callbacks.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginUtils;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

class LoginStepListener implements LoginMultiStepHelper.LoginMultiStepListener {

    final CardAppSDKAPIManager apiManager;
    final CardAppSDKAPIManager.CardAppSDKApiCompletionHandler handler;
    /**
     * Raw Map handed unchanged to each success and failure notification.
     */
    final Map responseMap;
    final Context context;
    final LoginMultiStepRequest request;

    public LoginStepListener(CardAppSDKAPIManager apiManager, CardAppSDKAPIManager.CardAppSDKApiCompletionHandler handler, Map responseMap, Context context, LoginMultiStepRequest request) {
        this.apiManager = apiManager;
        this.handler = handler;
        this.responseMap = responseMap;
        this.context = context;
        this.request = request;
    }

    @Override
    public void onLoginMultiProceedToNext(State state, McsResponseStatus responseStatus) {
        try {
            // Exceptions of the caught type are swallowed, so no failure is reported from this
            // method.
            CardAppSDKAPIManager.proceedToNextState(apiManager, state, request, responseMap, handler);
        } catch (CardAppSDKAPIManager$Exception el) {

        }
    }

    @Override
    public void onLoginMultiStepCompleted() {
        // Integer.parseInt("0") is 0, so the logger is always taken from the manager.
        MCSLogger logger = Integer.parseInt("0") != 0 ? null : CardAppSDKAPIManager.getLogger(apiManager);

        int tagKey = StringDecryptor.equals();
        String tag = StringDecryptor.equals(11, tagKey * 2 % tagKey == 0 ? "" : StringDecoder.split("", 7));
        int messageKey = StringDecryptor.equals();
        String message = StringDecryptor.equals(4, messageKey * 2 % messageKey == 0 ? "" : StringDecryptor.equals(17, ""));
        logger.debug(tag, message);

        // Drops any USER_LOCK left by an earlier failed attempt before success is reported, and
        // the silent session-out flag is reset to false.
        apiManager.setPendingScreensToShow(null);

        OnDotAppUtils.setSessionOutBySilent(context, false);

        int nameKey = StringDecryptor.equals();
        String methodName = StringDecryptor.equals(5, nameKey * 5 % nameKey == 0 ? "" : StringDecoder.split("", 50));
        CardAppSDKAPIManager.notifySuccess(apiManager, methodName, responseMap, handler.completionListener);

        // A cookie value built by StringDecryptor is persisted only when the app's stub-data
        // resource flag is true.
        if (MCSApplicationInstance.getInstance().getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            int cookieKey = StringDecryptor.equals();
            OndotAuthObject.persistOndotCookie(StringDecryptor.equals(111, cookieKey * 4 % cookieKey == 0 ? "" : StringDecryptor.equals(27, "")), MCSApplicationInstance.getInstance());
        }
    }

    @Override
    public void onLoginMultiStepFailed(McsResponseStatus responseStatus) {
        MCSLogger logger = Integer.parseInt("0") != 0 ? null : CardAppSDKAPIManager.getLogger(apiManager);

        int tagKey = StringDecoder.split();
        String tag = StringDecoder.split(tagKey * 4 % tagKey != 0 ? StringDecryptor.equals(116, "") : "", 3);
        int messageKey = StringDecoder.split();
        String s = StringDecoder.split(messageKey * 4 % messageKey != 0 ? StringDecoder.split("", 50) : "", 3);
        logger.debug(tag, s);

        // When the manager wants pending screens shown, the failure is not reported as an error: a
        // locked subscriber sets USER_LOCK, any other failure leaves nothing pending, and only
        // notifyCompletion is called.
        if (CardAppSDKAPIManager.shouldShowPendingScreens(apiManager)) {
            apiManager.setPendingScreensToShow(LoginUtils.isSubscriberLocked(responseStatus) ? CardAppSDKAPIManager.PendingScreensToShow.USER_LOCK : null);
            CardAppSDKAPIManager.notifyCompletion(apiManager, handler.completionListener);

        } else {
            apiManager.setPendingScreensToShow(null);

            // The lock check runs before the invalid-auth check, so a status matching both is
            // reported as CardAppError.create(6, null).
            if (LoginUtils.isSubscriberLocked(responseStatus)) { // -- User lock
                int nameKey = StringDecoder.split();
                String methodName = StringDecoder.split(nameKey * 4 % nameKey != 0 ? StringDecoder.split("", 117) : "", 85);
                CardAppSDKAPIManager.notifyFailure(apiManager, methodName, responseMap, CardAppError.create(6, null), handler.completionListener);

            } else if (LoginUtils.isInvalidAuth(responseStatus)) { // -- invalid auth type of error
                int nameKey = StringDecoder.split();
                String methodName = StringDecoder.split(nameKey * 2 % nameKey != 0 ? StringDecoder.split("", 82) : "", 3);
                CardAppSDKAPIManager.notifyFailure(apiManager, methodName, responseMap, CardAppError.create(5, null), handler.completionListener);

            } else { // -- fail to login (login fails type of error)
                // Any other failure is converted by createAPIError from the response's message
                // code, so responseStatus must be non-null here.
                int nameKey = StringDecoder.split();
                String methodName = StringDecoder.split(nameKey * 2 % nameKey != 0 ? StringDecryptor.equals(59, "") : "", 179);
                String code = responseStatus.getMessageCode();
                CardAppSDKAPIManager.notifyFailure(apiManager, methodName, responseMap, CardAppError.createAPIError(context, code), handler.completionListener);
            }
        }
    }
}
