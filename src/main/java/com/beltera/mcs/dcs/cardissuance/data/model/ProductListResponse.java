package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

import lombok.Getter;

/**
 * The card products the user can apply for.
 */
public class ProductListResponse extends DcsResponse<ProductListResponse.Card> {

    public List<Card> getCards() {
        return getResponseDataList();
    }

    /** A product: its id, name, features (one a line) and card image in Base64. */
    @Getter
    public static class Card {
        private String id;
        private String name;
        private String description;
        private String encodedImage;
    }
}
