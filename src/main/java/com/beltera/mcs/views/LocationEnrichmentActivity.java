/*
 * Shows a location-enrichment toggle, restores its saved state and sends changes to the server
 * through CardsViewController. On create, loader 0 reads one column from SubscriberProvider. When
 * it finishes, the value is decrypted into deviceUniqueId and the views are wired. A touch sets
 * userTouched, so the next checked-change runs applyToggleState, which checks the primary device
 * and location permissions, asks for permissions if needed, and then sends the setting. Server
 * replies reach onData, and permission answers reach onRequestPermissionsResult, which sends true,
 * asks again or sends false.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import org.apache.commons.text.TextStringBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationEnrichmentActivity extends BaseActivity {
    private ToggleButton locationToggle;
    private FrameLayout toggleContainer;
    private String deviceUniqueId;
    /**
     * Counts permission prompts since the last reset. It is set back to zero only when the flow
     * proceeds with foreground-only access after two or more prompts.
     */
    int permissionRequestCount = 0;

    // Set on touch so that only user-initiated toggle changes are applied
    private boolean userTouched;

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);

        switch (loader.getId()) {

            case 0:
                if (data != null) {
                    while (data.moveToNext()) {
                        // Each row overwrites deviceUniqueId, so only the last row's value
                        // remains. A null column becomes an empty string, which isPrimaryDevice
                        // treats as not primary.
                        deviceUniqueId = data.getString(data.getColumnIndex(StringDecoder.split("", 3721)));

                        if (deviceUniqueId != null) {
                            deviceUniqueId = OnDotCryptoUtils.decryptData(null, deviceUniqueId, this.getApplicationContext());
                        } else {
                            deviceUniqueId = "";
                        }
                    }

                    // Runs only for a non-null cursor; with null data the toggle gets no
                    // listeners.
                    setupViews();
                }
                break;
        }
    }

    private void setupViews() {
        SharedPreferences preferences = getSharedPreferences(StringDecoder.split("", 75), Context.MODE_PRIVATE);

        toggleContainer = findViewById(R.id.toggle_container);
        locationToggle = findViewById(R.id.location_enrichment_toggle);

        // Restores the stored state, defaulting to off when nothing is saved. Because the
        // listeners are attached afterwards, this restore does not reach onToggleChanged.
        locationToggle.setChecked(preferences.getBoolean(StringDecoder.split("", 5), false));
        // Needs toggleContainer, so it must follow the findViewById calls above.
        updateContentDescription(locationToggle.isChecked());

        // Returning false lets the toggle still handle the touch and flip, so the checked-change
        // that follows sees userTouched as true.
        locationToggle.setOnTouchListener((v, event) -> onToggleTouch(v, event));

        locationToggle.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(buttonView, isChecked));
    }

    private boolean hasLocationPermissions() {
        // Both foreground and background access are required; missing either one counts as no
        // permission.
        return OnDotAppUtils.isForegroundLocationPermissionAllowed() && OnDotAppUtils.isBackgroundLocationPermissionAllowed();
    }

    private boolean isPrimaryDevice() {
        boolean isPrimaryDevice = false;

        try {
            // Primary only when the stored id is non-empty and equals the id this device reports
            // now; an exception leaves the result false.
            if (!TextUtils.isEmpty(deviceUniqueId) && deviceUniqueId.equals(OnDotApiUtils.getDeviceUniqueId(this))) {
                isPrimaryDevice = true;
            }
        } catch (LocationEnrichmentActivity$IOException e) {

        }

        return isPrimaryDevice;
    }

    private void requestLocationPermissions() {
        String perms[] = null;

        // With foreground access already granted, two permissions are requested; otherwise one.
        // Both requests use code 10211.
        if (OnDotAppUtils.isForegroundLocationPermissionAllowed()) {
            perms = new String[2];

            perms[0] = StringDecoder.split("", -68);
            perms[1] = StringDecoder.split("", 4);
            requestPermissionAccess(10211, perms);
        }else{
            perms = new String[1];
            perms[0] = StringDecoder.split("", 123);
            requestPermissionAccess(10211, perms);
        }

        // Read in onRequestPermissionsResult to stop re-prompting after the second request.
        permissionRequestCount++;
    }

    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        updateContentDescription(isChecked);

        // Programmatic setChecked calls also land here but only refresh the accessibility text.
        // The flag is consumed after one applied change.
        if (userTouched) {
            applyToggleState(isChecked);
            userTouched = false;
        }
    }

    private boolean onToggleTouch(View v, MotionEvent event) {
        try {
            userTouched = true;
        } catch (LocationEnrichmentActivity$IOException e) {

        }

        return false;
    }

    private void applyToggleState(boolean isChecked) {
        try {
            // On and primary with permissions sends true; on and primary without them prompts, and
            // the result arrives later. On and not primary sends false and shows the
            // primary-device dialog. Off sends false.
            if (isChecked) {
                if (isPrimaryDevice()) {
                    if (!hasLocationPermissions()) {
                        requestLocationPermissions();
                    } else {
                        sendLocationSetting(true);
                    }
                } else {
                    sendLocationSetting(false);
                    showPermissionDeniedDialog(true);
                }
            } else {
                sendLocationSetting(false);
            }
        } catch (LocationEnrichmentActivity$IOException e) {

        }
    }

    private void sendLocationSetting(boolean isChecked) {
        // Mirrors the sent value on the toggle. Setting the value it already holds does not fire
        // the listener.
        if (locationToggle != null) {
            locationToggle.setChecked(isChecked);
        }

        Map<String, Object> subscriberDetailsCollection = new HashMap<>();

        Map<String, Object> subscriberDetailsData = new HashMap<>();

        // Feature 11 alone is turned into a bitmap. The on/off value is nested one map deeper
        // under its own key.
        int[] features = {
                11
        };

        int featuresBitMap = OnDotApiUtils.getBitmapValue(features);

        subscriberDetailsData.put(StringDecoder.split("", 969), isChecked);

        subscriberDetailsCollection.put(StringDecoder.split("", 7), featuresBitMap);
        subscriberDetailsCollection.put(StringDecoder.split("", 207), subscriberDetailsData);

        // Created lazily here too, because a toggle change can happen before requestData has run.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        // The reply is delivered to onData.
        controller.requestData(StringDecoder.split("", -64), subscriberDetailsCollection);
    }

    private void updateContentDescription(boolean isChecked) {
        // The state text is picked by isChecked, then joined with a space to the double-tap hint.
        String toggleStateText = StringDecoder.split("", -37);
        if (!isChecked) {
            toggleStateText = StringDecoder.split("", 6);
        }
        toggleContainer.setContentDescription(new StringBuilder().append(toggleStateText).append(" ").append(getString(R.string.accessibility_double_tap_to_toggle)).toString());

        TextView title = findViewById(R.id.title);
        TextView subTitle = findViewById(R.id.sub_title);
        LinearLayout mainContainer = findViewById(R.id.ll_location_enrichment);

        // appendSeparator adds its text only when the builder already holds something, so the
        // title, subtitle and state text are joined only after a non-empty title.
        mainContainer.setContentDescription(new TextStringBuilder().append(title.getText()).appendSeparator(StringDecoder.split("", 203)).append(subTitle.getText()).appendSeparator(StringDecoder.split("", 6)).appendSeparator(toggleStateText));
    }

    private void showPermissionDeniedDialog(boolean fromDeviceCheck) {
        String dialogTitle = getString(R.string.location_permission_denied_dialog_title);
        String dialogMessage = getString(R.string.location_permission_denied_dialog_message);
        if (fromDeviceCheck) {
            dialogTitle = getString(R.string.location_enrichment_primary_device_popup_title);
            dialogMessage = getString(R.string.location_enrichment_primary_device_popup_message);
        }
        // Cleared before unchecking, so that setChecked(false) only refreshes descriptions instead
        // of running applyToggleState again.
        userTouched = false;
        locationToggle.setChecked(false);
        // Both buttons do nothing; the dialog only informs.
        showBlockingMessage(new DialogClickListener() {
            @Override
            public void onButton1Click() {

            }

            @Override
            public void onButton2Click() {

            }
        }, dialogTitle, dialogMessage, getString(R.string.app_global_ok_text), null, null);
    }

    @Override
    public void buildUserInterface() {
        // The layout is inflated without a parent and handed to setMainContent.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringDecoder.split("", 82));
        View contentView = inflater.inflate(R.layout.layout_location_enrichment, null);

        setMainContent(contentView);

        setTitleBar(true, true, false, this.getString(R.string.settings_location_enrichment));

        // Keyboard focus moves from the left icon to the main container, and screen readers visit
        // the icon after the title text.
        if (mIconLeft != null) {
            mIconLeft.setNextFocusForwardId(R.id.ll_location_enrichment);
            mIconLeft.setNextFocusDownId(R.id.ll_location_enrichment);
            mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loader 0 starts the chain that ends in setupViews.
        initLoader(new int[]{0});
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> l = null;

        switch (id) {
            case 0:
                // Selects a single column from all rows, with no filter or sort order.
                l = new CursorLoader(this, SubscriberProvider.CONTENT_URI,
                        new String[]{
                                StringDecoder.split("", 66)
                        }, null, null, null);
                break;
        }

        return l;
    }

    @Override
    public void onData(Map<String, Object> data) {
        // Dismissed before any early return, so every reply closes the loading dialog.
        dismissLoadingDialog();

        if (data == null) {
            return;
        }

        // headers must be a Map, or the reply is dropped further down even when a status is
        // present.
        Object headers = data.get(StringDecryptor.equals(30, ""));
        Map<String, Object> headersMap = null;

        if (headers instanceof Map) {
            headersMap = (Map<String, Object>) headers;
        }

        String status = "";

        // status stays empty when the key is absent or its value is null, and then it matches
        // neither branch.
        if (data.containsKey(StringDecryptor.equals(157, ""))) {
            if (data.get(StringDecryptor.equals(100, "")) != null) {
                status = data.get(StringDecryptor.equals(1045, "")).toString();
            }
        }

        if (headersMap == null) {
            return;
        }


        // This branch sends a follow-up request with features 0, 1 and 11, the same set
        // requestData uses.
        if (status.equalsIgnoreCase(StringDecryptor.equals(177, ""))) {
            Map<String, Object> subscriberDetails = new HashMap<>();

            int[] features = {
                    0,
                    1,
                    11,
            };

            int featuresBitMap = OnDotApiUtils.getBitmapValue(features);

            subscriberDetails.put(StringDecryptor.equals(6, ""), featuresBitMap);

            controller.requestData(StringDecryptor.equals(4, ""), subscriberDetails);
        } else if (status.equalsIgnoreCase(StringDecryptor.equals(10, ""))) {
            List<Map<String, Object>> preferencesFields = (List<Map<String, Object>>) data.get(StringDecryptor.equals(74, ""));

            // A missing or empty list ends handling without touching the preference or the toggle.
            if ((preferencesFields == null) || (preferencesFields.isEmpty())) {
                return;
            }

            for (Map<String, Object> preferencesField : preferencesFields) {
                if (preferencesField == null) {
                    continue;
                }

                if (preferencesField.containsKey(StringDecryptor.equals(4, ""))) {
                    if (preferencesField.get(StringDecryptor.equals(5, "")) != null) {
                        // Each qualifying field saves its Boolean and sets the toggle, so the last
                        // one wins. Since userTouched is false here, setChecked only updates
                        // descriptions.
                        SharedPreferences preferences = getSharedPreferences(StringDecryptor.equals(3, ""), Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = preferences.edit();

                        editor.putBoolean(StringDecryptor.equals(93, ""), (Boolean) preferencesField.get(StringDecryptor.equals(3, "")));

                        editor.apply();

                        locationToggle.setChecked((Boolean) preferencesField.get(StringDecryptor.equals(-89, "")));
                    }
                }

            }
        }

    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();

            requestTitleBarFocus(1000L);
        } catch (LocationEnrichmentActivity$IOException e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            boolean locationPermissionGranted = false;
            boolean backgroundPermissionGranted = false;

            // Foreground counts as granted if either of two permission names is granted;
            // background counts only for its own name. Results are matched by index with
            // permissions.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(StringDecoder.split("", 2279)) || permissions[i].equalsIgnoreCase(StringDecoder.split("", 6))) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        locationPermissionGranted = true;
                    }
                }

                if (permissions[i].equalsIgnoreCase(StringDecoder.split("", 6))) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        backgroundPermissionGranted = true;
                    }
                }
            }

            // Example: toggling on with no access prompts (count 1); a foreground-only answer
            // prompts again (count 2); a second foreground-only answer hits the limit, resets the
            // count to 0 and sends true.
            if (locationPermissionGranted && backgroundPermissionGranted) {
                sendLocationSetting(true);
            }else if(locationPermissionGranted){
                // After repeated requests, proceed with the permissions already granted
                if (permissionRequestCount >= 2) {
                    permissionRequestCount = 0;

                    sendLocationSetting(true);
                } else {
                    requestLocationPermissions();
                }
            } else {
                // Without location access the setting is sent as false, and a denied dialog is
                // shown for each denied entry in the results.
                sendLocationSetting(false);
                for(int i = 0; i < permissions.length;i++){
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        showPermissionDeniedDialog(false);
                    }
                }
            }
        } catch (LocationEnrichmentActivity$IOException e) {

        }
    }

    @Override
    public void requestData() {
        // Created lazily so that this and sendLocationSetting can run in either order.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        Map<String, Object> data = new HashMap<>();

        int[] features = {
                0,
                1,
                11
        };

        int featuresBitMap = OnDotApiUtils.getBitmapValue(features);

        // Features 0, 1 and 11 form the bitmap under one key; the reply is handled in onData.
        data.put(StringDecoder.split("", 6), featuresBitMap);

        controller.requestData(StringDecoder.split("", 169), data);
    }
}
