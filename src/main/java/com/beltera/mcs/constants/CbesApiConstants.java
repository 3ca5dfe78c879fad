/*
 * Holds the string keys, operation names, message codes, module names and numeric codes that the
 * CBES request and response code refers to. They are public static final fields on a class that
 * cannot be instantiated. Each value is a compile-time constant, so callers get a copy of it when
 * they are compiled, and a change made here reaches them only after they are recompiled. Many
 * operation names have a matching *_MODULE field, and several separate fields share one value. The
 * int and short groups hold response statuses, display modes, card-sharing states and bit
 * positions, and each group belongs to its own bitmap or code set.
 */
package com.beltera.mcs.constants;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * The constants used in CBES APIs
 */
public class CbesApiConstants {

    // Constants holder; not meant to be instantiated
    private CbesApiConstants() {
        // The key is stored as it is read inside the condition, so StringDecryptor.key() is called
        // once and the same value is used on both sides of the remainder; a key of zero would make
        // the remainder throw ArithmeticException before the IllegalStateException is built.
        int key;
        // The constructor never completes normally. It builds the exception message through
        // StringDecryptor.decrypt, choosing one of two encoded arguments from a condition on the
        // key, and then throws. A reflective call therefore gets an exception instead of an
        // object.
        throw new IllegalStateException(StringDecryptor.decrypt(5,
                (key = StringDecryptor.key()) * 5 % key != 0
                ? StringDecoder.decode("\ud824\ude37", 57) : "Fdb{HzbOb`|dp|gg5u{yji"));
    }

    /**
     * This key is "uiMessage", which is not the same as CBES_MESSAGE ("message") further down, so
     * one cannot replace the other when reading or writing a map.
     */
    public static final String MESSAGE = "uiMessage";
    public static final String MESSAGE_DISPLAY_MODE = "messageDisplayMode";
    public static final String LOGIN_NAME = "loginName";
    /**
     * The key text is the same as the constant's name, unlike most keys here, which are in camel
     * case.
     */
    public static final String SSL_URL = "SSL_URL";
    /**
     * Message codes have the form PREFIX_number and are matched as whole strings. FI_APP_101 and
     * LOGIN_105 have different prefixes even though both concern app and FI state.
     */
    public static final String APP_FI_MISMATCH = "FI_APP_101";
    public static final String APP_FI_DIACTIVATE = "LOGIN_105";
    /**
     * The statement codes share the VIEW_STATEMENT prefix: 101 means an empty statement and 103
     * means the user is not enrolled.
     */
    public static final String STATEMENT_EMPTY_MSG_CODE = "VIEW_STATEMENT_101";
    public static final String NOT_ENROLLED_MSG_CODE = "VIEW_STATEMENT_103";
    /**
     * This is the one LOGIN code in the 500 range. LOGIN_105 above is in the 100 range.
     */
    public static final String CBES_MESSAGE_CODE_INVALID_AUTH = "LOGIN_501";
    /**
     * The code is matched exactly. "SUBSCRIBER_801" shares no prefix with the LOGIN or REG codes.
     */
    public static final String SUBSCRIBER_DELETED = "SUBSCRIBER_801";

    /**
     * Messages code for Transaction search
     */
    public static final String CBES_MESSAGE_CODE_TXN_SEARCH_TIP = "TXN_SEARCH_TP_100";
    /**
     * The tip code differs from this one only by "_TP", so a prefix test on "TXN_SEARCH_" matches
     * every code in this group, the tip included.
     */
    public static final String CBES_MESSAGE_CODE_TXN_SEARCH_INFO = "TXN_SEARCH_100";
    public static final String CBES_MESSAGE_CODE_TXN_SEARCH_101 = "TXN_SEARCH_101";
    public static final String CBES_MESSAGE_CODE_TXN_SEARCH_102 = "TXN_SEARCH_102";
    public static final String CBES_MESSAGE_CODE_TXN_SEARCH_103 = "TXN_SEARCH_103";
    /**
     * The footer message uses number 104 even though its name has no number; the next free number
     * after 103 would be 105.
     */
    public static final String CBES_MESSAGE_CODE_TXN_FOTTER_MESSAGE = "TXN_SEARCH_104";

    // keys
    public static final String CBES_API_LANGUAGE = "language";
    /**
     * Language and locale are separate keys, so a request can carry both.
     */
    public static final String CBES_LOCALE = "locale";

