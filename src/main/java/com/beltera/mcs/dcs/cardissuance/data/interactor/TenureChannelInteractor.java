/*
 * Two stateless wrappers pass tenure-channel requests to DcsApi: one fetches the channels for a
 * tenure type, the other submits a channel update. Each asynchronous result goes, unchanged, to
 * the paired success or failure callback on one TenureChannelInteractorListener.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TenureChannelInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;

import java.util.Map;

public class TenureChannelInteractor {

    /**
     * The tenureType string is forwarded as given. This class does no check for null or empty
     * values.
     */
    public void getTenureChannels(Context context, String tenureType, final TenureChannelInteractorListener listener){
        DcsApi.get(context).getTenureChannels(tenureType, new DcsApiResListener.Listener<TenureChannelResponse>() {
            @Override
            public void onResponse(TenureChannelResponse response) {
                listener.onFetchChannelSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.onFetchChannelFailure(errorType, errorMessage);
            }
        });
    }

    /**
     * The caller builds and owns the params map, and no entries are added here.
     * ResumeMenuInteractor, by contrast, fills its own map.
     */
    public void updateChannel (Context context, Map<String,String> params, final TenureChannelInteractorListener listener){
        DcsApi.get(context).updateChannel(params, new DcsApiResListener.Listener<UpdateChannelResponse>() {
            @Override
            public void onResponse(UpdateChannelResponse response) {
                listener.onChannelUpdateSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.onChannelUpdateFailure(errorType, errorMessage);
            }
        });
    }
}
