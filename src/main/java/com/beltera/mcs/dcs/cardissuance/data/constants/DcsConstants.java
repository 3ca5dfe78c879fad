/*
 * Gathers the fixed strings the card issuance code shares: a default journey point value, key
 * names for Intent extras, header and parameter names with a few fixed values for REST requests,
 * and relative endpoint paths for the backend services. The nested Extra, Param and EndPoint
 * classes only group the constants. None of them holds state or logic, so changing a value changes
 * every request or Intent that reads it.
 */
package com.beltera.mcs.dcs.cardissuance.data.constants;

public class DcsConstants {

    //Journey Type Id's
    public static final String JOURNEY_POINT_ID_DEFAULT_VALUE = "ExistingUserApplyforCard";

    //
    // CONSTANTS FOR INTENT EXTRAS
    //
    public static final class Extra {

        /**
         * Sender and receiver must use the same key constant, because a key that does not match
         * leaves the extra missing and the Intent getter returns its default or null.
         */
        public static final String EXTRA_CONTENT_ID = "extra_content_id";
        public static final String EXTRA_CONTENT_ID_LIST = "extra_content_id_list";
        public static final String EXTRA_CONTENT_TITLE = "extra_content_title";
        public static final String EXTRA_DCS_INFO_MESSAGE = "extra_dcs_info_message";
        public static final String EXTRA_FI_ID = "extra_fi_id";
        public static final String EXTRA_FI_LOGO = "extra_fi_logo";
        public static final String EXTRA_FI_NAME = "extra_fi_name";
        public static final String EXTRA_INSTANT_ISSUANCE_STATUS = "extra_instant_issuance_status";
        public static final String EXTRA_IS_EXIST_NEXT_JOURNEY = "extra_is_exist_next_journey";
        /**
         * This key and the tenure channel list key lack the extra_ prefix the others share. Keys
         * are matched as exact strings, so they must stay exactly as written for writers and
         * readers to agree.
         */
        public static final String EXTRA_SELECTED_TENURE_CHANNEL = "selected_tenure_channel";
        /**
         * A byte array put in an Intent passes through the Binder transaction buffer, which is
         * limited to about 1 MB per process, so a large signature image can make the transaction
         * fail.
         */
        public static final String EXTRA_SIGNATURE_IMAGE_BYTE = "extra_signature_image_byte";
        public static final String EXTRA_TENURE_CHANNEL_LIST = "tenure_channel_list";
    }

    //
    // CONSTANTS FOR REST API PARAMETERS
    //
    public static final class Param {

        // HTTP Header Value
        public static final String CONTENT_TYPE_TEXT = "Content-Type";
        /**
         * CONTENT_TYPE_TEXT is the header name and this is its value, so pass them as a name and
         * value pair.
         */
        public static final String CONTENT_TYPE_APPL_JSON = "application/json";
        /**
         * Form bodies declare UTF-8 so that non-ASCII characters in percent-encoded values decode
         * the same way on both ends.
         */
        public static final String CONTENT_TYPE_FORM_URL_ENCODED = "application/x-www-form-urlencoded; charset=UTF-8";
        /**
         * Holds the whole header as one "Name: value" string, for APIs that take a header line
         * rather than a separate name and value.
         */
        public static final String CONTENT_TYPE_APPLICATION_JSON = "Content-Type: application/json";

        //Mode
        public static final String MODE = "x-beltera-mode";


        // HEADERS & PARAMETERS
        public static final String APP_TKN = "x-beltera-appToken";
        /**
         * HTTP header names are case-insensitive, so the mixed case in these x-beltera-* names
         * does not affect matching.
         */
        public static final String FI_TKN = "x-beltera-fiToken";
        public static final String JOURNEY_ID = "x-beltera-journeyId";
        public static final String ELIGIBILITY_CONTENT_ID = "x-beltera-critid";
        public static final String TERM_STATUS = "x-beltera-termStatus";
        public static final String APPLICATION_REFERENCE_ID = "x-beltera-applicationReferenceId";

        // PARAMETERS
        public static final String APP_TOKEN_PARAM = "appToken";
        /**
         * These are parameter names for values that can also travel in the x-beltera-*
         * headers above. TERM_STATUS_PARAM and APPLICATION_REFERENCE_ID_PARAM pair with headers in
         * the same way.
         */
        public static final String FI_TOKEN_PARAM = "fiToken";
        public static final String SUBSCRIBER_ID_PARAM = "subscriberId";
        public static final String SESSION_ID_PARAM = "sessionId";
        public static final String DEVICE_NOTIFICATION_TKN = "deviceNotificationToken";
        public static final String DEVICE_UNIQUE_ID = "deviceUniqueId";
        public static final String DEVICE_TYPE = "deviceType";
        public static final String DEVICE_MODEL = "deviceModel";
        public static final String DEVICE_MANUFACTURER = "deviceManufacturer";
        public static final String OS_VERSION = "osVersion";
        public static final String MOBILE_NETWORK = "mobileNetwork";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String APPLICATION_REFERENCE_ID_PARAM = "applicationReferenceId";
        public static final String JOURNEY_POINT_ID = "journeyPointId";
        public static final String JOURNEY_PROCESS_TYPE = "journeyProcessType";
        public static final String PHONE_NUMBER = "phoneNumber";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String TICKET_ID = "ticketId";
        public static final String TERM_STATUS_PARAM = "termStatus";
        public static final String VERIFICATION_VALUE_PARAM = "verificationValue";
        /**
         * Unlike the names around it, this is a value: the device type string reported for this
         * platform.
         */
        public static final String DEVICE_TYPE_VALUE_ANDROID = "Android";
        /**
         * Holds the same string as DOCUMENT_TYPE further down. Both produce the same key, so they
         * must be changed together.
         */
        public static final String DOC_TYPE = "docType";

