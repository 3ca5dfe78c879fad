package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

/**
 * A bank account that pays the card's bill, as the funding-account list and details screens read it.
 */
public class FundingAccountModel implements Serializable {
    private String fundingAccountId;
    private String accountNickName;
    private String acctLast4;
    private String accountFIName;
    private String fundingAccountType;
    private String balancePayOffType;
    private boolean oneTimePaymentSupported;
    private boolean autoPaySupported;
    private String platformIdentifier;
    private String routingNumber;
    private boolean pendingPaymentExists;
    private boolean usedInAutoPay;
    private String removeAccountWarningMessage;
    private String editAccountWarningMessage;

    public String getFundingAccountId() {
        return fundingAccountId;
    }

    public void setFundingAccountId(String fundingAccountId) {
        this.fundingAccountId = fundingAccountId;
    }

    public String getAccountNickName() {
        return accountNickName;
    }

    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    public String getAcctLast4() {
        return acctLast4;
    }

    public void setAcctLast4(String acctLast4) {
        this.acctLast4 = acctLast4;
    }

    public String getAccountFIName() {
        return accountFIName;
    }

    public void setAccountFIName(String accountFIName) {
        this.accountFIName = accountFIName;
    }

    public String getFundingAccountType() {
        return fundingAccountType;
    }

    public void setFundingAccountType(String fundingAccountType) {
        this.fundingAccountType = fundingAccountType;
    }

    public void setBalancePayOffType(String balancePayOffType) {
        this.balancePayOffType = balancePayOffType;
    }

    public boolean isOneTimePaymentSupported() {
        return oneTimePaymentSupported;
    }

    public void setOneTimePaymentSupported(boolean oneTimePaymentSupported) {
        this.oneTimePaymentSupported = oneTimePaymentSupported;
    }

    public boolean isAutoPaySupported() {
        return autoPaySupported;
    }

    public void setAutoPaySupported(boolean autoPaySupported) {
        this.autoPaySupported = autoPaySupported;
    }

    public String isPlatformIdentifier() {
        return platformIdentifier;
    }

    public void setPlatformIdentifier(String platformIdentifier) {
        this.platformIdentifier = platformIdentifier;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public boolean getPendingPaymentExists() {
        return pendingPaymentExists;
    }

    public void setPendingPaymentExists(boolean pendingPaymentExists) {
        this.pendingPaymentExists = pendingPaymentExists;
    }

    public boolean getUsedInAutoPay() {
        return usedInAutoPay;
    }

    public void setUsedInAutoPay(boolean usedInAutoPay) {
        this.usedInAutoPay = usedInAutoPay;
    }

    public void setRemoveAccountWarningMessage(String removeAccountWarningMessage) {
        this.removeAccountWarningMessage = removeAccountWarningMessage;
    }

    public void setEditAccountWarningMessage(String editAccountWarningMessage) {
        this.editAccountWarningMessage = editAccountWarningMessage;
    }
}
