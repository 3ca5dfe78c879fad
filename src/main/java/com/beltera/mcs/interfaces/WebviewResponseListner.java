/*
 * Web page load callbacks: start, success with a progress flag, and error with a message and an
 * info-dialog flag.
 */
package com.beltera.mcs.interfaces;

public interface WebviewResponseListner {
    void onErrorListener(boolean showInfoDialog, String errorMessage );
    void onSuccessListener(boolean showProgress);
    void onWebPageStartLoading();
}
