package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * A way a one-time code can reach the user (an email address or a phone number).
 */
@Getter
public class TenureChannel {
    private String channel;
}
