package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;

/**
 * Update the UI elements for resume menu
 */
public interface ResumeMenuViewListener extends DcsViewListener {

    /**
     * Receives the application reference response for the resume menu.
     */
    void onAppReferenceSuccess(AppReferenceIdResponse appReferenceIdResponse);
}
