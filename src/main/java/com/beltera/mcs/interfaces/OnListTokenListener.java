/*
 * Reports a token list request as a success flag, an exception and the wallet tokens.
 */
package com.beltera.mcs.interfaces;

import com.beltera.mcs.model.WalletToken;

import java.util.List;

public interface OnListTokenListener {
    void onListToken(boolean success, Exception error, List<WalletToken> walletTokens);
}
