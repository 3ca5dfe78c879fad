/*
 * Adds the calls a payoff controller makes on its view to UserInterfaceDelegate: showing and
 * hiding the blocking loading dialog, and navigation.
 */
package com.beltera.mcs.views.paymentpayoff.support;

import com.beltera.mcs.interfaces.UserInterfaceDelegate;

public interface ViewInterfaceDelegate extends UserInterfaceDelegate {

    void showBlockingLoadingDialog();
    void hideBlockingLoadingDialog();
    void navigateToOtherView(Object intentExtra);
}
