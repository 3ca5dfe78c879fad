/*
 * Holds branding settings read from JSON by Gson, one string per screen element (page and section
 * headers, primary buttons, hyperlinks, text entry lines, separators, checkboxes, app icon, promo
 * page title). Each field is bound to a short JSON key through its annotation, and the class
 * exposes only getters, so values arrive by deserialization and are then read-only to callers.
 */
package com.beltera.mcs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandingColorConfig implements Serializable {
    /**
     * Gson matches the annotation string, not the field name, so each key must equal the payload's
     * key exactly; a key absent from the payload leaves its field null. Renaming a field keeps
     * JSON binding intact but changes the Java serialized form.
     */
    @SerializedName("pageHdrBkg")
    private String titleBackgroundColor;
    @SerializedName("pageHdrTxt")
    private String titleTextColor;
    @SerializedName("primBtnBkg")
    private String primaryButtonBackgroundColor;
    @SerializedName("primBtnTxt")
    private String primaryButtonTextColor;
    @SerializedName("sectionHdrBkg")
    private String secondaryAnchorHeaderBackgroundColor;
    @SerializedName("sectionHrdTxt")
    private String secondaryAnchorHeaderTextColor;
    @SerializedName("hyperlinks")
    private String hyperlinks;
    @SerializedName("txtEntryLines")
    private String editTextBoxColor;
    @SerializedName("separatorLines")
    private String separatorLines;
    @SerializedName("checkboxes")
    private String checkboxes;
    @SerializedName("appIcon")
    private String appIcon;
    @SerializedName("promoPageTitle")
    private String promoPageTitle;

    /**
     * Getters return the raw strings as received with no parsing or defaults, so callers must
     * handle null.
     */
    public String getAppIcon() {
        return this.appIcon;
    }

    public String getCheckboxes() {
        return this.checkboxes;
    }

    public String getEditTextBoxColor() {
        return this.editTextBoxColor;
    }

    public String getHyperlinks() {
        return this.hyperlinks;
    }

    public String getPrimaryButtonBackgroundColor() {
        return this.primaryButtonBackgroundColor;
    }

    public String getPrimaryButtonTextColor() {
        return this.primaryButtonTextColor;
    }

    public String getPromoPageTitle() {
        return this.promoPageTitle;
    }

    public String getSecondaryAnchorHeaderBackgroundColor() {
        return this.secondaryAnchorHeaderBackgroundColor;
    }

    public String getSecondaryAnchorHeaderTextColor() {
        return this.secondaryAnchorHeaderTextColor;
    }

    public String getSeparatorLines() {
        return this.separatorLines;
    }

    public String getTitleBackgroundColor() {
        return this.titleBackgroundColor;
    }

    public String getTitleTextColor() {
        return this.titleTextColor;
    }
}