    // APP DETAILS
    public static final String CBES_API_ID = "cbesApiId";
    /**
     * This key takes one of the two version strings below as its value.
     */
    public static final String CBES_API_VERSION = "apiVersion";
    /**
     * The versions are the strings "v1.0" and "v2.0", not numbers, so they must be compared with
     * equals.
     */
    public static final String CBES_API_VERSION_V1 = "v1.0";
    public static final String CBES_API_VERSION_V2 = "v2.0";
    /**
     * The value is the key for the callback id, not an id.
     */
    public static final String CBES_API_CALLBACK_ID = "callBackId";
    /**
     * This is a lower-case module name, like "logout" and "userregister" further down.
     */
    public static final String CBES_APP_INFO_MODULE = "appinfo";
    public static final String CBES_APP_TYPE = "appType";
    public static final String CBES_APP_NAME = "appName";
    public static final String CBES_APP_VERSION = "appVersion";
    public static final String CBES_APP_PACKAGE = "appPackageName";
    /**
     * The app token and the FI token are sent under separate keys.
     */
    public static final String CBES_APP_TKN = "appToken";
    public static final String CBES_FI_TKN = "fiToken";
    public static final String CBES_OPID = "opId";
    /**
     * The session id key is in camel case; MANAGE_SESSION and CHECK_SESSION further down are
     * operation names, not keys.
     */
    public static final String CBES_SESSIONID = "sessionId";
    public static final String CBES_USER = "user";
    public static final String CBES_ADDITIONAL_INFO = "additionalInfo";
    public static final String CBES_LANG_ID = "langId";
    /**
     * authType and authToken are separate fields, so a token can be sent together with its type.
     */
    public static final String CBES_AUTH_TYPE = "authType";
    public static final String CBES_AUTH_TKN = "authToken";
    public static final String CBES_NOTIFICATION_TKN = "notificationToken";
    /**
     * The deployment token has its own key next to the notification token.
     */
    public static final String CBES_DEPLOYMENT_TKN = "deploymentToken";
    public static final String CBES_DEVICE_TYPE = "deviceType";
    /**
     * The device id key is deviceUniqueId. DEVICE_TYPE_VALUE below is the value that goes with
     * deviceType.
     */
    public static final String CBES_DEVICE_UNIQUEID = "deviceUniqueId";
    public static final String CBES_USER_INFORMATION = "userInformation";
    public static final String CBES_USER_FULL_NAME = "fullName";
    /**
     * primaryDevice is a key, while BITMAP_USER_PRIMARY_DEVICE is a bit position, so the two are
     * not interchangeable.
     */
    public static final String CBES_PRIMARY_DEVICE = "primaryDevice";
    public static final String CBES_CURRENT_NETWORK = "currentNetwork";
    public static final String CBES_CURRENT_COUNTRY_CODE = "currentCountryCode";
    /**
     * This key names a bitmap field that is carried as a value. The positions used inside it are
     * not defined in this group.
     */
    public static final String CBES_OPTED_CHANNEL_BITMAP = "optedChannelBitmap";
    public static final String CBES_LOGIN_TIME_CHANNEL_SETTING = "onLoginTimeChannelSetting";
    public static final String CBES_OS_VERSION = "osVersion";
    /**
     * The MNC and MCC keys keep capital letters in their values ("carrierMNC", "carrierMCC"), and
     * string matching is case-sensitive.
     */
    public static final String CARRIER_MNC = "carrierMNC";
    public static final String CARRIER_MCC = "carrierMCC";
    public static final String CBES_SUPPORTED_CAPABILITIES = "supportedCapabilities";
    /**
     * responseCode and responseStatus are distinct keys. The numeric CBES_RESPONSE_* values are
     * declared with the statuses further down.
     */
    public static final String CBES_RESPONSE_CODE = "responseCode";
    public static final String CBES_RESPONSE_STATUS = "responseStatus";
    /**
     * messageCode holds codes like the LOGIN_ and TXN_SEARCH_ values above, and message holds the
     * text.
     */
    public static final String CBES_MESSAGE_CODE = "messageCode";
    public static final String CBES_MESSAGE = "message";
    /**
     * The value is in upper case, like the operation names, although it sits among the keys.
     */
    public static final String SSO_REQUEST = "SSO_REQUEST";

    /**
     * This operation name pairs with the module key on the next line.
     */
    public static final String CBES_MESSAGE_READ = "MESSAGE_READ";
    public static final String CBES_MESSAGE_READ_MODULE = "messageReadModule";
    /**
     * Subscriber
     */
    public static final String CBES_GET_SUBSCRIBER_REFRESH = "REFRESH_SUBSCRIBER";
    /**
     * The summary operation is "GET_SUMMARY", without SUBSCRIBER in the value.
     */
    public static final String CBES_GET_SUBSCRIBER_SUMMARY = "GET_SUMMARY";
    /**
     * The name says user ready state, but the code belongs to the CHK_SESSION group.
     */
    public static final String CBES_MESSAGE_CODE_USER_READY_STATE = "CHK_SESSION_101";
    /**
     * Authentication
     */
    public static final String REMEBER_USER = "rememberUser";
    public static final String INITIAL_LOGIN = "initialLogin";
    public static final String USER_ID = "userId";
    /**
     * "LOGOUT" and the module "logout" differ only in case; String.equals tells them apart.
     */
    public static final String LOGOUT = "LOGOUT";
    public static final String CBES_VERIFY_USER_DEST = "VERIFY_USER_DEST";
    public static final String CBES_RESEND_INAPP_PUSH_OTP = "RESEND_INAPP_PUSH_OTP";
    public static final String CBES_RESEND_INAPP_PUSH_OTP_MODULE = "RESEND_INAPP_PUSH_OTP_MODULE";
    /**
     * "CHECK_SESSION" is the operation, and CBES_CHECK_SESSION_MODULE is "CHECK_SESSION_STATE",
     * not this value with a suffix.
     */
    public static final String CBES_CHECK_SESSION = "CHECK_SESSION";
    public static final String CBES_LOGOUT_MODULE = "logout";
    public static final String CBES_USER_UPDATE_BITMAP = "userUpdateBitmap";
    /**
     * The login operation is plain "LOGIN", while the multi-step variant is "LOGIN_MULTISTEP".
     */
    public static final String CBES_USER_LOGIN_FLOW = "LOGIN";
    public static final String CBES_USER_LOGIN_FLOW_MODULE = "userloginflow";
    public static final String CBES_USER_MIGRATION_MODULE = "userMigrationModule";
    public static final String CBES_MULTTSTEP_LOGIN_FLOW = "LOGIN_MULTISTEP";
    /**
     * The same "userregister" module is used for registration, reset of registration state,
     * password change and OTP token resend.
     */
    public static final String CBES_USER_REG_V2 = "REGISTER_USER";
    public static final String CBES_USER_REG_MODULE = "userregister";
    /**
     * The V2 name sends "FORGOT_USERNAME", and the older one sends "FORGOT_LOGIN_NAME", so the
     * field chosen decides which operation string goes out.
     */
    public static final String CBES_FORGOT_USERNAME_V2 = "FORGOT_USERNAME";
    public static final String CBES_FORGOT_USERNAME = "FORGOT_LOGIN_NAME";
    public static final String CBES_FORGOT_USERNAME_MODULE = "forgotusername";
    public static final String CBES_FORGOT_PASS = "FORGOT_PASSWORD";
    public static final String CBES_FORGOT_PASS_MODULE = "forgotpassword";
    /**
     * This module value is in upper case, unlike the lower-case modules such as "userregister" and
     * "logout".
     */
    public static final String CBES_PROVISION_MODULE = "PROVISION_MODULE";
    public static final String CBES_VIEW_DIGITAL_CARD_MODULE = "VIEW_DIGITAL_CARD_MODULE";
    public static final String CBES_CHECK_SESSION_MODULE = "CHECK_SESSION_STATE";
    /**
     * CBES_SET_APP_INFO further down holds the same "REGISTER_DEVICE" string, so the two fields
     * send one operation.
     */
    public static final String CBES_REGISTER_DEVICE = "REGISTER_DEVICE";
    public static final String CBES_REGISTER_DEVICE_NOTIFICATION_TKN = "REGISTER_DEVICE_NOTIFICATION_TOKEN";
    /**
     * The value is "SELF_SERVICE", which has no word in common with the field name.
     */
    public static final String CBES_ITS_NOT_ME = "SELF_SERVICE";
    public static final String CBES_UNSUBSCRIBE_USER = "UNSUBSCRIBE_USER";
    public static final String CBES_UNSUBSCRIBE_USER_MODULE = "unsubscribe";
    /**
     * Provisioning module names here are the operation name plus "_MODULE".
     */
    public static final String CBES_REG_IN_APP_PROVISIONING = "REG_IN_APP_PROVISIONING";
    public static final String CBES_REG_IN_APP_PROVISIONING_MODULE = "REG_IN_APP_PROVISIONING_MODULE";
    public static final String CBES_RESET_INAPP_PUSH_REGISTRATION_STATE = "RESET_INAPP_PUSH_REGISTRATION_STATE";
    /**
     * This module value keeps the CBES_ prefix inside the string, unlike the other
     * push-registration module names.
     */
    public static final String CBES_RESET_INAPP_PUSH_REGISTRATION_STATE_MODULE = "CBES_RESET_INAPP_PUSH_REGISTRATION_STATE_MODULE";
    public static final String CBES_RESET_REGISTRATION_STATE = "RESET_REGISTRATION_STATE";
    /**
     * This is the same string as CBES_USER_REG_MODULE.
     */
    public static final String CBES_RESET_REGISTRATION_STATE_MODULE = "userregister";
    public static final String CBES_GET_APIKEY_DETAILS = "GET_APIKEY_DETAILS";
    /**
     * The app info read is "GET_APP_INFO", while setting app info goes through "REGISTER_DEVICE".
     */
    public static final String CBES_GET_APP_INFO = "GET_APP_INFO";
    public static final String MANAGE_SESSION = "MANAGE_SESSION";
    /**
     * Change Password
     */
    public static final String CBES_CHANGE_PASS = "CHANGE_PASSWORD";
    /**
     * This is also "userregister", so a password change goes to the registration module.
     */
    public static final String CBES_CHANGE_PASS_MODULE = "userregister";

