/*
 * Decides when to show an in-app rating dialog and keeps the state that governs it in a private
 * SharedPreferences file. Defaults come from boolean and integer resources looked up by name.
 * There are three kinds of config: a global on/off config, a damping config that caps how many
 * prompts appear within a rolling window of days, and one config per prompt event. On creation,
 * the stored app version is compared with the current one, and the handler either restores saved
 * state or applies upgrade resets. triggerAppRatingPrompt counts an event per day, drops old days,
 * and shows the dialog on the registered activity once every gate passes, either at once or after
 * a delay on a main-thread Handler.
 */
package com.beltera.mcs.views.appraterpompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Process-wide singleton that both drives the prompt and receives the dialog's button callbacks as
 * its AppRatingListener.
 */
public class AppRatingPromptHandler implements AppRatingListener {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AppRatingPromptHandler instance;

    private Context context;
    /**
     * Owner window for the dialog. It must be set through setCurrentActivity before any prompt is
     * shown.
     */
    private Activity currentActivity;
    /**
     * When true, shouldShowPrompt returns true even if every real gate fails.
     */
    private boolean testMode = false;

    /**
     * Global gate with no event. Only its enabled and resetOnUpgrade values are used; showing a
     * prompt sets enabled to false.
     */
    AppRatingEventConfig primaryConfig;
    /**
     * Damping state: a counter of prompts shown, the date of the last prompt, the window length in
     * days and the maximum count allowed within that window.
     */
    AppRatingEventConfig secondaryConfig;
    /**
     * Per-event configs, holding only events whose enabled resource exists. The list is assigned
     * at the end of initialize, so it is null until initialization finishes.
     */
    ArrayList<AppRatingEventConfig> configs;
    /**
     * Most recently created dialog. showDialog replaces it on every call.
     */
    AppRatingDialog dialog;

    /**
     * Bound to the main looper, so delayed prompts run on the UI thread.
     * stopTimerWhenAppGoesToBackground clears it.
     */
    Handler timerHandler;

    MCSLogger logger = new MCSLogger();

    String logTag;
    /**
     * Resource type names decoded in the constructor and passed as the type argument to
     * getIdentifier for the integer and bool lookups.
     */
    String integerResourceType;
    String boolResourceType;

    /**
     * Returns true outright when the event has no rolling window. Otherwise it sums the per-day
     * counts kept in the map and requires the sum to reach the trigger count. For example, with
     * days holding counts 1 and 2 and a trigger count of 3, the sum is 3 and the method returns
     * true; with a trigger count of 4 it returns false.
     */
    private boolean isTriggerCountReached(AppRatingEventConfig appRatingEventConfig) {
        boolean triggerCountReached = true;

        if (appRatingEventConfig.getRollingCalendarDays() > 0) {
            HashMap<String, Integer> dateAndEventCounts = Integer.parseInt("0") != 0 ? null : (HashMap<String, Integer>) appRatingEventConfig.getDateAndEventCount();

            int eventCount = 0;
            for (Map.Entry<String, Integer> item : dateAndEventCounts.entrySet()) {
                Object count = Integer.parseInt("0") != 0 ? item : dateAndEventCounts.get(item.getKey());
                eventCount += (Integer) count;
            }

            if (eventCount < appRatingEventConfig.getTriggerRatingPromptCount()) {
                triggerCountReached = false;
            }
        }
        return triggerCountReached;
    }

    /**
     * Used by the delayed Runnable. A PromptException thrown while showing is caught here, so it
     * does not propagate out of the main-thread Handler.
     */
    private void showPromptSafely(AppRatingEventConfig config) {
        try {
            showDialog(config);
        } catch (PromptException e) { }
    }

    /**
     * Builds the global config from two bool resources. getIdentifier returns 0 for a missing
     * resource, and in that case the value defaults to false.
     */
    private AppRatingEventConfig loadBaseConfig() {
        Resources resources = Integer.parseInt("0") != 0 ? null : context.getResources();
        int seed = StringDecoder.seed();
        String enabledKey = seed * 4 % seed != 0 ? StringDecoder.decode("", 5) : "";
        int id = resources.getIdentifier(Integer.parseInt("0") == 0 ? StringDecoder.decode(enabledKey, 3721) : enabledKey,
                boolResourceType, context.getPackageName());
        boolean defValue = id > 0 ? context.getResources().getBoolean(id) : false;

        resources = Integer.parseInt("0") != 0 ? null : context.getResources();
        seed = StringDecoder.seed();
        String resetKey = seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(55, "");
        if (Integer.parseInt("0") == 0) {
            resetKey = StringDecoder.decode(resetKey, 121);
        }
        id = resources.getIdentifier(resetKey, boolResourceType, Integer.parseInt("0") == 0 ? context.getPackageName() : null);
        boolean defValue1 = id > 0 ? context.getResources().getBoolean(id) : false;

        // The event, counts and date map stay unset; only enabled and resetOnUpgrade carry meaning
        // for this config.
        return new AppRatingEventConfig(null, defValue, defValue1, 0, 0, null);
    }

    /**
     * Returns the app version saved by the last initialize that detected a change, or null on a
     * fresh install.
     */
    private String getStoredAppVersion() {
        SharedPreferences preferences = getPreferences();
        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.seed();
        return preferences.getString(StringDecoder.decode(seed * 3 % seed != 0
                ? StringDecryptor.decrypt(5, "")
                : "", 89), null);
    }

