package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;

/**
 * Update the UI elements for closing page
 */
public interface ClosingPageViewListener extends DcsViewListener {

    /**
     * The only page-specific callback. Loading and error methods are inherited from
     * DcsViewListener.
     */
    void onClosingPageSuccess(ClosingPageResponse closingPageResponse);
}
