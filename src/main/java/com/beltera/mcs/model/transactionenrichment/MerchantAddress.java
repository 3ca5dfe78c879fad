package com.beltera.mcs.model.transactionenrichment;

/**
 * A merchant's address in the enrichment data.
 */
public class MerchantAddress {

    private String streetAddress;
    private String city;
    private String state;
    private String postalCode;
    private String country;

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }
}
