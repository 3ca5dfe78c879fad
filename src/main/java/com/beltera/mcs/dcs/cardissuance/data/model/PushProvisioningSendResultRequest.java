package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Setter;

/**
 * What a wallet answered to adding the card.
 */
@Setter
public class PushProvisioningSendResultRequest {
    private String paymentNetworkType;
    private String walletType;
    private String userWalletId;
    private String results;
    private String resultCode;
    private String provisioningToken;
}
