package com.beltera.mcs.dynamicworkflow.views.models;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The card a workflow is about, as its summary header shows it: the card type with its masked
 * number (long and short form), the card holder and the currency symbol of the card.
 */
public class CardSummaryModel implements Serializable {
    private String crdTypeWithNo;
    private String crdTypeWithNo1;
    private String username;
    private String currencySymbol;

    public CardSummaryModel() {
    }

    public CardSummaryModel(String crdTypeWithNo, String crdTypeWithNo1, String username, String currencySymbol) {
        this.crdTypeWithNo = crdTypeWithNo;
        this.crdTypeWithNo1 = crdTypeWithNo1;
        this.username = username;
        this.currencySymbol = currencySymbol;
    }

    /** True when the card's type and number and its holder are known. */
    public boolean validateCardInfo() {
        return !TextUtils.isEmpty(crdTypeWithNo) && !TextUtils.isEmpty(crdTypeWithNo1) && !TextUtils.isEmpty(username);
    }

    public String getCrdTypeWithNo() {
        return crdTypeWithNo;
    }

    public String getCrdTypeWithNo1() {
        return crdTypeWithNo1;
    }

    public String getUsername() {
        return username;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCardTypeWithNumber(String crdTypeWithNo) {
        this.crdTypeWithNo = crdTypeWithNo;
    }

    public void setCardTypeWithNumber1(String crdTypeWithNo1) {
        this.crdTypeWithNo1 = crdTypeWithNo1;
    }

    public void setUsrName(String username) {
        this.username = username;
    }
}
