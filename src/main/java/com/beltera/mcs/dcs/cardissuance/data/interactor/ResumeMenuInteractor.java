/*
 * Requests an application reference id from the backend and, when one comes back, stores it
 * through DcsManager before reporting success. The request map gets six entries: the device UUID,
 * three values read from DcsPreference, a fixed "true" string and the user model's subscriber
 * credentials. Each key comes from a StringDecryptor call. DcsApi sends the call asynchronously
 * and its callback reads only the first element of the response data list. A missing or empty id
 * is turned into an ErrorType.UNKNOWN failure, while transport errors are passed on unchanged.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.ResumeMenuInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;

public class ResumeMenuInteractor {

    public void getApplicationReferenceId(final Context context,
                                          final ResumeMenuInteractorListener listener) {
        HashMap<String, String> params = new HashMap<>();
        int deviceIdSeed = StringDecryptor.equals();
        // Each key is the result of StringDecryptor.equals with its own numeric argument. The seed
        // is fetched again before every put and used as the modulo divisor, so a zero seed would
        // throw ArithmeticException before the entry is added. This entry's value is the device
        // UUID from DeviceUuidFactory, turned into a string.
        params.put(StringDecryptor.equals(3, deviceIdSeed * 4 % deviceIdSeed != 0 ? StringDecoder.split("", 88) : ""), new DeviceUuidFactory(context).getDeviceUuid().toString());
        int journeyPointSeed = StringDecryptor.equals();
        // The value is whatever DcsPreference holds as the journey point id for this context. It
        // is stored without any null or empty check.
        params.put(StringDecryptor.equals(20, journeyPointSeed * 5 % journeyPointSeed != 0 ? StringDecryptor.equals(15, "") : ""), DcsPreference.getJourneyPointId(context));
        int appTokenSeed = StringDecryptor.equals();
        params.put(StringDecryptor.equals(315, appTokenSeed * 4 % appTokenSeed != 0 ? StringDecoder.split("", 86) : ""), DcsPreference.getAppToken(context));
        int fiTokenSeed = StringDecryptor.equals();
        // The value is read by DcsPreference.getFiToken. This key's ternary has the same shape as
        // the others, with its branches in swapped order.
        params.put(StringDecryptor.equals(76, fiTokenSeed * 3 % fiTokenSeed == 0 ? "" : StringDecryptor.equals(38, "")), DcsPreference.getFiToken(context));
        int flagSeed = StringDecryptor.equals();
        // The value is a constant, the string "true" produced by String.valueOf(true), rather than
        // anything read from state.
        params.put(StringDecryptor.equals(45, flagSeed * 3 % flagSeed != 0 ? StringDecoder.split("", 57) : ""), String.valueOf(true));
        int credentialsSeed = StringDecryptor.equals();
        // The credentials come from the MCSUserModel shared instance for this context.
        params.put(StringDecryptor.equals(2115, credentialsSeed * 4 % credentialsSeed == 0 ? "" : StringDecryptor.equals(57, "")), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        DcsApi.get(context).requestApplicationReferenceId(params, new DcsApiResListener.Listener<AppReferenceIdResponse>() {
            @Override
            public void onResponse(AppReferenceIdResponse response) {

                String applicationReferenceId = null;
                // This guards against a null response, a null list and an empty list. If the list
                // has several entries, only the first is used.
                if (null != response && null != response.getResponseDataList() && !response.getResponseDataList().isEmpty()) {
                    AppReferenceIdResponse.Content content = response.getResponseDataList().get(0);
                    applicationReferenceId = content.getApplicationReferenceId();
                }

                // TextUtils.isEmpty treats null and "" alike, so an id that is absent or blank
                // takes the failure branch.
                if (!TextUtils.isEmpty(applicationReferenceId)) {
                    // The id is saved before the listener is told of success, so listener code can
                    // already read it from DcsManager.
                    DcsManager.getInstance().setAppReferenceId(context, applicationReferenceId);
                    listener.getApplicationReferenceSuccess(response);
                } else {
                    // No transport error happened here, so the type is UNKNOWN, and the message is
                    // taken from the response that lacked an id.
                    String errorMessage = ErrorHandler.getUserMessage(response);
                    listener.getApplicationReferenceFailure(ErrorType.UNKNOWN, errorMessage);
                }
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.getApplicationReferenceFailure(errorType, errorMessage);
            }
        });
    }
}
