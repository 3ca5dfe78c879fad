package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

/**
 * A card's autopay plan, as the autopay details screen shows it.
 */
public class AutoPayDetailsModel implements Serializable {
    private String fundingAccountFiName;
    private String fundingAccountNickName;
    private String paymentAmountTypes;
    private String frequency;
    private String planStartDate;

    public String getFundingAccountFiName() {
        return fundingAccountFiName;
    }

    public String getFundingAccountNickName() {
        return fundingAccountNickName;
    }

    public String getPaymentAmountTypes() {
        return paymentAmountTypes;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }
}
