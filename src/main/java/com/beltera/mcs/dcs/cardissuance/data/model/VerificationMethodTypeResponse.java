package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The ways the user's identity can be verified.
 */
public class VerificationMethodTypeResponse extends BaseDcsResponse {
}
