/*
 * Serves a web page's credential requests for two services. Service "4dp" is kept in
 * SecureStorage, and "touch_id" is kept through BiometricsAuthentication. onMessage parses a
 * KeychainItem, dispatches on its action (can, query, exists, delete or update) and posts the
 * reply to the caller's instance id. A touch_id update is asynchronous: it sets
 * waitingForTouchAuthentication, logs in over the network, stores the credentials and asks
 * MainActivity to show fingerprint authentication. The outcome arrives from the event bus in
 * onTouchAuthenticationSuccess or onTouchAuthenticationFailure, which reply to lastMessageId and
 * reset the shared state. While waiting, new messages leave lastItem and lastMessageId unchanged.
 */
package com.q2.app.core.web;

import android.content.Context;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.ShowLoadingEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationErrorEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationSuccessEvent;
import com.q2.app.core.models.AuthenticationItem;
import com.q2.app.core.models.KeychainItem;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.ui.login.Q2BioMetricAuthentication;
import com.q2.app.core.utils.SecureStorage;
import com.q2.app.core.utils.StorageKeys;
import com.q2.app.core.utils.login.BiometricsAuthentication;
import com.q2.app.core.utils.login.LoginHelper;
import com.q2.app.ws.ServiceBuilder;
import com.q2.app.ws.ServiceCalls;
import com.q2.module_interfaces.WebViewExtension;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