    /**
     * Show Dynamic Alerts
     */
    public static final String CBES_DYNAMIC_MSG_START_TAG = "<ONDOT_INFO>";
    /**
     * The end tag is the start tag with a slash added, and the pair marks the start and end of one
     * section of text.
     */
    public static final String CBES_DYNAMIC_MSG_END_TAG = "</ONDOT_INFO>";

    /**
     * Card List
     */
    public static final String CBES_GET_CARD_LIST = "GET_CARD_LIST";
    /**
     * Card list, cards, account list, card policy, manage account and manage card all use the
     * "accounts" module.
     */
    public static final String CBES_GET_CARD_LIST_MODULE = "accounts";
    public static final String CBES_GET_CARDS_MODULE = "accounts";
    public static final String CBES_GET_ACT_LIST = "GET_ACCOUNT_LIST";
    public static final String CBES_GET_ACT_LIST_MODULE = "accounts";
    /**
     * Both the set and the get of user info use the "userinfo" module.
     */
    public static final String CBES_SET_USER_INFO = "SET_USER_INFO";
    public static final String CBES_SET_USER_INFO_MODULE = "userinfo";
    /**
     * The key is singular even though the field name is plural.
     */
    public static final String CBES_DESTINATION_ADDRESSES = "destinationAddress";
    public static final String CBES_SET_USER_LOCATION = "SET_USER_LOCATION";
    /**
     * Setting user location and punching device location are separate operations.
     */
    public static final String CBES_PUNCH_DEVICE_LOCATION = "PUNCH_DEVICE_LOCATION";
    public static final String CBES_CHECK_LOCATION_MONITORING = "CHECK_LOCATION_MONITORING";
    /**
     * Only location monitoring has a module here, which is "location".
     */
    public static final String CBES_CHECK_LOCATION_MONITORING_MODULE = "location";

    /**
     * CFC Card Protection
     */
    public static final String CBES_CFC_ACCEPT_TNC = "CFC_ACCEPT_TNC";
    /**
     * Eligibility and token retrieval are one operation name, while generating a new token is a
     * separate one.
     */
    public static final String CBES_CFC_ELIGIBILITY_AND_GET_TKN = "CFC_ELIGIBILITY_AND_GET_TOKEN";
    public static final String CBES_CFC_GEN_NEW_TKN = "CFC_GEN_NEW_TOKEN";
    public static final String CBES_CFC_MODULE = "cfcModule";
    /**
     * These sharing statuses run 0 to 2 and overlap the SHARE_CARD_* values further down, which
     * run 0 to 5, so a number alone does not say which set it belongs to.
     */
    public static final int SHARE_CARD_STATUS_PENDING = 0;
    public static final int SHARE_CARD_STATUS_MANAGED = 1;
    public static final int SHARE_CARD_STATUS_UNMANAGED = 2;
    /**
     * CBES Statuses
     */
    public static final short CBES_RESPONSE_SUCCESS = 0;
    /**
     * Each deprecated status is 50 plus the current code with the same name. For example, 52 minus
     * 50 gives 2, which is NEED_ACTION.
     */
    public static final short CBES_DEPRECATED_RESPONSE_SUCCESS = 50;
    /**
     * These statuses are declared as short, and int literals fit because they are constants within
     * the short range.
     */
    public static final short CBES_RESPONSE_INVALID_SESSION = 1;
    public static final short CBES_RESPONSE_NEED_ACTION = 2;
    public static final short CBES_RESPONSE_NEED_ACTION_AND_ALERT = 3;
    /**
     * PARTIAL_SUCCESS (4) has no deprecated counterpart; following the pattern it would be 54,
     * which is not declared.
     */
    public static final short CBES_RESPONSE_PARTIAL_SUCCESS = 4;
    public static final short CBES_DEPRECATED_RESPONSE_INVALID_SESSION = 51;
    public static final short CBES_DEPRECATED_RESPONSE_NEED_ACTION = 52;
    public static final short CBES_DEPRECATED_RESPONSE_NEED_ACTION_AND_ALERT = 53;

