/*
 * Declares the callbacks a credit wellness screen must offer: opening the credit score view for a
 * status and showing or hiding a blocking loading dialog.
 */
package com.beltera.mcs.views.creditwellness;

import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;

public interface CreditWellnessUserInterfaceDelegate extends UserInterfaceDelegate {
    void navigateToViewCreditScore(CreditScoreStatus creditScoreStatus);
    void showBlockingLoadingDialog();
    void hideBlockingLoadingDialog();
}
