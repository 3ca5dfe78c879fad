package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The products the card selection shows, with their images, kept while the user chooses.
 */
public final class CardBase64Image {
    private static final CardBase64Image INSTANCE = new CardBase64Image();
    private List<ProductListResponse.Card> card;

    private CardBase64Image() {
    }

    public static CardBase64Image getInstance() {
        return INSTANCE;
    }

    public List<ProductListResponse.Card> getCard() {
        return card;
    }

    public void setCard(List<ProductListResponse.Card> card) {
        this.card = card;
    }

    public void clearData() {
        card = null;
    }
}
