package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The request for a card's wallet data.
 */
public class PushProvisioningPayloadRequest {
}