        //Duplicate Detection API Parameter
        public static final String IDENTIFIED_USER_PARAM = "identifiedUser";
        public static final String CAS_SID_PARAM = "casSID";
        public static final String CAS_FTK_PARAM = "casFTK";
        public static final String CAS_ATK_PARAM = "casATK";
        public static final String CAS_SUB_PARAM = "casSUB";
        public static final String CAS_DVC_PARAM = "casDVC";

        //E-SIGNATURE API Parameter
        public static final String SIGNATURE_METHOD = "signatureMethod";
        public static final String SIGNATURE_NAME = "signedName";

        //Document Type API Parameter
        public static final String DOCUMENT_TYPE = "docType";

        //Credit decisioning
        public static final String SUBSCRIBER_REFERENCE_ID_PARAM = "subscriberReferenceId";
        public static final String FORCE_NEW = "forceNew";
        public static final String ACCEPT_CARD_PARAM = "acceptCards";
        public static final String ISSUE_CARD_PARAM = "issueCards";
        public static final String CHANNEL_ID_PARAM = "channelId";

        public static final String JOURNEY_EXIT_TYPE = "journeyExitType";

        //IAP PushProvisioning
        public static final String CARD_REFERENCE_ID_PARAM = "cardReferenceIds";
    }


    //
    // CONSTANTS FOR REST API ENDPOINTS
    //
    public static final class EndPoint {

        /**
         * Paths are relative and start with a slash, so a base URL ending in a slash would give a
         * double slash. Every path except VALIDATE_LOCATION goes through an api/v0.9 segment.
         */
        public static final String PRODUCTS              = "/mobile-api/productinfo/api/v0.9/products";
        public static final String PRODUCT               = "/mobile-api/productinfo/api/v0.9/product";
        public static final String TERM                    = "/mobile-api/terms/api/v0.9/term";
        /**
         * JOURNEY_TYPE and DISCARD_APPLICATION share the journeys/processes prefix and differ only
         * in the last segment, next versus exit.
         */
        public static final String JOURNEY_TYPE          = "/mobile-api/journey/api/v0.9/applications/journeys/processes/next";
        public static final String E_SIGNATURE             = "/mobile-api/esignature/api/v0.9/signature";
        public static final String ADD_CARD                = "/mobile-api/casaccount/api/v0.9/user";
        public static final String VERIFY_USER              = "/mobile-api/userverification/api/v0.9/verifyuser";
        public static final String DYNAMIC_FORM            = "/mobile-api/cinfo/api/v0.9/cinfo";
        /**
         * Same path as DYNAMIC_FORM, so the path alone cannot tell a save request from a fetch.
         */
        public static final String DYNAMIC_FORM_SAVE       = "/mobile-api/cinfo/api/v0.9/cinfo";
        public static final String CHECK_PENDING_APPLICATION = "/mobile-api/journey/api/v0.9/applications/references/pending-info";
        /**
         * This is the only path with a v1 segment and no api segment, so a change to the shared
         * version has to leave it out.
         */
        public static final String VALIDATE_LOCATION       = "/mobile-api/regionvalidator/v1/validatelocation";
        /**
         * The constant says resend while the path segment is refreshotp, and the path is what the
         * server sees.
         */
        public static final String RESEND_OTP              = "/mobile-api/userverification/api/v0.9/refreshotp";
        public static final String TENURE_CHANNEL          = "/mobile-api/userverification/api/v0.9/channel";

        public static final String DISCARD_APPLICATION     = "/mobile-api/journey/api/v0.9/applications/journeys/processes/exit";
        /**
         * REFERENCES is a prefix of CHECK_PENDING_APPLICATION, but the two are separate literals,
         * so editing one leaves the other unchanged.
         */
        public static final String REFERENCES              = "/mobile-api/journey/api/v0.9/applications/references";
        public static final String DUPLICATE_DETECTION			= "/mobile-api/productduplicatedetection/api/v0.9/productdetectduplicate";
        public static final String CHECK_CREDIT				= "/mobile-api/creditcheck/api/v0.9/checkcredit";
        public static final String ACCEPT_CARD				= "/mobile-api/useracceptance/api/v0.9/acceptcard";
        public static final String GET_USER_LIST				= "/mobile-api/useridentification/api/v0.9/useridentification";
        public static final String MOBILE_DEVICES       = "/mobile-api/journey/api/v0.9/mobile-devices";
        public static final String DECISIONING_CREDIT				= "/mobile-api/creditunderwriting/api/v0.9/decision";
        public static final String CLOSING_PAGE				= "/mobile-api/closingpage/api/v0.9/pages";
        public static final String RISK	                          			= "/mobile-api/riskassessment/api/v0.9/risk";
        public static final String USER_ACCEPTANCE				= "/mobile-api/useracceptance/api/v0.9/productdetails";
        public static final String INSTANT_ISSUANCE				= "/mobile-api/instantissuance/api/v0.9/issuance";
        public static final String UPDATE_INSTANT_ISSUANCE				= "/mobile-api/instantissuance/api/v0.9/updateinstantissuance";
        /**
         * The three in-app provisioning paths share the iap prefix and end in card, payload and
         * result.
         */
        public static final String GET_CARD_REF_ID				= "/mobile-api/inappprovisioning/api/v0.9/iap/card";
        public static final String PAYLOAD				= "/mobile-api/inappprovisioning/api/v0.9/iap/payload";
        public static final String SEND_PUSH_PROVISIONING_RESULT				= "/mobile-api/inappprovisioning/api/v0.9/iap/result";

    }
}
