package com.beltera.mcs.spendinsights.model;

/**
 * Where a transaction took place, at the levels the server could place it: city, postal code,
 * state and country.
 */
public class LocationCentroid {

    private Centroid cityCentroid;
    private Centroid postalCodeCentroid;
    private Centroid stateCentroid;
    private Centroid countryCentroid;

    public Centroid getCityCentroid() {
        return cityCentroid;
    }

    public void setCityCentroid(Centroid cityCentroid) {
        this.cityCentroid = cityCentroid;
    }

    public Centroid getPostalCodeCentroid() {
        return postalCodeCentroid;
    }

    public void setPostalCodeCentroid(Centroid postalCodeCentroid) {
        this.postalCodeCentroid = postalCodeCentroid;
    }

    public Centroid getStateCentroid() {
        return stateCentroid;
    }

    public void setStateCentroid(Centroid stateCentroid) {
        this.stateCentroid = stateCentroid;
    }

    public Centroid getCountryCentroid() {
        return countryCentroid;
    }

    public void setCountryCentroid(Centroid countryCentroid) {
        this.countryCentroid = countryCentroid;
    }
}
