package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * The reference of the issued card that a wallet is given.
 */
public class GetCardRefIdResponse extends DcsResponse<GetCardRefIdResponse.Content> {

    @Getter
    public static class Content {
        private String cardReferenceId;
    }
}
