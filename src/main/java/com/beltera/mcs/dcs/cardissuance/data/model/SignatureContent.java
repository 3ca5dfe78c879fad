package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

import lombok.Getter;

/**
 * The e-signature page: its title, its message and the agreements the signature is for.
 */
@Getter
public class SignatureContent {
    private String title;
    private String message;
    private List<SignatureItem> items;
}
