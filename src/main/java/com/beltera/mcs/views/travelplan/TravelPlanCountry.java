package com.beltera.mcs.views.travelplan;

/**
 * A country of the travel-plan country picker, with its flag.
 */
public class TravelPlanCountry {

    private final String countryName;
    private final String countryFlag;

    public TravelPlanCountry(String countryName, String countryFlag) {
        this.countryName = countryName;
        this.countryFlag = countryFlag;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryFlag() {
        return countryFlag;
    }
}
