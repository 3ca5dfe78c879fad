/*
 * Reports a wallet operation's success and whether a token update is pending.
 */
package com.beltera.mcs.interfaces;

public interface OnWalletResult {

    void onResult(boolean success, boolean pendingTokenUpdate);
}
