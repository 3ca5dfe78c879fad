/*
 * Receives named events from the web view as JSON with an eventName and a data field, and turns
 * each into app actions. These are bus events, module lifecycle calls, push setup, theme and
 * language changes, or a delayed start of the rdc module. The constructor reads the nativeMrdc
 * setting once. initializedPush is set on the first push-enabled PostLoginTransition and cleared
 * on Logout, so push is set up once between logouts. Theme changes run in two steps: fetchTheme
 * asks the page's JavaScript for the asset path, and its callback persists and applies that path
 * or falls back to the customer URL.
 */
package com.q2.app.core.web;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.q2.app.core.R;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.DrawerEvent;
import com.q2.app.core.events.core.RunJavascriptEvent;
import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.core.UpdateUnreadCountEvent;
import com.q2.app.core.events.login.FailedLoginResponseEvent;
import com.q2.app.core.events.network.TranslucentStatusBarEvent;
import com.q2.app.core.events.network.WebNavigationEvent;
import com.q2.app.core.exceptions.SettingNotFoundException;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.Camera;
import com.q2.app.core.utils.Errors;
import com.q2.app.core.utils.Settings;
import com.q2.app.core.utils.SystemUtils;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.module_interfaces.WebViewExtension;
import com.q2.q2_ui_components.theme.AppColors;
import com.q2.q2_ui_components.theme.Theme;
import com.q2.q2_ui_components.theme.ThemeRepository;
import com.q2.q2_ui_components.utils.Strings;
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepository2;

import themes.ThemeUpdater;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extension for the webview that receives events from the web and throws them as events to the rest of the app.
 * currently used for receiving login information and theme info from the web and setting it in the app
 */
public class ThrowEventExtension extends WebViewExtension {
    private static final String TAG = ThrowEventExtension.class.getSimpleName();

    private static String name="util.throwEvent";
    private Context context;
    private WebView webView;
    /**
     * Read from the settings in the constructor; stays false when the key is missing or not a
     * boolean, which keeps the native rdc start off.
     */
    Boolean nativeMrdc = false;
    Boolean initializedPush = false;
    private final ThemeUpdater themeRepository;

    public ThrowEventExtension(Context context, WebView view){
        super(name, view);
        webView = view;
        this.context = context;

        themeRepository = new ThemeRepository2( context );
        JSONObject settings = Settings.getInstance().getAllSettings( this.context);
        try {
            nativeMrdc = settings.getBoolean("nativeMrdc");
        } catch (JSONException e) {
            Log.e(TAG, "Exception getting nativeMrdc boolean from settings: " + e.getMessage());
            Bugsnag.notify(e);
        }
    }

