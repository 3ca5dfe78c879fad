package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The channels a one-time code can be sent to.
 */
public class TenureChannelResponse extends BaseDcsResponse {
}
