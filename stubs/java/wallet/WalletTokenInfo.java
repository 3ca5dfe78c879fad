// Stand-in for a card token of the device's Google Pay wallet (the TapAndPay SDK, which no
// registry serves). See WalletClient.
package wallet;

public class WalletTokenInfo {

    private final String issuerTokenId;
    private final String issuerName;
    private final String fpanLastFour;
    private final String dpanLastFour;
    private final int tokenServiceProvider;
    private final int network;
    private final int tokenState;
    private final String portfolioName;
    boolean defaultToken;

    public WalletTokenInfo(String issuerTokenId, String issuerName, String fpanLastFour, String dpanLastFour,
                         int tokenServiceProvider, int network, int tokenState, String portfolioName) {
        this.issuerTokenId = issuerTokenId;
        this.issuerName = issuerName;
        this.fpanLastFour = fpanLastFour;
        this.dpanLastFour = dpanLastFour;
        this.tokenServiceProvider = tokenServiceProvider;
        this.network = network;
        this.tokenState = tokenState;
        this.portfolioName = portfolioName;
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
        return defaultToken;
    }

    public String getPortfolioName() {
        return portfolioName;
    }
}
