package com.beltera.mcs.views;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import callbacks.Callbacks.ActivityResultListener;
import com.beltera.mcs.R;
import com.beltera.mcs.database.FiAssetIdProvider;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import compat.ContextColors;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, ActivityResultListener {

	SharedPreferences preferences;
	private int currentIndex = 0;
	private Button companionButton;
	private LinearLayout bottomBarLayout;
	private Button getStartedButton;
	private LinearLayout companionLayout;
	boolean companionSetupPending;
	boolean canShowMessage;
	private TextView connectingText;
	boolean isDefaultLaunch = true;

	@Override
	public void buildUserInterface() {
		LandingPageActivity activity = this;

		// Only senders holding the package-scoped permission may deliver to this receiver
		registerReceiver(landingReceiver, new IntentFilter(StringDecryptor.decrypt(403, "")),
				activity.getPackageName() + StringDecryptor.decrypt(125, ""), null);

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
				StringDecryptor.decrypt(5, ""));
		prepareScreen();

		View parent = inflater.inflate(R.layout.layout_landing_page, null);

		setMainContent(parent);
		setLandingState(false);
		ContentResolver resolver = activity.getContentResolver();
		Uri uri = FiAssetIdProvider.CONTENT_URI;
		Cursor cursor = resolver.query(uri, null, null, null, null);
		if (cursor != null && !cursor.isClosed())
			cursor.close();
		preferences = getSharedPreferences(StringDecryptor.decrypt(5, ""),
				Context.MODE_PRIVATE);
		if (appIsCompanionAppEnabled)
			handleLaunchIntent();

		isDefaultLaunch = true;
		getStartedButton = (Button) parent.findViewById(R.id.button_landing_login);
		getStartedButton.setContentDescription(activity.getString(R.string.app_landing_login_button));
		getStartedButton.setText(activity.getString(R.string.app_global_login_text));
		getStartedButton.setOnClickListener(this);

		companionButton = (Button) parent.findViewById(R.id.app_landingpage_newUser_text);
		companionButton.setContentDescription(activity.getString(R.string.app_landing_signup_button));
		companionButton.setOnClickListener(this);

		bottomBarLayout = (LinearLayout) findViewById(R.id.undefiend_server_panel);

		companionLayout = (LinearLayout) findViewById(R.id.layout_login);

		bottomBarLayout.setVisibility(View.GONE);
		companionLayout.setVisibility(View.GONE);

		companionSetupPending = false;

		connectingText = (TextView) findViewById(R.id.connecting_to_server);
		connectingText.setVisibility(View.VISIBLE);

		Button retryButton = (Button) findViewById(R.id.Retry);
		retryButton.setContentDescription(activity.getString(R.string.app_landing_retry_button));

		retryButton.setOnClickListener(v -> onRetryClicked(v));

		Intent i = getIntent();

		if (i.getIntExtra(StringDecryptor.decrypt(231, ""), 0) == 404) {
			showBottomBar(false);
			setBottomBarColor(ContextColors.getColor(activity, R.color.app_landingpage_bottomBar_color));

			canShowMessage = true;

			isDefaultLaunch = false;

			if (activity.getIntent().getExtras() != null) {
				if (activity.getIntent().getExtras().getBoolean(
						StringDecryptor.decrypt(6, ""))) {
					if (appIsCompanionAppEnabled) {
						if (activity.getIntent().getExtras() != null) {
							if (activity.getIntent().getExtras()
									.containsKey(StringDecryptor.decrypt(52, ""))) {
								if (!activity.getIntent().getExtras()
										.getString(StringDecryptor.decrypt(-39, "")).equalsIgnoreCase("")) {
									return;
								}
							}
						}
						SharedPreferences preferences = this.preferences;
						String pref = StringDecryptor.decrypt(119,
								"");
						boolean isFirstTimeSession = preferences.getBoolean(pref, false);
						SharedPreferences.Editor edit = preferences.edit();
						edit.putBoolean(
								StringDecryptor.decrypt(3,
										""),
								false).commit();
					}
				}
			}

			String activityTimeoutMessage = activity.getIntent().getStringExtra(
					StringDecryptor.decrypt(169, ""));
			if (activityTimeoutMessage != null
					&& activityTimeoutMessage.length() > 0) {
				showBlockingMessage(
						null,
						getResources().getString(
								R.string.app_appName_value),
						activityTimeoutMessage,
						getString(R.string.app_global_ok_text), null, null);
			}
			String toastMessage = activity.getIntent().getStringExtra(StringDecryptor.decrypt(183, ""));
			if (toastMessage != null && toastMessage.length() > 0) {
				showToast(toastMessage, false, true);
			}
		} else {
			if (appIsCompanionAppEnabled)
				checkEula();
		}

		if (getResources().getBoolean(
				R.bool.app_landingpage_animation_enabled))
			startImageSwticher();

		getStartedButton.requestFocus();

		OnDotAppUtils.sendAccessibilityEvent(getStartedButton,
				AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
	}
}
