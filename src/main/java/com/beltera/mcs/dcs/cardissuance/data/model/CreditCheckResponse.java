package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer of the credit check.
 */
public class CreditCheckResponse extends BaseDcsResponse {
}
