/*
 * Holds a wallet token's details in final fields that a constructor sets once and getters then
 * read. One constructor fills every field from a WalletTokenInfo. The other takes only the issuer
 * token id, dpan last four, provider, state and default flag, and leaves the rest null or 0.
 */
package com.beltera.mcs.model;

import wallet.WalletTokenInfo;

public class WalletToken {

    private final String issuerTokenId;
    private final String issuerName;
    private final String fpanLastFour;
    private final String dpanLastFour;
    private final int tokenServiceProvider;
    private final int network;
    private final int tokenState;
    private final boolean isDefaultToken;
    private final String portfolioName;

    /**
     * Reads each value from the given WalletTokenInfo once at construction, so later changes to
     * that object do not alter this token's int and boolean fields. A null argument throws
     * NullPointerException at the first getter call.
     */
    public WalletToken(WalletTokenInfo wallet) {
        this.issuerTokenId = wallet.getIssuerTokenId();
        this.issuerName = wallet.getIssuerName();
        this.fpanLastFour = wallet.getFpanLastFour();
        this.dpanLastFour = wallet.getDpanLastFour();
        this.tokenServiceProvider = wallet.getTokenServiceProvider();
        this.network = wallet.getNetwork();
        this.tokenState = wallet.getTokenState();
        this.isDefaultToken = wallet.isDefaultToken();
        this.portfolioName = wallet.getPortfolioName();
    }

    /**
     * Builds a partial token: issuer name, fpan last four and portfolio name are null and network
     * is 0, so callers of those getters must accept these values.
     */
    public WalletToken(String issuerTokenId, String dpanLastFour, int tokenServiceProvider, int tokenState, boolean isDefaultToken) {
        this.issuerTokenId = issuerTokenId;
        this.issuerName = null;
        this.fpanLastFour = null;
        this.dpanLastFour = dpanLastFour;
        this.tokenServiceProvider = tokenServiceProvider;
        this.network = 0;
        this.tokenState = tokenState;
        this.isDefaultToken = isDefaultToken;
        this.portfolioName = null;
    }

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public String getDpanLastFour() {
        return dpanLastFour;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public int getNetwork() {
        return network;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isDefaultToken() {
        return isDefaultToken;
    }

    public String getPortfolioName() {
        return portfolioName;
    }
}
