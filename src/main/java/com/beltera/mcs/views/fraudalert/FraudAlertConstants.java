/*
 * Holds string names for fraud alert fields such as reference ids, timestamps, status codes,
 * message text, amounts and merchant details. Each value is the camelCase form of its constant's
 * name, so changing a value changes the name read or written by every user of that constant.
 */
package com.beltera.mcs.views.fraudalert;

public class FraudAlertConstants {

  /**
   * A private constructor stops the class from being instantiated, since it only holds constants.
   */
  private FraudAlertConstants() {}

  /**
   * Names for the alert list, its reference ids, update and transaction times, status and response
   * fields, and the alert message.
   */
  public static final String ALL_FRAUD_ALERT_TRANSACTIONS = "allFraudAlertTransactions";
  public static final String FRAUD_ALERT_TRANSACTION_REFERENCE_ID = "fraudAlertTransactionReferenceId";
  public static final String FRAUD_ALERT_UPDATE_TIME = "fraudAlertUpdateTime";
  public static final String FRAUD_RESPONSE_CODE = "fraudResponseCode";
  public static final String FRAUD_STATUS_ID = "fraudStatusId";
  public static final String TWO_WAY_FLAG = "twoWayFlag";
  public static final String FRAUD_ALERT_REFERENCE_ID = "fraudAlertReferenceId";
  public static final String ALERT_MESSAGE = "alertMessage";
  public static final String FRAUD_TRANSACTION_DETAILS = "fraudTransactionDetails";
  public static final String FRAUD_ALERT_TRANSACTION_UPDATE_TIME = "fraudAlertTransactionUpdateTime";
  public static final String FRAUD_ALERT_TRANSACTION_TIME = "fraudAlertTransactionTime";
  /**
   * ENRICHED_MERCHANT_NAME and MERCHANT_NAME are distinct strings, so enriched and plain merchant
   * names are kept under separate names.
   */
  public static final String ENRICHED = "enriched";
  public static final String ENRICHED_MERCHANT_NAME = "enrichedMerchantName";
  public static final String ENRICHED_MERCHANT_URL = "enrichedMerchantUrl";
  public static final String MERCHANT_NAME = "merchantName";
  public static final String IS_RESPONSE_RECEIVED = "isResponseReceived";
  /**
   * Transaction amount, currency and id, plus the merchant's city, state and country names.
   */
  public static final String TRANSACTION_AMOUNT = "transactionAmount";
  public static final String TRANSACTION_CURRENCY_CODE = "transactionCurrencyCode";
  public static final String MERCHANT_COUNTRY_CODE = "merchantCountryCode";
  public static final String MERCHANT_CITY = "merchantCity";
  public static final String MERCHANT_COUNTRY = "merchantCountry";
  public static final String TRANSACTION_REFERENCE_ID = "transactionReferenceId";
  public static final String MERCHANT_STATE = "merchantState";
}