    /**
     * Response Status
     */
    public static final String RESPONSE_RESULT = "RESPONSE_RESULT";
    //Time out error happened
    public static final int RESPONSE_ERROR = 440;
    //Internal Server error
    public static final int RESPONSE_ERROR_500 = 500;


    /**
     * CBES HTTP Request Types
     */
    public static final String HTTP_GET = "get";
    /**
     * HTTP methods are held in lower case, so comparing them with upper-case method names needs
     * equalsIgnoreCase.
     */
    public static final String HTTP_POST = "post";
    public static final String HTTP_PUT = "put";
    public static final String HTTP_DELETE = "delete";

    /**
     * CBES Device Constants
     */
    public static final String WALLET_VENDOR_VALUE = "Android";
    /**
     * The Google wallet type is "android" in lower case, while WALLET_VENDOR_VALUE is "Android";
     * equals treats them as different.
     */
    public static final String WALLET_TYPE_GOOGLE = "android";
    public static final String WALLET_TYPE_SAMSUNG = "samsung";
    public static final String PAYPAL_WALLET_TYPE_VALUE = "paypal";
    /**
     * Authorization and Accept are standard HTTP header names, and Version is a header name used
     * alongside them.
     */
    public static final String VERSION = "Version";
    public static final String AUTHORIZATION = "Authorization";
    public static final String ACCEPT = "Accept";
    /**
     * The device keys from here to deviceBatteryIsCharging all use the device prefix, except
     * cpuType and userAgent.
     */
    public static final String CPU_TYPE = "cpuType";
    public static final String DEVICE_MANUFACTURER = "deviceManufacturer";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String DEVICE_NAME = "deviceName";
    public static final String DEVICE_USER_AGENT = "userAgent";
    public static final String DEVICE_LOCALE = "deviceLocale";
    public static final String DEVICE_ORIENTATION = "deviceOrientation";
    public static final String DEVICE_REGION = "deviceRegion";
    public static final String DEVICE_RESOLUTION = "deviceResolution";
    public static final String DEVICE_BATTERY = "deviceBattery";
    public static final String DEVICE_FREE_STORAGE = "deviceFreeStorage";
    /**
     * The timestamp has only a key here, with no format given.
     */
    public static final String DEVICE_TIMESTAMP = "deviceTimestamp";
    public static final String DEVICE_BATTERY_ISCHARGING = "deviceBatteryIsCharging";
    /**
     * This is the same "Android" string as WALLET_VENDOR_VALUE.
     */
    public static final String DEVICE_TYPE_VALUE = "Android";

