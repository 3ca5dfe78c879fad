package com.beltera.mcs.views.fraudalert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fraud alerts of the fraud-transactions response (one instance per alert), and the shared
 * instance that holds the current list for the fraud-alert workflow pages.
 */
public class FraudAlert {

    private static final FraudAlert INSTANCE = new FraudAlert();

    private List<FraudAlert> fraudAlerts;

    private final List<FraudAlertTransaction> allFraudAlertTransactions = new ArrayList<>();

    public static FraudAlert getInstance() {
        return INSTANCE;
    }

    public List<FraudAlert> getFraudAlerts() {
        return fraudAlerts;
    }

    public void setFraudAlerts(List<FraudAlert> fraudAlerts) {
        this.fraudAlerts = fraudAlerts;
    }

    /**
     * Builds one alert's transactions from a response map with the FraudAlertConstants keys.
     */
    public FraudAlert processFraudAlert(Map<?, ?> map) {
        FraudAlert fraudAlert = new FraudAlert();
        Object transactions = map.get(FraudAlertConstants.ALL_FRAUD_ALERT_TRANSACTIONS);
        if (transactions instanceof List) {
            for (Object item : (List<?>) transactions) {
                if (item instanceof Map) {
                    fraudAlert.allFraudAlertTransactions.add(processTransaction((Map<?, ?>) item));
                }
            }
        }
        return fraudAlert;
    }

    private static FraudAlertTransaction processTransaction(Map<?, ?> map) {
        FraudAlertTransaction transaction = new FraudAlertTransaction();
        transaction.setFraudAlertTransactionReferenceId(text(map, FraudAlertConstants.FRAUD_ALERT_TRANSACTION_REFERENCE_ID));
        transaction.setFraudAlertTransactionTime(text(map, FraudAlertConstants.FRAUD_ALERT_TRANSACTION_TIME));
        transaction.setEnriched(Boolean.parseBoolean(text(map, FraudAlertConstants.ENRICHED)));
        transaction.setEnrichedMerchantUrl(text(map, FraudAlertConstants.ENRICHED_MERCHANT_URL));
        transaction.setMerchantName(text(map, FraudAlertConstants.MERCHANT_NAME));
        transaction.setTransactionAmount(text(map, FraudAlertConstants.TRANSACTION_AMOUNT));
        transaction.setTransactionCurrencyCode(text(map, FraudAlertConstants.TRANSACTION_CURRENCY_CODE));
        transaction.setMerchantCity(text(map, FraudAlertConstants.MERCHANT_CITY));
        transaction.setMerchantCountry(text(map, FraudAlertConstants.MERCHANT_COUNTRY));
        transaction.setMerchantState(text(map, FraudAlertConstants.MERCHANT_STATE));
        transaction.setTransactionReferenceId(text(map, FraudAlertConstants.TRANSACTION_REFERENCE_ID));
        return transaction;
    }

    private static String text(Map<?, ?> map, String key) {
        Object value = map.get(key);
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            // JSON numbers arrive as doubles; ids and times are whole numbers.
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    public List<FraudAlertTransaction> getAllFraudAlertTransactions() {
        return allFraudAlertTransactions;
    }
}
