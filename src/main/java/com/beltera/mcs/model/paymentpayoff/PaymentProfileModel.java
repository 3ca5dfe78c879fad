package com.beltera.mcs.model.paymentpayoff;

/**
 * The card's payment profile: how the bill-pay screens filter and limit the funding accounts, and the
 * state they share (the selected tab, the payment the user is on the way to).
 */
public class PaymentProfileModel {
    private static PaymentProfileModel instance;

    private PaymentConfiguration oneTimePaymentConfiguration;
    private PaymentConfiguration autoPayConfiguration;
    private boolean fundingAccountSpecificToPaymentType;
    private boolean accountTypeTabSupported;
    private boolean fundingAccountsExists;
    private boolean reloadHistory;
    private String navigateToPaymentPay;
    private String currentSelectedTab;

    public static synchronized PaymentProfileModel getInstance() {
        if (instance == null) {
            instance = new PaymentProfileModel();
        }
        return instance;
    }

    public PaymentConfiguration getOneTimePaymentConfiguration() {
        return oneTimePaymentConfiguration;
    }

    public PaymentConfiguration getAutoPayConfiguration() {
        return autoPayConfiguration;
    }

    public boolean isFundingAccountSpecificToPaymentType() {
        return fundingAccountSpecificToPaymentType;
    }

    public boolean isAccountTypeTabSupported() {
        return accountTypeTabSupported;
    }

    public void isFundingAccountsExists(boolean fundingAccountsExists) {
        this.fundingAccountsExists = fundingAccountsExists;
    }

    public void shouldReloadHistory(boolean reloadHistory) {
        this.reloadHistory = reloadHistory;
    }

    public String isNavigateToPaymentPay() {
        return navigateToPaymentPay;
    }

    public String getCurrentSelectedTab() {
        return currentSelectedTab;
    }

    public void setCurrentSelectedTab(String currentSelectedTab) {
        this.currentSelectedTab = currentSelectedTab;
    }

    /** The limits of one kind of payment. */
    public static class PaymentConfiguration {
        private int maximumNumberOfAccountsAllowed = -1;

        public int getMaximumNumberOfAccountsAllowed() {
            return maximumNumberOfAccountsAllowed;
        }
    }
}
