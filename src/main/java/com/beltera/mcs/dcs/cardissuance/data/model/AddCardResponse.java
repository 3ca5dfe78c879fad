package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer to the creation of the new card holder's login.
 */
public class AddCardResponse extends BaseDcsResponse {
}
