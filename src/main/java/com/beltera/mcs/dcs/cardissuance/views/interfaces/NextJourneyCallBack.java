/*
 * Single callback signalling that moving to the next journey succeeded.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

public interface NextJourneyCallBack {

    void onNextJourneySuccess();
}
