package com.beltera.mcs.dynamicworkflow.views.formatters.core;

import android.text.TextWatcher;

//Class to format the entered value optionally. EG: Credit Card Number -> 1111-2222-3333-4444
public abstract class BaseFormatter implements TextWatcher {

    //This method must set the original (unformatted ) value
    public abstract void format(String value);

    /**
     * Gives back the unformatted value that format stored.
     */
    public abstract String getOriginalString();

}
