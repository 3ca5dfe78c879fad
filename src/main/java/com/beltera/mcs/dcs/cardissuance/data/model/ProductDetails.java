/*
 * Serializable holder for a card product's account detail, credit limit, APR and two-part
 * description; Lombok generates a getter and setter for each field.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class ProductDetails implements Serializable {

    @Getter
    @Setter
    private String accountDetail;
    @Getter
    @Setter
    private String creditLimit;
    @Getter
    @Setter
    private String apr;
    @Getter
    @Setter
    private com.beltera.mcs.dcs.cardissuance.data.model.ProductDetails.ProductDescription productDescriptions;

    /**
     * Gson maps the JSON keys "0" and "1" onto first and second.
     */
    public static class ProductDescription implements Serializable {
        @Getter
        @Setter
        @SerializedName("0")
        private String first;
        @Getter
        @Setter
        @SerializedName("1")
        private String second;
    }
}
