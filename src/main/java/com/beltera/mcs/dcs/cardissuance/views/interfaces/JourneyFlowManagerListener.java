/*
 * Moving between journeys from an activity: start or advance with a callback run on success, step
 * back, or choose the next journey from journey type content.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;

public interface JourneyFlowManagerListener {

    void startJourney(Activity currentActivity, NextJourneyCallBack nextJourneyCallBack);

    void moveToNextJourney(Activity currentActivity, NextJourneyCallBack nextJourneyCallBack);

    void resetToPreviousJourney(Activity currentActivity);

    void decideNextJourney(Activity currentActivity, JourneyTypeResponse.Content journeyTypeContent);
}
