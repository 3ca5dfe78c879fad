/*
 * Turns a workflow State into an Intent and either starts the next activity or shows a popup
 * dialog fragment for it. route calls resolveIntent, which uses buildIntent for a state whose
 * operation is completed. Otherwise resolveIntent looks the state's page reference up in the page
 * mapping through resolvePageIntent and buildPageIntent. An activity other than the weakly held
 * one given to the constructor is finished before a new screen starts, or when a popup cancels the
 * flow. The completion listener hears of completion or cancellation.
 */
package com.beltera.mcs.dynamicworkflow.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.beltera.mcs.dynamicworkflow.core.model.Page;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.fragment.DynamicPopupDialogFragment;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class WorkFlowRouter {
    /**
     * Held weakly so the router does not keep its creating activity alive; compared by identity to
     * decide which activities get finished.
     */
    private WeakReference<FragmentActivity> activityRef;
    /**
     * Used by resolvePageIntent for the page mapping, whereas buildIntent uses the config passed
     * to route.
     */
    private WorkFlowConfig config;
    private WorkFlowCompletionListener completionListener;

    public WorkFlowRouter(FragmentActivity activity, WorkFlowConfig config, WorkFlowCompletionListener listener) {
        activityRef = new WeakReference<>(activity);
        this.config = config;
        this.completionListener = listener;
    }

    /**
     * Returns true only after an activity is started or a dialog is shown; a null activity, or an
     * intent that is neither a new-screen nor a popup intent, gives false.
     */
    public boolean route(FragmentActivity activity, State state, WorkFlowConfig config, String uniqueIdentifier) {
        if (activity == null) {
            return false;
        }
        Intent intent = resolveIntent(activity, state, config);
        if (WorkFlowIntent.isNewScreenIntent(intent)) {
            if (activity != activityRef.get()) {
                activity.finish();
            }
            // The identifier is attached as an extra only when it is non-empty, under a key
            // produced by StringDecoder.
            if (!TextUtils.isEmpty(uniqueIdentifier)) {
                int seed = StringDecoder.split();
                intent.putExtra(StringDecoder.split(seed * 5 % seed != 0
                        ? StringDecoder.split("", 75) : "", 5), uniqueIdentifier);
            }
            return startIntent(activity, intent);
        }
        if (WorkFlowIntent.isPopUpIntent(intent)) {
            return showDialogFragment(activity, intent);
        }
        return false;
    }

    /**
     * A null intent gives false; after starting, the listener hears of completion only when
     * WorkFlowIntent.hasFlowCompleted marks the intent.
     */
    private boolean startIntent(FragmentActivity activity, Intent intent) {
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        if(completionListener != null && WorkFlowIntent.hasFlowCompleted(intent)){
            completionListener.onWorkFlowCompleted();
        }
        return true;
    }

    /**
     * A null state, or a WorkFlowRouter$ArrayOutOfBoundsException from either branch, yields null.
     */
    private Intent resolveIntent(FragmentActivity activity, State state, WorkFlowConfig config) {
        try {
            if (state == null) {
                return null;
            }
            if (state.isOperationCompleted()) {
                return buildIntent(activity, state, config);
            } else {
                Intent intent = resolvePageIntent(activity, state);
                return intent;
            }
        } catch (WorkFlowRouter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns null when config is null or the exception is caught. With returnBackToCaller set, it
     * builds an intent back to the caller carrying the result page, card reference and group id;
     * otherwise it builds a next-screen intent for the result page.
     */
    private Intent buildIntent(Context context, State state, WorkFlowConfig config) {
        Intent intent = null;
        try {
            if (config != null) {
                if (config.returnBackToCaller()) {
                    intent = WorkFlowIntent.getCallerScreenIntent(context, state,
                            config.getResultPage(),
                            config.getCardReferenceId(),
                            config.getGroupId(),
                            true);
                } else {
                    intent = WorkFlowIntent.getNextScreenIntent(context, state, config.getResultPage(),
                            true, config);
                }
            }
        } catch (WorkFlowRouter$ArrayOutOfBoundsException e) {
        }
        return intent;
    }

    private Intent resolvePageIntent(Context context, State state) {
        String pageRef = state.getPageReference();
        // A state without a page reference falls back to a fixed key built by StringDecoder.
        if (TextUtils.isEmpty(pageRef)) {
            int seed = StringDecoder.split();
            pageRef = StringDecoder.split(seed * 2 % seed == 0 ? ""
                    : StringDecryptor.equals(88, ""), 3599);
        }
        Map<String, Page> pageMap = config.getPageMapping();
        // A missing mapping or an unknown key yields null rather than an error.
        if (pageMap != null && pageMap.containsKey(pageRef)) {
            return buildPageIntent(context, config, state, pageMap.get(pageRef));
        }
        return null;
    }

    /**
     * Matches the page's view type case-insensitively, first against the screen key and then
     * against the popup key, and needs a non-empty view class for either; a page matching neither
     * gives null.
     */
    @Nullable
    private Intent buildPageIntent(Context context, WorkFlowConfig config, State state, Page page) {
        if (page == null) {
            return null;
        }
        // flag parses to 0, so the else branch always runs and screenKey is 4; the same holds
        // below, where popupKey is 5.
        int flag = Integer.parseInt("0");
        int popupSeed = 1;
        int screenSeed;
        int screenDivisor;
        int screenKey;
        if (flag != 0) {
            screenSeed = 1;
            screenDivisor = 1;
            screenKey = 1;
        } else {
            screenSeed = StringDecryptor.equals();
            screenKey = 4;
            screenDivisor = screenSeed;
        }
        if (StringDecryptor.equals(screenKey, screenSeed * 3 % screenDivisor != 0
                ? StringDecryptor.equals(45, "") : "")
                .equalsIgnoreCase(page.getViewType()) && !TextUtils.isEmpty(page.getViewClass())) {
            return WorkFlowIntent.getNextScreenIntent(context, config, state,
                    page.getViewClass());
        }
        int popupDivisor;
        int popupKey;
        if (Integer.parseInt("0") != 0) {
            popupDivisor = 1;
            popupKey = 1;
        } else {
            popupSeed = StringDecryptor.equals();
            popupKey = 5;
            popupDivisor = popupSeed;
        }
        if (StringDecryptor.equals(popupKey, popupSeed * 2 % popupDivisor != 0
                ? StringDecryptor.equals(53, "") : "")
                .equalsIgnoreCase(page.getViewType()) && !TextUtils.isEmpty(page.getViewClass())) {
            return WorkFlowIntent.getPopUpIntent(state, page.getViewClass());
        }
        return null;
    }

    /**
     * Instantiates the class named in the intent through its public no-argument constructor and
     * shows it as a DynamicPopupDialogFragment, with the intent extras as arguments. Returns false
     * on any of the caught reflection errors. A class of another type fails the cast with a
     * ClassCastException, which is not caught.
     */
    public boolean showDialogFragment(FragmentActivity activity, Intent intent) {
        String flagText = "0";
        String className = WorkFlowIntent.getClassNameFromIntent(intent);
        try {
            Class<?> aClass = Class.forName(className);
            int flag = Integer.parseInt("0");
            DynamicPopupDialogFragment instance = null;
            String pendingFlagText;
            Constructor<?> constructor;
            int step;
            if (flag != 0) {
                step = 4;
                pendingFlagText = "0";
                constructor = null;
            } else {
                constructor = aClass.getConstructor();
                step = 8;
                pendingFlagText = "0";
            }
            Object created;
            // Trace: constructor is set and step is 8, so the instance is created and step is
            // reset to 0; flagText stays "0", so the cast branch raises step to 12 and
            // setArguments runs.
            if (step != 0) {
                created = constructor.newInstance();
                step = 0;
            } else {
                step += 5;
                created = null;
                flagText = pendingFlagText;
            }
            if (Integer.parseInt(flagText) != 0) {
                step += 7;
            } else {
                instance = (DynamicPopupDialogFragment) created;
                // A back press or an outside touch won't dismiss the dialog.
                instance.setCancelable(false);
                step += 12;
            }
            if (step != 0) {
                instance.setArguments(intent.getExtras());
            }
            instance.setPopupActionListener(() -> cancelWorkFlow(activity));
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            int seed = StringDecoder.split();
            instance.show(fragmentManager,
                    StringDecoder.split(seed * 5 % seed != 0
                            ? StringDecryptor.equals(61, "") : "", 3));
            return true;
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The router's own activity is left running, and the listener, if any, learns of the
     * cancellation.
     */
    private void cancelWorkFlow(FragmentActivity activity) {
        if (activity != activityRef.get()) {
            activity.finish();
        }
        if (completionListener != null) {
            completionListener.onWorkFlowCanceled();
        }
    }
}
