package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The request to check that the user applies from a place the card is offered in.
 */
public class ValidateLocationRequest {
}
