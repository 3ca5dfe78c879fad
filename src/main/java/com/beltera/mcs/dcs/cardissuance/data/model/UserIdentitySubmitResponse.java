package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * Whether the name the user picked identified them.
 */
public class UserIdentitySubmitResponse extends DcsResponse<UserIdentitySubmitResponse.Content> {

    @Getter
    public static class Content {
        private String identificationStatus;
    }
}