public class KeychainExtension
        extends WebViewExtension
{
    private static String name = "keychain";
    /**
     * Set true only when a touch_id update starts its login. It is reset by a failed login, an
     * exception, or either biometrics event.
     */
    private Boolean waitingForTouchAuthentication = false;
    /**
     * The request whose reply may be deferred. It starts non-null but becomes null after each
     * biometrics event, so the handlers check it before use.
     */
    private KeychainItem lastItem = new KeychainItem();
    private int lastMessageId = 0;
    private static final String TAG = "KeychainExtension";
    private Context mContext;
    private SecureStorage mStorage;
    private Gson gson = new Gson();

    public KeychainExtension(Context context, WebView webView)
    {
        super(KeychainExtension.name, webView);
        this.mContext = context;
        this.mStorage = new SecureStorage(mContext);
        // Registering on the default bus is what lets the @Subscribe handlers below receive
        // biometrics results.
        ObserverBus.getInstance().registerToDefault(this);
    }

    /**
     * Replies "1" or "0" as text, because replies are posted as strings.
     */
    private String hasFingerPrintAuthentication()
    {
        BiometricsAuthentication biometricsAuthentication = new BiometricsAuthentication(this.mContext);
        if (biometricsAuthentication.deviceSupportsBiometrics())
        {
            return "1";
        }
        else
        {
            return "0";
        }
    }

    /**
     * For 4dp this returns the stored value read with the pin. For touch_id it returns
     * {"userid":…,"password":…} built from the first two entries of getTouchUserInfo. Any other
     * service gives "". onMessage only calls this for 4dp.
     */
    private String query(String service, String pin)
    {
        if (service.equalsIgnoreCase("4dp"))
        {
            return mStorage.get(service, pin);
        }
        else if (service.equalsIgnoreCase("touch_id"))
        {
            BiometricsAuthentication biometricsAuthentication = new BiometricsAuthentication(this.mContext);
            // If the list holds just one entry, get(1) throws, and the catch falls through to the
            // empty reply.
            if (biometricsAuthentication.getTouchUserInfo().size() > 0)
            {
                try
                {
                    JsonObject json = new JsonObject();
                    String userid = biometricsAuthentication.getTouchUserInfo().get(0).toString();
                    String password = biometricsAuthentication.getTouchUserInfo().get(1).toString();

                    json.addProperty("userid", userid);
                    json.addProperty("password", password);
                    return json.toString();
                }
                catch (Exception e)
                {
                    String fullMessage = "Exception adding userid and password to JSON object: " + e.getMessage();
                    Bugsnag.notify(e);
                }
            }
            return "";
        }
        else
        {
            return "";
        }
    }

    /**
     * Returns 1 on success and 0 when storing or parsing throws. An unknown service, or touch_id
     * JSON that Gson parses to null (such as an empty string), also returns 1 with nothing stored.
     */
    private int update(String service, String jsonAuthenticationString)
    {

        if (service.equalsIgnoreCase("4dp"))
        {
            try
            {
                mStorage.save(service, jsonAuthenticationString);
                // Records 4dp as the last-used login option; apply writes the preference
                // asynchronously.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                        .putString(
                                StorageKeys.LOGIN_LAST_USED,
                                LoginHelper.LOGINOPTIONS.LOGIN_4DP.toString()
                        ).apply();

            }
            catch (Exception e)
            {
                String fullMessage = "Exception updating service: " + service + " \nGetting exception: " + e.getMessage();
                Bugsnag.notify(e);
                return 0;
            }
        }
        else if (service.equalsIgnoreCase("touch_id"))
        {
            AuthenticationItem authItem = null;
            try
            {
                try
                {
                    authItem = gson.fromJson(jsonAuthenticationString, AuthenticationItem.class);

                }
                catch (JsonSyntaxException e)
                {
                    String fullMessage = "Exception parsing string into AuthenticationItem with String: " + jsonAuthenticationString + " \nGetting exception: " + e.getMessage();
                    Bugsnag.notify(e);
                    return 0;
                }

                if (authItem != null)
                {
                    BiometricsAuthentication biometricsAuthentication = new BiometricsAuthentication(this.mContext);
                    biometricsAuthentication.storeAuthenticatedTouchUser(authItem.userid, authItem.password);
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString(
                                    StorageKeys.LOGIN_LAST_USED,
                                    LoginHelper.LOGINOPTIONS.LOGIN_TOUCH.toString()
                            ).apply();
                }
            }
            catch (Exception e)
            {
                String fullMessage = "Exception storing touch credentials: " + e.getMessage();
                Bugsnag.notify(e);
                return 0;
            }
        }
        return 1;

    }

    /**
     * For touch_id this removes the keys "pewpewboopbeep" and "bopbeepboop" and unenrolls
     * biometrics. Any other service removes the entry under its own name. Returns 1, or 0 if
     * anything throws.
     */
    private int delete(String service)
    {
        try
        {
            if (service.equalsIgnoreCase("touch_id"))
            {
                mStorage.delete("pewpewboopbeep");
                mStorage.delete("bopbeepboop");

                // Also unenroll biometric authentication
                new Q2BioMetricAuthentication(this.mContext, false, null).unEnroll();
            }
            else
            {
                mStorage.delete(service);
            }
            return 1;
        }
        catch (Exception e)
        {
            String message = "Exception removing service: " + service + " \nGetting exception: " + e.getMessage();
            Bugsnag.notify(e);
            return 0;
        }
    }

    /**
     * 4dp checks for a stored entry; touch_id checks for any stored touch user info. Any other
     * service returns 0.
     */
    private int exists(String service)
    {
        if (service.equalsIgnoreCase("4dp"))
        {
            return mStorage.exists(service) ? 1 : 0;
        }
        else if (service.equalsIgnoreCase("touch_id"))
        {
            BiometricsAuthentication biometricsAuthentication = new BiometricsAuthentication(this.mContext);
            return biometricsAuthentication.getTouchUserInfo().size() > 0 ? 1 : 0;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Checks the credentials with a login call before they are kept for biometrics. Only a
     * successful response stores them and moves on to the fingerprint prompt. Every failure resets
     * the wait and replies "" to lastMessageId.
     */
    private void loginUserForWebEnrollment(final String userid, final String password, final BiometricsAuthentication biometricsAuthentication)
    {
        JsonObject jsonLogin = new JsonObject();
        jsonLogin.addProperty("userId", userid);
        jsonLogin.addProperty("password", password);
        // The loading indicator shown here is hidden again in both callbacks.
        ObserverBus.getInstance().postToDefault(new ShowLoadingEvent(true));
        ServiceCalls service = ServiceBuilder.getMainService().create(ServiceCalls.class);
        Call<ResponseBody> call = service.loginUser(jsonLogin);

        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                Bugsnag.leaveBreadcrumb("failed Logon at WebEnrollment", new HashMap<String, Object>(), BreadcrumbType.ERROR);
                ObserverBus.getInstance().postToDefault(new ShowLoadingEvent(false));
                waitingForTouchAuthentication = false;
                // The reply goes to lastMessageId, the request saved when the wait began, not to
                // whichever message came last.
                postMessage(lastMessageId, "");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                ObserverBus.getInstance().postToDefault(new ShowLoadingEvent(false));
                if (response.isSuccessful())
                {
                    Bugsnag.leaveBreadcrumb("Successful loginUser for WebEnrollment", new HashMap<String, Object>(), BreadcrumbType.STATE);
                    biometricsAuthentication.storeAuthenticatedTouchUser(userid, password);
                    // No reply is posted here; the page gets its answer when a biometrics success
                    // or error event arrives.
                    MainActivity.getInstance().showFingerAuthenticationForWebEnrollment();
                }
                else
                {
                    Bugsnag.leaveBreadcrumb("Login unsuccessful for WebEnrollment", new HashMap<String, Object>(), BreadcrumbType.ERROR);
                    waitingForTouchAuthentication = false;
                    postMessage(lastMessageId, "");
                }
            }
        });
    }

    @Override
    public void onMessage(int instanceId, String input)
    {
        KeychainItem item = null;

        try
        {
            item = gson.fromJson(input, KeychainItem.class);
        }
        catch (final JsonSyntaxException e)
        {
            String message = "Exception parsing string into KeychainItem with String: " + input + " \nGetting exception: " + e.getMessage();

            Map<String, Object> crumbValues = new HashMap<String, Object>()
            {{
                put("message", e.getMessage());
            }};

            Bugsnag.leaveBreadcrumb("Exception parsing string into KeychainItem with String", crumbValues, BreadcrumbType.ERROR);
        }

        // Unparseable input, or input Gson turns into null such as an empty string, returns
        // without any reply.
        if (item == null)
        {
            return;
        }

        // While a touch_id enrollment is pending, the saved request is kept so the biometrics
        // handlers answer the right caller.
        if (!waitingForTouchAuthentication)
        {
            lastItem = item;
            lastMessageId = instanceId;
        }

        if (item.getAction().equals("can"))
        {
            postMessage(instanceId, hasFingerPrintAuthentication());
        }
        else if (item.getAction().equals("query"))
        {
            // Only 4dp queries are answered with data; every other service gets the fixed text
            // below.
            if (item.getService().equalsIgnoreCase("4dp"))
            {
                postMessage(instanceId, query(item.getService(), item.getPin()));
            }
            else
            {
                // Other services are answered by native code
                postMessage(instanceId, "now handled by native code");
            }
        }
        else if (item.getAction().equals("exists"))
        {
            postMessage(instanceId, String.valueOf(exists(item.getService())));
        }
        else if (item.getAction().equals("delete"))
        {
            // delete is not excluded by the check at the end of this method, so it is followed by
            // a second, empty reply.
            postMessage(instanceId, String.valueOf(delete(item.getService())));
        }

        // The update branch runs as its own if, but the actions compared are mutually exclusive,
        // so at most one branch acts.
        if (item.getAction().equals("update"))
        {
            AuthenticationItem auth = null;
            try
            {
                auth = gson.fromJson(item.getValue(), AuthenticationItem.class);
            }
            catch (JsonSyntaxException e)
            {
                String message = "Exception parsing string into AuthenticationItem with String: " + item.getValue() + " \nGetting exception: " + e.getMessage();
                Bugsnag.notify(e);
            }

            // If the value does not parse to an item with both userid and password, the success
            // reply below is sent without storing anything.
            if (auth != null && auth.password != null && auth.userid != null)
            {
                if (item.getService().equalsIgnoreCase("4dp"))
                {
                    // For 4dp, userid, password and pin are stored together as one JSON string
                    // under the service key. A failed save gets the empty reply of the other
                    // failures.
                    JsonObject json = new JsonObject();
                    json.addProperty("pewpewboopbeep", auth.userid);
                    json.addProperty("bopbeepboop", auth.password);
                    json.addProperty("com.q2.app.core.utils.login.pin", item.getPin());


                    String jsonString = json.toString();
                    if (update(item.getService(), jsonString) == 1)
                    {
                        postMessage(instanceId, "{\"status\" : 0,\"message\" : \"add->SUCCESS\"}");
                    }
                    else
                    {
                        postMessage(instanceId, "");
                    }
                }
                else
                {
                    // When the device lacks biometrics support, no reply is posted here, and the
                    // final check skips update, so the caller gets no answer.
                    try
                    {
                        BiometricsAuthentication biometricsAuthentication = new BiometricsAuthentication(this.mContext);
                        if (biometricsAuthentication.deviceSupportsBiometrics())
                        {
                            // The flag is set before the login starts so that its callbacks and
                            // the biometrics handlers see a pending request.
                            this.waitingForTouchAuthentication = true;
                            loginUserForWebEnrollment(auth.userid, auth.password, biometricsAuthentication);
                        }
                    }
                    catch (Exception e)
                    {
                        this.waitingForTouchAuthentication = false;
                        postMessage(instanceId, "");
                        String message = "Exception attempting to show finger authentication for web enrollment: " + e.getMessage();
                        Bugsnag.notify(e);
                    }

                }
            }
            else
            {
                postMessage(instanceId, "{\"status\" : 0,\"message\" : \"add->SUCCESS\"}");
            }
        }

        // Every action other than can, query, exists and update also gets an empty reply
        if (!item.getAction().equals("update") &&
                !item.getAction().equals("can") &&
                !item.getAction().equals("query") &&
                !item.getAction().equals("exists"))
        {
            postMessage(instanceId, "");
        }
    }

    /**
     * Only solo authorizations are handled; other success events leave the pending state
     * untouched.
     */
    @Subscribe
    public void onTouchAuthenticationSuccess(BiometricsAuthenticationSuccessEvent event)
    {
        if (event.isSoloAuthorization())
        {
            if (lastItem != null && waitingForTouchAuthentication)
            {
                // lastItem's raw value is the userid/password JSON. For touch_id, update parses it
                // again, stores the credentials and records touch as the last-used login.
                if (update(lastItem.getService(), lastItem.getValue()) == 1)
                {
                    postMessage(lastMessageId, "{\"status\" : 0,\"message\" : \"add->SUCCESS\"}");
                }
                else
                {
                    postMessage(lastMessageId, "");
                }
            }
            // The reset happens even when nothing was pending, so a stray success event also
            // clears any saved request.
            lastItem = null;
            lastMessageId = 0;
            waitingForTouchAuthentication = false;
        }
    }

    /**
     * On a biometrics error, delete undoes the credentials stored after the successful login. For
     * touch_id that also unenrolls biometrics. The caller then gets an empty reply.
     */
    @Subscribe
    public void onTouchAuthenticationFailure(BiometricsAuthenticationErrorEvent event)
    {
        if (lastItem != null && waitingForTouchAuthentication)
        {
            delete(lastItem.getService());
            postMessage(lastMessageId, "");
        }

        lastItem = null;
        lastMessageId = 0;
        waitingForTouchAuthentication = false;
    }

}
