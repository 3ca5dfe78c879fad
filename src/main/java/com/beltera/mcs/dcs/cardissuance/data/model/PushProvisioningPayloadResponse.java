package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * The encrypted card data a wallet takes to add the card.
 */
@Getter
public class PushProvisioningPayloadResponse extends BaseDcsResponse {
    private Content content;

    @Getter
    public static class Content {
        private String encryptedPaymentInstrumentJWE;
    }
}
