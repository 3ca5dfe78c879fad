/*
 * Journey checks for location, risk assessment and duplicate detection.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

public interface JourneyManagerListener {

    void  validateLocationJourney();

    void checkRiskAssessment();

    void duplicateDetection();
}
