/*
 * Shows a location onboarding screen and takes the user through granting location access before
 * moving on to the app's landing page. The Continue button asks for foreground location first,
 * then, once foreground is granted, asks for two permissions together, and counts each request in
 * permissionRequestCount. The permission callback then either asks again, reports the status
 * through submitLocationStatus, or shows a denial dialog. onData reads map results: one type sends
 * the user onward, and another stores values from a list into shared preferences. Each way out
 * goes through navigateToNextPage and openLandingPage, which finishes this activity.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationOnBoardingActivity extends BaseActivity {

    /**
     * The click listener compares the clicked view with these fields by identity, so they must
     * hold the same instances that buildUserInterface looked up.
     */
    Button continueButton, laterButton;
    TextView bodyDescription;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Despite the names, each flag becomes true when a matching permission was granted, not
        // denied. Both start false, so an empty result (for example a cancelled request) leaves
        // both false.
        boolean locationDenied = false, backgroundDenied = false;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are read with the same index, so entry i of each describes
        // the same permission.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];

            int getPosition = StringDecryptor.seed();
            // Two different keys count as a location permission; the second is checked only when
            // the first does not match.
            boolean isLocationPermission = permission.equalsIgnoreCase(StringDecryptor.decrypt(6,
                    ((getPosition * 5) % getPosition == 0) ? "" : StringDecoder.decode("", 100)));
            if (!isLocationPermission) {
                getPosition = StringDecryptor.seed();
                isLocationPermission = permission.equalsIgnoreCase(StringDecryptor.decrypt(259,
                        ((getPosition * 2) % getPosition != 0) ? StringDecoder.decode("", 93) : ""));
            }
            if (isLocationPermission) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    locationDenied = true;
                }
            }

            // This check stands apart from the location check above and sets only the second flag.
            getPosition = StringDecryptor.seed();
            if (permission.equalsIgnoreCase(StringDecryptor.decrypt(3,
                    ((getPosition * 3) % getPosition == 0) ? "" : StringDecoder.decode("", 1)))) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    backgroundDenied = true;
                }
            }
        }

        // With no location grant, the denial dialog is shown once for every denied entry, so two
        // denied permissions call showPermissionDeniedDialog twice. If nothing is marked denied,
        // nothing happens at all.
        if (!locationDenied) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showPermissionDeniedDialog();
                }
            }
        } else if (!backgroundDenied) {
            // Worked case: the first Continue with no foreground access makes one request, so the
            // count is 1. If only foreground is granted, 1 < 2 asks again for both permissions and
            // the count becomes 2. If background is still not granted, the count is reset and the
            // status is still sent as true.
            if (permissionRequestCount < 2) {
                requestLocationPermissions();
            } else {
                permissionRequestCount = 0;
                submitLocationStatus(true);
            }
        } else {
            submitLocationStatus(true);
        }
    }

    @Override
    public void buildUserInterface() {
        int getPosition = StringDecryptor.seed();
        // The inflater is looked up by a service name that is computed at run time and not a
        // constant.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.decrypt(41,
                ((getPosition * 3) % getPosition == 0) ? "" : StringDecryptor.decrypt(104, "")));
        // Inflated with a null parent, then handed to setMainContent as the whole screen body.
        View view = inflater.inflate(R.layout.layout_location_onboarding_screen, null);
        setMainContent(view);
        boolean backButtonNeeded = false, dropDownListNeeded = false, logoutNeeded = false;
        String customBackgroundUrl = "";
        // The title bar has no back button, no drop-down list and no logout, and uses an empty
        // custom background URL.
        setTitleBar(backButtonNeeded, dropDownListNeeded, logoutNeeded, customBackgroundUrl);

        bodyDescription = findViewById(R.id.text_control_body_desc1);
        String description = getString(R.string.settings_location_onboarding_page_description);
        // The description string must contain one format placeholder; it is filled with the app
        // name.
        description = String.format(description, getString(R.string.app_appName_value));
        bodyDescription.setText(description);

        continueButton = findViewById(R.id.button_continue);
        // Both buttons share one listener, which tells them apart by the view it receives.
        continueButton.setOnClickListener(clickListener);
        laterButton = findViewById(R.id.button_later);
        laterButton.setOnClickListener(clickListener);
    }

    private void requestLocationPermissions() {
        try {
            // Once foreground access is allowed, two permissions are asked for together. Otherwise
            // only the foreground one is asked for, so the second round happens on a later call.
            if (OnDotAppUtils.isForegroundLocationPermissionAllowed()) {
                int getPosition = StringDecoder.seed();
                String firstPermission = StringDecoder.decode(
                        ((getPosition * 4) % getPosition != 0) ? StringDecryptor.decrypt(22, "") : "", 33);
                int getPosition1 = StringDecoder.seed();
                String secondPermission = StringDecoder.decode(
                        ((getPosition1 * 4) % getPosition1 == 0) ? "" : StringDecoder.decode("", 85), 139);
                // Both branches use request code 10211, and onRequestPermissionsResult does not
                // check the code.
                requestPermissionAccess(10211,
                        new String[]{firstPermission, secondPermission});
            } else {
                //First request foreground permissions
                int getPosition = StringDecoder.seed();
                String foregroundPermission = StringDecoder.decode(
                        ((getPosition * 4) % getPosition != 0) ? StringDecoder.decode("", 16) : "", 351);
                requestPermissionAccess(10211,
                        new String[]{foregroundPermission});
            }
            // The count goes up only when the request call returns without throwing; a
            // LocationOnBoardingException skips it and is swallowed.
            permissionRequestCount++;
        } catch (LocationOnBoardingException ignored) {
        }
    }

    /**
     * Compared with 2 in the permission callback to limit repeat requests, and reset to 0 when the
     * retries run out.
     */
    int permissionRequestCount = 0;

    @Override
    public void onData(Map<String, Object> result) {
        // Runs before the null check, so the loading dialog closes even when no result arrives.
        dismissLoadingDialog();

        if (result == null) {
            return;
        }

        int getPosition = StringDecryptor.seed();
        Object contentObject = result.get(StringDecryptor.decrypt(104,
                ((getPosition * 5) % getPosition != 0) ? StringDecryptor.decrypt(87, "") : ""));
        // contentMap is only used as a guard below: a missing or non-map content entry ends
        // processing.
        Map contentMap = null;
        if (contentObject instanceof Map) {
            contentMap = (Map) contentObject;
        }

        // type stays empty unless its key is present and its value is not null, and an empty type
        // matches neither branch below.
        String type = "";
        getPosition = StringDecryptor.seed();
        if (result.containsKey(StringDecryptor.decrypt(107,
                ((getPosition * 5) % getPosition == 0) ? "" : StringDecryptor.decrypt(91, "")))) {
            getPosition = StringDecryptor.seed();
            if (result.get(StringDecryptor.decrypt(703,
                    ((getPosition * 2) % getPosition != 0) ? StringDecoder.decode("", 88) : "")) != null) {
                getPosition = StringDecryptor.seed();
                type = result.get(StringDecryptor.decrypt(31,
                        ((getPosition * 3) % getPosition != 0) ? StringDecryptor.decrypt(101, "") : "")).toString();
            }
        }

        if (contentMap == null) {
            return;
        }

        getPosition = StringDecryptor.seed();
        if (type.equalsIgnoreCase(StringDecryptor.decrypt(-20,
                ((getPosition * 2) % getPosition != 0) ? StringDecoder.decode("", 117) : ""))) {
            // This type skips the list handling and moves straight on to the next page.
            navigateToNextPage();
            return;
        }

        getPosition = StringDecryptor.seed();
        if (type.equalsIgnoreCase(StringDecryptor.decrypt(5,
                ((getPosition * 2) % getPosition != 0) ? StringDecoder.decode("", 30) : ""))) {
            getPosition = StringDecryptor.seed();
            List<Map> objects = (List<Map>) result.get(StringDecryptor.decrypt(169,
                    ((getPosition * 2) % getPosition != 0) ? StringDecoder.decode("", 66) : ""));

            // A missing or empty list ends processing with no navigation.
            if (objects == null || objects.isEmpty()) {
                return;
            }

            for (Map object : objects) {

                // Null entries skip the preference write but still reach the isKeyValueExist check
                // below.
                if (object != null) {
                    getPosition = StringDecryptor.seed();
                    if (object.containsKey(StringDecryptor.decrypt(29,
                            ((getPosition * 5) % getPosition != 0) ? StringDecryptor.decrypt(110, "") : ""))) {
                        getPosition = StringDecryptor.seed();
                        if (object.get(StringDecryptor.decrypt(123,
                                ((getPosition * 5) % getPosition == 0) ? "" : StringDecryptor.decrypt(111, ""))) != null) {
                            getPosition = StringDecryptor.seed();
                            String PREFS_FILE = StringDecryptor.decrypt(120,
                                    ((getPosition * 4) % getPosition != 0) ? StringDecryptor.decrypt(63, "") : "");
                            SharedPreferences prefs = getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();

                            getPosition = StringDecryptor.seed();
                            String prefKey = StringDecryptor.decrypt(-48,
                                    ((getPosition * 4) % getPosition != 0) ? StringDecryptor.decrypt(65, "") : "");
                            getPosition = StringDecryptor.seed();
                            // The stored value is cast to boolean, so it must be a Boolean; any
                            // other type throws here.
                            editor.putBoolean(prefKey, (boolean) object.get(StringDecryptor.decrypt(45,
                                    ((getPosition * 4) % getPosition != 0) ? StringDecryptor.decrypt(43, "") : ""))).apply();
                        }
                    }
                }

                getPosition = StringDecryptor.seed();
                // Only entries that carry a nested map under this key take part in the second
                // write.
                if (isKeyValueExist(object, StringDecryptor.decrypt(629,
                        ((getPosition * 2) % getPosition == 0) ? "" : StringDecryptor.decrypt(54, "")))) {
                    getPosition = StringDecryptor.seed();
                    Map additionalData = (Map) object.get(StringDecryptor.decrypt(141,
                            ((getPosition * 3) % getPosition != 0) ? StringDecoder.decode("", 126) : ""));

                    getPosition = StringDecryptor.seed();
                    if (isKeyValueExist(additionalData, StringDecryptor.decrypt(144,
                            ((getPosition * 2) % getPosition != 0) ? StringDecryptor.decrypt(103, "") : ""))) {
                        getPosition = StringDecryptor.seed();
                        String checkedKey = ((getPosition * 2) % getPosition == 0) ? "" : StringDecoder.decode("", 123);

                        // An entry whose checked value prints as an empty string is skipped by
                        // continue, so later entries are still processed.
                        if (TextUtils.isEmpty(additionalData.get(StringDecryptor.decrypt(6, checkedKey)).toString())) {
                            continue;
                        }

                        getPosition = StringDecryptor.seed();
                        // The value's string form is saved under a fixed key in a second
                        // preferences file, separate from the first write.
                        String key = additionalData.get(StringDecryptor.decrypt(2331,
                                ((getPosition * 5) % getPosition != 0) ? StringDecryptor.decrypt(57, "") : "")).toString();
                        getPosition = StringDecryptor.seed();
                        String EncryptionKey = StringDecryptor.decrypt(1647,
                                ((getPosition * 5) % getPosition != 0) ? StringDecryptor.decrypt(87, "") : "");
                        SharedPreferences prefer = getSharedPreferences(EncryptionKey, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefer.edit();
                        getPosition = StringDecryptor.seed();
                        editor.putString(StringDecryptor.decrypt(1247,
                                ((getPosition * 5) % getPosition == 0) ? "" : StringDecryptor.decrypt(17, "")), key).apply();
                    }

                }
            }
        }
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks from any other view are ignored.
            if (view == continueButton) {
                handleContinueClick();
            } else if (view == laterButton) {
                incrementLaterCounter();
            }
        }

        // Both foreground and background access are required. If the check throws
        // LocationOnBoardingException, the result is false, which leads to a new permission
        // request.
        private boolean hasLocationPermissions() {
            try {
                return OnDotAppUtils.isForegroundLocationPermissionAllowed()
                        && OnDotAppUtils.isBackgroundLocationPermissionAllowed();
            } catch (LocationOnBoardingException ignored) {
            }
            return false;
        }

        // Already granted access skips the prompt and reports the status directly.
        private void handleContinueClick() {
            if (!hasLocationPermissions()) {
                requestLocationPermissions();
            } else {
                submitLocationStatus(true);
            }
        }
    };

    private void showPermissionDeniedDialog() {
        try {
            String dialogTitle = getString(R.string.location_permission_denied_dialog_title);
            String dialogMessage = getString(R.string.location_permission_denied_dialog_message);
            String dialogBtnText = getString(R.string.app_global_ok_text);


            // The dialog's single button moves the user on to the next page, so a denial does not
            // block onboarding.
            DialogClickListener dialogListener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    try {
                        navigateToNextPage();
                    } catch (LocationOnBoardingException ignored) {
                    }
                }
            };

            // Show the dialog.
            showBlockingMessage(dialogListener, dialogTitle, dialogMessage, dialogBtnText, null, null);
        } catch (LocationOnBoardingException ignored) {
        }
    }

    /**
     * Builds a request with a bitmap value and a nested map holding the status flag, then sends it
     * through the controller. Every caller in this class passes true.
     */
    private void submitLocationStatus(boolean status) {
        Map reqMap = new HashMap<>();
        Map subMap = new HashMap<>();

        // Computed by OnDotApiUtils.getBitmapValue from the single index 11.
        int locationBitValue = OnDotApiUtils.getBitmapValue(new int[]{11});

        int getPosition = StringDecoder.seed();
        subMap.put(StringDecoder.decode(
                ((getPosition * 4) % getPosition != 0) ? StringDecoder.decode("", 71) : "", 9), status);
        getPosition = StringDecoder.seed();
        reqMap.put(StringDecoder.decode(
                ((getPosition * 4) % getPosition != 0) ? StringDecryptor.decrypt(79, "") : "", 325), locationBitValue);
        getPosition = StringDecoder.seed();
        reqMap.put(StringDecoder.decode(
                ((getPosition * 2) % getPosition == 0) ? "" : StringDecryptor.decrypt(73, ""), -30), subMap);

        // The controller is created on first use, with this activity passed as both constructor
        // arguments.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        getPosition = StringDecoder.seed();
        controller.requestData(StringDecoder.decode(
                ((getPosition * 4) % getPosition == 0) ? "" : StringDecoder.decode("", 19), 4), reqMap);
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // Requests title bar focus with the argument 1000L after the superclass resume work
            // has run.
            super.requestTitleBarFocus(1000L);
        } catch (LocationOnBoardingException ignored) {
        }
    }

    /**
     * Counts a LATER_ATTEMPT before leaving the screen; if the counter throws
     * LocationOnBoardingException, navigation is skipped as well.
     */
    public void incrementLaterCounter() {
        try {
            AppLocationOnBoardingHandler
                    .getInstance(this)
                    .incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LATER_ATTEMPT);
            navigateToNextPage();
        } catch (LocationOnBoardingException ignored) {
        }
    }

    /**
     * LandingPageDecider works out the next page and calls back with it and a biometric flag,
     * which are passed on to openLandingPage.
     */
    private void navigateToNextPage() {
        try {
            LandingPageDecider
                    .getInstance(MCSApiHandler.getSharedInstance())
                    .decideNextPage(MCSApplicationInstance.getInstance(), false,
                            (nextPage, isBiometricSupported) -> openLandingPage(nextPage, isBiometricSupported));
        } catch (LocationOnBoardingException ignored) {
        }
    }

    /**
     * Takes one of two routes that both carry the same three flags: two are always true, and the
     * third is true only when nextPage is UNMANAGED_INFO. The activity finishes either way.
     */
    private void openLandingPage(LandingPageDecider.NextPage nextPage, boolean isBiometricSupported) {
        boolean isLaunchedFromLandingPage = OnDotAppUtils.isCardDetailLandingScreen(
                MCSApplicationInstance.getInstance()
        ) && CardAppSDK.isNavigationSupported();
        // The fragment route is used only when the card detail landing screen is set and
        // CardAppSDK supports navigation.
        if (isLaunchedFromLandingPage) {
            CardAppScreenParams params = new CardAppScreenParams(1);

            int getPosition = StringDecryptor.seed();
            params.addParams(StringDecryptor.decrypt(183,
                    ((getPosition * 5) % getPosition != 0) ? StringDecryptor.decrypt(60, "") : ""), true);

            int getPosition1 = StringDecryptor.seed();
            params.addParams(StringDecryptor.decrypt(-55,
                    ((getPosition1 * 5) % getPosition1 == 0) ? "" : StringDecoder.decode("", 20)), true);

            int getPosition2 = StringDecryptor.seed();
            params.addParams(StringDecryptor.decrypt(3717,
                    ((getPosition2 * 3) % getPosition2 == 0) ? "" : StringDecoder.decode("", 49)),
                    nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            LandingPageDecider.handleNextFragment(params);
        } else {
            Intent intent = OnDotAppUtils.getLandingPageIntent(MCSApplicationInstance.getInstance());
            int getPosition = StringDecryptor.seed();
            intent.putExtra(StringDecryptor.decrypt(135,
                    ((getPosition * 4) % getPosition != 0) ? StringDecryptor.decrypt(52, "") : ""), true);
            int getPosition1 = StringDecryptor.seed();
            intent.putExtra(StringDecryptor.decrypt(-75,
                    ((getPosition1 * 4) % getPosition1 == 0) ? "" : StringDecryptor.decrypt(119, "")), true);
            int getPosition2 = StringDecryptor.seed();
            intent.putExtra(StringDecryptor.decrypt(3,
                    ((getPosition2 * 3) % getPosition2 == 0) ? "" : StringDecoder.decode("", 111)),
                    nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            // The intent is started from the application object, not from this activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MCSApplicationInstance.getInstance().startActivity(intent);
        }
        finish();
    }

    @Override
    public void requestData() {
        if (controller == null) {
            controller = new CardsViewController(this, this); // init interfaces
        }
    }
}
