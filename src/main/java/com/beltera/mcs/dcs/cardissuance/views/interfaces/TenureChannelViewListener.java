package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;

import java.util.List;

/**
 * Update the UI elements for Tenure channel page
 */
public interface TenureChannelViewListener extends DcsViewListener {

    /**
     * Receives the full channel list. Channel updates are acknowledged without any data.
     */
    void onFetchChannelSuccess(List<TenureChannel> channelList);

    void onChannelUpdateSuccess();
}
