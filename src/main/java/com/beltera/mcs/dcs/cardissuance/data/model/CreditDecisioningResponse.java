package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The credit decision on the application.
 */
public class CreditDecisioningResponse extends BaseDcsResponse {
}