    private void fetchTheme(final Context context, final String themeFilename) {
        // Tries the q2-uux-core module first and the q2-ui-core one if require throws, then
        // evaluates assetPathFor on the theme file; JSONObject.quote makes the name a valid
        // JavaScript string literal, so dark becomes "dark.json".
        final String assetPathForCall =
                "try {var assetPathFor = require('q2-uux-core/common/versioned-resources').default.assetPathFor;} catch(ex) {var assetPathFor = require('q2-ui-core/common/versioned-resources').default.assetPathFor;} assetPathFor("
                        + JSONObject.quote( themeFilename + ".json" ) + ");";

        ObserverBus.getInstance().postToDefault( new RunJavascriptEvent( assetPathForCall, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // Runs on every callback, whether or not a path came back.
                SystemUtils.updateFileMapFromQ2Config(context);

                // value is wrapped in extra double quotes, so extract it from the string
                if( !value.isEmpty() && !value.equalsIgnoreCase("null") ) {
                    value = value.substring( 1, value.length() - 1 );
                    Log.d(TAG, "Updating theme: " + value);

                    // Persist value of asset path for the given theme/fallback
                    getThemeRepository( ThrowEventExtension.this ).update( value, themeFilename );

                    applyTheme( ThrowEventExtension.this, themeFilename, value );
                }
                else {
                    try {
                        // The fallback is the versioned customer URL plus the theme name and
                        // .json; if that setting is missing, no theme is applied and the error is
                        // reported.
                        String customerUrl = Settings.getInstance().getQ2VersionedCustomerUrl( context );
                        Log.d(TAG, "Failed to get theme name. attempting fallback path: " + customerUrl + themeFilename + ".json");

                        applyTheme( ThrowEventExtension.this, themeFilename, (customerUrl + themeFilename + ".json") );
                    } catch (SettingNotFoundException e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        Bugsnag.notify(e);
                    }
                }
            }
        }));

    }

    /**
     * Static accessors that take the instance explicitly, used by the anonymous callback in
     * fetchTheme to reach private members.
     */
    public static ThemeUpdater getThemeRepository(ThrowEventExtension thisVar) {
        return thisVar.themeRepository; // private access
    }

    public static void applyTheme(ThrowEventExtension thisVar, String fileName, String url) {
        thisVar.updateTheme( fileName, url ); // private access
    }

    /**
     * Returns the value under key as a string, or an empty string when the key is missing, after
     * logging and reporting the object and key to Bugsnag; callers treat the empty string as no
     * value.
     */
    private String tryGetString(final JSONObject object, final String key) {
        String value = "";
        try {
            value = object.getString(key);
        } catch (JSONException e) {
            Log.e(TAG, "Exception extracting from JSONObject key: " + key + " \nGetting exception: " + e.getMessage());
            Map<String, Object> values = new HashMap<String, Object>() {{
                put("object", object);
                put("key", key);
            }};
            // add breadcrumb and report the exception to bugsnag
            Bugsnag.leaveBreadcrumb("Error tryGetString", values, BreadcrumbType.ERROR);
            Bugsnag.notify(e);
        }

        return value;
    }

    private void updateTheme( String themeName, String url ) {
        // Only success is acted on, by posting a refresh event with true; a failure posts nothing.
        Theme.updateThemeColors(themeName, url, context, new ThemeRepository.ThemeUpdatedCallback() {
            @Override
            public void onSuccess( AppColors appColors ) {
                ObserverBus.getInstance().postToDefault( new ThemeRefreshEvent(true) );
            }

            @Override
            public void onFailure(AppColors appColors, String error) {
            }
        });
    }

    /**
     * Receive a message from the web and broadcast an event to other parts of the application
     * @param callId id for the call
     * @param messageData data from the web
     */
    @Override
    public void onMessage(int callId, String messageData) {
        // Malformed input leaves an empty object, so eventName resolves to an empty string and no
        // case matches; the only effect is the report made in tryGetString.
        JSONObject messageObject = new JSONObject();
        try {
            messageObject = new JSONObject(messageData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (tryGetString(messageObject, "eventName")) {
            case "SetTheme":
                String themeName = tryGetString( messageObject, "data" );
                // An empty name, including one from a missing data key, skips the theme fetch.
                if( !themeName.isEmpty() ) {
                    fetchTheme( context, themeName );
                }

                break;
            case "SetLanguage":
                String language = tryGetString(messageObject, "data");
                Strings.setLanguageInApp(context, language);
                // The refresh event here is posted without the true flag used after a theme
                // update.
                ObserverBus.getInstance().postToDefault(new ThemeRefreshEvent());
                break;
            case "PostLoginTransition":
                // Modules are notified on every transition, while push setup below happens at most
                // once until Logout.
                SdkModuleStore.INSTANCE.lifeCycleModuleOnPostLoginTransition();

                JSONObject allSettings = Settings.getInstance().getAllSettings(this.context);
                // Push needs the push setting true and no setup since the last Logout; data is
                // parsed as a JSON object, and if it does not parse, null is passed on.
                if (allSettings.optBoolean("push", false) && !initializedPush) {
                    initializedPush = true;
                    JSONObject data = null;
                    try {
                        data = new JSONObject(tryGetString(messageObject, "data"));
                    } catch (JSONException ignored) {
                    }
                    SystemUtils.updatePushCapabilitiesAndInitializePush(MainActivity.getInstance(), data);
                }
                break;
            case "LoginFailed":
                String errorMessage;
                try {
                    // data must itself be a JSON string holding an integer errorCode; any
                    // exception here, including from the code lookup, falls back to the generic
                    // authentication failure text.
                    JSONObject object = new JSONObject(messageObject.getString("data"));
                    errorMessage = Errors.getByCode( object.getInt("errorCode") );
                } catch (Exception e) {
                    errorMessage = context.getString( R.string._t_mob_error_auth_failed );
                }

                SdkModuleStore.INSTANCE.lifeCycleModuleOnUserAuthFailed( errorMessage );

                ObserverBus.getInstance().postToDefault( new FailedLoginResponseEvent(errorMessage));
                break;
            case "MrdcOpen":
            case "RdcEntry":
                // The context must be an Activity for this cast. The rdc module starts only with a
                // back camera, nativeMrdc on and no native content open, on the main thread 300 ms
                // later, after a status bar event built from the current translucency flag; start
                // errors are reported, not thrown.
                Activity activity = (Activity) context;
                if (Camera.hasBackCamera(activity) && nativeMrdc && !MenuExtension.nativeContentOpen) {
                    final Handler handler = new Handler( Looper.getMainLooper() );
                    handler.postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            ObserverBus.getInstance().postToDefault(new TranslucentStatusBarEvent( MainActivity.isStatusBarTranslucent, false));
                            try {

                                SdkModuleStore.INSTANCE.getUIModule("rdc").start(MainActivity.getInstance(), null, 8);

                            } catch (Exception e) {
                                Bugsnag.notify( e );
                            }
                        }
                    }, 300);
                }
                break;
            case "LoginStep":
                ObserverBus.getInstance().postToDefault( new WebNavigationEvent("loginstep", WebNavigationEvent.WebNavigationAction.NON_AUTH_URL_LOAD));
                break;
            case "Logout":
                ObserverBus.getInstance().postToDefault( new WebNavigationEvent( "logout", WebNavigationEvent.WebNavigationAction.NON_AUTH_URL_LOAD ) );
                // Clearing the flag lets the next PostLoginTransition set up push again.
                initializedPush = false;
                break;
            case "UpdateUnreadCount":
                try {
                    // data must be an integer; otherwise the error is only printed and no event is
                    // posted.
                    ObserverBus.getInstance().postToDefault( new UpdateUnreadCountEvent( messageObject.getInt( "data" ) ) );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "MenuAvailable":
                final Handler handler2 = new Handler( Looper.getMainLooper() );
                // The menu initialisation script is posted from the main thread.
                handler2.post( new Runnable() {
                    @Override
                    public void run() {
                        ObserverBus.getInstance().postToDefault( new RunJavascriptEvent( "window.uuxIntegrationController.initializeNativeMenu();" ) );
                    }
                } );
                break;
            case "MenuOpened":
                // Web menu open and close events are mirrored onto the native drawer.
                ObserverBus.getInstance().postToDefault( new DrawerEvent( DrawerEvent.Action.OPEN) );
                break;
            case "MenuClosed":
                ObserverBus.getInstance().postToDefault( new DrawerEvent( DrawerEvent.Action.CLOSE) );
                break;
        }
    }
}
