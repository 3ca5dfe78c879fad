package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * The application the journey works on: a new one, or one the user started before.
 */
public class AppReferenceIdResponse extends DcsResponse<AppReferenceIdResponse.Content> {

    @Getter
    public static class Content {
        private boolean newApplication;
        private String applicationReferenceId;
    }
}
