/*
 * Declares the Retrofit calls of the app's mobile web service. Paths are relative to the base URL
 * of the client that creates the interface, such as the one from ServiceBuilder.getMainService,
 * and each method returns a Call that the caller must execute or enqueue. URL_LOGIN and
 * URL_PRELOGIN are also matched by ServiceBuilder's shapeInterceptor to pick the requests that get
 * APIGuard headers. ServiceCallsV2 reuses both for its own calls.
 */
package com.q2.app.ws;

import com.google.gson.JsonObject;
import com.q2.app.ws.models.ActiveQuickViewBalanceConfigListResponseEntity;
import com.q2.app.ws.models.AdDetails;
import com.q2.app.ws.models.CreateQuickViewBalanceConfigResponseEntity;
import com.q2.app.ws.models.DeleteQuickViewBalanceConfigResponseEntity;
import com.q2.app.ws.models.PushBodyEntity;
import com.q2.app.ws.models.PushWrapperEntity;
import com.q2.app.ws.models.QuickViewBalanceBodyEntity;
import com.q2.app.ws.models.QuickViewBalanceConfigResponseEntity;
import com.q2.app.ws.models.QuickViewBalanceConfigurationBodyEntity;
import com.q2.app.ws.models.QuickViewBalanceResponseEntity;
import com.q2.app.ws.models.QuickViewDeviceStringBodyEntity;
import com.q2.app.ws.models.RdcCreateRequestEntity;
import com.q2.app.ws.models.RdcCreateResponseEntity;
import com.q2.app.ws.models.RdcInfoResponseEntity;
import com.q2.app.ws.models.ValidatePushSacBodyEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServiceCalls {
    public static final String QUICKVIEW_BALANCE_CONFIG = "mobilews/previewbalance/configuration";
    public static final String QUICKVIEW_BALANCE_CONFIG_LIST = "mobilews/previewbalance/configuration/all";
    public static final String QUICKVIEW_BALANCE_CURRENT_CONFIG = "mobilews/previewbalance/configuration/current";
    public static final String QUICKVIEW_BALANCE_DELETE_CONFIG = "mobilews/previewbalance/configuration/delete";
    public static final String QUICKVIEW_BALANCE_INFORMATION = "mobilews/previewbalance";
    /**
     * Same path that ServiceCallsV2 hard-codes for authenticateExternalUser.
     */
    public static final String URL_EXTERNAL_AUTH = "ssoLogin";
    public static final String URL_LOCATIONS = "mobilews/locations";
    /**
     * shapeInterceptor adds APIGuard headers to any URL ending in this path.
     */
    public static final String URL_LOGIN = "mobilews/logonUser";
    public static final String URL_MAINTENANCE = "uux.aspx?target=android";
    /**
     * shapeInterceptor decorates URLs ending in this path, whether the request is a GET or a POST.
     */
    public static final String URL_PRELOGIN = "mobilews/preLogonUser";
    public static final String URL_PUSH = "mobilews/push";
    public static final String URL_Q2CONFIG = "q2config";
    public static final String URL_RDC = "mobilews/rdc";
    public static final String URL_RDC_NEW = "mobilews/rdc/new";
    public static final String URL_SMART_AD_MEDIUM = "mobilews/marketingMessage/dashboard.right.medium";
    public static final String URL_SMART_AD_SMALL = "mobilews/marketingMessage/dashboard.right.small";
    public static final String URL_SSO_VENDOR = "mobilews/sso/vendor";
    public static final String URL_VALIDATE_PUSH_SAC = "mobilews/accessCode/push/validate";
    /**
     * With postSDKForm, this prefix plus a form name gives a path such as mobilews/form/name.
     */
    public static final String routeForm = "mobilews/form/";
    public static final String routeMobilews = "mobilews/";

    /**
     * Returns the raw body, so the caller parses the maintenance response itself.
     */
    @GET(URL_MAINTENANCE)
    Call<ResponseBody> checkForSystemMaintenance(@Query("fw") String fw, @Query("cversion") String cversion);

    @POST(URL_PUSH)
    Call<PushWrapperEntity> createPushTarget(@Body PushBodyEntity pushBodyEntity);

    /**
     * deviceString is URL-encoded into a single path segment.
     */
    @DELETE("mobilews/push/{deviceString}")
    Call<PushWrapperEntity> deletePushTarget(@Path("deviceString") String deviceString);

    @POST(QUICKVIEW_BALANCE_DELETE_CONFIG)
    Call<DeleteQuickViewBalanceConfigResponseEntity> deleteQuickViewBalanceConfiguration(@Body QuickViewDeviceStringBodyEntity quickViewDeviceStringBodyEntity);

    @GET(QUICKVIEW_BALANCE_CONFIG_LIST)
    Call<ActiveQuickViewBalanceConfigListResponseEntity> getActiveQuickViewBalanceConfigurationList();

    @GET(QUICKVIEW_BALANCE_CONFIG)
    Call<CreateQuickViewBalanceConfigResponseEntity> getAvailableQuickViewConfigurations();

    @POST(QUICKVIEW_BALANCE_CURRENT_CONFIG)
    Call<QuickViewBalanceConfigResponseEntity> getCurrentQuickViewBalanceConfiguration(@Body QuickViewDeviceStringBodyEntity quickViewDeviceStringBodyEntity);

    @GET("mobilews/push/{deviceString}")
    Call<PushWrapperEntity> getPushTargetForDeviceID(@Path("deviceString") String deviceString);

    @GET(URL_PUSH)
    Call<PushWrapperEntity> getPushTargets();

    @GET(URL_Q2CONFIG)
    Call<ResponseBody> getQ2Configurations();

    @POST(QUICKVIEW_BALANCE_INFORMATION)
    Call<QuickViewBalanceResponseEntity> getQuickViewBalanceInfo(@Body QuickViewBalanceBodyEntity quickViewBalanceBodyEntity);

    @GET(URL_RDC)
    Call<RdcInfoResponseEntity> getRdcHistoryInfo();

    @GET(URL_RDC_NEW)
    Call<RdcInfoResponseEntity> getRdcInfo();

    /**
     * The int id is formatted as a decimal path segment.
     */
    @GET("mobilews/sso/vendor/{id}")
    Call<ResponseBody> getSSOContent(@Path("id") int i);

    @GET(URL_SMART_AD_MEDIUM)
    Call<AdDetails> getSmartMediumAd();

    @GET(URL_SMART_AD_SMALL)
    Call<AdDetails> getSmartSmallAd();

    /**
     * Sent as a GET to the prelogin path, so it also receives APIGuard headers.
     */
    @GET(URL_PRELOGIN)
    Call<ResponseBody> getSystemNotifications();

    /**
     * The JsonObject is serialized as is by the Gson converter, and shapeInterceptor adds APIGuard
     * headers.
     */
    @POST(URL_LOGIN)
    Call<ResponseBody> loginUser(@Body JsonObject jsonObject);

    /**
     * An absolute url replaces the base URL, while a relative one is resolved against it. Through
     * the Gson converter, the String body is written as a quoted JSON string, and the Void result
     * discards the response body.
     */
    @POST
    Call<Void> postDataToUrl(@Url String url, @Body String body);

    @POST(URL_PRELOGIN)
    Call<ResponseBody> postPreLogonUser(@Body JsonObject jsonObject);

    /**
     * encoded = true inserts path without escaping, so its slashes stay separate segments. For
     * example, "mobilews/form/x" posts to base + mobilews/form/x.
     */
    @POST("{path}")
    Call<ResponseBody> postSDKForm(@Path(value = "path", encoded = true) String path, @Body SdkFormBodyEntity sdkFormBodyEntity);

    @POST(URL_RDC_NEW)
    Call<RdcCreateResponseEntity> sendRemoteDeposit(@Body RdcCreateRequestEntity rdcCreateRequestEntity);

    @POST(QUICKVIEW_BALANCE_CONFIG)
    Call<QuickViewBalanceConfigResponseEntity> setupQuickViewBalanceConfiguration(@Body QuickViewBalanceConfigurationBodyEntity quickViewBalanceConfigurationBodyEntity);

    /**
     * Same push path as updatePushTarget, with a restore suffix, and it also sends the push body.
     */
    @POST("mobilews/push/{deviceString}/restore")
    Call<PushWrapperEntity> undeletePushTarget(@Path("deviceString") String deviceString, @Body PushBodyEntity pushBodyEntity);

    @PUT("mobilews/push/{deviceString}")
    Call<PushWrapperEntity> updatePushTarget(@Path("deviceString") String deviceString, @Body PushBodyEntity pushBodyEntity);

    @POST(URL_VALIDATE_PUSH_SAC)
    Call<ResponseBody> validatePushSac(@Body ValidatePushSacBodyEntity validatePushSacBodyEntity);
}
