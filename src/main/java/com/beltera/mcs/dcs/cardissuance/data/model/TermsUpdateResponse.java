package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer to the user's acceptance of the terms and conditions.
 */
public class TermsUpdateResponse extends BaseDcsResponse {
}
