package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * One agreement of the e-signature page: its id, the terms document it links to and its text.
 */
@Getter
public class SignatureItem {
    private int id;
    private int termsId;
    private String content;
}
