/*
 * Gson maps a JSON object keyed by capitalized weekday names (Monday to Sunday) onto seven
 * two-dimensional string arrays, one per day, each with a plain getter and setter; a day missing
 * from the JSON leaves its array null.
 */
package com.beltera.mcs.model.transactionenrichment;

import com.google.gson.annotations.SerializedName;

public class MerchantHour {

    /**
     * Writing the brackets after the name still declares String[][]; getters hand back this same
     * array, so a caller who edits it changes this object.
     */
    @SerializedName("Monday")
    private String monday[][];

    @SerializedName("Tuesday")
    private String tuesday[][];

    @SerializedName("Wednesday")
    private String wednesday[][];

    @SerializedName("Thursday")
    private String thursday[][];

    @SerializedName("Friday")
    private String friday[][];

    @SerializedName("Saturday")
    private String saturday[][];

    @SerializedName("Sunday")
    private String sunday[][];

    public String[][] getFriday() {
        return friday;
    }


    public String[][] getMonday() {
        return monday;
    }


    public String[][] getSaturday() {
        return saturday;
    }


    public String[][] getSunday() {
        return sunday;
    }


    public String[][] getThursday() {
        return thursday;
    }


    public String[][] getTuesday() {
        return tuesday;
    }


    public String[][] getWednesday() {
        return wednesday;
    }


    /**
     * Setters store the array reference given, with no copy and no null check.
     */
    public void setFriday(String[][] friday) {
        this.friday = friday;
    }


    public void setMonday(String[][] monday) {
        this.monday = monday;
    }


    public void setSaturday(String[][] saturday) {
        this.saturday = saturday;
    }


    public void setSunday(String[][] sunday) {
        this.sunday = sunday;
    }


    public void setThursday(String[][] thursday) {
        this.thursday = thursday;
    }


    public void setTuesday(String[][] tuesday) {
        this.tuesday = tuesday;
    }


    public void setWednesday(String[][] wednesday) {
        this.wednesday = wednesday;
    }

}
