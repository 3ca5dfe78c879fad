/*
 * Shared string keys for the push flow, covering broadcast action names, payload field names,
 * notification type codes and intent extra keys, so the code that writes a value and the code that
 * reads it use one spelling. Several values recur under different names, such as "category" and
 * the short id keys, so either constant finds the same entry.
 */
package com.beltera.mcs.push.constants;

public class PushNotificationConstants {

    public static final String BRANDING_ASSETS_UPDATED = "com.beltera.branding_assets_updated";
    public static final String TAG = "FCMIntentService";

    public final static String SESSION_EXPIRATION = "SESSION_EXPIRATION";
    public static final String LOCATION_UPDATE_INTERVAL = "ONDOT_LOCATION_UPDATE_INTERVAL";
    public static final String LOCATION_MONITOR_RESET = "com.beltera.RESET_LOCATION_MONITOR";
    /**
     * Name and value differ: this key is USER_PORTFOLIO_CHANGE in capitals, while the constant
     * USER_PORTFOLIO_CHANGE below holds the lowercase user_portfolio_change, so the two never
     * match.
     */
    public static final String CARD_PROVISIONED = "USER_PORTFOLIO_CHANGE";

    public static final String SUBSCRIBER_REF_ID = "subscriberReferenceId";
    public static final String MERCHANT_TYPE_CODE = "merchantTypeCode";

    /**
     * Same value as INTENT_EXTRA_CATEGORY, so a payload key and an intent extra key built from
     * either constant are identical.
     */
    public final static String KEY_NOTIFICATION_CATEGORY   = "category";
    public static final String OPAQUE_ALERT_TYPE = "opaque_alert_type";
    public static final String OPAQUE_ALERT_ID = "opaque_alert_id";
    public static final String INVALID_SESSION_RECEIVED = "INVALID_SESSION_RECEIVED";
    public static final String GEOSTAMP_TRANSACTION = "GeoStampTransaction";
    public static final String GEO_STAMP_TKN = "geoStampToken";
    public static final String MDE_GEOSTAMP_TRANSACTION = "CMGeoStampTransaction";

    public static final String NOTIFICATION_TYPE_POSTED = "notification_type_posted";

    /**
     * OP_CODE (opCode) and OP_ID (opId) are different keys and are not interchangeable.
     */
    public static final String OP_CODE = "opCode";
    public static final String TYPE_TXN = "txn";
    public static final String ADDITIONAL_INFO = "additionalInfo";
    public static final String TYPE_ACT = "act";
    public static final String TYPE_MSG = "msg";
    public static final String TYPE_CARD = "card";
    public static final String TYPE_FRAUD_ALERT = "fraudAlert";
    public static final String TITLE = "title";
    public static final String NOTIFICATION_UID = "notificationUID";
    public static final String MESSAGE = "message";
    public static final String USER_PORTFOLIO_CHANGE ="user_portfolio_change";
    public static final String DEVICE_LOCATION ="DEVICE_LOCATION";
    public static final String REMOTE_MESSAGE ="remoteMessage";
    public static final String NEW_CARDS ="newCards";
    public static final String DELETED_CARDS ="deletedCards";
    public static final String NEW_ACCOUNTS ="newAccounts";
    /**
     * Begins with a dot, so it is only a suffix and forms a full permission name only when
     * appended to a prefix.
     */
    public static final String PERMISSION_BROADCAST =".permission.BROADCAST";
    public static final String TRANSACTION_TIME ="transactionTime";
    public static final String MESSAGE_HTML ="messageHtml";
    public static final String MERCHANT_CLASS = "merchantClass";
    public static final String MERCHANT_CLASS_ID = "merchantClassId";
    public static final String BUTTON_ACTION = "buttonAction";
    public static final String DYNAMIC_LINK = "dynamicLink";
    public static final String NOTIF_REPORT_LOST_STOLEN = "report_lost_stolen";

    /**
     * Extra keys must match exactly, including case; AccountRefIds is capitalized unlike the other
     * keys.
     */
    public static final String INTENT_EXTRA_ACCOUNT_REF_IDS = "AccountRefIds";
    public static final String INTENT_EXTRA_TRANSACTION = "transaction";
    public static final String INTENT_EXTRA_IS_LAUNCHED_FROM_PUSH = "isLaunchedFromPush";
    public static final String INTENT_EXTRA_SEND_LOCATION = "sendLocation";
    public static final String INTENT_EXTRA_IS_PUSH_ACTION_CLICKED = "isPushActionClicked";
    public static final String INTENT_EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String INTENT_EXTRA_PAY_LOAD_DATA = "payLoadData";
    public static final String INTENT_EXTRA_BUTTON_DISPLAY_LABEL = "buttonDisplayLabel";
    public static final String INTENT_EXTRA_ACTION_OP_ID = "actionOpId";
    public static final String INTENT_EXTRA_KEY = "key";
    public static final String INTENT_EXTRA_ID = "id";
    public static final String INTENT_EXTRA_CATEGORY = "category";
    /**
     * MID, AID, TID and CID repeat the values of the KEY_NOTIF_* constants in ActionablePushData,
     * so changing one set alone splits the keys.
     */
    public static final String SID = "sid";
    public static final String MID = "mid";
    public static final String AID = "aid";
    public static final String TID = "tid";
    public static final String CID = "cid";
    public static final String COFID = "cofid";
    public static final String INTENT_EXTRA_PHONE_NUMBER = "phoneNumber";
    public static final String OP_ID = "opId";

    /**
     * The only constructor is private, so the class cannot be instantiated or subclassed from
     * outside.
     */
    private PushNotificationConstants() {
    }

}
