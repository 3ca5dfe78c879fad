package com.beltera.mcs.views.appraterpompt;

/**
 * Package-private callbacks that AppRatingDialog calls when its rate or cancel button is clicked.
 */
interface AppRatingListener {

    void onRateOptionSelected();

    void onCancelOptionSelected();

}
