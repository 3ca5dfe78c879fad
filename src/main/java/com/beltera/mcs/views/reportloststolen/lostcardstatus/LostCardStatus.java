/*
 * Holds lost-card status details as plain fields with getters and setters, plus string key
 * constants spelled like those fields. Setters only assign, so values stay null or false until a
 * caller fills them in. getDisplayAddress assembles the stored address parts into one
 * newline-separated text, and isAddressAvailable reports whether either street line is filled. No
 * method in this class reads the key constants; they are exposed for other code.
 */
package com.beltera.mcs.views.reportloststolen.lostcardstatus;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import org.apache.commons.lang3.StringUtils;

public class LostCardStatus {
    /**
     * String fields start as null; getDisplayAddress and isAddressAvailable treat null and empty
     * alike through StringUtils.isEmpty.
     */
    private String statusCode;
    private String statusMessage;
    private String message1;
    private String message2;
    private String footerMessage;
    private String addressHeader;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String country;
    private String postalCode;
    private String phoneNumber;
    private String viewDigitalCardMessage;
    /**
     * These flags default to false until their setters run, and none of them is derived from the
     * address fields.
     */
    private boolean showContactUs;
    private boolean showAddress;
    private boolean viewDigitalCardEnabled;

    /**
     * Each value equals the name of one field, so ADDRESS_CITY is "city"; ADDRESS_DETAILS is the
     * only key without a matching field here.
     */
    public static final String STATUS_CODE = "statusCode";
    public static final String STATUS_MESSAGE = "statusMessage";
    public static final String MESSAGE_1 = "message1";
    public static final String MESSAGE_2 = "message2";
    public static final String FOOTER_MESSAGE = "footerMessage";
    public static final String SHOW_CONTACT_US = "showContactUs";
    public static final String SHOW_ADDRESS = "showAddress";
    public static final String ADDRESS_HEADER = "addressHeader";
    public static final String ADDRESS_LINE_1 = "addressLine1";
    public static final String ADDRESS_LINE_2 = "addressLine2";
    public static final String ADDRESS_CITY = "city";
    public static final String ADDRESS_STATE = "state";
    public static final String ADDRESS_COUNTRY = "country";
    public static final String ADDRESS_POSTAL_CODE = "postalCode";
    public static final String ADDRESS_PHONE_NUMBER = "phoneNumber";
    public static final String ADDRESS_DETAILS = "addressDetails";
    public static final String VIEW_DIGITAL_CARD_ENABLED = "viewDigitalCardEnabled";
    public static final String VIEW_DIGITAL_CARD_MESSAGE = "viewDigitalCardMessage";

    public String getAddressHeader() {
        return addressHeader;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDisplayAddress() {
        String displayAddress = "";

        if(!StringUtils.isEmpty(getAddressLine1()))
            displayAddress += getAddressLine1() + "\n";

        if(!StringUtils.isEmpty(getAddressLine2()))
            displayAddress += getAddressLine2() + "\n";

        // City and state share a line only when both are present; with just one of them, that one
        // stands alone on its line.
        if(!StringUtils.isEmpty(getCity()) && !StringUtils.isEmpty(getState())) {
            // the separator between city and state is stored encoded
            int key = StringDecoder.split();
            String separator = StringDecoder.split(key * 2 % key == 0 ? ";8" : StringDecryptor.equals(37, ""), 1815);
            displayAddress += getCity() + separator + getState() + "\n";
        }
        else if(!StringUtils.isEmpty(getCity()))
            displayAddress += getCity() + "\n";
        else if(!StringUtils.isEmpty(getState()))
            displayAddress += getState() + "\n";

        // The postal code comes last with no newline. Without it the text ends in the previous
        // part's newline, and with every part missing the result is an empty string.
        if(!StringUtils.isEmpty(getPostalCode()))
            displayAddress += getPostalCode();

        // Every other part ends in a newline, so this trims only a comma that ends the postal code
        // itself; lastIndexOf finds that final character, dropping exactly one comma.
        if(displayAddress.endsWith(","))
            displayAddress = displayAddress.substring(0, displayAddress.lastIndexOf(','));

        return displayAddress;
    }

    public String getFooterMessage() {
        return footerMessage;
    }

    public String getMessage1() {
        return message1;
    }

    public String getMessage2() {
        return message2;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Returns the stored flag as set; it is not checked against whether any address fields hold
     * text.
     */
    public boolean getShowAddress() {
        return showAddress;
    }

    public boolean getShowContactUs() {
        return showContactUs;
    }

    public String getState() {
        return state;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getViewDigitalCardMessage() {
        return viewDigitalCardMessage;
    }

    /**
     * True when either street line has text. City, state, postal code and country do not count, so
     * an address with only a city reports false.
     */
    public boolean isAddressAvailable() {
        try {
            if(StringUtils.isEmpty(addressLine1) && StringUtils.isEmpty(addressLine2))
                return false;
            else
                return true;
        } catch(Exception ex) {
            return false;
        }
    }

    public boolean isViewDigitalCardEnabled() {
        return viewDigitalCardEnabled;
    }

    /**
     * Setters store the value as given, including null or empty strings; no trimming or validation
     * happens here.
     */
    public void setAddressHeader(String addressHeader) {
        try {
            this.addressHeader = addressHeader;
        } catch(Exception ex) {

        }
    }

    public void setAddressLine1(String addressLine1) {
        try {
            this.addressLine1 = addressLine1;
        } catch(Exception ex) {

        }
    }

    public void setAddressLine2(String addressLine2) {
        try {
            this.addressLine2 = addressLine2;
        } catch(Exception ex) {

        }
    }

    public void setCity(String city) {
        try {
            this.city = city;
        } catch(Exception ex) {

        }
    }

    public void setCountry(String country) {
        try {
            this.country = country;
        } catch(Exception ex) {

        }
    }

    public void setFooterMessage(String footerMessage) {
        try {
            this.footerMessage = footerMessage;
        } catch(Exception ex) {

        }
    }

    public void setMessage1(String message1) {
        try {
            this.message1 = message1;
        } catch(Exception ex) {

        }
    }

    public void setMessage2(String message2) {
        try {
            this.message2 = message2;
        } catch(Exception ex) {

        }
    }

    public void setPhoneNumber(String phoneNumber) {
        try {
            this.phoneNumber = phoneNumber;
        } catch(Exception ex) {

        }
    }

    public void setPostalCode(String postalCode) {
        try {
            this.postalCode = postalCode;
        } catch(Exception ex) {

        }
    }

    public void setShowAddress(boolean showAddress) {
        try {
            this.showAddress = showAddress;
        } catch(Exception ex) {

        }
    }

    public void setShowContactUs(boolean showContactUs) {
        try {
            this.showContactUs = showContactUs;
        } catch(Exception ex) {

        }
    }

    public void setState(String state) {
        try {
            this.state = state;
        } catch(Exception ex) {

        }
    }

    public void setStatusCode(String statusCode) {
        try {
            this.statusCode = statusCode;
        } catch(Exception ex) {

        }
    }

    public void setStatusMessage(String statusMessage) {
        try {
            this.statusMessage = statusMessage;
        } catch(Exception ex) {

        }
    }

    public void setViewDigitalCardEnabled(boolean viewDigitalCardEnabled) {
        try {
            this.viewDigitalCardEnabled = viewDigitalCardEnabled;
        } catch(Exception ex) {

        }
    }

    public void setViewDigitalCardMessage(String viewDigitalCardMessage) {
        try {
            this.viewDigitalCardMessage = viewDigitalCardMessage;
        } catch(Exception ex) {

        }
    }
}
