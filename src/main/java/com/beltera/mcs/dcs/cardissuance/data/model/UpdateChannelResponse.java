package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer to the choice of the channel a one-time code goes to.
 */
public class UpdateChannelResponse extends BaseDcsResponse {
}
