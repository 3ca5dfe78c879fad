package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * An issued card: digital or physical (cardType), its image in Base64 and its number.
 */
@Getter
public class InstantCardDetails {
    private String cardType;
    private String image;
    private String crdNo;
}
