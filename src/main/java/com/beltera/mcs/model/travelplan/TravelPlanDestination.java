package com.beltera.mcs.model.travelplan;

import java.io.Serializable;

/**
 * A destination of a travel plan: a country, or a state of the United States.
 */
public class TravelPlanDestination implements Serializable {

    private String countryId;
    private String countryName;
    private String stateId;
    private String stateName;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public boolean isUSState() {
        return stateId != null;
    }
}