    /**
     * CBES User positional constants
     */
    public static final int BITMAP_USER_INFORMATION = 0;
    /**
     * User bitmap positions are 0, 1, 2, 3 and 5, and position 4 is not named in this group.
     */
    public static final int BITMAP_USER_PRIMARY_DEVICE = 1;
    public static final int BITMAP_USER_ALERT_SUPPRESSION = 2;
    public static final int BITMAP_USER_MESSAGES = 3;
    public static final int BITMAP_USER_EMAIL_NOTIFICATION = 5;
    /**
     * The USERPREF positions start at 1 and reuse the numbers 1, 2, 3 and 5 from the BITMAP_USER_*
     * positions, so they only make sense inside their own bitmap.
     */
    public static final int BITMAP_USERPREF_NOTIFICATION_POLICY = 1;
    public static final int BITMAP_USERPREF_ALERT_SUPPRESSION_ENABLED = 2;
    public static final int BITMAP_USERPREF_ALERT_SUPPRESSION_DETAILS = 3;
    /**
     * Position 9 is declared out of order among the USERPREF positions 1 to 8. The full USERPREF
     * set is 1 to 9, 11, 12 and 14.
     */
    public static final int BITMAP_USER_ACTION_ALERTS_REVERSE = 9;
    public static final int BITMAP_USERPREF_NAME = 4;
    public static final int BITMAP_USERPREF_EMAIL = 5;
    public static final int BITMAP_USERPREF_PHONE_NUMBER = 6;
    public static final int BITMAP_USERPREF_PHONE_TYPE = 7;
    public static final int BITMAP_USERPREF_PRIMARY_DEVICE_ENABLED = 8;
    public static final int BITMAP_USERPREF_MY_LOC_ENABLED = 11;
    public static final int BITMAP_USERPREF_EMAIL_NOTIFICATION = 12;
    public static final int BITMAP_USERPREF_USER_EXPLICIT_ACTIVE = 14;
    /**
     * Position 8 is also BITMAP_USERPREF_PRIMARY_DEVICE_ENABLED, so which bitmap a position
     * applies to has to be known from context.
     */
    public static final int OFW_CARD_STATE_POSITION = 8;
    /**
     * CBES Account Positional Constants
     */
    public static final int BITMAP_ACCOUNT_INFORMATION = 0;
    /**
     * Account bitmap positions fill 0 to 7 with no gaps.
     */
    public static final int BITMAP_ACCOUNT_ATTRIBUTES = 1;
    public static final int BITMAP_ACCOUNT_LINKED_CARDS = 2;
    public static final int BITMAP_ACCOUNT_FUND_TRANSFER_ACCOUNTS = 3;
    public static final int BITMAP_ACCOUNT_ALERTS = 4;
    public static final int BITMAP_ACCOUNT_ALERT_POLICY = 5;
    public static final int BITMAP_ACCOUNT_CONTROL_POLICY = 6;
    public static final int BITMAP_ACCOUNT_CAPABILITY = 7;
    /**
     * CBES Card Details Positional Constants
     */
    public static final int BITMAP_CARD_INFORMATION = 0;
    /**
     * Card detail positions are 0 to 7, 12, 16 and 17, and the 17 entry is declared before
     * position 2.
     */
    public static final int BITMAP_CARD_ATTRIBUTE = 1;
    public static final int BITMAP_CARD_DELEGATED_USERS = 17;
    public static final int BITMAP_CARD_LINKED_ACCOUNTS = 2;
    public static final int BITMAP_CARD_ALERTS = 3;
    public static final int BITMAP_CARD_CAPABILITY = 4;
    /**
     * Alert policy 5 and control policy 6 are the same positions as in the account and update-card
     * groups.
     */
    public static final int BITMAP_CARD_ALERT_POLICY = 5;
    public static final int BITMAP_CARD_CONTROL_POLICY = 6;
    public static final int BITMAP_CARD_SHARED_USER = 7;
    public static final int BITMAP_CARD_TRAVEL_PLAN_AS_CONDUIT = 12;
    public static final int BITMAP_CARD_ALERT_GROUP = 16;
    /**
     * CBES Update Card Positional Constants
     */
    public static final int BITMP_UPDATE_CARD_INFORMATION = 0;
    /**
     * These names use BITMP, so a search for "BITMAP_UPDATE" finds only the home country entry.
     */
    public static final int BITMP_UPDATE_CARD_ATTRIBUTE = 1;
    public static final int BITMP_UPDATE_CARD_ALERT_POLICY = 5;
    public static final int BITMP_UPDATE_CARD_CONTROL_POLICY = 6;
    public static final int BITMP_UPDATE_CARD_SHARED_USER = 7;
    /**
     * This has the same value, 0, as BITMP_UPDATE_CARD_INFORMATION, so the two cannot be told
     * apart by value.
     */
    public static final int BITMAP_UPDATE_CARD_INFORMATION_HOME_COUNTRY = 0;
    /**
     * CBES Card List Positional Constants
     */
    public static final String ACCOUNT_LIST_BITMAP = "accountDetailsBitmap";
    /**
     * These are key names for the bitmap fields, not the bitmaps themselves.
     */
    public static final String CARD_LIST_BITMAP = "cardDetailsBitmap";
    /**
     * CBES Account List Positional Constants
     */
    public static final String ACCOUNT_LIST_MANAGE = "managed";
    /**
     * This is set from ACCOUNT_LIST_MANAGE and so is still the constant "managed"; changing one
     * changes both.
     */
    public static final String CARD_LIST_MANAGE = ACCOUNT_LIST_MANAGE;

    /**
     * CBES Add Card Positional Constants
     */
    public static final String CBES_TRANSACTION_EDIT = "EDIT_TRANSACTION";
    /**
     * This is a key, "searchCriteria", although it is declared next to an operation name.
     */
    public static final String CBES_DEFAULT_SEARCH_TRANSACTION = "searchCriteria";

    public static final String CBES_SET_ACCOUNT_POLICY = "SET_ACCOUNT_POLICY";
    /**
     * The account policy module is "account" (singular), while the card policy module on the lines
     * below is "accounts".
     */
    public static final String CBES_SET_ACCOUNT_POLICY_MODULE = "account";
    public static final String CBES_SET_CARD_POLICY = "SET_CARD_POLICY";
    public static final String CBES_SET_CARD_POLICY_MODULE = "accounts";
    public static final String CBES_MANAGE_ACCOUNT = "MANAGE_ACCOUNT";
    public static final String CBES_MANAGE_ACCOUNT_MODULE = "accounts";
    public static final String CBES_MANAGE_CARD = "MANAGE_CARD";
    public static final String CBES_MANAGE_CARD_MODULE = "accounts";
    /**
     * Card Statements
     */
    public static final String CBES_CARD_STATEMENT_LIST = "GET_STATEMENT_LIST";
    /**
     * The list and detail operations pair with the keys below that read statements and their page
     * contents.
     */
    public static final String CBES_CARD_STATEMENT_DETAIL = "GET_STATEMENT_DETAILS";
    public static final String STATEMENTS_LIST = "statements";
    public static final String STATEMENT_DATA = "statementData";
    public static final String STATEMENT_IDENTIFIER = "statementIdentifier";
    public static final String STATEMENT_TITLE = "statementTitle";
    public static final String PAGE_CONTENTS = "pageContents";
    /**
     * This key marks whether an operation has finished; IS_FINISH and REGISTRATION_COMPLETE
     * further down are separate keys.
     */
    public static final String OPERATION_COMPLETED = "operationCompleted";

    /* ENROLLMENT STATEMENT   */
    public static final String CBES_ENROLL_PAPERLESS_STATEMENT = "CHECK_ENROLL_ELECTRONIC_STATEMENT_V2";

    /* ENABLE / DISABLE TOUCH ID */
    public static final String CBES_ENABLE_TOUCHID = "ENABLE_TOUCHID";
    /**
     * Enable and disable are separate operations and have no module field.
     */
    public static final String CBES_DISABLE_TOUCHID = "DISABLE_TOUCHID";

