/*
 * Lists the keys under which state parameters such as login name, session id and auth token are
 * stored and looked up.
 */
package com.beltera.mcs.constants;

public final class StateParamConstants {
	
	/**
	 * Empty private constructor; together with the final class it stops both instantiation and
	 * subclassing.
	 */
	private StateParamConstants() {
	}
	
	public static final String STATE_PARAM_KEY_LOGIN_NAME = "LOGINNAME";
	public static final String STATE_PARAM_KEY_LOGIN = "PASSWORD";
	public static final String STATE_PARAM_KEY_PRIVACY_POLICY = "PRIVACYPOLICY";
	public static final String STATE_PARAM_KEY_TERMS_CONDITIONS = "TERMSANDCONDITIONS";
	public static final String STATE_PARAM_KEY_SESSION_ID = "SESSIONID";
	public static final String STATE_PARAM_KEY_SUBSCRIBER_REFERENCE_ID = "SUBSCRIBERREFERENCEID";
	public static final String STATE_PARAM_KEY_ONBOARD_STATUS = "ONBOARD_STATUS";
	public static final String STATE_PARAM_KEY_AUTH_TKN = "AUTHTOKEN";
	public static final String STATE_PARAM_KEY_LOGIN_ENABLED = "PASSCODEENABLED";
	public static final String STATE_PARAM_KEY_ENABLE_TOKEN_BASED_AUTH = "ENABLETOKENBASEDAUTHENTICATION";
	/**
	 * These two keys are camel case while the rest are upper case, so exact-match lookups must
	 * keep that casing.
	 */
	public static final String STATE_PARAM_KEY_SSO_PAYLOAD ="ssoPayload";
	public static final String STATE_PARAM_KEY_VENDOR_ID ="vendorId";
}
