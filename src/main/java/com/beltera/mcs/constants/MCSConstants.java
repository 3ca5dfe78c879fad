/*
 * Gathers preference, broadcast, intent-extra and navigation key strings used across the app, plus
 * one process-wide flag recording whether the application session has expired. Callers read the
 * flag through getApplicationSessionExpired and change it through setIsApplicationSessionExpired,
 * and every class sees the same value.
 */
package com.beltera.mcs.constants;

import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * Class for MCS Constants
 * 
 */
public class MCSConstants {

 	/**
 	 * Throws unconditionally so the holder cannot be instantiated; the message comes from
 	 * StringDecryptor with key 117.
 	 */
 	private MCSConstants() {
		throw new IllegalStateException(StringDecryptor.decryptStrings(117, ""));
	}
	public static final String  ONDOT_GLOBAL_PREFERENCES = "ONDOT_GLOBAL_PREFERENCES";
	public static final String AUTHENTICATE_USER="authenticateUser";
	public static final String NOTIFICATION_RECEIVED="NOTIFICATION_RECEIVED";
	public static final String NOTIFICATION_RESPONSE_RECEIVED= "NOTIFICATION_RESPONSE_RECEIVED";
	public static final String DL_JOURNEY_PUSH_RECEIVED= "DL_JOURNEY_PUSH_RECEIVED";
	/**
	 * Holds only a suffix starting with a dot, not a complete permission name.
	 */
	public static final String PERMISSION_BROADCAST=".permission.BROADCAST";
	public static  final  String NOTIFICATION_ACTION_PROGRESS_INDICATION="NOTIFICATION_ACTION_PROGRESS_INDICATION";
	public static final String NETWORK_NOTIFICATION = "NETWORK_NOTIFICATION";
	public static final String INVALID_MFA_ATTEMPT_RECEIVED="INVALID_MFA_ATTEMPT_RECEIVED";
	public static  final  String INVALID_SESSION_RECEIVED="INVALID_SESSION_RECEIVED";
	public static final String INTENT_EXTRA_SUBSCRIBER_LOCKED = "subscriberLocked";
	public static final String INTENT_EXTRA_POPUP_MESSAGE = "popupMessage";
	public static final String INTENT_EXTRA_MESSAGE = "message";
	public static final String EXTRA_USER_UNSUBSCRIBER="UNSUBSCRIBED";
	public static final String CARD_APP_PAGE_REFERENCE_ID ="cardAppPageReferenceID";
	public static final String TARGET_PAGE = "targetPage";
	public static final String FRAUD_LIST_FAILED = "FRAUD_LIST_FAILED";
	public static final String CARD_LIST_FAILED = "CARD_LIST_FAILED";

	public static final String BRANDED_CARD_FRONT_IMAGES_UPDATED = "branded_card_front_images_updated";

	public static final String PREFS_DEVICE_ID = "PREFS_DEVICE_ID";

	/**
	 * Static, so one value is shared for the whole process; it stays false until
	 * setIsApplicationSessionExpired is called.
	 */
	private static boolean applicationSessionExpired;

	public static boolean getApplicationSessionExpired() {
		return applicationSessionExpired;
	}

	public static void setIsApplicationSessionExpired(boolean applicationSessionExpired) {
		MCSConstants.applicationSessionExpired = applicationSessionExpired;
	}
}
