package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer to a request for a new one-time code.
 */
public class ResendOtpResponse extends BaseDcsResponse {
}
