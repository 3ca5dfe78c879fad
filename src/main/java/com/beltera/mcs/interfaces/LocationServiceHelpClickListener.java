package com.beltera.mcs.interfaces;

/**
 * Location service help click listener
 *
 */
public interface LocationServiceHelpClickListener {
    /**
     * The flag tells whether the user also chose not to be asked again.
     */
    void callNotNowButtonClickListener(boolean dontAskAgainOptionSelected);
}