    /**
     * CBES Push Payload Provision Module
     */
    public static final String CBES_PUSH_PROVISION = "GET_INAPP_PUSH_EPAYLOAD";
    /**
     * Each push-provision module name is its operation name plus "_MODULE". The PayPal pairs below
     * follow the same rule.
     */
    public static final String CBES_PUSH_PROVISION_MODULE = "GET_INAPP_PUSH_EPAYLOAD_MODULE";
    public static final String CBES_PUSH_PROVISION_RESULT = "SET_INAPP_PUSH_RESULT";
    public static final String CBES_PUSH_PROVISION_RESULT_MODULE = "SET_INAPP_PUSH_RESULT_MODULE";
    public static final String CBES_PAYPAL_PUSH_PROVISION_ONBOARDING = "GET_INAPP_PUSH_PAYPAL_ONBOARD";
    public static final String CBES_PAYPAL_PUSH_PROVISION_ONBOARDING_MODULE = "GET_INAPP_PUSH_PAYPAL_ONBOARD_MODULE";
    public static final String CBES_PAYPAL_PUSH_PROVISION_COMPLETION = "GET_INAPP_PUSH_PAYPAL_COMPLETION";
    public static final String CBES_PAYPAL_PUSH_PROVISION_COMPLETION_MODULE = "GET_INAPP_PUSH_PAYPAL_COMPLETION_MODULE";
    public static final String CBES_PAYPAL_REMOVE_ACCOUNT = "DELETE_INAPP_PUSH_PAYPAL_CARD";
    public static final String CBES_PAYPAL_REMOVE_ACCOUNT_MODULE = "DELETE_INAPP_PUSH_PAYPAL_CARD_MODULE";
    /**
     * There is no module field for the first-time provision status.
     */
    public static final String CBES_GET_FIRST_TIME_PROVISION_STATUS = "GET_FIRST_TIME_PROVISION_STATUS";

