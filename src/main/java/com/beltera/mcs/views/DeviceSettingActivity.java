/*
 * Runs a settings screen with one switch that marks this device as the primary device. Loader 0
 * reads the subscriber row, decrypts the stored device id and checks the switch when that id
 * matches this device's unique id. A finger touch sets userToggled, so the checked-change listener
 * reacts only to user flips and not to setChecked calls from code. It then asks for confirmation:
 * Yes sends the state through the lazily built controller, and No puts the switch back and writes
 * a preference. onData passes the reply to handleIntent, which flips the switch back on a non-zero
 * status and shows any server message.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.DeviceSettingViewController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as click handler for the action button and the tips row; the switch and the title-bar icon
 * get lambdas in buildUserInterface.
 */
public class DeviceSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated layout; setPrimaryDeviceContentDescription looks up its title, description and
     * container views through it.
     */
    View rootView;
    FrameLayout accessibilityContainer;
    private ToggleButton primaryDeviceToggle;
    int retryCount = 0;
    boolean changePending = false;
    /**
     * Set true by a touch and cleared right after the confirm dialog is shown, so only one
     * checked-change per touch opens a dialog.
     */
    private boolean userToggled;
    String statusDescription;
    String deviceId;
    /**
     * Holds the decrypted id; a null column becomes an empty string without decryption.
     */
    String storedDeviceId;
    static final String[] PRIMARY_DEVICE_PORJECTION;

    // Loader projection; the column names are decoded at runtime
    static {
        // Four column names are built once at class load, and their order is the column order of
        // the loader's cursor.
        String[] projection = new String[4];
        int seed = StringDecoder.seed();
        projection[0] = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 78), 23);
        int seed1 = StringDecoder.seed();
        projection[1] = StringDecoder.decode(seed1 * 4 % seed1 != 0 ? StringDecoder.decode("", 6) : "", 1617);
        int seed2 = StringDecoder.seed();
        projection[2] = StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringDecryptor.decrypt(91, ""), 129);
        int seed3 = StringDecoder.seed();
        projection[3] = StringDecoder.decode(seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decode("", 31), 168);
        PRIMARY_DEVICE_PORJECTION = projection;
    }


    /**
     * Any exception from the super call or the focus request is swallowed, so resuming never fails
     * here.
     */
    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1000L);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Id 0 is the only id onCreateLoader answers.
        int[] loaderIds = {0};
        initLoader(loaderIds);
    }

    @Override
    public void onClick(View v) {

        // The action button sends the switch's current state at once, with no confirmation dialog.
        if (v.getId() == R.id.action_button) {
            savePrimaryDeviceAndRequest();
        } else if (v.getId() == R.id.tipsrow) {
            ArrayList<Tip> tips = new ArrayList<>();
            Tip tip = new Tip("", getString(R.string.tips_settings_primary_device));
            tips.add(tip);
            showAddtionalTips(tips);

        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {

        // Any other id gets a null loader, and a failure building the CursorLoader also gives
        // null.
        if (i == 0) {

            try {

                // Null selection, arguments and sort order ask for every row in the provider's
                // default order.
                CursorLoader loader = new CursorLoader(this, SubscriberProvider.CONTENT_URI, PRIMARY_DEVICE_PORJECTION,
                        null, null, null);

                return loader;

            } catch (Exception e) {
                return null;
            }

        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        // Each row overwrites both fields and refreshes the switch, so with several rows the last
        // one decides; with no rows the switch keeps its state.
        if (null != cursor && loader.getId() == 0) {
            while (cursor.moveToNext()) {
                int seed = StringDecoder.seed();
                deviceId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(seed * 3 % seed == 0
                        ? "" : StringDecoder.decode("", 84), 627)));
                int seed1 = StringDecoder.seed();
                storedDeviceId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(seed1 * 3 % seed1 == 0
                        ? "" : StringDecoder.decode("", 45), 56)));

                storedDeviceId = storedDeviceId == null ? "" : OnDotCryptoUtils.decryptData(null, storedDeviceId, getApplicationContext());
                // The setChecked inside fires onPrimaryToggleChanged, but userToggled is false
                // here, so no dialog appears.
                refreshPrimaryToggle(storedDeviceId);
            }
        }
    }


    /**
     * Returns null if getMessageContent throws; handleIntent then shows no toast.
     */
    private String buildMessageContent(Map<String, Object> response) {

        try {
            return getMessageContent(response, null);
        } catch (Exception e) {

        }

        return null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void buildUserInterface() {

        int seed = StringDecryptor.seed();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.decrypt(162,
                seed * 3 % seed != 0 ? StringDecoder.decode("", 74) : ""));

        // Inflated with no parent; setMainContent attaches it.
        rootView = inflater.inflate(R.layout.layout_device_setings, null);

        setMainContent(rootView);
        setTitleBar(true, true, true, getString(R.string.app_setting_primaryDevice_text));

        primaryDeviceToggle = findViewById(R.id.primarydevice);
        // Returning false lets the ToggleButton still handle the touch and flip, after the flag is
        // set.
        primaryDeviceToggle.setOnTouchListener((v, event) -> onPrimaryToggleTouch(v, event));
        primaryDeviceToggle.setOnCheckedChangeListener((buttonView, isChecked) -> onPrimaryToggleChanged(buttonView, isChecked));


        accessibilityContainer = findViewById(R.id.accessibility_primarydevice);

        mIconRight.setImageResource(R.drawable.sub_menu);
        mIconRight.setOnClickListener(v -> onMoreButtonClick(v));

        ((ImageView) findViewById(R.id.titlebar_icon_left)).setAccessibilityTraversalAfter(R.id.titlebar_text);

        mIconRight.setContentDescription(getText(R.string.more_button_accessibility));
    }

    private boolean onPrimaryToggleTouch(View v, MotionEvent event) {

        try {
            userToggled = true;
            return false;
        } catch (Exception e) {

        }
        return false;
    }

    private void onPrimaryToggleChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes made by code (loader refresh, dialog No, failed reply) arrive with the flag
        // false and stop here.
        if (!userToggled) return;
        // availablePopup is true, so the dialog text follows the new state: the turning-on text
        // when checked, the turning-off text when unchecked.
        showOnOffAlertDialog(primaryDeviceToggle, true, isChecked);
        userToggled = false;
        // Runs after the dialog is shown, so the accessibility text already reflects the new state
        // while the user decides.
        setPrimaryDeviceContentDescription(rootView, isChecked);

    }

    private void onMoreButtonClick(View iconRight) {

        try {
            showMoreMenu(mIconRight);
        } catch (Exception e) {

        }

    }

    /**
     * Builds a one-item end-aligned popup; clicking the item adds the primary-device tip to the
     * list and shows the tips. Returning false leaves the click unconsumed.
     */
    private void showMoreMenu(View v) {

        ArrayList<Tip> tips = new ArrayList<>();

        PopupMenu popupMenu = new PopupMenu(this, v, Gravity.END);
        Menu menu = popupMenu.getMenu();
        menu.add(1, R.id.menu_learn_more, Menu.NONE, getString(R.string.menu_tell_me_more));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                Tip tip = new Tip("", getString(R.string.tips_settings_primary_device));
                tips.add(tip);
                showAddtionalTips(tips);

                return false;
            }
        });
        popupMenu.show();
    }

    private void refreshPrimaryToggle(String storedDeviceId) {

        try {
            // Any exception, for example one from a missing view, is swallowed and the switch
            // stays as it was.
            primaryDeviceToggle.setChecked(isCurrentDevice(storedDeviceId));
            setPrimaryDeviceContentDescription(rootView, primaryDeviceToggle.isChecked());
        } catch (Exception e) {

        }
    }

    /**
     * A null storedDeviceId makes equals throw, and the catch turns that into false, leaving the
     * switch unchecked.
     */
    private boolean isCurrentDevice(String storedDeviceId) {
        try {
            String currentDeviceId = OnDotApiUtils.getDeviceUniqueId(this);
            return storedDeviceId.equals(currentDeviceId);
        } catch (Exception e) {

        }
        return false;
    }

    private void savePrimaryDeviceAndRequest() {

        // The response-format bitmap is built from parameter 8 only; requestData uses 0, 1 and 5.
        int[] responseParams = {8};
        int responseFormat = OnDotApiUtils.getBitmapValue(responseParams);

        Map<String, Object> message = new HashMap<>();
        Map<String, Object> content = new HashMap<>();
        // Stays null when the switch is off, so the content map then holds null under its key.
        Map<String, Object> remoteDeviceId = null;

        if (primaryDeviceToggle.isChecked()) {
            String currentDeviceId = OnDotApiUtils.getDeviceUniqueId(this);
            remoteDeviceId = new HashMap<>();
            int seed = StringDecryptor.seed();
            // When turning on, the device entry holds this device's unique id and the deployment
            // configuration's app token.
            remoteDeviceId.put(StringDecryptor.decrypt(6, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 51)), currentDeviceId);
            int seed1 = StringDecryptor.seed();
            remoteDeviceId.put(StringDecryptor.decrypt(70, seed1 * 4 % seed1 != 0 ? StringDecryptor.decrypt(58, "") : ""),
                    CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());


            int seed2 = StringDecryptor.seed();
            // Writes an empty string under a key made of a prefix plus a value read from the same
            // preferences; when that value is absent the default "" leaves the prefix alone as the
            // key. commit writes synchronously before the request goes out.
            SharedPreferences preferences = getSharedPreferences(StringDecryptor.decrypt(4,
                    seed2 * 4 % seed2 == 0 ? "" : StringDecryptor.decrypt(93, "")), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            int seed3 = StringDecryptor.seed();
            String prefix = StringDecryptor.decrypt(-52, seed3 * 5 % seed3 == 0 ? "" : StringDecoder.decode("", 2));
            int seed4 = StringDecryptor.seed();
            editor.putString(prefix + preferences.getString(StringDecryptor.decrypt(513,
                    seed4 * 2 % seed4 == 0 ? "" : StringDecoder.decode("", 8)), ""), "").commit();

        }


        int seed5 = StringDecryptor.seed();
        // Nesting is message → content → device entry; message also carries the response format.
        content.put(StringDecryptor.decrypt(741, seed5 * 5 % seed5 == 0 ? "" : StringDecryptor.decrypt(37, "")), remoteDeviceId);


        int seed6 = StringDecryptor.seed();
        message.put(StringDecryptor.decrypt(-30, seed6 * 5 % seed6 == 0 ? "" : StringDecryptor.decrypt(49, "")), responseFormat);
        int seed7 = StringDecryptor.seed();
        message.put(StringDecryptor.decrypt(28, seed7 * 5 % seed7 != 0 ? StringDecryptor.decrypt(79, "") : ""), content);


        // The controller is created on first use and shared with requestData, so either path may
        // build it.
        if (controller == null) {
            controller = new DeviceSettingViewController(this, this);
        }
        int seed8 = StringDecryptor.seed();
        controller.requestData(StringDecryptor.decrypt(165, seed8 * 3 % seed8 == 0 ? "" : StringDecryptor.decrypt(8, "")), message);

    }

    /**
     * A reply that is null, fails a session or op-id check, or has no data returns early without
     * touching the switch or the loading dialog. An exception anywhere here is swallowed the same
     * way.
     */
    @Override
    public void onData(Map<String, Object> response) {
        if (response == null) return;
        try {
            Map<String, Object> data = getResponseData(response);
            if (isValidSession(getOpId(response))) return;
            int seed = StringDecoder.seed();
            String encodedOpId = seed * 3 % seed != 0 ? StringDecoder.decode("", 57) : "";
            // A reply whose op id equals the decoded id, ignoring case, is dropped here; other
            // replies go on to handleIntent.
            if (StringDecoder.decode(encodedOpId, -33).equalsIgnoreCase(getOpId(response))) return;

            if (null == data) return;
            int statusCode = getStatusCode(data);

            String messageContent = buildMessageContent(data);

            handleIntent(statusCode, messageContent);

        } catch (Exception e) {

        }

    }

    @Override
    public void requestData() {

        if (controller == null) {
            controller = new DeviceSettingViewController(this, this);
        }


        // Sends only a response format built from parameters 0, 1 and 5, with no content map.
        int[] responseParams = {0, 1, 5};
        int responseFormat = OnDotApiUtils.getBitmapValue(responseParams);


        Map<String, Object> message = new HashMap<>();
        int seed = StringDecoder.seed();
        message.put(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 7) : "", 50), responseFormat);
        int seed1 = StringDecoder.seed();
        controller.requestData(StringDecoder.decode(seed1 * 5 % seed1 == 0 ? "" : StringDecoder.decode("", 3), 3249), message);

    }

    public void showOnOffAlertDialog(ToggleButton button, boolean availablePopup, boolean enablingDevice) {

        // When availablePopup is false the message stays empty.
        String msg = availablePopup && enablingDevice ? getString(R.string.app_setting_primaryDeviceTurningOn_text) : "";

        if (availablePopup && false == enablingDevice) {
            msg = getString(R.string.app_setting_primaryDeviceTurningOff_text);
        }

        // Yes sends the new state; No undoes the flip locally and sends nothing.
        DialogClickListener dialogClickListenerOnOrOff = new DialogClickListener() {
            @Override
            public void onButton1Click() {

                try {
                    saveFromDialog(DeviceSettingActivity.this);
                } catch (Exception e) {

                }


            }

            @Override
            public void onButton2Click() {
                // Restores the state from before the touch; userToggled was already cleared after
                // the dialog opened, so this setChecked does not reopen the dialog.
                button.setChecked(!enablingDevice);
                setPrimaryDeviceContentDescription(rootView, getPrimaryDeviceToggle(DeviceSettingActivity.this).isChecked());

                Context context = DeviceSettingActivity.this;
                int seed = StringDecoder.seed();
                // The preference write below uses its own file name, key prefix and value, all
                // decoded here rather than taken from the Yes path.
                String prefsName = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecryptor.decrypt(69, "") : "", 113);

                SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = preferences.edit();
                StringBuilder sb = new StringBuilder();
                int seed1 = StringDecoder.seed();
                sb.append(StringDecoder.decode(seed1 * 2 % seed1 != 0 ? StringDecryptor.decrypt(101, "") : "", 3));
                int seed2 = StringDecoder.seed();
                sb.append(preferences.getString(StringDecoder.decode(seed2 * 2 % seed2 == 0
                        ? "" : StringDecryptor.decrypt(126, ""), 161), ""));
                // The key is the decoded prefix plus a value read from the same preferences, or
                // the prefix alone when that value is missing.
                String key = sb.toString();
                int seed3 = StringDecoder.seed();
                String value = seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decode("", 101);
                editor.putString(key, StringDecoder.decode(value, 665)).commit();
            }
        };
        showBlockingMessage(dialogClickListenerOnOrOff, getString(R.string.app_appName_value), msg, getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text), null);

    }

    /** The primary-device answer: the server's message, and the switch back as it was when it failed. */
    private void handleIntent(int statusCode, String messageContent) {
        // Runs for every reply that reaches here, success or failure.
        dismissLoadingDialog();
        // Only 0 counts as success. For example, a user turns the switch on, the reply carries
        // status 5, and the switch is set back off with its accessibility text updated.
        if (statusCode != 0) {
            primaryDeviceToggle.setChecked(!primaryDeviceToggle.isChecked());
            setPrimaryDeviceContentDescription(rootView, primaryDeviceToggle.isChecked());
        }
        if (messageContent != null && !messageContent.isEmpty()) {
            showToast(messageContent, false);
        }
    }

    /**
     * Static bridge so the anonymous dialog listener can call the private send method.
     */
    public static void saveFromDialog(DeviceSettingActivity settingActivity) {
        settingActivity.savePrimaryDeviceAndRequest();
    }

    public static ToggleButton getPrimaryDeviceToggle(DeviceSettingActivity instance){
        return instance.primaryDeviceToggle;
    }

    /**
     * Sets two descriptions: the container gets status plus the double-tap hint, and the layout
     * gets title, description and status joined with separators.
     */
    public void setPrimaryDeviceContentDescription(View v, boolean isChecked) {

        if (isChecked) {
            statusDescription = getString(R.string.app_primary_device_status_enabled);
        } else {
            statusDescription = getString(R.string.app_primary_device_status_disabled);
        }

        accessibilityContainer.setContentDescription(new StringBuilder()
                .append(statusDescription).append(" ")
                .append(getString(R.string.accessibility_double_tap_to_toggle)).toString());


        TextView title = v.findViewById(R.id.title);
        TextView donotDisturbDesc = v.findViewById(R.id.donot_disturb_desc);
        LinearLayout layout = v.findViewById(R.id.layout_device_setting);

        // TextStringBuilder.appendSeparator adds the separator only when the builder is not empty.
        // So with a non-empty title the result is title, separator, description. An empty title
        // drops that first separator.
        org.apache.commons.text.TextStringBuilder description = new org.apache.commons.text.TextStringBuilder().append(title.getText());
        int seed = StringDecryptor.seed();
        description = description.appendSeparator(StringDecryptor.decrypt(76, seed * 5 % seed != 0 ? StringDecryptor.decrypt(52, "") : ""))
                .append(donotDisturbDesc.getText());
        int seed1 = StringDecryptor.seed();
        // appendSeparator(statusDescription) appends the status text itself whenever the builder
        // is non-empty. That gives title, separator, description, separator, status. The builder
        // goes in directly as a CharSequence.
        layout.setContentDescription(description.appendSeparator(StringDecryptor.decrypt(215,
                seed1 * 3 % seed1 != 0 ? StringDecryptor.decrypt(65, "") : "")).appendSeparator(statusDescription));


    }

}
