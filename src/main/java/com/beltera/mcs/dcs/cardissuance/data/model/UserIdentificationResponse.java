package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

import lombok.Getter;

/**
 * The names among which the user picks their own to identify.
 */
public class UserIdentificationResponse extends DcsResponse<UserIdentificationResponse.Content> {

    @Getter
    public static class Content {
        private List<String> userFullNames;
    }
}
