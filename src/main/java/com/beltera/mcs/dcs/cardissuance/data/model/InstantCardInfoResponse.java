package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

import lombok.Getter;

/**
 * The card(s) issued at once: whether one card or a digital and a physical pair (policy), each
 * card, and its holder.
 */
public class InstantCardInfoResponse extends DcsResponse<InstantCardInfoResponse.ResponseDataList> {

    @Getter
    public static class ResponseDataList {
        private String cardIssuancePolicy;
        private List<InstantCardDetails> cardDetails;
        private UserDetails userDetails;
    }

    @Getter
    public static class UserDetails {
        private String firstName;
        private String lastName;
    }
}
