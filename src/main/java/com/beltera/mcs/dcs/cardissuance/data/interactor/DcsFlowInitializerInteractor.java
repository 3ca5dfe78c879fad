/*
 * Issues four independent requests: it obtains an application reference id from a caller-supplied
 * map, sends device info built by BuildRequestUtil, looks up the device location through
 * ActionablePushLocationSearchTask, and asks DcsApi for the next journey type for a journey point.
 * Each outcome goes to its own success or failure method on DcsFlowInitializerInteractorListener.
 * The class keeps no state and the code enforces no order among the calls, so sequencing them is
 * left to whoever owns the listener.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;
import android.location.Location;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsFlowInitializerInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.push.actions.ActionablePushLocationSearchTask;

import java.util.Map;

public class DcsFlowInitializerInteractor {

    /**
     * The raw Map is passed to requestApplicationReferenceId unchanged, and its keys and values
     * are not checked here.
     */
    public void getApplicationReferenceId(Context context, Map referenceId, DcsFlowInitializerInteractorListener listener){
       DcsApi.get(context).requestApplicationReferenceId(referenceId,
               new DcsApiResListener.Listener() {
           public void handleApplicationReferenceId(AppReferenceIdResponse response){
               listener.onFetchApplicationReferenceIdSuccess(response);
           }

           @Override
           public void onErrorResponse(ErrorType errorType, String message){
               listener.onFetchApplicationReferenceIdFailed(errorType, message);
           }

           @Override
           public void onResponse(Object response) {
               // A response that is not an AppReferenceIdResponse throws ClassCastException before
               // the listener is reached.
               handleApplicationReferenceId((AppReferenceIdResponse)response);
           }
       });
    }

    public void sendDeviceInfo(Context context, DcsFlowInitializerInteractorListener listener){
        // The device info is built on the calling thread before the request is issued, so its
        // values reflect the moment of this call.
        DcsApi.get(context).sendDeviceInfo(BuildRequestUtil.getDeviceInfo(context), new DcsApiResListener.Listener() {
            public void handleDeviceInfo(BaseDcsResponse response){
                listener.onSendDeviceInfoSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message){
                listener.onSendDeviceInfoFailed(errorType, message);
            }

            @Override
            public void onResponse(Object response) {
                handleDeviceInfo((BaseDcsResponse)response);
            }
        });
    }

    public void fetchLocationData(Context context, DcsFlowInitializerInteractorListener listener){
        final ActionablePushLocationSearchTask apLstObj = new ActionablePushLocationSearchTask(context, new ActionablePushLocationSearchTask.LocationResultListener() {
            @Override
            public void onResult(Location location) {
                // Only this method checks the listener for null. With no listener, a location
                // result or failure is dropped instead of throwing.
                if(listener != null){
                    listener.onFetchLocationSuccess(location);
                }
            }

            @Override
            public void onFailed() {
                if(listener != null){
                    listener.onFetchLocationFailed();
                }
            }
        });
        apLstObj.initLocationRegister();
    }

    public void getNextJourneyType(Context context, String journeyPoint, final DcsFlowInitializerInteractorListener listener){
        DcsApi.get(context).getNextJourneyType(journeyPoint, new DcsApiResListener.Listener() {

            public void handleNextJourneyType(JourneyTypeResponse journeyResponse) {
                listener.nextJourneyTypeSuccess(journeyResponse);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message){
                listener.nextJourneyTypeFailure(errorType, message);
            }

            @Override
            public void onResponse(Object response) {
                // The cast assumes getNextJourneyType answers with a JourneyTypeResponse. Like the
                // other calls here, a null listener throws NullPointerException at this point.
                handleNextJourneyType((JourneyTypeResponse)response);
            }
        });
    }
}
