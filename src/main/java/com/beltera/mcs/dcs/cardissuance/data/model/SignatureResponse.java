package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * What the e-signature page shows: its title, message and the agreements signed.
 */
public class SignatureResponse extends DcsResponse<SignatureContent> {
}
