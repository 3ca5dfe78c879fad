/*
 * Holds the string keys and values shared by the dynamic-link code: map and intent keys, result
 * codes, action and query words, and page, group and tile identifiers. Every field is a public
 * static final String set from a literal, so Java inlines the value into each class that reads it,
 * and a changed value reaches only callers that are recompiled. The only thing computed at run
 * time is the message of the exception thrown by the private constructor.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class DynamicLinkConstants {    
    // The Logging Tag for the Logger
    public static final String LOGGING_TAG = "DynamicLinkProfile";

    /**
     * Both slashes are part of the value, so a substring match only finds a whole path segment:
     * "/test/" occurs in "/app/test/page" but not in "/app/tests/page".
     */
    public static final String TEST_PAGE_IDENTIFIER = "/test/";;
    
    public static final String KEY_PAGE_REFERENCE_ID = "pageReferenceId";

    /**
     * The four query words are upper case while JSON_FETCH is camel case, and String.equals is
     * case sensitive, so "select" does not equal SELECT.
     */
    public static final String INSERT = "INSERT";
    public static final String DELETE = "DELETE";
    public static final String CREATE = "CREATE";
    public static final String JSON_FETCH = "jsonFetch";
    public static final String SELECT = "SELECT";
    public static final String KEY_CODE = "code";
    /**
     * The three code values are distinct strings, but "FAILURE_VERSION".startsWith("FAILURE") is
     * true, so only an exact equals check tells FAILURE_VERSION apart from FAILURE.
     */
    public static final String KEY_CODE_SUCCESS = "SUCCESS";
    public static final String KEY_CODE_FAILURE = "FAILURE";
    public static final String KEY_CODE_FAILURE_VERSION = "FAILURE_VERSION";
    public static final String KEY_ICON_BRANDABLE = "iconBrandable";
    public static final String KEY_OP_ID = "";
    public static final String KEY_QUERY_TYPE = "queryType";
    public static final String KEY_QUERY = "query";
    public static final String KEY_COLUMN_NAME_FIELD = "columnFields";
    /**
     * These three values use different casing ("WebView" against camel case), so each one must be
     * matched exactly as written.
     */
    public static final String WEB_VIEW = "WebView";
    public static final String CUSTOM_BROWSER = "customBrowser";
    public static final String REGULAR_BROWSER = "regularBrowser";

    // Spinner
    public static final String KEY_ACTION_SHOW_SPINNER = "showSpinner";
    // Popup Alert
    public static final String KEY_ACTION_TITLE = "actionTitle";
    public static final String KEY_ACTION_DESC = "actionDescription";
    public static final String KEY_ACTION_POSITIVE_BTN_LBL = "actionPositiveButtonLabel";
    public static final String KEY_ACTION_NEGATIVE_BTN_LBL = "actionNegativeButtonLabel";
    public static final String KEY_ACTION_LINK_URL = "actionLinkURL";

    // Typical Intent Keys
    public static final String INTENT_PAGE_TITLE = "pageTitle";
    /**
     * Same value as KEY_LINK_URL, so putting a value with one of these keys and getting it with
     * the other finds the same entry.
     */
    public static final String INTENT_LINK_URL = "linkUrl";
    /**
     * Same value as KEY_POST_PARAMS, whereas KEY_POST_ARRAY_PARAMS is the separate key
     * "postParameterArray".
     */
    public static final String INTENT_POST_PARAMS = "postParams";
    public static final String INTENT_LINK_ACTION = "linkAction";
    public static final String LOAD_URL = "loadUrl";
    public static final String INTENT_OPEN_NAVIGATION_DRAWER = "openNavigationDrawer";
    public static final String INTENT_CLOSE_LABEL = "closeLabel";
    public static final String INTENT_SHOW_TITLE_BAR = "showTitleBar";
    public static final String INTENT_DYNAMIC_LINK = "dynamicLink";
    public static final String REQUEST_ID = "requestId";
    
    // Key Push Param
    public static final String KEY_DL_PUSH_PARAMS = "params";
    
    public static final String KEY_PRE_ACTION = "preAction";
    public static final String KEY_POST_ACTION = "postAction";
    /**
     * Shares "linkUrl" with INTENT_LINK_URL. If one value is edited and the other is not, code
     * that writes with one key and reads with the other misses the entry.
     */
    public static final String KEY_LINK_URL = "linkUrl";
    public static final String KEY_POST_PARAMS = "postParams";
    public static final String KEY_POST_ARRAY_PARAMS = "postParameterArray";
    public static final String KEY_NAV = "nav";
    
    public static final String KEY_WEB_APP_BASE_URL = "webAppBaseURL";
    public static final String KEY_WEB_ENCODE_ENABLED = "webEncodeEnabled";
    
    public static final String KEY_STATUS = "status";
    
    /**
     * These two values are capitalised words, unlike the camel-case keys above, and must be
     * matched in that form.
     */
    public static final String BLOCKS = "Blocks";
    public static final String LINKS = "Links";
    
    // Parameters used on pages
    public static final String PARAM_CARD_REFERENCE_ID = "PARAM_CARD_REFERENCE_ID";
    public static final String PARAM_TRANSACTION_REFERENCE_ID = "PARAM_TRANSACTION_REFERENCE_ID";
    
    // Pages
    public static final String PAGE_CARD_DETAILS = "PAGE_CARD_DETAILS";
    /**
     * Each page identifier's value equals its constant name, so the string seen at run time reads
     * the same as the name in source. Renaming a constant keeps its value, but editing a value
     * breaks that match for every reader.
     */
    public static final String PAGE_PORTFOLIO = "PAGE_PORTFOLIO";
    public static final String PAGE_PAYMENT_PAYOFF = "PAGE_PAYMENT_PAYOFF";
    public static final String PAGE_PAYMENT_MANAGE_ACCOUNT = "PAGE_PAYMENT_MANAGE_ACCOUNT";
    public static final String PAGE_REPORT_LOST_STOLEN = "PAGE_REPORT_LOST_STOLEN";
    public static final String PAGE_REPLACE_CARD = "PAGE_REPLACE_CARD";
    public static final String PAGE_ACTIVATE_CARD = "PAGE_ACTIVATE_CARD";
    public static final String PAGE_REVEAL_CARD = "PAGE_REVEAL_CARD";
    public static final String PAGE_SDK_HOME = "PAGE_SDK_HOME";
    public static final String PAGE_RECURRING_MERCHANT = "PAGE_RECURRING_MERCHANT";
    public static final String PAGE_COF_MERCHANT = "PAGE_COF_MERCHANT";
    public static final String PAGE_PUSH_PROVISIONING = "PAGE_PUSH_PROVISIONING";
    public static final String PAGE_MAIN_MENU = "PAGE_MAIN_MENU";
    public static final String PAGE_SETTINGS = "PAGE_SETTINGS";
    public static final String PAGE_SPEND_INSIGHT_WHAT = "PAGE_SPEND_INSIGHT_WHAT";
    public static final String PAGE_SPEND_INSIGHT_WHEN = "PAGE_SPEND_INSIGHT_WHEN";
    public static final String PAGE_SPEND_INSIGHT_WHERE = "PAGE_SPEND_INSIGHT_WHERE";
    public static final String PAGE_TRANSACTION_LIST = "PAGE_TRANSACTION_LIST";
    public static final String PAGE_FRAUD_ALERT = "PAGE_FRAUD_ALERT";
    public static final String PAGE_MESSAGE_LIST = "PAGE_MESSAGE_LIST";

    public static final String PAGE_MESSAGE_DETAILS = "PAGE_MESSAGE_DETAILS";
    public static final String PAGE_TRANSACTION_DETAILS = "PAGE_TRANSACTION_DETAILS";
    
    // Groups
    public static final String GROUP_MAIN_MENU = "GROUP_MAIN_MENU";
    /**
     * Group identifiers follow the same rule as pages: the value repeats the constant name
     * exactly.
     */
    public static final String GROUP_PORTFOLIO_DIGITAL_WALLET = "GROUP_PORTFOLIO_DIGITAL_WALLET";
    public static final String GROUP_PORTFOLIO_CREDIT_SCORE = "GROUP_PORTFOLIO_CREDIT_SCORE";
    public static final String GROUP_PORTFOLIO_RECENT_TRANSACTIONS = "GROUP_PORTFOLIO_RECENT_TRANSACTIONS";
    public static final String GROUP_PORTFOLIO_ACCOUNTS = "GROUP_PORTFOLIO_ACCOUNTS";
    public static final String GROUP_PORTFOLIO_CARDS = "GROUP_PORTFOLIO_CARDS";
    public static final String GROUP_PORTFOLIO_DONUT = "GROUP_PORTFOLIO_DONUT";
    public static final String GROUP_CARD_DETAILS_MANAGE_CARD = "GROUP_CARD_DETAILS_MANAGE_CARD";
    public static final String GROUP_CARD_DETAILS_CURRENT_BALANCE = "GROUP_CARD_DETAILS_CURRENT_BALANCE";
    public static final String GROUP_CARD_DETAILS_RECENT_TRANSACTIONS = "GROUP_CARD_DETAILS_RECENT_TRANSACTIONS";
    public static final String GROUP_CARD_DETAILS_TILE = "GROUP_CARD_DETAILS_TILE";
    public static final String GROUP_CARD_DETAILS_DIGITAL_WALLET = "GROUP_CARD_DETAILS_DIGITAL_WALLET";
    public static final String GROUP_CARD_DETAILS_ACTIVITY_OVERVIEW = "GROUP_CARD_DETAILS_ACTIVITY_OVERVIEW";
    
    // Tiles
    public static final String TILE_DYNAMIC_LINK_TEEN_CARD = "teencard_tile_section";
    /**
     * Like the teen card tile above, this value is a lower-case id that does not repeat its
     * constant name, unlike the PAGE_ and GROUP_ values.
     */
    public static final String TILE_DYNAMIC_LINK_REWARDS = "app_dynamiclinks_rewards";
    
    public static final String CARD_HUB_WEB = "cardhub";
    /**
     * DENY and the two ALLOW_ values also equal their own names, all upper case with underscores.
     */
    public static final String DENY = "DENY";
    public static final String ALLOW_WHILE_IN_USE = "ALLOW_WHILE_IN_USE";
    public static final String ALLOW_ALL_THE_TIME = "ALLOW_ALL_THE_TIME";
    
    public static final String CAROUSEL_TILE = "CarouselTile";
    /**
     * If this value is passed as the name to WebView.addJavascriptInterface, page scripts see the
     * object as the global android, so changing the value would break those scripts.
     */
    public static final String DYNAMIC_LINK_JS_INTERFACE_NAME = "android";
    
    // Constants holder, not meant to be instantiated
    private DynamicLinkConstants() {
        // seed comes from StringDecryptor.decrypt() and is used only to choose the second argument
        // of the message call below.
        int seed;
        // For a nonzero seed whose product does not overflow, seed * 5 % seed is 0 and the
        // right-hand branch is chosen (seed 7: 35 % 7 = 0). A large seed can overflow and choose
        // the other branch. A seed of 0 makes % throw ArithmeticException before the
        // IllegalStateException, so construction still fails.
        throw new IllegalStateException(StringDecryptor.decrypt(3477,
                (seed = StringDecryptor.decrypt()) * 5 % seed != 0 ? StringDecoder.decode("", 49) : ""));
    }
}
