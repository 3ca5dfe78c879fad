package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer of the check for a card of the same product the user already holds.
 */
public class DuplicateCardCheckResponse extends BaseDcsResponse {
}
