package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The closing page of a finished journey.
 */
public class ClosingPageResponse extends BaseDcsResponse {
}