    /**
     * CBES Card Statuses
     */
    public static final int SHARE_CARD_UNKNOWN = 0;
    public static final int SHARE_CARD_PRIMARY = 1;
    public static final int SHARE_CARD_DEPENDENT = 2;
    public static final int SHARE_CARD_DELEGATE_PRIMARY = 3;
    public static final int SHARE_CARD_DELEGATE_DEPENDENT = 4;
    /**
     * The sharing roles run 0 to 5, with the delegate roles at 3 to 5. The delegate access levels
     * further down are a separate set.
     */
    public static final int SHARE_CARD_DELEGATE_DEPENDENT_RESTRICTED_ACCESS = 5;
    public static final String CBES_GET_USER_INFO = "GET_USER_INFO";
    /**
     * This is the same "userinfo" module as set user info.
     */
    public static final String CBES_GET_USER_INFO_MODULE = "userinfo";
    public static final String CBES_ACTIVATE_USER = "ACTIVATE_USER";
    /**
     * Auto Authentication new flow
     */
    public static final String SUSPENDED_CARD = "REG_104";
    public static final String CBES_RESEND_OTP_TKN = "RESEND_OTP_TOKEN";
    public static final String CBES_RESEND_OTP_TKN_MODULE = "userregister";
    public static final String CBES_VALIDATE_MERGE_PROCESSOR_USER = "VALIDATE_MERGE_PROCESSOR_USER";
    /**
     * Registration is the string "2", not an int, so it must be compared with equals.
     */
    public static final String CBES_USER_REGISTRATION = "2";
    /**
     * OFF Network Transaction
     */
    public static final String CBES_GET_OFW_TRANSACTIONS = "GET_OFW_TRANSACTIONS";
    /**
     * This module name is lower case without separators, like "gettransactions" below.
     */
    public static final String CBES_GET_OFW_TRANSACTIONS_MODULES = "getofwtransactions";
    public static final String CBES_OFF_NETWORK_TRANSACTION_LIST = "GET_OFFNETWORK_TRANSACTION_LIST";
    /**
     * The card policy bit positions are 0 to 7, 9 and 10, with the alert choices at 29 and 30, and
     * all of them are distinct.
     */
    public static final int MERCHANT_TYPES_BIT_POSITION = 4;
    public static final int STATUS_BIT_POSITION = 0;
    public static final int ON_OFF_BIT_POSITION = 1;
    public static final int FOLLOW_ME_BIT_POSITION = 2;
    public static final int TXN_TYPES_BIT_POSITION = 3;
    public static final int REGION_BIT_POSITION = 5;
    public static final int THRESHOLD_BIT_POSITION = 6;
    public static final int INTERNATIONAL_BIT_POSITION = 7;
    public static final int MONTHLY_SPEND_THRESHOLD_BIT_POSITION = 9;
    public static final int WEEKLY_SPEND_THRESHOLD_BIT_POSITION = 10;
    /**
     * The none and always alert bits are neighbours, 29 and 30.
     */
    public static final int ALERT_NONE_BIT_POSITION = 29;
    public static final int ALERT_ALWAYS_BIT_POSITION = 30;
    /**
     * This is identical to CBES_REGISTER_DEVICE, so both fields send one operation.
     */
    public static final String CBES_SET_APP_INFO = "REGISTER_DEVICE";
    /* SET FRAUD ALERT RESPONSE */
    public static final String CBES_SET_FRAUD_TRANSACTION = "SET_FRAUD_ALERT_RESPONSE";
    /**
     * Setting the fraud response and responding to a fraud alert are separate operation names.
     */
    public static final String CBES_RESPOND_TO_FRAUD_ALERT = "RESPOND_TO_FRAUD_ALERT";
    public static final String FRAUD_ALERT = "fraudAlerts";
    /**
     * Request Bitmaps positions
     */
    public static final int BITMAP_TRANSACTION_RECIEPT = 0;
    /**
     * Transaction request positions are 0 to 2. The image and deposit positions below reuse 0 to 3
     * for a different bitmap.
     */
    public static final int BITMAP_TRANSACTION_ENRICHMENT_DATA = 1;
    public static final int BITMAP_TRANSACTION_ATM_RECEIPT = 2;
    public static final int BITMAP_FRONT_IMAGE = 0;
    public static final int BITMAP_BACK_IMAGE = 1;
    public static final int BITMAP_AMOUNT_MRDC = 2;
    public static final int BITMAP_MRDC_CONFIRM = 3;
    /**
     * The merchant manage and list operations both carry COF in their values.
     */
    public static final String CBES_MANAGE_COF_MERCHANT = "MANAGE_COF_MERCHANT";
    public static final String CBES_GET_MY_MERCHANTS = "GET_COF_MERCHANTS";
    public static final String CBES_GET_TRANSACTION_RECEIPTS = "GET_TRANSACTION_RECEIPTS";
    public static final String CBES_GET_TRANSACTIONS = "GET_TRANSACTION_LIST";
    public static final String CBES_GET_TRANSACTIONS_MODULES = "gettransactions";
    public static final String CBES_GET_FRAUD_TRANSACTIONS = "GET_FRAUDALERT_DETAILS";
    public static final String CBES_GET_FRAUD_TRANSACTIONS_MODULES = "getfraudtransactions";
    public static final String CBES_GET_MERCHANT_TRANSACTIONS = "GET_MERCHANT_TRANSACTIONS";
    public static final String CBES_GET_SPEND_INSIGHTS = "GET_INSIGHTS";
    public static final String CBES_GET_SPEND_INSIGHTS_MODULE = "getSpendInsights";
    public static final String CBES_NOTIFICATION_RESPONSE = "NOTIFICATION_RESPONSE";
    /**
     * Notification response and dispute transaction share the "transaction" module.
     */
    public static final String CBES_NOTIFICATION_RESPONSE_MODULE = "transaction";
    public static final String CBES_ACTIVATE_CARD = "ACTIVATE_CARD";
    /**
     * The V2 add-card name is "ADD_CARD_V2", and the plain name is "ADD_CARD".
     */
    public static final String CBES_ADD_CARD_V2 = "ADD_CARD_V2";
    public static final String CBES_ADD_CARD = "ADD_CARD";
    public static final String CBES_DISPUTE_TRANSACTION = "DISPUTE_TRANSACTION";
    public static final String CBES_DISPUTE_TRANSACTION_MODULES = "transaction";
    public static final String CBES_GET_DELIVERY_ADDRESS = "GET_DELIVERY_ADDRESS";
    public static final String CBES_CARD_REISSUANCE = "CARD_REISSUANCE";
    public static final String CBES_REPORT_LOST_STOLEN = "REPORT_LOST_STOLEN";
    public static final String CBES_VIEW_DIGITAL_CARD = "VIEW_DIGITAL_CARD";
    public static final String CBES_LOST_CARD_STATUS = "LOST_CARD_STATUS";
    /**
     * There is a get for all accounts and a get for one account, and neither has a module here.
     */
    public static final String CBES_GET_ALL_ACCOUNTS = "GET_ALL_ACCOUNTS";
    public static final String CBES_GET_ACCOUNT = "GET_ACCOUNT";
    public static final String CBES_GET_SYSTEM_MESSAGES = "GET_SYSTEM_MESSAGES";
    public static final String CBES_GET_SYSTEM_MESSAGES_MODULE = "systemmessages";
    public static final String CBES_GET_GEOCODE = "GET_GEOCODE";
    public static final String CBES_GET_MESSAGES = "GET_MESSAGES";
    public static final String CBES_GET_MESSAGES_MODULE = "getmessage";
    public static final String CBES_GET_CENTROID = "GET_CENTROID";
    public static final String CBES_GET_CENTROID_MODULE = "getCentroid";
    public static final String CBES_GET_LOAD_AT_LAUNCH = "GET_LOAD_AT_LAUNCH";
    public static final String CBES_GET_ASSETS = "GET_ASSETS";
    public static final String CBES_FI_CONTACT = "FI_CONTACT";
    public static final String CBES_GET_CLICK_TO_CALL_NUMBERS = "GET_CLICKTOCALL_NUMBERS";
    public static final String CBES_EMAIL_TRANSACTION = "EMAIL_TRANSACTION";
    public static final String CBES_DELETE_TRANSACTION_RECEIPT = "DELETE_TRANSACTION_RECEIPT";
    public static final String CBES_DO_FUNDS_TRANSFER = "DO_FUNDS_TRANSFER";
    public static final String CBES_UPLOAD_TRANSACTION_RECEIPT = "UPLOAD_TRANSACTION_RECEIPT";
    /**
     * The payment and funding operation values end in "_V3", and their names do not.
     */
    public static final String CBES_GET_PAYMENT_PROFILE = "GET_PAYMENT_PROFILE_V3";
    public static final String CBES_GET_FUNDING_ACCOUNTS = "GET_FUNDING_ACCOUNTS_V3";
    public static final String CBES_MAKE_AUTO_PAYMENT = "MANAGE_AUTO_PAY_V3";
    public static final String CBES_DELETE_AUTOPAY_SETUP = "DELETE_AUTOPAY_SETUP_V3";
    public static final String CBES_CANCEL_PAYMENT = "CANCEL_PAYMENT_V3";
    public static final String CBES_DO_REMOTE_DEPOSIT = "DO_REMOTE_DEPOSIT";
    /**
     * The remote deposit module and the MRDC account list module below follow the same camel-case
     * style.
     */
    public static final String CBES_DO_REMOTE_DEPOSIT_MODULE = "doremotedeposit";
    public static final String CBES_GET_MRDC_ELIGIBLE_ACCOUNT_LIST = "GET_MRDC_ELIGIBLE_ACCOUNT_LIST";
    public static final String CBES_GET_MRDC_ELIGIBLE_ACCOUNT_LIST_MODULE = "getMRDCAccountList";
    /**
     * The card override has its own name without the CBES prefix.
     */
    public static final String CBES_OVERRIDE_TRANSACTION = "OVERRIDE_TRANSACTION";
    public static final String OVERRIDE_CARD_TRANSACTION = "OVERRIDE_CARD_TRANSACTION";
    /**
     * The credit wellness operations below share this module.
     */
    public static final String CBES_CREDIT_WELLNESS_MODULE = "creditWellnessModule";
    public static final String CBES_GET_CREDIT_SCORE = "GET_CREDIT_SCORE";
    public static final String CBES_CREDIT_SCORE_ENROLLMENT = "CREDIT_SCORE_ENROLLMENT";
    public static final String CBES_CREDIT_SCORE_OPT_OUT = "CREDIT_SCORE_OPTOUT";
    public static final String CBES_DELETE_FUNDING_ACCOUNT = "DELETE_FUNDING_ACCOUNT_V3";
    public static final String CBES_MANAGE_FUNDING_ACCOUNT = "MANAGE_FUNDING_ACCT_V3";
    public static final String CBES_ADD_FUNDING_ACCOUNT = "ADD_FUNDING_ACCOUNT_V3";
    public static final String CBES_GET_FUNDING_ACCOUNT_DETAILS = "GET_FUNDING_ACCOUNT_DETAILS_V3";
    public static final String CBES_MAKE_ONE_TIME_PAYMENT = "MAKE_PAYMENT_V3";
    /**
     * This "fundTransfer" module sits among the V3 funding names.
     */
    public static final String CBES_FUND_TRANSFER_MODULE = "fundTransfer";
    public static final String CBES_GET_PAYMENT_HISTORY = "GET_PAYMENT_HISTORY_V3";
    public static final String CBES_AUTO_PAY_DETAILS = "GET_AUTOPAY_DETAILS_V3";
    /**
     * The back-of-card headings are dotted keys with the prefix "fi_server.attr_category.".
     */
    public static final String CBES_BACK_OF_CARD_HEADINGS_REWARDS = "fi_server.attr_category.Rewards";
    public static final String CBES_BACK_OF_CARD_HEADINGS_APR = "fi_server.attr_category.Percentage.APR";
    public static final String CBES_BACK_OF_CARD_HEADINGS_BILL_PAY_DETAILS = "fi_server.attr_category.BillpayDetails";
    public static final String CBES_BACK_OF_CARD_HEADINGS_PRIMARY_BALANCES = "fi_server.attr_category.PrimaryBalances";
    public static final String CBES_GET_REMOTE_DEPOSIT_ACTIVITY_LIST = "GET_REMOTE_DEPOSIT_ACTIVITY_LIST";
    public static final String CBES_GET_REMOTE_DEPOSIT_ACTIVITY_LIST_MODULE = "getRemoteDepositActivityList";
    public static final String CBES_LOST_CARD_STATUS_MODULE = "lostCardStatusModule";
    public static final String CBES_MANAGE_TRAVEL_PLAN = "MANAGE_TRAVEL_PLAN";
    /**
     * The value is spelled "travelPlannModule" and has to be matched exactly as written.
     */
    public static final String CBES_TRAVEL_PLAN_MODULE = "travelPlannModule";
    public static final String CBES_DELEGATE_CARD = "DELEGATE_CARD";
    public static final String CBES_DELEGATE_CARD_MODULE = "delegateCardModule";
    public static final String ADDITIONAL_FIELDS = "additionalFields";
    public static final String FIELD_LIST = "fieldList";
    /**
     * This has the same "fieldList" value as FIELD_LIST.
     */
    public static final String GROUP_FIELD_LIST = "fieldList";
    public static final String CBES_WORKFLOW_MODULE = "workflowModule";
    /**
     * The SSO code is in the MFA_LOGIN group and numbered 1000.
     */
    public static final String CBES_MESSAGE_CODE_SSO_INVALID = "MFA_LOGIN_SSO_1000";
    public static final String CBES_GET_USER_CHANNELS = "GET_USER_CHANNELS";
    public static final String CBES_SET_USER_CHANNELS = "SET_USER_CHANNELS";
    /**
     * Rewards points is an upper-case name with no CBES prefix.
     */
    public static final String REWARDS_POINTS = "REWARDS_POINTS";
    /**
     * CBES Encrich tran data
     */
    public static final String ENRICHMENT_DATA = "ENRICHMENT_DATA";
    /**
     * The enrichment data and feedback names have no module field.
     */
    public static final String ENRICHMENT_FEEDBACK = "ENRICHMENT_FEEDBACK";


