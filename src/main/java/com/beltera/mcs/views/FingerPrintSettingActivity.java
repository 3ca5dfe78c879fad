/*
 * Shows a screen with one toggle that turns biometric sign-in on or off for the current
 * subscriber. On resume the toggle is set from the stored fingerprint token and subscriber match,
 * or else from the passcode provider's rows. User taps go through onToggleTouch and
 * onFingerPrintToggled. With a lower-version server the choice is only written to the passcode
 * provider; otherwise enabling runs a biometric prompt whose success requests subscriber
 * verification, and disabling asks for confirmation and then requests a fingerprint token, with
 * replies handled in onData. The flags pendingAuthenticate, biometricLockout and skipResumeRefresh
 * keep the prompt in step with focus and resume events.
 */
package com.beltera.mcs.views;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FingerPrintSettingActivity extends BaseActivity implements
		CardAppBiometricCallback {
    ToggleButton toggleFingerPrint;
	SharedPreferences preferences;
    View contentView;
	boolean fingerPrintEnabled = false;
	/**
	 * Set only by a touch, so checked-change events caused by setChecked calls in code are ignored
	 * by onFingerPrintToggled.
	 */
	boolean toggleTouched = false;
	/**
	 * Set after a biometric result so the next onResume, which follows the prompt closing, leaves
	 * the toggle alone; it is cleared after one resume.
	 */
	boolean skipResumeRefresh = false;
	/**
	 * True while a prompt is wanted; onWindowFocusChanged launches it again when focus returns,
	 * and error code 106 keeps it set.
	 */
	private boolean pendingAuthenticate;
	/**
	 * Set by error code 105 to stop onWindowFocusChanged from prompting again, until
	 * authenticateBiometric clears it.
	 */
	private boolean biometricLockout;

	FrameLayout accessibilityToggleLayout;

	@Override
	public void onResume()
	{
		super.onResume();
		// The skip applies to one resume only, because the flag is reset right after.
		if (!skipResumeRefresh)
			refreshFingerPrintToggle();
		skipResumeRefresh = false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Launches the prompt again when the window regains focus while an earlier request is
		// still pending and no lockout was reported.
		if (hasFocus && !biometricLockout && pendingAuthenticate) {
			authenticateBiometric();
		}
	}

	private boolean onToggleTouch(View view, MotionEvent motionEvent)
	{
		try {
			// Returning false leaves the touch unconsumed, so the toggle still flips and
			// onFingerPrintToggled sees the flag set.
			toggleTouched = true;
		}
		catch (FingerPrintSettingActivityIOException ex)
		{

		}
		return false;
	}

	private void onFingerPrintToggled(CompoundButton btn, boolean isChecked)
	{
		if (toggleTouched)
		{
			// Reset at once so later setChecked calls from dialogs or errors don't look like taps.
			toggleTouched = false;
			if (appForLowerVersionServer)
			{
				saveFingerPrintEnabled(isChecked);
			}
			else
			{
				if (isChecked) {
					// Enabling against a current server needs a biometric prompt; the toggle stays
					// checked until the result arrives.
					authenticateBiometric();
				} else {
					showDisableFingerPrintDialog(isChecked);
				}
			}
			// The accessibility text follows the new state right away, even if a later reply or
			// error sets the toggle back.
			setFingerPrintContentDescription(contentView, isChecked);
		}
	}

	public void saveFingerPrintEnabled(boolean fingerPrintEnabled)
	{
		// Stores 1 for enabled and 0 for disabled under the column key from
		// StringDecryptor.equals; refreshFingerPrintToggle counts a value of 1 as enabled.
		ContentValues cv = new ContentValues();
		int num = StringDecryptor.equals();
		cv.put(StringDecryptor.equals(5, num *3 %num!=0?StringDecoder.split("", 10):""), fingerPrintEnabled?1:0);
		savePasscodeData(cv);
	}

	/**
	 * The argument is the new state, so No restores the opposite value and Yes requests a
	 * fingerprint token, whose successful reply in onData clears the stored token and subscriber.
	 */
	public void showDisableFingerPrintDialog(final boolean fingerPrintEnabled)
	{
		DialogClickListener clickListener= new DialogClickListener() {

			@Override
			public void onButton2Click() {
				// Example: disabling passes false, so No sets the toggle checked again;
				// toggleTouched is already false, so this doesn't run the toggle flow again.
				toggleFingerPrint.setChecked(!fingerPrintEnabled);
			}

			@Override
			public void onButton1Click() {
				try
				{
					retryFingerPrintRequest(FingerPrintSettingActivity.this);
					
				}
				catch (FingerPrintSettingActivityIOException ex)
				{
					
				}
			}
		};
		
		String title = getString(R.string.app_appName_value);
		
		String content = getString(R.string.app_fingerprint_disableFingerprint_text);
		Object[] params = new Object[1];
		// biometricText is the message's one format argument.
		params[0]= biometricText;
		content = String.format(content,params);
		
		showBlockingMessage(clickListener, title, content, getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text), null);
	}
	
	/**
	 * Forwards to the instance's requestFingerPrintToken.
	 */
	public static void retryFingerPrintRequest(FingerPrintSettingActivity context)
	{
		context.requestFingerPrintToken();
	}
	private void refreshFingerPrintToggle()
	{
		// subId stays null if decoding throws, which forces the passcode-provider branch below.
		String subId = null;
		try {
			subId = OnDotApiUtils.decode(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
		}
		catch (Exception ex)
		{
			// Logs the decoding failure at debug level, with the exception message appended.
			MCSLogger logger = new MCSLogger();
			int num = StringDecryptor.equals();
			String tag = StringDecryptor.equals(60, num * 5 % num != 0 ? StringDecryptor.equals(95, "") : "");
			num = StringDecryptor.equals();
			logger.debug(tag, StringDecryptor.equals(24, num * 2 % num != 0 ? StringDecoder.split("", 60) : "") + ex.getMessage());
		}

		// Reset before recomputing, so a stale true never survives a refresh.
		fingerPrintEnabled = false;
		// The server-backed state counts as enabled only when all of these hold: not a
		// lower-version server, a non-empty token, a decoded subscriber id that matches the stored
		// fingerprint subscriber ignoring case, and biometrics available.
		if (!appForLowerVersionServer && !TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && subId!=null && subId.equalsIgnoreCase(MCSUserModel.getSharedInstance(this).getFingerPrintForSub()) && getCardAppBiometricManager().isBiometricAvailable())
		{
			fingerPrintEnabled = true;
		}
		else
		{
			Cursor cursor = getPasscodeQueryCursor();
			if (cursor != null) {
				// Any row holding 1 sets enabled and no row clears it, so the result is an OR over
				// rows; an empty cursor leaves it false.
				while (cursor.moveToNext()) {
					int num = StringDecryptor.equals();
					if (cursor.getInt(cursor.getColumnIndex(StringDecryptor.equals(495, num * 5 % num != 0 ? StringDecoder.split("", 9) : ""))) == 1)
						fingerPrintEnabled = true;
				}
			}

			if (cursor != null)
				cursor.close();
		}
		
		// Guarded because toggleFingerPrint is assigned only in buildUserInterface.
		if (toggleFingerPrint!=null)
			toggleFingerPrint.setChecked(fingerPrintEnabled);

		setFingerPrintContentDescription(contentView, fingerPrintEnabled);
	}
	
	/**
	 * Sends the stored fingerprint token as the only parameter, creating the controller first if
	 * none exists.
	 */
	private void requestFingerPrintToken()
	{
		if (controller == null) {
			controller = new LoginViewController(this, this);
		}
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		int num = StringDecryptor.equals();
		params.put(StringDecryptor.equals(49, num * 5 % num != 0 ? StringDecryptor.equals(120, "") :""), MCSUserModel.getSharedInstance(
				getApplicationContext()).getFingerprintAuthToken());
		
		num = StringDecryptor.equals();
		controller.requestData(StringDecryptor.equals(33, num * 4 % num != 0 ? StringDecryptor.equals(13, "") :""), params);
	}
	
	/**
	 * Sends the verification request with no parameters; the reply arrives in onData.
	 */
	private void requestSubscriberVerification()
	{
		try {
			if (controller == null) {
				controller = new LoginViewController(this, this);
			}
			int num = StringDecoder.split();
			controller.requestData(StringDecoder.split(num * 4 % num == 0 ? "" : StringDecryptor.equals(42, ""), 1927), null);
		}
		catch (FingerPrintSettingActivityIOException ex)
		{
			
		}
	}
	
	
	@Override
	public void buildUserInterface() {
		int num = StringDecryptor.equals();
		String serviceString = StringDecryptor.equals(3, num * 3 % num != 0 ? StringDecryptor.equals(14, "") : "");
        // The system service name comes from StringDecryptor.equals, and the result is cast to
        // LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(serviceString);
        contentView = inflater.inflate(
                R.layout.layout_fingerprint_settings, null);
        setMainContent(contentView);
		setTitleBar(true, true, false, biometricText);

		skipResumeRefresh = false;

		num = StringDecryptor.equals();
		// Opens a private preferences file; onData writes a flag into it after a successful reply
		// that carries a subscriber value.
		preferences = this.getSharedPreferences(
				StringDecryptor.equals(1071, num * 4 % num != 0 ? StringDecryptor.equals(27, "") : ""), Context.MODE_PRIVATE);

		this.toggleFingerPrint = findViewById(R.id.toggle_finger_print);
		accessibilityToggleLayout = findViewById(R.id.accessibility_toggle_finger_print);

		// The touch listener fires before the checked-change listener, so toggleTouched is already
		// set when onFingerPrintToggled runs.
		this.toggleFingerPrint
				.setOnTouchListener((view, motionEvent) -> onToggleTouch(view, motionEvent));

		this.toggleFingerPrint
				.setOnCheckedChangeListener((buttonView, isChecked) -> onFingerPrintToggled(buttonView, isChecked));

		// A lower-version server only stores the local choice, so the subtitle and description are
		// hidden.
		if (appForLowerVersionServer)
		{
			findViewById(R.id.finger_print_sub_title).setVisibility(View.GONE);
			findViewById(R.id.finger_print_page_desc).setVisibility(View.GONE);
		}

		ImageView imageView = findViewById(R.id.titlebar_icon_left);
		// Screen readers reach the left title-bar icon after the title text.
		imageView.setAccessibilityTraversalAfter(R.id.titlebar_text);
	}

    /**
     * A FingerPrintSettingActivityIOException gives null, and onData then shows no message.
     */
    private String getErrorMessage(Map<String, Object> response) {
        String errorMessage;
        try {
            errorMessage = getMessageContent(response, null);
        } catch (FingerPrintSettingActivityIOException ex) {
            errorMessage = null;
        }
        return errorMessage;
    }

	private void closeScreen()
	{
		finish();
	}

	private void authenticateBiometric()
	{
		// A device that can do biometrics but has no strong biometric available gets a message and
		// an unchecked toggle; every other device, including one that isn't capable at all, goes
		// to the prompt.
		if (getCardAppBiometricManager().isDeviceBiometricCapable() && !getCardAppBiometricManager().isStrongBiometricAvailable())
		{
			String title = getString(R.string.app_appName_value);
			String content = getString(R.string.app_global_noFingerprintAvailable_text);
			Object[] params = new Object[2];
			params[0]= biometricText.toLowerCase();
			params[1]= biometricText;
			content = String.format(content,params);
			String okButtonText = getString(R.string.app_global_ok_text);
			showBlockingMessage(null, title, content, okButtonText, null, null);
			// This uncheck comes from code and toggleTouched is already false, so no disable
			// dialog follows.
			toggleFingerPrint.setChecked(false);
		}
		else
		{
			// Clears the lockout and marks the prompt as pending, so a focus change while it is
			// showing can launch it again.
			biometricLockout = false;
			skipResumeRefresh = false;
			setChangeFromSetting(true);
			pendingAuthenticate = true;
			getCardAppBiometricManager().authenticate(this);
		}
	}

	/**
	 * Null values do nothing. The URI is CONTENT_URI followed directly by the subscriber
	 * credentials, since the empty append adds nothing, and the update has no selection.
	 */
	public void savePasscodeData(ContentValues values)
	{
		if (values == null) {
			return;
		}

		String subscriberCredentials = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
		ContentResolver contentResolver = getContentResolver();
		StringBuilder uriBuilder = new StringBuilder();
		uriBuilder.append(PasscodeProvider.CONTENT_URI);
		uriBuilder.append("");
		uriBuilder.append(subscriberCredentials);
		contentResolver.update(Uri.parse(uriBuilder.toString()), values, null, null);
	}

	@Override
	public void onData(Map<String, Object> response) {
		// Stops when there is no response or no response data.
		if (response == null) {
			return;
		}

		Map<String, Object> responseObj = getResponseData(response);
		if (responseObj == null)
			return;

		int num = StringDecryptor.equals();
        // The loop keeps only the last map of the list; dict stays null when the list is missing
        // or empty.
        ArrayList<HashMap<String, Object>> arraylistResponse = (ArrayList<HashMap<String, Object>>) response
                .get(StringDecryptor.equals(4, num * 4 % num != 0 ? StringDecoder.split("", 115) : ""));
		HashMap<String, Object> dict = null;
        if (arraylistResponse != null)
            for (HashMap<String, Object> hashDict : arraylistResponse) {
                dict = hashDict;
            }
		
		String operationId = getOpId(response);
		// Returns early whenever isValidSession reports true for this operation id.
		if(isValidSession(operationId)){
            return;
        }
        int statusCode = getStatusCode(responseObj);
		String message = getErrorMessage(responseObj);

		// A non-zero status unchecks the toggle when operationId equals the id compared here and
		// checks it for any other operation, then shows the server message if it is non-empty.
		if(statusCode!= 0){
			num = StringDecryptor.equals();
            toggleFingerPrint.setChecked(!operationId.equalsIgnoreCase(StringDecryptor.equals(1755, num * 3 % num != 0 ? StringDecryptor.equals(2, "") : "")));
            if (message != null && message.length() > 0) {
                showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
            }
		}
		else {

			num = StringDecryptor.equals();
			// A success for the compared operation stores the token, subscriber and preference
			// flag and records the attempted subscriber; any other successful operation turns the
			// option off and clears the token and subscriber.
			if (operationId.equalsIgnoreCase(StringDecryptor.equals(-31, num * 4 % num != 0 ? StringDecryptor.equals(47, "") : ""))) {

				// With no response entry nothing is stored and the screen stays open.
				if (dict == null) return;

				MCSUserModel.getSharedInstance(
						getApplicationContext()).shouldFingerprintOptionEnabled(true);

				num = StringDecryptor.equals();
				// The token and subscriber are each stored only when the reply carries a non-null
				// value for them.
				if (dict.get(StringDecryptor.equals(1071, num * 3 % num != 0 ? StringDecryptor.equals(112, "") : "")) !=null) {
					num = StringDecryptor.equals();
					MCSUserModel.getSharedInstance(
							getApplicationContext()).setFingerPrintAuthToken(dict.get(StringDecryptor.equals(1881, num * 2 % num != 0 ? StringDecoder.split("", 43) : "")).toString());
				}

				num = StringDecryptor.equals();
				if (dict.get(StringDecryptor.equals(1887, num * 2 % num != 0 ? StringDecoder.split("", 111) : "")) !=null) {
					num = StringDecryptor.equals();
					MCSUserModel.getSharedInstance(
							getApplicationContext()).setFingerPrintForSub(dict.get(StringDecryptor.equals(3, num * 4 % num != 0 ? StringDecoder.split("", 60) : "")).toString());
					num = StringDecryptor.equals();
					// commit writes the flag at once, before the screen closes.
					preferences.edit().putBoolean(StringDecryptor.equals(97, num * 2 % num != 0 ? StringDecoder.split("", 81) : ""), true).commit();
				}
				String attemptCredentials = MCSUserModel.getSharedInstance(
						getApplicationContext()).getUniqueSubscriberCredentials();
				MCSUserModel.getSharedInstance(
						getApplicationContext()).setFingerPrintAttemptedSubscriberId(attemptCredentials);

			} else {
				MCSUserModel.getSharedInstance(
						getApplicationContext()).shouldFingerprintOptionEnabled(false);
				MCSUserModel.getSharedInstance(
						getApplicationContext()).setFingerPrintAuthToken(null);
				MCSUserModel.getSharedInstance(getApplicationContext())
						.setFingerPrintForSub(null);
			}
			// Both success paths close the screen; error replies leave it open.
			closeScreen();
		}
		

	}

	/**
	 * Biometric authentication callbacks
	 */

	@Override
	public void onBiometricSuccess() {
		// The next resume is told to skip its refresh, so the stored state can't uncheck the
		// toggle while verification runs; a lower-version server sends no request.
		pendingAuthenticate = false;
		skipResumeRefresh = true;
		if(!appForLowerVersionServer)
		{
			requestSubscriberVerification();
		}
	}

	@Override
	public void onBiometricError(int errorCode, CharSequence errString)
	{
		// Code 106 leaves the prompt pending with no dialog, so regaining focus prompts again.
		if (errorCode == 106)
			pendingAuthenticate = true;
		else {
			// Code 105 also blocks prompting again on focus changes; every code except 106
			// unchecks the toggle and shows an error dialog.
			if (errorCode == 105)
				biometricLockout = true;
			pendingAuthenticate = false;
			skipResumeRefresh = true;
			toggleFingerPrint.setChecked(false);
			showBiometricErrorDialog(errorCode);
		}
	}

	/**
	 * Builds spoken descriptions from the title, subtitle and a status word chosen by isChecked,
	 * joined by separators from StringDecoder.split.
	 */
	public void setFingerPrintContentDescription(View rootView, boolean isChecked)
	{
		int num;
		String FingerPrintStatus;
		if (isChecked)
		{
			num = StringDecoder.split();
			FingerPrintStatus = StringDecoder.split(num * 3 % num == 0 ? "" : StringDecoder.split("", 69), 3);
		}
		else
		{
			num = StringDecoder.split();
			FingerPrintStatus = StringDecoder.split(num *3 % num != 0 ? StringDecoder.split("", 68): "", 4 * 11 * 3);
		}

		TextView mSubTitle = rootView.findViewById(R.id.finger_print_sub_title);
        TextView mDesc = rootView.findViewById(R.id.finger_print_page_desc);
		TextView mFingerPrintTitle = rootView.findViewById(R.id.finger_print_title);
		LinearLayout toggleLayout = rootView.findViewById(R.id.layout_toggle_fingerprint);

        mSubTitle.setText(String.format(getString(R.string.app_fingerprint_settingDesc_text), biometricText.toLowerCase(),biometricText.toLowerCase()));

        mDesc.setText(String.format(getString(R.string.app_fingerprint_settingNotes_text), biometricText.toLowerCase()));
		// The notes text is set but the view is always hidden here.
		mDesc.setVisibility(View.GONE);

		mFingerPrintTitle.setText(biometricText);
		//Toggle button accessibility
		num = StringDecoder.split();
		String titleSeparator = StringDecoder.split(num * 3 % num != 0 ? StringDecoder.split("", 47) : "", 147);
		num = StringDecoder.split();
		String statusSeparator = StringDecoder.split(num * 4 % num != 0 ? StringDecryptor.equals(109, "") : "", 6);
        // The toggle row reads as title, separator, subtitle, separator, status.
        toggleLayout.setContentDescription(mFingerPrintTitle.getText() + titleSeparator + mSubTitle.getText() +
				statusSeparator + FingerPrintStatus);

		//Button accessibility
		num = StringDecoder.split();
		String buttonTitleSeparator = StringDecoder.split(num * 3 % num == 0 ? "" : StringDecryptor.equals(48, ""), 163);
		num = StringDecoder.split();
		String buttonStatusSeparator = StringDecoder.split(num * 3 % num != 0 ? StringDecryptor.equals(60, "") : "", 6);
		// The outer layout adds the same parts, then a space and the double-tap hint.
		accessibilityToggleLayout.setContentDescription(mFingerPrintTitle.getText() + buttonTitleSeparator + mSubTitle.getText() + buttonStatusSeparator + FingerPrintStatus +" "+
				getString(R.string.accessibility_double_tap_to_toggle));

	}

    @Override
	public void onError() {
		try {
			super.onError();
			// After the base error handling the toggle is enabled again so the user can retry.
			toggleFingerPrint.setEnabled(true);
		}
		catch (FingerPrintSettingActivityIOException ex)
		{
			
		}
	}

	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
			// Passes 1000, named ONESEC, as the delay for moving focus to the title bar.
			final long ONESEC = 1000;
			super.requestTitleBarFocus(ONESEC);
		}
		catch (FingerPrintSettingActivityIOException ex)
		{
		}
	}

	@Override
	public void requestData() {
		try {
			// Always replaces the controller, whereas the request methods create one only when it
			// is null.
			controller = new LoginViewController(this, this);
		}
		catch (FingerPrintSettingActivityIOException ex)
		{
			
		}
	}


}
