/*
 * Holds the activity shared by journey controllers; subclasses read and may replace it.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

public abstract class JourneyBaseController {
    Activity activity;

    public JourneyBaseController(Activity activity) {
        this.activity = activity;
    }
}
