package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer to the user's verification.
 */
public class VerifyUserResponse extends BaseDcsResponse {
}
