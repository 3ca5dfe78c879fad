package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * A terms document, its HTML in Base64 (content).
 */
public class TermsResponse extends DcsResponse<TermsResponse.Content> {

    @Getter
    public static class Content {
        private String content;
    }
}
