/*
 * Holds the string keys that name asset categories and, under the Global category, the individual
 * lookup tables inside it. The class holds only compile-time constants and no state, and its
 * constructor throws, so code reads the values only through static references.
 */
package com.beltera.mcs.constants;

import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * Class for constants for asset category
 * 
 */
public class AssetsCategoryConstants {
	
	
	/**
	 * Throws on every call, so even a reflective attempt to instantiate the class fails instead of
	 * creating an empty instance; the message text comes from StringDecryptor with key 35.
	 */
	private AssetsCategoryConstants() {
		throw new IllegalStateException(StringDecryptor.decryptStrings(35, ""));
	}
	
	/**
	 * Category names from here to FIContacts are compared as exact strings, so changing a value
	 * breaks any lookup keyed on the old text even though the Java name stays the same.
	 */
	public static final String  ASSET_CAETGORY_DYNAMIC_ATTRIBUTES= "DynamicAttributes";
	public static final String ASSET_CAETGORY_DYNAMIC_ATTRIBUTES_GROUPS = "DynamicAttributeGroups";
	public static final String ASSET_CATEGORY_APP_LOCALIZABLE_STRING = "AppLocalizableStrings";
	public static final String ASSET_CATEGORY_MESSAGE_CODE = "MessageCodes";
	public static final String ASSET_CATEGORY_DEPLOYMENT_CONFIGURATION= "DeploymentConfiguration";
	public static final String ASSET_CATEGORY_STATE_MACHINE = "StateMachineParameters";
	public static final String ASSET_CATEGORY_STATE_MACHINE_LABEL="StateMachine";
	public static final String ASSET_CATEGORY_L2_BRANDING="L2Branding"; 
	public static final String ASSET_CATEGORY_BRANDING_IMGAGE="Branding";
	public static final String ASSET_CATEGORY_L2_BRANDING_VERSIONS = "versions";
	public static final String ASSET_THEMES = "themes";
	public static final String ASSET_SDK = "SDK";
	public static final String ASSET_CATEGORY_GLOBAL  ="Global";
	public static final String ASSET_FI_CONTACT_DETAILS = "FIContactDetails";
	/**
	 * This value and the next differ only in letter case, so they are distinct keys under
	 * case-sensitive comparison but collide under equalsIgnoreCase.
	 */
	public static final String ASSET_FI_CONTROLRECOMMENDATIONREASONS = "CONTROLRECOMMENDATIONREASONS";
	public static final String ASSET_CATEGORY_CONTROL_RECOMMENDATION ="ControlRecommendationReasons";
	public static final String ASSET_HOST_APP_INSTRUCTION = "app_linkedCardApp_hostAppInstruction";
	public static final String AUTH_EXCEPTION_COUNTRY_STATUS = "AuthExceptionCountryStatus";
	public static final String ASSET_CATEGORY_FI_CONTACTS = "FIContacts";
	
	//Asset category  - Global
	public static final String ASSET_TRANSACTION_TAG ="transactionTag";
	public static final String ASSET_CHANNEL="channel";
	public static final String ASSET_CURRENCY_CODE="currencyCode";
	public static final String ASSET_FRAUD_RESPONSE="fraudResponse";
	public static final String ASSET_MERCHANT_TYPE ="merchantType";
	public static final String ASSET_TRANSACTION_TYPE ="transactionType";
	public static final String ASSET_TRANSACTION_STATUS_TYPE ="transactionStatusType";
	public static final String ASSET_COUNTRY_CODE ="countryCode";
	public static final String ASSET_US_STATE_CODE ="usStateCode";
	public static final String ASSET_TRANSACTION_SUB_TYPE = "transactionSubType" ;
	public static final String ASSET_TRANSACTION_DENIED_CODE = "transactionDeniedCode";
	public static final String ASSET_ALERT_TYPE_GROUP = "alertTypeGroup";
	/**
	 * ASSET_ALERT_TYPE and ASSET_ALERT_TYPES differ only by the trailing s, so refer to the
	 * constant rather than retyping the literal.
	 */
	public static final String ASSET_ALERT_TYPE = "alertType";
	public static final String ASSET_ALERT_TYPES = "alertTypes";
	public static final String ASSET_TRANSACTION_CONTROL_TYPE = "transactionControlType";
	public static final String ASSET_SHARED_CARD_USER_STATUS = "sharedCardUserStatus";
	public static final String ASSET_REMOTE_DEPOSIT_ACTIVITY_STATUS = "remoteDepositActivityStatus";
	public static final String ASSET_CADR_TYPE="cardType";
	public static final String ASSET_ACCOUNT_TYPE ="accountType";
	public static final String ASSET_ACCOUNT_STATE ="accountState";
	public static final String ASSET_CARD_STATE ="cardState";
	public static final String ASSET_CARD_INSTRUMENT_TYPE ="cardInstrumentType";
}
