package com.beltera.mcs.views.userjourney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.StartActivityForResultWrapper;

/**
 * The companion-app journey: this app is reached from its parent banking app, which the user is
 * sent to (or to its store page when it isn't installed).
 */
public class CompanionAppHelper {

    private static final String PREFERENCES = "companion_app";
    private static final String KEY_FIRST_LAUNCH_DONE = "firstLaunchDone";
    /** The request code of the parent app's start. */
    private static final int PARENT_APP_REQUEST_CODE = 7100;

    private final Activity activity;

    public CompanionAppHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * How to reach this app's features from the parent app.
     */
    public String getNavigationSteps() {
        return activity.getString(R.string.app_companion_navigation_steps,
                activity.getString(R.string.app_parentAppName_value), activity.getString(R.string.app_appName_value));
    }

    /**
     * A first launch may still sign in here; the link then closes the companion screen.
     */
    public void setupLoginView(TextView loginView) {
        loginView.setText(activity.getString(R.string.app_companion_login_text, activity.getString(R.string.app_appName_value)));
        loginView.setVisibility(isFirstLaunchDone() ? TextView.GONE : TextView.VISIBLE);
        loginView.setOnClickListener(view -> {
            updateFirstLaunch();
            activity.finish();
        });
    }

    /**
     * Opens the parent app, or its store page when it isn't installed.
     */
    public void launchParentApp() {
        String parentPackage = activity.getString(R.string.app_parentAppPackageName_value);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(parentPackage);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.app_googlePlayUrl_value) + parentPackage));
        }
        if (activity instanceof StartActivityForResultWrapper.ActivityResultListener) {
            StartActivityForResultWrapper wrapper = activity instanceof CompanionAppDialogActivity
                    ? ((CompanionAppDialogActivity) activity).getStartActivityForResultWrapper()
                    : ((com.beltera.mcs.views.BaseActivity) activity).getStartActivityForResultWrapper();
            wrapper.launch(intent, PARENT_APP_REQUEST_CODE, (StartActivityForResultWrapper.ActivityResultListener) activity);
        } else {
            activity.startActivity(intent);
        }
    }

    public void updateFirstLaunch() {
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_FIRST_LAUNCH_DONE, true).apply();
    }

    private boolean isFirstLaunchDone() {
        return activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_LAUNCH_DONE, false);
    }
}
