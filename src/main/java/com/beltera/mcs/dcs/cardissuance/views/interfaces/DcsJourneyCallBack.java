/*
 * Host hooks to start a journey, ask phone permissions, toggle loading and show errors.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

public interface DcsJourneyCallBack {

    void startNewJourney();

    void requestPhoneStatePermissions();

    void showDcsLoadingView();

    void dismissDcsLoadingView();

    void showDcsError(String messageId);

}
