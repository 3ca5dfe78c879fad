package com.beltera.mcs.views.fraudalert;

/**
 * One transaction of a fraud alert, as the fraud-transactions response lists it, plus the row
 * state (header, divider, selection) of the fraud-alert list.
 */
public class FraudAlertTransaction {

    private String fraudAlertTransactionReferenceId;
    private String fraudAlertTransactionTime;
    private boolean enriched;
    private String enrichedMerchantUrl;
    private String merchantName;
    private String transactionAmount;
    private String transactionCurrencyCode;
    private String merchantCity;
    private String merchantCountry;
    private String merchantState;
    private String transactionReferenceId;
    private String transactionDate;
    private String transactionTime;
    private boolean header;
    private boolean divider;
    private boolean checkBoxVisible;
    private boolean transactionSelected;

    public String getFraudAlertTransactionReferenceId() {
        return fraudAlertTransactionReferenceId;
    }

    public void setFraudAlertTransactionReferenceId(String fraudAlertTransactionReferenceId) {
        this.fraudAlertTransactionReferenceId = fraudAlertTransactionReferenceId;
    }

    public String getFraudAlertTransactionTime() {
        return fraudAlertTransactionTime;
    }

    public void setFraudAlertTransactionTime(String fraudAlertTransactionTime) {
        this.fraudAlertTransactionTime = fraudAlertTransactionTime;
    }

    public boolean isEnriched() {
        return enriched;
    }

    public void setEnriched(boolean enriched) {
        this.enriched = enriched;
    }

    public String getEnrichedMerchantUrl() {
        return enrichedMerchantUrl;
    }

    public void setEnrichedMerchantUrl(String enrichedMerchantUrl) {
        this.enrichedMerchantUrl = enrichedMerchantUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public void setTransactionCurrencyCode(String transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public String getMerchantCountry() {
        return merchantCountry;
    }

    public void setMerchantCountry(String merchantCountry) {
        this.merchantCountry = merchantCountry;
    }

    public String getMerchantState() {
        return merchantState;
    }

    public void setMerchantState(String merchantState) {
        this.merchantState = merchantState;
    }

    /**
     * The city and state, the one of them that is set, or the country.
     */
    public String getMerchantPlace() {
        boolean hasCity = merchantCity != null && !merchantCity.isEmpty();
        boolean hasState = merchantState != null && !merchantState.isEmpty();
        if (hasCity && hasState) {
            return merchantCity + ", " + merchantState;
        }
        return hasCity ? merchantCity : hasState ? merchantState : merchantCountry;
    }

    public String getTransactionReferenceId() {
        return transactionReferenceId;
    }

    public void setTransactionReferenceId(String transactionReferenceId) {
        this.transactionReferenceId = transactionReferenceId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public boolean isCheckBoxVisible() {
        return checkBoxVisible;
    }

    public void setCheckBoxVisible(boolean checkBoxVisible) {
        this.checkBoxVisible = checkBoxVisible;
    }

    public boolean isTransactionSelected() {
        return transactionSelected;
    }

    public void setTransactionSelected(boolean transactionSelected) {
        this.transactionSelected = transactionSelected;
    }
}
