package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The card product the user chose to apply for.
 */
@Getter
@AllArgsConstructor
public class SelectedCard {
    private String cardId;
    private String encodedImage;
    private String name;
}
