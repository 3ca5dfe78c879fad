/*
 * Sets up process-wide state when the application starts: the fraud detection library, the
 * analytics tracker, an event bus, the service locator modules, the secure session store, and
 * display and camera values kept in static fields. Static helpers then read and write identifiers
 * and flags in that store, and build request URLs from a session base URL taken from an in-memory
 * override or from shared preferences. A lifecycle callback keeps a weak reference to the last
 * started activity, which logout finishes before restart rebuilds the modules. onCreate must run
 * before any static helper, because the helpers use appContext and sessionStore, which it assigns.
 */
package com.lanteza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;


import com.google.inject.Module;
import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class MainApplication extends Application {

    /**
     * Null until onCreate assigns it, so the static helpers that read it are only usable after
     * application startup.
     */
    private static Context appContext;
    /**
     * ThreadEnforcer.ANY lets events be posted and handled on any thread, with no main-thread
     * check.
     */
    public Bus bus; // an event bus
    public AppServices services;
    /**
     * An empty value means no override; getSessionUrl returns it only when it is non-empty.
     */
    private static String sessionUrlOverride = "";
    @Deprecated
    public static final String LEGACY_KEY = "";
    public static final String KEY_H = "";
    public static final String KEY_J = "";
    public static final String KEY_D = "";
    public static final String KEY_N = "";
    public static final String KEY_L = "";
    public static final String KEY_O = "";
    public static final String KEY_W = "";
    public static final String KEY_G = "";

    public static final int REQUEST_CODE = 2002;

    public static byte[] keyBytes = null;
    public static String tokenV = null;
    public static String tokenR = null;
    public static boolean hasCamera = true;
    public static Camera.Size previewSize;
    public static Camera.Size pictureSize;
    public static Rect screenRect = null;
    public static Rect clipRect = null;
    public static RectF clipRectF = null;
    /**
     * Stays 0 if initDeviceValues returns early because no window manager is available.
     */
    public static float density = 0;
    /**
     * Fetched from the ServiceLocator in onCreate; restart rebuilds the modules but never
     * reassigns this field.
     */
    private static SecureStore sessionStore;


    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before appContext is assigned, so it passes this as the context.
        initFraudForce();
        MintTracker.INSTANCE.init(this);
        appContext = getApplicationContext();
        bus = new Bus(ThreadEnforcer.ANY);
        // Must come before the ServiceLocator lookup below, since the kernel it builds supplies
        // SecureStore.
        initModules();
        services = new AppServices();
        MainApplication.sessionStore = ServiceLocator.getInstance(SecureStore.class);
        MainApplication.sessionStore.init(MainApplication.getAppContext());
        MainApplication.sessionStore.configure("", "");
        // Runs after the store is initialised, because ensureDeviceId reads from and writes to
        // sessionStore.
        initDeviceValues();
        // Registered last, so only activities started after setup update the current-activity
        // reference.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        MintTracker.INSTANCE.logEvent(getString(R.string.shared_mint_event_init_and_start));
    }

    /**
     * Initialises the fraud detection library with network calls disabled.
     */
    private void initFraudForce() {
        FraudForceConfiguration configuration = new FraudForceConfiguration.Builder()
                .subscriberKey(getString(R.string.iovation_subscriber_key))
                .enableNetworkCalls(false)
                .build();
        FraudForceManager.getInstance().initialize(configuration, this);
    }

    /**
     * Initialises the device related values for display and camera.
     */
    private void initDeviceValues() {

        WindowManager wm = (WindowManager) MainApplication.appContext.getSystemService(StringDecoder.concat(5, ""));
        if (wm == null) {
            // Leaves density at 0, hasCamera at true and the rectangles null, and also skips
            // DeviceHelper setup and device id creation.
            return;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Get the density of the device
        MainApplication.density = displayMetrics.density;

        // A 1 by 1 rectangle from 0 to 1 on both axes.
        MainApplication.screenRect = new Rect();
        MainApplication.screenRect.left = 0;
        MainApplication.screenRect.right = 1;
        MainApplication.screenRect.top = 0;
        MainApplication.screenRect.bottom = 1;

        // Fractions of that 0 to 1 extent; scaled to a 1080 by 1920 screen, they would span x 10.8
        // to 1069.2 and y 192 to 1632.
        MainApplication.clipRectF = new RectF();
        MainApplication.clipRectF.left = 0.01f;
        MainApplication.clipRectF.right = 0.99f;
        MainApplication.clipRectF.top = 0.1f;
        MainApplication.clipRectF.bottom = 0.85f;

        PackageManager m = MainApplication.appContext.getPackageManager();
        // Without a package manager, hasCamera keeps its default of true; otherwise it needs both
        // the feature and at least one camera.
        if (m != null) {
            MainApplication.hasCamera = m.hasSystemFeature(StringDecoder.decode("", -31))
                    && Camera.getNumberOfCameras() > 0;
        }
        DeviceHelper.init(this.getAppContext());
        // Done last, so a device id exists before anything reads it.
        ensureDeviceId();
    }

    // Generates and stores a random id if none is stored yet.
    private static void ensureDeviceId() {
        String id = getDeviceId();
        // A new random UUID is stored only when no id is present yet, so the id stays stable
        // across launches once it is written.
        if (Validator.isEmpty(id)) {
            MainApplication.sessionStore.store(StringDecoder.decode("", 5), UUID.randomUUID().toString(), true);
        }
    }


    /**
     * Returns whatever the store holds, which may be empty before ensureDeviceId has run.
     */
    public static String getDeviceId() {
        String id = sessionStore.read(StringDecoder.decode("", 56), true);
        return id;
    }
    /**
     * Tracks the most recently started activity.
     */
    private final ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivityStarted(Activity activity) {
            try {
                updateCurrentActivity(MainApplication.this, activity);
            } catch (AppException ae) {
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    };
    /**
     * A weak reference lets a stopped or destroyed activity be garbage collected, so get may
     * return null.
     */
    private WeakReference<Activity> activityRef;
    private void setCurrentActivity(Activity activity) {
        try {
            // Starting the same activity again keeps the existing reference.
            if (this.activityRef != null && this.activityRef.get() == activity) {
                return;
            }
            // Cleared first, so a null argument leaves no activity recorded.
            this.activityRef = null;
            if (activity != null) {
                this.activityRef = new WeakReference<Activity>(activity);
            }
        } catch (AppException ae) {
        }
    }

    public static void updateCurrentActivity(MainApplication mainApplication, Activity activity) {
        try {
            mainApplication.setCurrentActivity(activity);
        } catch (AppException ae) {
        }
    }

    /**
     * Returns null when no activity has been recorded or the recorded one has been collected.
     */
    public Activity getCurrentActivity() {
        try {
            if (this.activityRef != null) {
                return this.activityRef.get();
            }
        } catch(AppException ae) {
        }
        return null;
    }

    /*
     * Registers the service modules with the ServiceLocator
     */
    private void initModules() {
        List<Module> modules = new ArrayList<Module>();
        modules.add(new NetworkModule(this));
        modules.add(new StorageModule());
        modules.add(new CryptoModule());
        modules.add(new AnalyticsModule());
        modules.add(new SessionModule());
        modules.add(new UiModule());
        modules.add(new ConfigModule());
        modules.add(new ServiceModule());
        // Called from both onCreate and restart, and each call passes newly built module
        // instances.
        ServiceLocator.recreateKernel(modules.toArray(new Module[0]));
    }

    /**
     * Restarts the application
     */
    public void restart() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK is needed when starting from the application context; together with
            // CLEAR_TASK, it removes the existing task so MainActivity becomes its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The Router is fetched from the kernel that exists before the modules are rebuilt on
            // the next line.
            Router router = ServiceLocator.getInstance(Router.class);
            router.reset();
            this.initModules(); // recreate the services objects
        } catch (AppException e) {
        }
    }

    /**
     * Updates the stored session state and navigation; when forced, finishes
     * the current activity and restarts the application.
     *
     * @param forceLogout
     *            If true, the current activity is finished and the application restarted.
     */
    public void logout(Boolean forceLogout) {

        // The store entry is written before navigation, in both the forced and the unforced case.
        ServiceLocator.getInstance(SecureStore.class).set(StringDecoder.decode("", 297),
                StringDecoder.concat(172, ""));
        // Navigates to a decoded target only when forced; otherwise it passes an empty string.
        ServiceLocator.getInstance(Navigator.class).navigate(forceLogout ? StringDecoder.decode("", 185) : "");

        if (forceLogout) {

            if (this.getCurrentActivity() != null) {
                this.getCurrentActivity().finish();
            }

            // A second entry is written after the activity is finished and before the restart.
            ServiceLocator.getInstance(SecureStore.class).set(StringDecoder.decode("", 5),
                    StringDecoder.concat(3, ""));
            restart();
        }
    }

    public static String getStoredId() {
        try {
            return sessionStore.read(StringDecoder.concat(1947, ""), true);
        } catch (AppException e) {
            // Callers must handle null when the store throws AppException.
            return null;
        }
    }

    public static String registerDevice() {
        // Copies the device id into a separate entry and sets a flag; an empty return means the
        // device was already registered.
        if (!isRegistered()) {
            String id = MainApplication.getDeviceId();
            MainApplication.sessionStore.store(StringDecoder.concat(42, ""), id, true);
            MainApplication.sessionStore.set(StringDecoder.decode("", 5), StringDecoder.decode("", 16));
            return id;
        }
        return "";
    }

    public static boolean isRegistered() {
        // Needs the stored flag to parse as true and a non-empty user id; because getUserId can
        // write a fallback id, this check may also modify the store.
        return Boolean.valueOf(sessionStore.readFlag(StringDecoder.decode("", 40)))
                && !Validator.isEmpty(getUserId());
    }

    public static String getUserId() {
        String activeuser = sessionStore.read(StringDecoder.concat(-96, ""), true);
        // When no user is stored, the device id is used and saved, so later calls return the same
        // value.
        if (Validator.isEmpty(activeuser)) {
            activeuser = getDeviceId();
            sessionStore.store(StringDecoder.decode("", 5), activeuser, true);
        }
        return activeuser;
    }

    public static void clearStoredValue() {
        ServiceLocator.getInstance(SecureStore.class).clear(StringDecoder.decode("", 105));
    }

    public static void storeValue(String value) {
        // Values that Validator.isEmpty reports as empty are ignored, which leaves any existing
        // entry in place.
        if (!Validator.isEmpty(value)) {
            SecureStore store = ServiceLocator.getInstance(SecureStore.class);
            store.store(StringDecoder.decode("", 783), value, true);
        }
    }

    public static String buildUrl(String id) {
        try {
            if (id.startsWith("")) {
                id = id.substring(1);
            }
            String baseUrl = getSessionUrl();
            // When the offline mock preference is on, a decoded base replaces the session URL
            // before the id is appended.
            if (PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean(
                    appContext.getString(R.string.offline_mock_enabled_key), false)) {
                baseUrl = StringDecoder.decode("", 5);
            }
            return (!baseUrl.endsWith("")
                    ? baseUrl + ""
                    : baseUrl) + id;
        } catch (AppException e) {
            // Also returns null if id is null, since the startsWith call then throws
            // NullPointerException, which this catch does not handle.
            return null;
        }
    }

    public static boolean shouldRunAppLoadCheck() {
        Resources resources = MainApplication.getAppContext().getResources();
        // The boolean resource supplies the default, and a stored preference overrides it.
        boolean defaultValue = resources.getBoolean(R.bool.RunAppLoadCheck);
        return PrefReader.getBoolean(MainApplication.getAppContext(),
                StringDecoder.concat(147, ""), defaultValue);
    }

    public static int getTargetSize() {
        // Returns 30 when the preference has not been set.
        return PrefReader.getInt(MainApplication.getAppContext(),
                StringDecoder.concat(180, ""), 30);
    }

    public static String getAppProviderCommandUrl() {
        try {
            String commandPath = getAppContext().getString(R.string.appProviderCommandName);
            // An empty command name resource disables the URL, and an empty string is returned.
            if (commandPath.length() == 0)
            {
                return "";
            }
            String baseUrl = getSessionUrl();
            return (!baseUrl.endsWith("")
                    && !baseUrl.endsWith("")
                    ? baseUrl + ""
                    : baseUrl) + commandPath;
        } catch (AppException e) {
            return null;
        }
    }

    public static String getSessionUrl() {
        try {
            if (sessionUrlOverride != null && sessionUrlOverride.length() > 0)
            {
                return sessionUrlOverride;
            }
            // Falls back to the session_url resource when no preference is stored under
            // session_url_key.
            return PreferenceManager.getDefaultSharedPreferences(getAppContext()).getString(
                    getAppContext().getString(R.string.session_url_key),
                    getAppContext().getString(R.string.session_url));
        } catch (AppException e) {
            return null;
        }
    }

    /**
     * Set session url to control.
     *
     * @param sessionUrlOverride
     *            session url
     */
    public static void setSessionUrlOverride(String sessionUrlOverride) {
        MainApplication.sessionUrlOverride = sessionUrlOverride;
    }

    /**
     * Gets the application context.
     *
     * @return the application context.
     */
    public static Context getAppContext()
    {
        return appContext;
    }

    public static int getScreenHeight(Activity activity) {
        // The size comes from Display.getSize for the activity's default display.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    /**
     * Stores a fixed entry in the secure store.
     */
    public static void saveDefaultValue() {
        // Writes a fixed key and value pair, both produced by StringDecoder.
        MainApplication.sessionStore.set(StringDecoder.decode("", 3), StringDecoder.decode("", 3));
    }
}