    // Display mode
    public static final int DISPLAY_MODE_0 = 0;
    public static final int DISPLAY_MODE_1 = 1;
    public static final int DISPLAY_MODE_2 = 2;
    public static final int DISPLAY_MODE_3 = 3;
    public static final int DISPLAY_MODE_4 = 4;
    /**
     * No display mode is -1, which lies outside 0 to 4, so it cannot clash with a real mode.
     */
    public static final int DISPLAY_MODE_NO = -1;

    /**
     * The field prefix is CBSE, not CBES, and the name is used exactly as written.
     */
    public static final String CBSE_FORGOT_PASS_MULTI_STEP = "FORGOT_PASSWORD_MULTI_STEP";

    /**
     * The customer info value is "CUST_INFO", with no GET_ part even though the field name has
     * one.
     */
    public static final String CBES_GET_CUST_INFO = "CUST_INFO";
    public static final String CBES_GET_TRANSACTION_DETAILS = "GET_TRANSACTION_DETAILS";

    // Delegated Card

    public static final int DELEGATE_FULL_ACCESS = 1;
    /**
     * Delegate access is 1 for full access and 2 for restricted access, separate from the
     * SHARE_CARD_DELEGATE_* roles.
     */
    public static final int DELEGATE_RESTRICTED_ACCESS = 2;


    public static final String CARD_REFERENCE_IDS = "cardReferenceIds";
    /**
     * The subscriber reference id key sits next to the list of card reference ids.
     */
    public static final String CBES_SUBSCRIBER_REFERENCE_ID = "subscriberReferenceId";

    // Cbes Response views
    public static final String RESPONSE_DATA = "responseDataList";
    /**
     * pageData and responseDataList are separate keys in a response.
     */
    public static final String PAGE_DATA = "pageData";
    public static final String IS_FINISH = "isFinish";
    /**
     * This completion flag is separate from isFinish.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    //Enroll Display Text
    public static final String ENROLL_DISPLAY_TEXT = "enrollmentDisplayText";
}
