/*
 * Holds one place parsed from JSON: name, country code, latitude, longitude, radius, resolved name
 * and type, all kept as Strings. Equality and hashing rest on the name alone, so instances can
 * serve as set members or map keys by name.
 */
package com.beltera.mcs.spendinsights.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Centroid {
    @JsonProperty("name")
    private String name;
    @JsonProperty("countryCode")
    private String countryCode;
    @JsonProperty("latitude")
    private String latitude;
    @JsonProperty("longitude")
    private String longitude;
    @JsonProperty("radius")
    private String radius;
    @JsonProperty("resolvedName")
    private String resolvedName;
    @JsonProperty("type")
    private String type;

    public Centroid() {
        // empty constructor for json serialization
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    /**
     * True only when both latitude and longitude are non-null and non-empty; name and radius are
     * not checked. The coordinates stay Strings, so callers parse them.
     */
    public boolean hasCentroidData() {
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            // Matches any object whose hashCode equals this name's hash, so two Centroids with the
            // same name are equal even with different coordinates.
            return obj.hashCode() == hashCode();
        }
    }
}
