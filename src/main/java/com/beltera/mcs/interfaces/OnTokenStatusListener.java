/*
 * Reports whether a wallet token and a payment app exist, with a card resource id.
 */
package com.beltera.mcs.interfaces;

public interface OnTokenStatusListener {
    public void onTokenStatus(boolean walletTokenExists, int cardResId, boolean paymentAppExists);
}
