/*
 * Connects the app's module and lifecycle hooks to the Pendo analytics SDK. At application start,
 * initPendo reads the FI number and API key from injected settings, sets up Pendo, and opens a
 * session with no visitor id. After a successful login, the current user id from SdkUtils is used
 * to start a new session with a visitor id. Logout ends the session, and logged events are
 * forwarded to Pendo. Most other lifecycle callbacks do nothing.
 */
package com.q2.pendo;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.q2.module_interfaces.ModuleEntryPoint;
import com.q2.pendo.dagger.DaggerPendoEntryPointComponent;
import com.q2.pendo.dagger.PendoEntryPointComponent;
import com.q2.pendo.dagger.PendoSettingsDataModule;
import com.q2.sdk_interfaces.GetUserIdCallback;
import com.q2.sdk_interfaces.LifecycleModule;
import com.q2.sdk_interfaces.SdkUtils;

import java.util.Map;

import sdk.pendo.io.Pendo;
import sdk.pendo.io.PendoPhasesCallbackInterface;

public class PendoEntryPoint implements ModuleEntryPoint, LifecycleModule {

    private static final String TAG = "PendoEntryPoint";

    /**
     * Stays null when the no-argument constructor is used. In that case onUserAuthSuccess starts
     * no user session.
     */
    private SdkUtils sdkUtils;

    public PendoEntryPoint() {
    }

    public PendoEntryPoint(SdkUtils sdkUtils) {
        this.sdkUtils = sdkUtils;
    }

    /**
     * Static, so it can run before any instance exists. It builds the component only to obtain the
     * settings, then passes the API key to setup before starting a session tied only to the FI
     * number.
     */
    public static void initPendo(Application application) {
        PendoEntryPointComponent component = DaggerPendoEntryPointComponent.builder()
                .pendoSettingsDataModule(new PendoSettingsDataModule(application.getApplicationContext()))
                .build();
        PendoSettingsData settingsData = component.pendoSettingsData();
        final String fiNum = settingsData.getFiNumber();
        final String apiKey = settingsData.getApiKey();

        // Any exception from setup or startSession is caught and swallowed, so a Pendo failure
        // does not stop application start-up.
        try {
            Pendo.setup(application, apiKey, null, new PendoPhasesCallbackInterface() {
                @Override
                public void onInitComplete() {
                }

                @Override
                public void onInitFailed() {
                }
            });

            new StringBuilder().append("Starting anonymous Pendo session with FI#:").append(fiNum);
            Pendo.startSession(null, fiNum, null, null);
        } catch (Exception e) {
            new StringBuilder().append("Exception initializing Pendo: ").append(e.getMessage());
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean willHandleNewIntent(@NonNull Intent intent) {
        // Returning false means this module never claims incoming intents.
        return false;
    }

    @Override
    public void onLandingPageReached() {
    }

    @Override
    public void onUserAuthFailed(@NonNull String message) {
    }

    @Override
    public void onUserAuthSuccess() {
        // Reads the FI number through PendoSettingsData.getInstance(), not through the component
        // that initPendo uses.
        final String accountId = PendoSettingsData.getInstance().getFiNumber();
        if (sdkUtils != null) {
            sdkUtils.getCurrentUserId(new GetUserIdCallback() {
                @Override
                public void value(@Nullable String value) {
                    // When no user id is available, no new session is started.
                    if (value != null) {
                        // With FI number "123" and user id "456", the visitor id becomes
                        // "ID123-456".
                        String visitorId = "ID" + accountId + "-" + value;
                        new StringBuilder().append("Starting Pendo session with userID:").append(visitorId).append(" and FI#:").append(accountId);
                        Pendo.startSession(visitorId, accountId, null, null);
                    }
                }
            });
        }
    }


    @Override
    public void onUUXLoaded() {

    }

    @Override
    public void onLogout() {
        // Closes the current Pendo session so that later events are not tied to the user who
        // logged out.
        Pendo.endSession();
    }

    @Override
    public void logEvent(String eventName, Map<String, Object> dataElements) {
        // Passes the event name and data map to Pendo.track without changing them.
        Pendo.track(eventName, dataElements);
    }
}
