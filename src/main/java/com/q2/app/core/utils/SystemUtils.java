/*
 * Static helpers that link the app to the server and to the web layer, plus color and density
 * conversions. Network helpers build a Retrofit service, enqueue the call and act later in its
 * callback, so none of them returns a result directly. getQ2ConfigObject hands its JSON to a
 * Q2ConfigResponseCallback, and updateFileMapFromQ2Config uses that path to cache the file map.
 * The maintenance check instead evaluates script through the ObserverBus and feeds the answer to
 * the login fragment. Color helpers never throw: unparsable input is reported to Bugsnag and
 * replaced with white.
 */
package com.q2.app.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.gson.JsonObject;
import com.q2.app.core.CoreAppProvider;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.RunJavascriptEvent;
import com.q2.app.core.modules.MobModuleStore;
import com.q2.app.core.modules.ModuleTypes;
import com.q2.app.core.ui.LoginFragment;
import com.q2.app.core.views.QuickTip;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.ws.ServiceBuilder;
import com.q2.app.ws.ServiceCalls;
import com.q2.module_interfaces.PushModule;
import com.q2.sdk_interfaces.Q2ConfigResponseCallback;
import logging.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SystemUtils {
    private static final String TAG = com.q2.app.core.utils.SystemUtils.class.getSimpleName();

    public static void checkForSystemMaintenance(LoginFragment loginFragment) {
        final LoginFragment login = loginFragment;
        // The script's result arrives as a string and every double quote is stripped, so
        // {"SYSTEM_MAINTENANCE":true} becomes {SYSTEM_MAINTENANCE:true}, which org.json's lenient
        // parser still reads.
        ObserverBus.getInstance().postToDefault(new RunJavascriptEvent("(function(){ return window.Q2_CONFIG[\"maintenance\"] })()", jsReturn -> {
            String replace = jsReturn.replace("\"", "");
            try {
                JSONObject systemMaintenanceJSON = new JSONObject(replace);
                boolean isMaintenance=false;
                // getBoolean throws when the key is missing or not a boolean (the strings "true"
                // and "false" are accepted), and then no dialog call is made.
                isMaintenance = systemMaintenanceJSON.getBoolean("SYSTEM_MAINTENANCE");

                // Called for false too, leaving the fragment to decide what a non-maintenance
                // state shows.
                login.showDialog(isMaintenance);

            }
            catch (JSONException e) {
                Bugsnag.leaveBreadcrumb("Exception getting maintenance from Q2_CONFIG", new HashMap<String, Object>() {{
                    put("message", e.getMessage());
                }} , BreadcrumbType.ERROR);
            }
        }));
    }

    public static void checkForSystemNotification(final Activity activity){
        Retrofit retro = ServiceBuilder.getMainService();
        ServiceCalls serviceCalls = retro.create(ServiceCalls.class);

        // enqueue returns immediately; Retrofit calls one of the two methods later, on the main
        // thread on Android.
        Call<ResponseBody> getSystemnNotificaionCall = serviceCalls.getSystemNotifications();
        getSystemnNotificaionCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String msg="";
                msg += "Failure getting system notification messages";
                Bugsnag.leaveBreadcrumb(msg, new HashMap<String, Object>() {{
                    put("message", t.getMessage());
                }} , BreadcrumbType.ERROR);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final int code = response.code();

                JSONObject responseObject = new JSONObject();
                try {
                    String line;
                    InputStream responseStream;

                    // Non-2xx responses are read from the error body so that 409 and 410 payloads
                    // can be examined below; a null body throws here and is caught.
                    responseStream = (response.isSuccessful() ? response.body() : response.errorBody()).byteStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
                    StringBuilder out = new StringBuilder();

                    while ((line = reader.readLine()) != null)
                    {
                        out.append(line);
                    }
                    // On any failure above, responseObject stays an empty object, so the lookup of
                    // "data" below throws JSONException and is reported.
                    responseObject = new JSONObject(out.toString());

                }
                catch (Exception e)
                {
                    String msg="";
                    msg += "Exception handling onResponse callback for call: " + call.toString();
                    msg += "\n\tResponse: " + response.raw();
                    msg += "\n\tException: " + e.getMessage();

                    Bugsnag.notify(e);

                }

                // Besides any 2xx code, 409 and 410 are treated as carrying a notification; other
                // codes end silently.
                if (response.isSuccessful() || (code == 409) || (code == 410)) {
                    try {
                        final String systemNotificationMessage = responseObject.getJSONObject("data").getString("systemNotification");
                        // getString turns a JSON null into the text "null", which this check skips
                        // along with an empty string.
                        if ((systemNotificationMessage == null) || systemNotificationMessage.equals("null") || (systemNotificationMessage.length() < 1)) {
                            return;
                        }
                        QuickTip.getInstance().dismissSystemNotification();
                        // Any notification already showing is dismissed first; replaceAll removes
                        // only CR-LF pairs, so "a\r\nb" becomes "ab" while a lone "\n" stays.
                        QuickTip.getInstance().showAppRate(activity, systemNotificationMessage.replaceAll("\\r\\n", ""));
                    }
                    catch (JSONException e) {
                        String msg="";
                        msg += "Exception getting setting for data:systemNotification: ";
                        msg += e.getMessage() ;
                        Bugsnag.notify(e);
                    }
                }

            }
        });
    }

    public static int dpToPx(int dp) {
        // Multiplies by the system display density and truncates: 10 dp at density 2.75 gives
        // 27.5, returned as 27.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * This method will accept a string and try to return an int corresponding to the android.Color.parseColor() implementation of the string
     * If unable to parse the string, it will return white.
     * @param colorString
     * @return
     */
    public static int getColorFromColorString(String colorString) {
        try {
            // parseColor accepts #RRGGBB, #AARRGGBB and a few color names; any exception, whatever
            // input caused it, leads to the white fallback.
            return Color.parseColor(colorString);
        }
        catch (Exception e) {
            String msg="";
            msg += "Exception trying to getColorFromColorString with String: " + colorString;
            msg += "\n\t:Exception: " + e.getMessage() ;
            Bugsnag.notify(e);
            // Fallback is opaque white, 0xFFFFFFFF.
            return Color.parseColor("#FFFFFF");
        }
    }

    /**
     * This method will return a ColorDrawable based upon the supplied string using android.Color.parseColor() implementation.
     * If unable to successfully parse the string, it will return white
     * @param colorString
     * @return
     */
    public static ColorDrawable getDrawableFromColorString(String colorString) {
        try {
            return new ColorDrawable(Color.parseColor(colorString));
        }
        catch (Exception e) {
            String msg="";
            msg += "Exception trying to getDrawableFromColorString with String: " + colorString;
            msg += "\n\t:Exception: " + e.getMessage() ;
            Bugsnag.notify(e);
            return new ColorDrawable(Color.parseColor("#FFFFFF"));
        }
    }

    public static GradientDrawable getDrawableWithBorderFromColorString(String colorString, String borderColorString, int width){

        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The fill is parsed directly so a bad fill reaches the catch, while the border goes
            // through getColorFromColorString, so a bad border just turns white and is reported
            // there.
            gradientDrawable.setColor(Color.parseColor(colorString));
            gradientDrawable.setStroke(width, getColorFromColorString(borderColorString));
            return gradientDrawable;
        }
        catch (Exception e) {
            String msg="";
            msg += "Exception trying to getDrawableWithBorderFromColorString with Color: " + colorString;
            msg += " and border: " + borderColorString;
            msg += " and width: " + Integer.toString(width);
            msg += "\n\t:Exception: " + e.getMessage() ;
            Bugsnag.notify(e);
            GradientDrawable returnDrawable = new GradientDrawable();
            // The fallback is a white fill with no stroke at all.
            returnDrawable.setColor(Color.parseColor("#FFFFFF"));
            return returnDrawable;
        }

    }

    public static void getQ2ConfigObject(Q2ConfigResponseCallback callback) {
        // Unlike the main service, the base URL comes from Settings for the application context.
        Retrofit retrofit = ServiceBuilder.getGenericService(
                Settings.getInstance().getBaseUrl(CoreAppProvider.INSTANCE.getApplicationContext())
        );

        ServiceCalls serviceCalls = retrofit.create(ServiceCalls.class);

        Call<ResponseBody> call = serviceCalls.getQ2Configurations();
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody;
                // A successful response with a body uses it; otherwise the error body is used if
                // present, else onFailure gets "Empty response". A non-2xx response whose error
                // body is valid JSON is therefore delivered through onReceivingQ2ConfigObject like
                // a config.
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.errorBody() != null) {
                        responseBody = response.errorBody();
                    }
                    else {
                        callback.onFailure(new Exception("Empty response"));
                        return;
                    }
                }else {
                    responseBody = response.body();
                }

                JSONObject config = new JSONObject();
                String line;
                InputStream responseStream;

                try {
                    responseStream = responseBody.byteStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
                    StringBuilder out = new StringBuilder();

                    while ((line = reader.readLine()) != null)
                    {
                        out.append(line);
                    }
                    config = new JSONObject(out.toString());
                    // The callback runs inside the try, so an exception it throws is also passed
                    // to onFailure.
                    callback.onReceivingQ2ConfigObject(config);

                }
                catch (Exception e) {
                    callback.onFailure(e);
                }


            }
        });

    }

    public static void preLogonUser(String userId) {
        Retrofit mainRetrofit = ServiceBuilder.getMainService();

        ServiceCalls serviceCalls = mainRetrofit.create(ServiceCalls.class);

        JsonObject paramObj = new JsonObject();
        // Sends the body {"userId": userId}; both callbacks are empty, so the result and any
        // failure are ignored.
        paramObj.addProperty("userId", userId);
        Call prelogonCall = serviceCalls.postPreLogonUser(paramObj);
        prelogonCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }

    public static int pxToDp(int px) {
        // Divides and truncates: 30 px at density 2.75 gives 10.9, returned as 10, so pxToDp and
        // dpToPx don't round-trip exactly (10 dp back is 27 px).
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static void updateFileMapFromQ2Config(final Context context){
        SystemUtils.getQ2ConfigObject(new Q2ConfigResponseCallback() {
            @Override
            public void onReceivingQ2ConfigObject(@Nullable JSONObject config) {
                if (config == null) {
                    return;
                }

                try {
                    // A config without a "filemap" object throws here; the exception is only
                    // printed and the stored file map keeps its previous value.
                    JSONObject filemapJSONObject = config.getJSONObject("filemap");

                    // Written to the default shared preferences under Q2CONFIG_FILEMAP, not to
                    // Storage's regularStorage file, replacing any earlier copy.
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString("Q2CONFIG_FILEMAP", filemapJSONObject.toString())
                            .apply();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {

            }

            @Override
            public void onReceivingErrorContent(@Nullable String errorMess) {

            }
        });
    }

    public static void updatePushCapabilitiesAndInitializePush(final Activity activity, final JSONObject config) {
        boolean allowPushAccessCodeByTarget = false;

        if (config != null) {
            try {
                // A null config, a missing key or a non-boolean value all leave the flag false.
                allowPushAccessCodeByTarget = config.getBoolean("allowPushAccessCodeTargets");
            } catch (JSONException e) {
                allowPushAccessCodeByTarget = false;
            }
        }

        // Stored before the push check, so the setting is saved whichever push branch runs.
        Settings.getInstance().setAllowSacViaPush(allowPushAccessCodeByTarget, activity.getApplicationContext());

        final PushModule push = MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);
        // Push already set up for this user is just initialized; otherwise the enrollment UI
        // module is started.
        push.pushHasBeenInitializedForCurrentUser(isInitialized -> {
            if (isInitialized) {
                push.initializePush();
            }
            else {
                startPushEnrollment(activity);
            }
        });
    }

    private static void startPushEnrollment(final Activity activity) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the module start always happens there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SdkModuleStore.INSTANCE.getUIModule("pushEnrollment").start(activity, null, 0);
                } catch (ClassNotFoundException e) {
                    Logger.wtf(e, "Unable to start push enrolment module");
                    e.printStackTrace();
                }
            }
        });
    }
}
