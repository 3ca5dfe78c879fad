/*
 * Holds a rewards points result: vested points as text, a status code, a read-only flag, extra
 * info and a freshness flag. A status code of 0 means no response has arrived yet. The latest flag
 * says whether the stored points are current.
 */
package com.beltera.mcs.model;

public class RewardsPointsData {
    private Object additionalInfo;
    private boolean isReadOnly;
    private boolean latest = false;
    /**
     * 0 means no rewards response has been recorded; isRewardsPointsResponseReceived tests for
     * this.
     */
    private int statusCode = 0;
    /**
     * Kept as the text received and never parsed into a number here.
     */
    private String vestedPoints;

    public Object getAdditionalInfo() {
        return this.additionalInfo;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getVestedPoints() {
        return this.vestedPoints;
    }

    public boolean isReadOnly() {
        return this.isReadOnly;
    }

    /**
     * Returns the latest flag: true only after setLatest(true), false by default.
     */
    public boolean isRewardsDataLatest() {
        boolean dataLatest = false;
        try {
            if (this.latest) {
                dataLatest = true;
            }
        } catch (RewardsPointsDataException ignored) {
        }
        return dataLatest;
    }

    /**
     * Any nonzero code counts as received, including error codes.
     */
    public boolean isRewardsPointsResponseReceived() {
        return this.statusCode != 0;
    }

    public void setAdditionalInfo(Object additionalInfo) {
        try {
            this.additionalInfo = additionalInfo;
        } catch (RewardsPointsDataException ignored) {
        }
    }

    public void setLatest(boolean latest) {
        try {
            this.latest = latest;
        } catch (RewardsPointsDataException ignored) {
        }
    }

    public void setReadOnly(boolean isReadOnly) {
        try {
            this.isReadOnly = isReadOnly;
        } catch (RewardsPointsDataException ignored) {
        }
    }

    public void setStatusCode(int statusCode) {
        try {
            this.statusCode = statusCode;
        } catch (RewardsPointsDataException ignored) {
        }
    }

    public void setVestedPoints(String vestedPoints) {
        try {
            this.vestedPoints = vestedPoints;
        } catch (RewardsPointsDataException ignored) {
        }
    }
}