    /**
     * Creates a fresh dialog for the current activity and shows it. It then records the prompt
     * against the global, damping and event state.
     */
    private void showDialog(AppRatingEventConfig appRatingEventConfig) {
        AppRatingDialog newDialog = new AppRatingDialog(currentActivity, this);
        Dialog promptDialog = null;
        if (Integer.parseInt("0") == 0) {
            dialog = newDialog;
            promptDialog = newDialog;
        }
        // The dialog can be closed only through its own options, so the rate or cancel callback is
        // always what ends it.
        promptDialog.setCancelable(false);

        if (Integer.parseInt("0") == 0) {
            dialog.setCanceledOnTouchOutside(false);
        }

        // Android throws BadTokenException when the owning activity's window is gone. That case is
        // logged instead of propagated.
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                MCSLogger dialogLogger = Integer.parseInt("0") != 0 ? null : logger;
                int seed = StringDecoder.seed();
                dialogLogger.debug(logTag,
                        StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 69) : "", 5));
            }

            // Recording runs after the try block, so it follows whether show returned normally or
            // was caught. A null config skips all recording.
            if (appRatingEventConfig != null) {
                recordPromptShown(appRatingEventConfig);
            }
        }
    }

    /**
     * Disables the global config, which blocks every later prompt until an upgrade re-enables it.
     * It then increments the damping counter and stamps today's date as the start of the damping
     * window.
     */
    private void recordPromptShown(AppRatingEventConfig appRatingEventConfig) {
        if (Integer.parseInt("0") == 0) {
            primaryConfig.setEnabled(false);
        }
        // Saved immediately so the disabled state persists even if a later step fails.
        savePrimaryState();

        int dampingPromptCounter = Integer.parseInt("0") != 0 ? 1 : secondaryConfig.getDampingPromptCounter();
        secondaryConfig.setDampingPromptCounter(dampingPromptCounter + 1);

        long time = new Date().getTime();
        int seed = 1;
        int key = 1;
        if (Integer.parseInt("0") == 0) {
            seed = StringDecryptor.seed();
            key = 39 * 51;
        }
        String datePattern = StringDecryptor.decrypt(key, seed * 3 % seed != 0 ? StringDecoder.decode("", 4) : "");
        if (Integer.parseInt("0") == 0) {
            secondaryConfig.setDampingPromptDate(OndotDateUtils.getDateString(time, datePattern));
        }

        // Damping state is saved before the event config, and both use synchronous commits.
        saveSecondaryState();
        saveConfig(appRatingEventConfig);
    }

    /**
     * All gates must pass: the feature flag and resource, global enabled, event enabled, the
     * damping limit and the event trigger count. Because the ternary binds after the whole &&
     * chain, the result is true when they all pass and testMode otherwise.
     */
    private boolean shouldShowPrompt(AppRatingEventConfig appRatingEventConfig) {
        boolean test = testMode;
        return isPromptEnabled() && primaryConfig.isEnabled() && appRatingEventConfig.isEnabled() && isBelowPromptLimit()
                && isTriggerCountReached(appRatingEventConfig) ? true : test;
    }

    /**
     * Builds the damping config from one bool and two integer resources. Missing resources fall
     * back to false and 0.
     */
    private AppRatingEventConfig loadDefaultCountConfig() {
        Resources resources = Integer.parseInt("0") != 0 ? null : context.getResources();
        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        String resetKey = StringDecryptor.decrypt(59, seed * 3 % seed != 0 ? StringDecoder.decode("", 61) : "");
        int id = resources.getIdentifier(resetKey, Integer.parseInt("0") != 0 ? null : boolResourceType, context.getPackageName());
        boolean resetOnUpgrade = id > 0 ? context.getResources().getBoolean(id) : false;

        resources = Integer.parseInt("0") != 0 ? null : context.getResources();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        String rollingKey = StringDecryptor.decrypt(-75, seed * 2 % seed != 0 ? StringDecoder.decode("", 105) : "");
        id = resources.getIdentifier(rollingKey, Integer.parseInt("0") != 0 ? null : integerResourceType, context.getPackageName());
        int rollingCalendarDays = id > 0 ? context.getResources().getInteger(id) : 0;

        resources = Integer.parseInt("0") != 0 ? null : context.getResources();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        String triggerKey = StringDecryptor.decrypt(1681, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(119, ""));
        id = resources.getIdentifier(triggerKey, Integer.parseInt("0") != 0 ? null : integerResourceType, context.getPackageName());
        int triggerRatingPromptCount = id > 0 ? context.getResources().getInteger(id) : 0;

        // Enabled is false and no event is attached, because this config only feeds
        // isBelowPromptLimit.
        return new AppRatingEventConfig(null, false, resetOnUpgrade, rollingCalendarDays, triggerRatingPromptCount, null);
    }

    /**
     * Writes one event's five values under keys made from the event id plus a decoded suffix. A
     * null config writes nothing.
     */
    private void saveConfig(AppRatingEventConfig appRatingEventConfig) {
        if (appRatingEventConfig != null) {
            SharedPreferences preferences = getPreferences();
            SharedPreferences.Editor editor = null;
            AppRatingPromptEvent appRatingPromptEvent = null;
            if (Integer.parseInt("0") == 0) {
                editor = preferences.edit();
                appRatingPromptEvent = appRatingEventConfig.getAppRatingPromptEvent();
            }

            boolean enabled = appRatingEventConfig.isEnabled();
            boolean resetOnUpgrade = appRatingEventConfig.isResetOnUpgrade();

            int rollingCalendarDays = appRatingEventConfig.getRollingCalendarDays();
            int triggerRatingPromptCount = Integer.parseInt("0") != 0 ? rollingCalendarDays
                    : appRatingEventConfig.getTriggerRatingPromptCount();

            // Returns null for a null or empty map, so the date string is written only when there
            // is at least one day.
            String serializedDateCounts = serializeDateCounts((HashMap<String, Integer>) appRatingEventConfig.getDateAndEventCount());

            int seed = StringDecoder.seed();
            editor.putBoolean(appRatingPromptEvent.getId() + StringDecoder.decode(seed * 5 % seed != 0
                    ? StringDecryptor.decrypt(20, "") : "", 3), enabled);
            seed = StringDecoder.seed();
            editor.putBoolean(appRatingPromptEvent.getId() + StringDecoder.decode(seed * 5 % seed == 0
                    ? "" : StringDecryptor.decrypt(95, ""), 94), resetOnUpgrade);
            seed = StringDecoder.seed();
            editor.putInt(appRatingPromptEvent.getId() + StringDecoder.decode(seed * 5 % seed == 0
                    ? "" : StringDecoder.decode("", 86), 3087), rollingCalendarDays);
            seed = StringDecoder.seed();
            editor.putInt(appRatingPromptEvent.getId() + StringDecoder.decode(seed * 5 % seed != 0
                    ? StringDecoder.decode("", 9) : "", 357), triggerRatingPromptCount);

            // When the map is empty, any date string already stored under this key is left as it
            // was.
            if (!StringUtils.isEmpty(serializedDateCounts)) {
                seed = StringDecoder.seed();
                editor.putString(appRatingPromptEvent.getId() + StringDecoder.decode(seed * 2 % seed == 0
                        ? "" : StringDecoder.decode("", 14), 147), serializedDateCounts);
            }

            // commit writes synchronously before returning, so a later restore in the same process
            // sees these values.
            editor.commit();
        }
    }

    /**
     * Linear search over the loaded configs. Returns the first one whose event id matches ignoring
     * case, or null when nothing matches or no configs are loaded.
     */
    private AppRatingEventConfig findConfigForEvent(AppRatingPromptEvent appRatingPromptEvent) {
        AppRatingEventConfig config = null;
        if (configs != null && !configs.isEmpty()) {
            for (AppRatingEventConfig item : configs) {
                AppRatingPromptEvent itemEvent = Integer.parseInt("0") != 0 ? null : item.getAppRatingPromptEvent();
                if (itemEvent.getId().equalsIgnoreCase(appRatingPromptEvent.getId())) {
                    config = item;
                    break;
                }
            }
        }
        return config;
    }

    /**
     * All state lives in one app-private preferences file whose name is decoded on every call.
     */
    private SharedPreferences getPreferences() {
        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.seed();
        return context.getSharedPreferences(StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : StringDecryptor.decrypt(47, ""), 5), Context.MODE_PRIVATE);
    }

    /**
     * Saves each config in order. A null or empty list saves nothing.
     */
    private void saveConfigs(ArrayList<AppRatingEventConfig> appRatingEventConfigs) {
        if (appRatingEventConfigs != null && !appRatingEventConfigs.isEmpty()) {
            for (AppRatingEventConfig item : appRatingEventConfigs) {
                saveConfig(item);
            }
        }
    }

    /**
     * Reads default values for every AppRatingPromptEvent from resources named by the event id
     * plus a decoded suffix.
     */
    private ArrayList<AppRatingEventConfig> loadAllConfigs() {
        ArrayList<AppRatingEventConfig> configs = new ArrayList<>();
        AppRatingPromptEvent[] events = null;
        if (Integer.parseInt("0") != 0) {
            configs = null;
        } else {
            events = AppRatingPromptEvent.values();
        }

        for (AppRatingPromptEvent event : events) {
            // Starts false, so an event has enabled only if its bool resource exists and says
            // true.
            boolean defaultEnabled = Integer.parseInt("0") != 0;

            int seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
            String enabledKey = event.getId() + StringDecryptor.decrypt(513, seed * 4 % seed == 0 ? ""
                    : StringDecryptor.decrypt(93, ""));
            int enabledResId = context.getResources().getIdentifier(enabledKey, boolResourceType,
                    context.getPackageName());
            if (enabledResId > 0) {
                defaultEnabled = context.getResources().getBoolean(enabledResId);
            }

            seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
            String resetKey = event.getId() + StringDecryptor.decrypt(-17, seed * 2 % seed != 0
                    ? StringDecryptor.decrypt(6, "") : "");
            int resetResId = context.getResources().getIdentifier(resetKey, boolResourceType,
                    context.getPackageName());
            // Missing resources default to false for reset and 0 for the integer values.
            boolean defaultReset = resetResId > 0 ? context.getResources().getBoolean(resetResId) : false;

            seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
            String rollingKey = event.getId() + StringDecryptor.decrypt(5, seed * 5 % seed == 0 ? ""
                    : StringDecryptor.decrypt(52, ""));
            int rollingResId = context.getResources().getIdentifier(rollingKey, integerResourceType,
                    context.getPackageName());
            int rollingCalendarDays = rollingResId > 0 ? context.getResources().getInteger(rollingResId) : 0;

            seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
            String triggerKey = event.getId() + StringDecryptor.decrypt(2401, seed * 5 % seed != 0
                    ? StringDecoder.decode("", 87) : "");
            int triggerResId = context.getResources().getIdentifier(triggerKey, integerResourceType,
                    context.getPackageName());
            int triggerRatingPromptCount = triggerResId > 0 ? context.getResources().getInteger(triggerResId) : 0;

            // Events without an enabled resource get no config. findConfigForEvent then returns
            // null for them, and triggerAppRatingPrompt ignores them entirely.
            if (enabledResId > 0) {
                configs.add(new AppRatingEventConfig(event, defaultEnabled, defaultReset, rollingCalendarDays,
                        triggerRatingPromptCount, null));
            }
        }
        return configs;
    }

    private void restoreConfigs(ArrayList<AppRatingEventConfig> appRatingEventConfigs, boolean doRestore) {
        // The try encloses the whole loop, so a PromptException from one config skips the configs
        // after it.
        try {
            if (appRatingEventConfigs != null && !appRatingEventConfigs.isEmpty()) {
                for (AppRatingEventConfig config : appRatingEventConfigs) {
                    AppRatingPromptHandler handler = Integer.parseInt("0") != 0 ? null : this;
                    handler.restoreConfig(config, doRestore);
                }
            }
        } catch (PromptException e) { }
    }

    /**
     * Resets the damping counter when the window since the last prompt has elapsed. It then
     * reports whether fewer prompts than the limit have been shown.
     */
    private boolean isBelowPromptLimit() {
        // With no stored prompt date, no prompt has been recorded yet, and the counter is compared
        // as it stands.
        if (secondaryConfig != null && !StringUtils.isEmpty(secondaryConfig.getDampingPromptDate())) {
            Date currentDate = new Date();
            long time = 0L;
            int seed = 1;
            if (Integer.parseInt("0") == 0) {
                time = currentDate.getTime();
                seed = StringDecoder.seed();
            }
            String datePattern = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 74);
            if (Integer.parseInt("0") == 0) {
                datePattern = StringDecoder.decode(datePattern, 247);
            }
            String currentDateStr = OndotDateUtils.getDateString(time, datePattern);

            AppRatingPromptHandler handler = Integer.parseInt("0") != 0 ? null : this;
            // daysBetween returns -1 on a parse failure, which never exceeds a non-negative
            // window, so the counter stays unchanged in that case.
            long dateDifference = handler.daysBetween(secondaryConfig.getDampingPromptDate(), currentDateStr);
            // The difference must be strictly greater than the window. For example, with a 30-day
            // window and a last prompt 31 days ago, the counter drops to 0 and the date moves to
            // today; at exactly 30 days nothing changes.
            if (dateDifference > (Integer.parseInt("0") != 0 ? null : this).secondaryConfig.getRollingCalendarDays()) {
                if (Integer.parseInt("0") == 0) {
                    secondaryConfig.setDampingPromptCounter(0);
                }
                secondaryConfig.setDampingPromptDate(currentDateStr);

                saveSecondaryState();
            }
        }

        // A null damping config blocks the prompt. With a limit of 2, counters 0 and 1 pass and
        // counter 2 fails.
        return secondaryConfig != null
                && secondaryConfig.getDampingPromptCounter() < secondaryConfig.getTriggerRatingPromptCount();
    }

    /**
     * Both a remote feature flag from SystemConfig and the app_rating_prompt_enabled bool resource
     * must be true.
     */
    private boolean isPromptEnabled() {
        SystemConfig systemConfig = null;
        int seed = 1;
        if (Integer.parseInt("0") == 0) {
            systemConfig = SystemConfig.getSharedInstance(context);
            seed = StringDecoder.seed();
        }
        return systemConfig.isFeatureEnable(StringDecoder.decode(seed * 3 % seed == 0 ? ""
                : StringDecryptor.decrypt(47, ""), 61))
                && context.getResources().getBoolean(R.bool.app_rating_prompt_enabled);
    }

    /**
     * Loads one event's stored values, using the config's current values as defaults for missing
     * keys. With doRestore it also copies them onto the given config. Returns a new config with
     * the stored values, or null when the input is null or nothing was stored for the event.
     */
    private AppRatingEventConfig restoreConfig(AppRatingEventConfig appRatingEventConfig, boolean doRestore) {
        AppRatingEventConfig storedConfig = null;
        if (appRatingEventConfig != null) {
            SharedPreferences preferences = getPreferences();

            AppRatingPromptEvent appRatingPromptEvent = appRatingEventConfig.getAppRatingPromptEvent();

            int seed = StringDecoder.seed();
            // The presence of this key decides whether anything was saved for the event. Without
            // it the config keeps its resource defaults.
            if (preferences.contains(appRatingPromptEvent.getId() + StringDecoder.decode(seed * 2 % seed == 0 ? ""
                    : StringDecoder.decode("", 55), 62))) {
                seed = StringDecoder.seed();
                boolean enabled = preferences.getBoolean(appRatingPromptEvent.getId() + StringDecoder.decode(
                        seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 97), 118), appRatingEventConfig.isEnabled());

                seed = StringDecoder.seed();
                boolean resetOnUpgrade = preferences.getBoolean(appRatingPromptEvent.getId() + StringDecoder.decode(
                        seed * 4 % seed != 0 ? StringDecoder.decode("", 96) : "", 70),
                        appRatingEventConfig.isResetOnUpgrade());

                seed = StringDecoder.seed();
                int rollingCalendarDays = preferences.getInt(appRatingPromptEvent.getId() + StringDecoder.decode(
                        seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 112), 4),
                        appRatingEventConfig.getRollingCalendarDays());

                seed = StringDecoder.seed();
                int triggerRatingPromptCount = preferences.getInt(appRatingPromptEvent.getId() + StringDecoder.decode(
                        seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(14, ""), 3),
                        appRatingEventConfig.getTriggerRatingPromptCount());

                seed = StringDecoder.seed();
                HashMap<String, Integer> dateAndEventCounts = parseDateCounts(preferences.getString(
                        appRatingPromptEvent.getId() + StringDecoder.decode(seed * 4 % seed == 0 ? ""
                                : StringDecoder.decode("", 58), 5), null));

                // The date map is replaced even when nothing was stored, which leaves the config
                // with a null map.
                if (doRestore) {
                    appRatingEventConfig.setEnabled(enabled);
                    if (Integer.parseInt("0") == 0) {
                        appRatingEventConfig.setResetOnUpgrade(resetOnUpgrade);
                    }
                    appRatingEventConfig.setRollingCalendarDays(rollingCalendarDays);
                    appRatingEventConfig.setTriggerRatingPromptCount(triggerRatingPromptCount);
                    appRatingEventConfig.setDateAndEventCount(dateAndEventCounts);
                }

                // The returned copy shares the parsed date map with the restored config when
                // doRestore is true.
                storedConfig = new AppRatingEventConfig(appRatingPromptEvent, enabled, resetOnUpgrade,
                        rollingCalendarDays, triggerRatingPromptCount, dateAndEventCounts);
            }
        }

        return storedConfig;
    }

    /**
     * Writes the stored and current versions, the global and damping values, and the event's
     * settings and per-day counts to the debug log.
     */
    private void logConfigState(AppRatingEventConfig appRatingEventConfig) {
        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(97, seed * 5 % seed == 0 ? ""
                : StringDecoder.decode("", 96)) + getStoredAppVersion());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(41, seed * 3 % seed == 0 ? ""
                : StringDecryptor.decrypt(94, "")) + context.getResources().getString(R.string.app_product_version));

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(3249, seed * 2 % seed != 0
                ? StringDecoder.decode("", 48) : "") + primaryConfig.isEnabled());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(27, seed * 4 % seed != 0
                ? StringDecoder.decode("", 74) : "") + primaryConfig.isResetOnUpgrade());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(4, seed * 3 % seed != 0
                ? StringDecryptor.decrypt(22, "") : "") + secondaryConfig.isResetOnUpgrade());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(765, seed * 2 % seed != 0
                ? StringDecryptor.decrypt(106, "") : "") + secondaryConfig.getTriggerRatingPromptCount());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(399, seed * 3 % seed != 0
                ? StringDecoder.decode("", 77) : "") + secondaryConfig.isResetOnUpgrade());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(75 + 68, seed * 3 % seed == 0 ? ""
                : StringDecoder.decode("", 119)) + secondaryConfig.getRollingCalendarDays());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(3, seed * 2 % seed != 0
                ? StringDecryptor.decrypt(74, "") : "") + secondaryConfig.getDampingPromptCounter());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(107, seed * 5 % seed != 0
                ? StringDecryptor.decrypt(30, "") : "") + secondaryConfig.getDampingPromptDate());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(-46, seed * 3 % seed == 0 ? ""
                : StringDecoder.decode("", 48)) + appRatingEventConfig.getAppRatingPromptEvent().getId());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(4, seed * 3 % seed != 0
                ? StringDecryptor.decrypt(1, "") : "") + appRatingEventConfig.isEnabled());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(6, seed * 2 % seed == 0 ? ""
                : StringDecoder.decode("", 17)) + appRatingEventConfig.isResetOnUpgrade());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(135, seed * 3 % seed == 0 ? ""
                : StringDecoder.decode("", 25)) + appRatingEventConfig.getTriggerRatingPromptCount());

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(6, seed * 5 % seed == 0 ? ""
                : StringDecoder.decode("", 16)) + appRatingEventConfig.getRollingCalendarDays());

        // Per-day entries are logged only when the map is non-null and has at least one day.
        if (appRatingEventConfig.getDateAndEventCount() != null && !appRatingEventConfig.getDateAndEventCount().isEmpty()) {
            seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
            logger.debug(logTag, StringDecryptor.decrypt(14 + 64, seed * 5 % seed == 0 ? ""
                    : StringDecoder.decode("", 23)));

            for (Map.Entry<String, Integer> item : appRatingEventConfig.getDateAndEventCount().entrySet()) {
                seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
                String datePrefix = StringDecryptor.decrypt(151, seed * 4 % seed == 0 ? ""
                        : StringDecoder.decode("", 56));
                seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
                logger.debug(logTag, datePrefix + item.getKey() + StringDecryptor.decrypt(4 - 29,
                        seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(5, "")) + item.getValue());
            }
        }
    }

    /**
     * Turns the stored JSON back into a day-to-count map. It returns null for a null or empty
     * string, and malformed JSON makes Gson throw.
     */
    private HashMap<String, Integer> parseDateCounts(String str) {
        HashMap<String, Integer> dateCounts = null;
        if (!StringUtils.isEmpty(str)) {
            // The anonymous TypeToken subclass keeps the generic HashMap<String, Integer> type,
            // which a plain class literal would lose.
            TypeToken<HashMap<String, Integer>> token = new TypeToken<HashMap<String, Integer>>() {
            };
            Type type = null;
            Gson gson = null;
            if (Integer.parseInt("0") == 0) {
                type = token.getType();
                gson = new Gson();
            }
            dateCounts = gson.fromJson(str, type);
        }
        return dateCounts;
    }

    /**
     * Null and empty maps both become null, so saveConfig skips writing them.
     */
    private String serializeDateCounts(HashMap<String, Integer> dateCounts) {
        return dateCounts != null && !dateCounts.isEmpty() ? new Gson().toJson(dateCounts) : null;
    }

    /**
     * Removes from the event's map every day older than the rolling window, measured against
     * today. Keys that fail to parse give -1 from daysBetween and are kept.
     */
    private void removeOutdatedDates(AppRatingEventConfig appRatingEventConfig, String currentDateStr) {
        Map<String, Integer> dateAndEventCount = appRatingEventConfig.getDateAndEventCount();
        HashMap<String, Integer> dateAndEventCounts = null;
        ArrayList<String> datesToRemove = null;
        if (Integer.parseInt("0") == 0) {
            dateAndEventCounts = (HashMap<String, Integer>) dateAndEventCount;
            datesToRemove = new ArrayList<>();
        }

        // Nothing is removed while the map holds one day or fewer, even if that day is outside the
        // window.
        if (dateAndEventCounts.size() > 1) {
            for (Map.Entry<String, Integer> entry : dateAndEventCounts.entrySet()) {
                String eventDateStr = entry.getKey();
                long dateDifference = Integer.parseInt("0") != 0 ? 0L : daysBetween(eventDateStr, currentDateStr);
                // With a 7-day window, a day 10 days back gives 10 > 7 and is removed, while a day
                // exactly 7 days back is kept.
                if (dateDifference > appRatingEventConfig.getRollingCalendarDays()) {
                    datesToRemove.add(eventDateStr);
                }
            }
        }

        // Removal in a separate loop so the entry set does not change while iterating it
        for (String date : datesToRemove) {
            if (dateAndEventCounts.containsKey(date)) {
                dateAndEventCounts.remove(date);
            }
        }
    }

    /**
     * Applies the upgrade rule to each event config. A null or empty list does nothing.
     */
    private void applyUpgradeResets(ArrayList<AppRatingEventConfig> appRatingEventConfigs, boolean isUpgrade) {
        if (appRatingEventConfigs != null && !appRatingEventConfigs.isEmpty()) {
            for (AppRatingEventConfig config : appRatingEventConfigs) {
                AppRatingPromptHandler handler = Integer.parseInt("0") != 0 ? null : this;
                handler.applyUpgradeReset(config, isUpgrade);
            }
        }
    }

    /**
     * On an upgrade, a config without resetOnUpgrade takes back its stored values and history. One
     * with resetOnUpgrade keeps its resource defaults and loses its per-day counts.
     */
    private void applyUpgradeReset(AppRatingEventConfig appRatingEventConfig, boolean isUpgrade) {
        if (appRatingEventConfig != null) {
            try {
                boolean isEnabled = appRatingEventConfig.isEnabled();
                if (!appRatingEventConfig.isResetOnUpgrade()) {
                    restoreConfig(appRatingEventConfig, true);
                } else {
                    // Enabled is set back to the resource value read just above, and the counts
                    // are cleared so the trigger count starts again from zero.
                    appRatingEventConfig.setEnabled(isEnabled);
                    appRatingEventConfig.setDateAndEventCount(null);
                }
            } catch (PromptException e) { }
        }
    }

    /**
     * Returns whole days from date1 to date2, or -1 when either string fails to parse or date2 is
     * not later than date1.
     */
    private long daysBetween(String date1Str, String date2Str) {
        // -1 marks no positive interval, so callers comparing it against a window of 0 or more
        // never treat it as elapsed.
        long diff = -1;
        int seed = StringDecoder.seed();
        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : StringDecoder.decode("", 54), 6), Locale.getDefault());
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = dateFormat.parse(date1Str);
            date2 = dateFormat.parse(date2Str);
        } catch (Exception e) {
            MCSLogger parseLogger = Integer.parseInt("0") != 0 ? null : logger;
            seed = StringDecoder.seed();
            parseLogger.debug(StringDecoder.decode(seed * 4 % seed == 0 ? ""
                    : StringDecryptor.decrypt(41, ""), -51), e.getMessage());
        }
        if (date2 != null && date1 != null && date2.getTime() > date1.getTime()) {
            // Integer division truncates toward zero. A gap of 2 days and 5 hours yields 2, and a
            // gap under 24 hours yields 0.
            diff = (date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24);
        }
        return diff;
    }

    /**
     * Decodes the names used for logging and resource lookups before initialize, which depends on
     * them.
     */
    private AppRatingPromptHandler(Context context) {
        int seed = StringDecoder.seed();
        logTag = StringDecoder.decode(seed * 2 % seed != 0
                ? StringDecoder.decode("", 106) : "", 93);
        seed = StringDecoder.seed();
        integerResourceType = StringDecoder.decode(seed * 3 % seed == 0 ? ""
                : StringDecoder.decode("", 96), -13);
        seed = StringDecoder.seed();
        boolResourceType = StringDecoder.decode(seed * 4 % seed != 0
                ? StringDecoder.decode("", 28) : "", 87);
        // Delayed prompts run on the main looper whichever thread triggers them.
        timerHandler = new Handler(Looper.getMainLooper());
        // The application context is kept so the long-lived singleton does not hold an Activity.
        // Dialogs use currentActivity instead.
        this.context = context.getApplicationContext();
        initialize();
    }

    /**
     * The first caller's context creates the instance; the context argument of later calls is
     * ignored.
     */
    public static AppRatingPromptHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AppRatingPromptHandler(context);
        }
        return instance;
    }

    /**
     * Loads resource defaults and then either restores saved state or applies upgrade handling.
     * The choice depends on whether the stored version equals the current product version.
     */
    private void initialize() {
        if (Integer.parseInt("0") == 0) {
            primaryConfig = loadBaseConfig();
        }
        secondaryConfig = loadDefaultCountConfig();
        // Kept in a local until the end, so the field changes only after restore or upgrade
        // handling is complete.
        ArrayList<AppRatingEventConfig> configs = Integer.parseInt("0") != 0 ? null : loadAllConfigs();

        Resources resources = context.getResources();
        String productVersion = Integer.parseInt("0") != 0 ? null : resources.getString(R.string.app_product_version);
        String appVersionCode = getStoredAppVersion();

        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(23, seed * 2 % seed == 0 ? ""
                : StringDecryptor.decrypt(56, "")) + appVersionCode);

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(-114, seed * 5 % seed == 0 ? ""
                : StringDecryptor.decrypt(97, "")) + productVersion);

        // A missing stored version, as on a fresh install, takes the upgrade path, just as a
        // changed version does.
        if (!StringUtils.isEmpty(appVersionCode) && productVersion.equalsIgnoreCase(appVersionCode)) {
            restorePrimaryState();
            if (Integer.parseInt("0") == 0) {
                restoreSecondaryState();
            }
            restoreConfigs(configs, true);
        } else {
            // The new version is stored first, so the next launch with the same version takes the
            // restore path.
            SharedPreferences.Editor editor = getPreferences().edit();
            seed = StringDecryptor.seed();
            editor = editor.putString(StringDecryptor.decrypt(105, seed * 4 % seed != 0
                    ? StringDecryptor.decrypt(85, "") : ""), productVersion);
            if (Integer.parseInt("0") == 0) {
                editor.commit();
            }

            // Upgrade handling uses each config's resetOnUpgrade to choose between the resource
            // defaults and the carried-over saved state. All the results are then persisted.
            applyPrimaryUpgradeState();
            applySecondaryUpgradeReset();
            if (Integer.parseInt("0") == 0) {
                applyUpgradeResets(configs, true);
            }

            savePrimaryState();
            saveSecondaryState();
            saveConfigs(configs);
        }
        this.configs = configs;
        // Test mode always starts off after initialization.
        setTestMode(false);
    }

    /**
     * Overwrites the damping config with saved values, using its current values as defaults. It
     * does this only when a marker key exists in preferences.
     */
    private void restoreSecondaryState() {
        if (secondaryConfig != null) {
            SharedPreferences preferences = getPreferences();
            int key = Integer.parseInt("0") != 0 ? 1 : 315;
            int seed = StringDecryptor.seed();
            if (preferences.contains(StringDecryptor.decrypt(key, seed * 5 % seed == 0 ? ""
                    : StringDecryptor.decrypt(54, "")))) {
                key = Integer.parseInt("0") != 0 ? 1 : 759;
                seed = StringDecryptor.seed();
                String resetKey = StringDecryptor.decrypt(key, seed * 5 % seed == 0 ? ""
                        : StringDecryptor.decrypt(10, ""));
                boolean resetOnUpgrade = getPreferences().getBoolean(resetKey,
                        Integer.parseInt("0") != 0 ? false : secondaryConfig.isResetOnUpgrade());

                seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
                String rollingKey = StringDecryptor.decrypt(56 - 53, seed * 4 % seed != 0
                        ? StringDecoder.decode("", 33) : "");
                int rollingCalendarDays = getPreferences().getInt(rollingKey,
                        Integer.parseInt("0") != 0 ? 1 : secondaryConfig.getRollingCalendarDays());

                seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
                String triggerKey = StringDecryptor.decrypt(-13 - 44, seed * 5 % seed != 0
                        ? StringDecoder.decode("", 90) : "");
                int triggerRatingPromptCount = getPreferences().getInt(triggerKey,
                        Integer.parseInt("0") != 0 ? 1 : secondaryConfig.getTriggerRatingPromptCount());

                seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
                String counterKey = StringDecryptor.decrypt(53 * 29, seed * 5 % seed == 0 ? ""
                        : StringDecoder.decode("", 38));
                int dampingPromptCounter = getPreferences().getInt(counterKey,
                        Integer.parseInt("0") != 0 ? 1 : secondaryConfig.getDampingPromptCounter());

                seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
                String dateKey = StringDecryptor.decrypt(58 + 122, seed * 3 % seed == 0 ? ""
                        : StringDecoder.decode("", 7));
                String dampingPromptDate = getPreferences().getString(dateKey,
                        Integer.parseInt("0") != 0 ? null : secondaryConfig.getDampingPromptDate());

                // The values are applied only after all of them have been read, so a partial read
                // never leaves the config half updated.
                secondaryConfig.setResetOnUpgrade(resetOnUpgrade);
                secondaryConfig.setRollingCalendarDays(rollingCalendarDays);
                secondaryConfig.setTriggerRatingPromptCount(triggerRatingPromptCount);
                secondaryConfig.setDampingPromptCounter(dampingPromptCounter);
                secondaryConfig.setDampingPromptDate(dampingPromptDate);
            }
        }
    }

    /**
     * Overwrites the global enabled and resetOnUpgrade values with saved ones, but only when a
     * marker key is present.
     */
    private void restorePrimaryState() {
        if (primaryConfig != null) {
            SharedPreferences preferences = getPreferences();
            int key = Integer.parseInt("0") != 0 ? 1 : 897;
            int seed = StringDecryptor.seed();
            if (preferences.contains(StringDecryptor.decrypt(key, seed * 5 % seed != 0
                    ? StringDecryptor.decrypt(86, "") : ""))) {
                key = Integer.parseInt("0") != 0 ? 1 : 3;
                seed = StringDecryptor.seed();
                String enabledKey = StringDecryptor.decrypt(key, seed * 3 % seed == 0 ? ""
                        : StringDecoder.decode("", 126));
                boolean enabled = getPreferences().getBoolean(enabledKey,
                        Integer.parseInt("0") != 0 ? false : primaryConfig.isEnabled());

                key = Integer.parseInt("0") != 0 ? 0 : 11 * 55;
                seed = StringDecryptor.seed();
                String resetKey = StringDecryptor.decrypt(key, seed * 5 % seed == 0 ? ""
                        : StringDecoder.decode("", 37));
                boolean resetOnUpgrade = getPreferences().getBoolean(resetKey,
                        Integer.parseInt("0") != 0 ? false : primaryConfig.isResetOnUpgrade());

                if (Integer.parseInt("0") == 0) {
                    primaryConfig.setEnabled(enabled);
                }
                primaryConfig.setResetOnUpgrade(resetOnUpgrade);
            }
        }
    }

    /**
     * On an upgrade, damping state is carried over unless resetOnUpgrade is set. In that case the
     * values just loaded from resources stay in place.
     */
    private void applySecondaryUpgradeReset() {
        if (secondaryConfig != null && !secondaryConfig.isResetOnUpgrade()) {
            restoreSecondaryState();
        }
    }

    /**
     * On an upgrade with resetOnUpgrade set, the global gate is re-enabled, which allows prompts
     * again after an earlier prompt disabled it. Otherwise the saved state is restored.
     */
    private void applyPrimaryUpgradeState() {
        if (primaryConfig != null) {
            if (primaryConfig.isResetOnUpgrade()) {
                primaryConfig.setEnabled(true);
            } else {
                restorePrimaryState();
            }
        }
    }

    /**
     * Persists all five damping values in one commit.
     */
    private void saveSecondaryState() {
        if (secondaryConfig != null) {
            boolean resetOnUpgrade = Integer.parseInt("0") != 0 ? true : secondaryConfig.isResetOnUpgrade();
            int rollingCalendarDays = secondaryConfig.getRollingCalendarDays();
            int triggerRatingPromptCount = Integer.parseInt("0") != 0 ? 1 : secondaryConfig.getTriggerRatingPromptCount();
            int dampingPromptCounter = Integer.parseInt("0") != 0 ? 1 : secondaryConfig.getDampingPromptCounter();
            String dampingPromptDate = secondaryConfig.getDampingPromptDate();

            SharedPreferences.Editor editor = getPreferences().edit();

            int seed = StringDecryptor.seed();
            editor.putBoolean(StringDecryptor.decrypt(175, seed * 2 % seed == 0 ? ""
                    : StringDecoder.decode("", 8)), resetOnUpgrade);
            seed = StringDecryptor.seed();
            editor.putInt(StringDecryptor.decrypt(47, seed * 2 % seed != 0
                    ? StringDecoder.decode("", 118) : ""), rollingCalendarDays);
            seed = StringDecryptor.seed();
            editor.putInt(StringDecryptor.decrypt(11, seed * 5 % seed != 0
                    ? StringDecryptor.decrypt(10, "") : ""), triggerRatingPromptCount);
            seed = StringDecryptor.seed();
            editor.putInt(StringDecryptor.decrypt(106, seed * 4 % seed != 0
                    ? StringDecryptor.decrypt(70, "") : ""), dampingPromptCounter);
            seed = StringDecryptor.seed();
            // Android removes the key when a null value is passed to putString, so a damping
            // config with no date leaves no stored date.
            editor.putString(StringDecryptor.decrypt(202, seed * 2 % seed == 0 ? ""
                    : StringDecoder.decode("", 26)), dampingPromptDate);

            editor.commit();
        }
    }

    /**
     * Persists the global enabled and resetOnUpgrade values, each with its own editor and
     * synchronous commit.
     */
    private void savePrimaryState() {
        if (primaryConfig != null) {
            boolean enabled = Integer.parseInt("0") != 0 ? true : primaryConfig.isEnabled();
            boolean resetOnUpgrade = primaryConfig.isResetOnUpgrade();

            SharedPreferences.Editor edit = Integer.parseInt("0") != 0 ? null : getPreferences().edit();
            int seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
            String enabledKey = StringDecryptor.decrypt(4, seed * 3 % seed == 0 ? ""
                    : StringDecoder.decode("", 95));
            if (Integer.parseInt("0") == 0) {
                edit.putBoolean(enabledKey, enabled).commit();
            }

            SharedPreferences preferences = getPreferences();
            SharedPreferences.Editor editor = null;
            int key = 0;
            if (Integer.parseInt("0") == 0) {
                editor = preferences.edit();
                key = 46 + 30;
            }
            seed = StringDecryptor.seed();
            editor.putBoolean(StringDecryptor.decrypt(key, seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 126)), resetOnUpgrade).commit();
        }
    }

    /**
     * Cancel only logs. The global gate was already disabled when the prompt was shown.
     */
    @Override
    public void onCancelOptionSelected() {
        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.seed();
        logger.debug(logTag,
                StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 31) : "", 1029));
    }

    /**
     * Opens the store page for this app: the app_googlePlayUrl_value string followed by the
     * package name.
     */
    @Override
    public void onRateOptionSelected() {
        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
        logger.debug(logTag, StringDecryptor.decrypt(22 + 60, seed * 4 % seed == 0 ? ""
                : StringDecoder.decode("", 29)));

        try {
            String playStoreUrl = (Integer.parseInt("0") != 0 ? null : context.getString(R.string.app_googlePlayUrl_value))
                    + context.getPackageName();
            seed = StringDecryptor.seed();
            Intent intent = new Intent(StringDecryptor.decrypt(777, seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 64)), Uri.parse(playStoreUrl));

            if (Integer.parseInt("0") != 0) {
                intent = null;
            } else {
                // Starting an activity from the application context rather than an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app being able to handle the intent, is logged and otherwise
            // ignored.
            MCSLogger errorLogger = Integer.parseInt("0") != 0 ? null : logger;
            seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
            errorLogger.debug(logTag, StringDecryptor.decrypt(3, seed * 2 % seed != 0
                    ? StringDecoder.decode("", 69) : "") + e.getMessage());
        }
    }

    /**
     * Must be called with an activity whose window is still attached before a prompt can show.
     * Otherwise the dialog fails with BadTokenException.
     */
    public void setCurrentActivity(Activity activity) {
        try {
            currentActivity = activity;
        } catch (PromptException e) { }
    }

    /**
     * Passing true makes every triggered event with a config pass shouldShowPrompt.
     */
    public void setTestMode(boolean test) {
        try {
            testMode = test;
        } catch (PromptException e) { }
    }

    /**
     * Clears every pending delayed prompt. Because the Handler is private to this class, only its
     * own queued tasks are removed.
     */
    public void stopTimerWhenAppGoesToBackground() {
        try {
            timerHandler.removeCallbacksAndMessages(null);
        } catch (PromptException e) { }
    }

    /**
     * Entry point for an app event: counts it, saves it, and shows the prompt if every gate
     * passes. With allowDelayedPrompt the dialog appears after the configured delay.
     */
    public void triggerAppRatingPrompt(AppRatingPromptEvent appRatingPromptEvent, boolean allowDelayedPrompt) {
        AppRatingEventConfig config = findConfigForEvent(appRatingPromptEvent);
        // Events with no loaded config are neither counted nor prompted.
        if (config != null) {
            Date currentDate = new Date();
            long time;
            int key;
            if (Integer.parseInt("0") != 0) {
                time = 0L;
                key = 1;
            } else {
                time = currentDate.getTime();
                key = 1379 / 208;
            }
            int seed = StringDecryptor.seed();
            String currentDateStr = OndotDateUtils.getDateString(time,
                    StringDecryptor.decrypt(key, seed * 3 % seed == 0 ? ""
                            : StringDecoder.decode("", 119)));

            // Days are counted only for events with a rolling window. The new day is added before
            // pruning, so today's count always survives the pruning pass.
            if (config.getRollingCalendarDays() > 0) {
                config.addEventDayAndCount(currentDateStr);
                removeOutdatedDates(config, currentDateStr);
            }

            // The count is saved before the gate check, so events still accumulate while prompting
            // is blocked.
            saveConfig(config);

            if (Integer.parseInt("0") == 0) {
                logConfigState(config);
            }

            if (shouldShowPrompt(config)) {
                // The resource holds seconds. A value of 3 gives 3000 ms, and 0 or less means the
                // dialog is shown at once.
                int promptDelayMS = (Integer.parseInt("0") == 0
                        ? context.getResources().getInteger(R.integer.app_rate_prompt_delay) : 1) * 1000;
                // The gates are checked only now. When the task runs later it shows the dialog
                // without checking them again.
                if (allowDelayedPrompt && promptDelayMS > 0) {
                    Runnable delayedAction = new Runnable() {
                        @Override
                        public void run() {
                            showPromptSafely(config);
                        }
                    };
                    Handler handler;
                    if (Integer.parseInt("0") != 0) {
                        handler = null;
                        delayedAction = null;
                    } else {
                        handler = this.timerHandler;
                    }

                    // The task runs on the main looper unless stopTimerWhenAppGoesToBackground
                    // removes it first.
                    handler.postDelayed(delayedAction, promptDelayMS);
                } else {
                    // This call is not wrapped in a catch, so a PromptException from showing
                    // reaches the caller.
                    showDialog(config);
                }
            }
        }
    }
}
