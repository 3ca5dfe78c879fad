/*
 * Activity screen for changing the user's password. buildUserInterface inflates the layout, finds
 * the three password fields, caps their length, wires the show/hide toggles and fills optional
 * description and help text from state parameters. The action button runs sendPasswordChangeData,
 * which checks the input in a fixed order, stops at the first failure, and otherwise sends a
 * credentials map through the inherited controller. Replies arrive in onData, which either
 * finishes with result code 100 or passes a status code and message to handleResult. Every guard
 * of the form Integer.parseInt("0") != 0 is false, so each such condition takes the branch after
 * the colon.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.controller.ChangePasswordViewController;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordViewWithVisualAid;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.usermgmt.GuideLine;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class ChangePassword is used to change password for the application.
 */
public class ChangePassword extends BaseActivity implements View.OnClickListener{



	/** The current and confirm password edit texts. */
	private CustomEditText currentPasswordEditText, confirmPasswordEditText;

	/** The new password view. */
	private PasswordViewWithVisualAid newPasswordView ;

	/** TextInputLayout for Current Password Layout */
	private TextInputLayout currentPasswordLayout ;

	/** TextInputLayout for Confirm Password Layout */
	private TextInputLayout confirmPasswordLayout;

	/**
	 * Message held between two requests: handleResult stores it here before
	 * requestFingerprintAuth, and onData later returns it in the result intent. It stays null
	 * unless that path runs.
	 */
	String pendingPassword = null;


	  /**
	   * Text for the description view, set by loadStateLabels when a state parameter key matches;
	   * stays null when none matches.
	   */
	  private String descriptionLabel ;
	  /**
	   * Help text that buildUserInterface shows when no password guidelines are available; null
	   * leads to the fallback message.
	   */
	  private String helpLabel;

/**
* Method to Show Current Password
* */
private void toggleCurrentPasswordVisibility(final TextView toggleView,final View v) {

	int seed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
	InputMethodManager imm = (InputMethodManager) getSystemService(StringDecryptor.decrypt(3, seed * 3 % seed != 0 ? StringDecoder.decode("", 55) : ""));
	// The keyboard is hidden through the current-password field's window token before the display
	// mode changes.
	imm.hideSoftInputFromWindow(currentPasswordEditText.getWindowToken(), 0);
	// The toggle's own text is the state. If it equals the "show" string, ignoring case, the
	// password is revealed. Any other text, including "hide", takes the masking branch.
	if (Integer.parseInt("0") !=0 ?true:((toggleView.getText()).toString()).equalsIgnoreCase(getString(R.string.show))){
		toggleView.setText(R.string.hide);
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			toggleView.setContentDescription(this.getString(R.string.hide_button));
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			// A null transformation method shows the characters as typed.
			currentPasswordEditText.setTransformationMethod(null);
		}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			// Places the cursor after the last character once the display mode has changed, so
			// typing continues at the end.
			currentPasswordEditText.setSelection(currentPasswordEditText.getText().length());
		}

	}

	else 	{

		// Switches the label back so the next tap reveals the text again; the content description
		// is kept in step for screen readers.
		toggleView.setText(R.string.show);
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			toggleView.setContentDescription(this.getString(R.string.show_button));
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			// A new PasswordTransformationMethod masks the characters again.
			currentPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			currentPasswordEditText.setSelection(currentPasswordEditText.getText().length());
		}

	}
}

			/**
			 * Method to Show Confirm Password
			 * */
			private void toggleConfirmPasswordVisibility(final TextView toggleView,final View v) {

				int seed = StringDecoder.seed();
				String serviceKey = seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(32, "");
				InputMethodManager imm = (InputMethodManager) getSystemService(Integer.parseInt("0") != 0 ? serviceKey : StringDecoder.decode(serviceKey, 475));
				// Same sequence as toggleCurrentPasswordVisibility, applied to the confirm field
				// and its own toggle label.
				imm.hideSoftInputFromWindow(confirmPasswordEditText.getWindowToken(), 0);
				if (Integer.parseInt("0") !=0 ?false:((toggleView.getText()).toString()).equalsIgnoreCase(getString(R.string.show))){
					toggleView.setText(R.string.hide);
					if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
						toggleView.setContentDescription(this.getString(R.string.hide_button));
					}
					if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
						// Reveals the confirm field's text.
						confirmPasswordEditText.setTransformationMethod(null);
					}

					if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
						confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().length());
					}

				}

				else 	{
					toggleView.setText(R.string.show);
					if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
						toggleView.setContentDescription(this.getString(R.string.show_button));
					}
					if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
						// Masks the confirm field's text again.
						confirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
					}
					if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
						confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().length());
					}

				}
			}

	private String extractMessage(final Map<String, Object> responseMap) {

		// Returns the result of the inherited getMessageContent, or null when that call throws
		// ChangePassword$ArrayOutOfBoundsException.
		String messageId = null;
		try {
			messageId = getMessageContent(responseMap,null);
		} catch (ChangePassword$ArrayOutOfBoundsException exception) { }

		return messageId;
	}

	private void handleResult(int notifyMsg,String message) {
		// Dispatches on the status code taken from the reply. Activity.RESULT_OK (-1) and 2 only
		// show a toast. 0 either starts the fingerprint token request or returns the message to
		// the caller. Any other code does nothing. Example: -1 with "Try again" shows that toast;
		// 7 is ignored.
		switch (notifyMsg) {

			case Activity.RESULT_OK:
			case 2:

				// An empty message produces no toast.
				if (message.length() > 0) {
					showToast(message, false);
				}
				break;


			case 0:


				// TextUtils.isEmpty is true for both a null and an empty stored token, so only a
				// stored, non-empty token leads to the second request.
				if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
					pendingPassword = message;
					requestFingerprintAuth();
				} else {
					Intent returnIntent = new Intent();
					int seed = StringDecryptor.seed();
					returnIntent.putExtra(StringDecryptor.decrypt(6, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 79)), message);

					// Result code 100 with the message as an extra tells the launching screen the
					// flow ended here; finish closes this screen.
					ChangePassword.this.setResult(100, returnIntent);
					ChangePassword.this.finish();
				}
				break;

			default:

				break;
		}
	}

	private void applyMaxLength(final CustomEditText editField)
	{
		try {
			// The array has exactly one slot, and setFilters replaces whatever filters the field
			// had. The field ends up with only the length cap.
			final InputFilter[] FilterArray = new InputFilter[1];
			// Example: if getPasswordMaxLength returns 16, a 17th typed character is rejected.
			FilterArray[0] = new InputFilter.LengthFilter(OnDotAppUtils.getPasswordMaxLength());
			editField.setFilters(FilterArray);
		} catch (ChangePassword$ArrayOutOfBoundsException exception) { }

	}

	private void requestFingerprintAuth()
	{

		try {
			// The controller is created on first use here as well, so this request works even if
			// requestData or a save tap never ran.
			if (this.controller == null) {

				this.controller = new ChangePasswordViewController(this, this);
			}
			Map<String, Object> params = new HashMap<String, Object>();
			int tokenSeed = StringDecryptor.seed();
			// The single request parameter is the fingerprint token stored in MCSUserModel for
			// this app.
			params.put(StringDecryptor.decrypt(-14, tokenSeed * 3 % tokenSeed == 0 ? "" : StringDecryptor.decrypt(113, "")), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
			int requestSeed = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.seed();
			// Its reply comes back through onData, which checks the operation id and then returns
			// pendingPassword to the caller.
			this.controller.requestData(StringDecryptor.decrypt(171, requestSeed * 5 % requestSeed == 0 ? "" : StringDecoder.decode("", 13)), params);
		} catch (ChangePassword$ArrayOutOfBoundsException exception) { }

	}

	private void loadStateLabels()
{

	// Reads the state parameters from the shared assets. A null map skips the loop and leaves both
	// labels unchanged.
	AssetsInstance manager =new  AssetsInstanceImpl(this,AssetsSingleton.getSharedInstance());
	Map<String, Object> stateParams = (Integer.parseInt("0") !=0 ?null:manager.getStateParameters(null));
	String descParameterKey=null;
	String helpParameterKey = null;
	if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
		 int helpSeed = StringDecryptor.seed();
		 // Both lookup keys come from StringDecryptor and are compared below, ignoring case.
		 helpParameterKey   = StringDecryptor.decrypt(10, helpSeed * 3 % helpSeed != 0 ? StringDecryptor.decrypt(115, "") : "");
		 int descSeed = StringDecryptor.seed();
		 descParameterKey = StringDecryptor.decrypt(154, descSeed * 3 % descSeed == 0 ? "" : StringDecryptor.decrypt(29, ""));
	}

	if (stateParams != null) {

		for (Map.Entry<String, Object> entry : stateParams.entrySet()) {

			final StateParameter param =
					DataConversionUtils.getStateParameter((Integer.parseInt("0") !=0 ? entry : stateParams.get(entry.getKey())));
			// Parameters that are null or have an empty key are skipped.
			if (param != null && !param.getStateParamKey().isEmpty()) {

				// The description key is tested first, so a parameter matching both keys only sets
				// descriptionLabel. When several parameters match, the last one iterated wins.
				if (param.getStateParamKey().equalsIgnoreCase(descParameterKey)) {descriptionLabel = param.getDisplayLabel();}
				else if (param.getStateParamKey().equalsIgnoreCase(helpParameterKey)) {helpLabel = param.getDisplayLabel();}
			}
		}
	}
}

	/**
	 * initializes TextField , Button etc....*/
	@Override
	@SuppressLint("RestrictedApi")
	public void buildUserInterface() {

		int inflaterSeed = StringDecryptor.seed();
		LayoutInflater mInflater = Integer.parseInt("0") !=0 ? null : (LayoutInflater) getSystemService(StringDecryptor.decrypt(108, inflaterSeed * 5 % inflaterSeed == 0 ? "" : StringDecoder.decode("", 11)));
		// Inflated with no parent; setMainContent then places the view in the base activity's
		// content area.
		View linearLayout = mInflater.inflate(R.layout.layout_change_password, null);

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			setMainContent(linearLayout);
		}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			// Sets the title text; the following steps give the title focus and mark it important
			// for accessibility, so screen readers start there.
			setTitleBar(true, true, true, getString(R.string.app_changepassword_changePassword_text));
		}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			mTitlebarText.setFocusable(true);
		}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			mTitlebarText.requestFocus();
		}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			OnDotAppUtils.sendAccessibilityEvent((Integer.parseInt("0") !=0 ?null:mTitlebarText),AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
		}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			mTitlebarText.setImportantForAccessibility( View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		}
		// Guidelines are read before the fields exist and are handed to the new-password view
		// further down.
		List<GuideLine> pwdGuideLines = OnDotAppUtils.getPwdGuideLines(this);
		if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
			 // Must run before the description and help text are set below, because both read the
			 // fields it assigns.
			 loadStateLabels();
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			final TextView descriptionTextView = findViewById(R.id.app_changepassword_passwordDescription_text);
			if (descriptionLabel != null && !descriptionLabel.isEmpty()) {
				// The layout's own text stays unless a non-empty label was found.
				descriptionTextView.setText(descriptionLabel);
			}
		}


		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			// All three views must be found before applyMaxLength and the listeners below use
			// them, and before any save tap or onPause, which dereference them.
			this.currentPasswordEditText = (Integer.parseInt("0") !=0 ? null : (CustomEditText) findViewById(R.id.edit_current_password));
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			this.newPasswordView  = (Integer.parseInt("0") !=0 ? null : (PasswordViewWithVisualAid)findViewById(R.id.new_password));
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			this.confirmPasswordEditText = (Integer.parseInt("0") !=0 ? null : (CustomEditText) findViewById(R.id.confirm_password));
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			applyMaxLength(this.currentPasswordEditText);
		}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			// The current and confirm fields, and the new-password view, share the long-click
			// listener defined in BaseActivity.
			currentPasswordEditText.setOnLongClickListener(BaseActivity.passwordFieldLongClickListener);
		}

		if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
			// Each plain field gets its own CustomTextWatcher bound to that field.
			currentPasswordEditText.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this,currentPasswordEditText));
		}

		if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
			final TextView currentPasswordShowText =( TextView) (Integer.parseInt("0") !=0 ? null : findViewById(R.id.current_password_show_text));
			// The click handler passes the label view itself, so the toggle method can read and
			// change its text.
			currentPasswordShowText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					toggleCurrentPasswordVisibility(currentPasswordShowText,v);
				}
			});
		}

		if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
			newPasswordView.setHintText(getResources().getString(R.string.app_global_newPasswordHint_text));

			// The new-password view's inner EditText is capped directly because applyMaxLength
			// only accepts a CustomEditText; the cap is the same getPasswordMaxLength value.
			newPasswordView.getEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(OnDotAppUtils.getPasswordMaxLength())});

			newPasswordView.setOnLongClickListener(BaseActivity.passwordFieldLongClickListener);

			newPasswordView.setPwdGuideLines(pwdGuideLines);
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			applyMaxLength(confirmPasswordEditText);
		}

		if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){	confirmPasswordEditText.setOnLongClickListener(BaseActivity.passwordFieldLongClickListener);
		}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			confirmPasswordEditText.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this,confirmPasswordEditText));
		}

		if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
			final TextView confirmPasswordShowText = (TextView) (Integer.parseInt("0") !=0 ? null : findViewById(R.id.confirm_password_show_text));
			confirmPasswordShowText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					toggleConfirmPasswordVisibility(confirmPasswordShowText,v);
				}
			});
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			 // These layouts show the errors from sendPasswordChangeData. They must be found here,
			 // because that method calls them without null checks.
			 currentPasswordLayout = (TextInputLayout) (Integer.parseInt("0") !=0 ? null : findViewById(R.id.text_input_current_password));
		}
		if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
			 confirmPasswordLayout = (TextInputLayout) (Integer.parseInt("0") !=0 ? null : findViewById(R.id.text_input_confirm_password));
		}
		if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
			// Turns the shared action button into the save control and routes its clicks to
			// onClick.
			mActionButton.setImageResource(R.drawable.save_action_icon);
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			mActionButton.setVisibility(View.VISIBLE);
		}
		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			mActionButton.setOnClickListener(this);
		}


		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			  // Screen readers reach the left icon after the title text.
			  mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
		}
		final TextView guidelines=findViewById(R.id.password_help);

		// Help text is set only when no guidelines are available. A non-empty helpLabel is used
		// first; otherwise a displayable message from AssetsSingleton, and an empty message leaves
		// the layout's text in place.
		if(!OnDotAppUtils.isPwdGuideLinesAvailable(this))
		 {
			if (helpLabel != null && !helpLabel.isEmpty()) {
				guidelines.setText(helpLabel);
			} else {
				AssetsSingleton singleton = AssetsSingleton.getSharedInstance();
				int helpSeed = StringDecryptor.seed();
				String HELP_MESSAGE_KEY = StringDecryptor.decrypt(20, helpSeed * 2 % helpSeed != 0 ? StringDecoder.decode("", 101) : "");

				String helpMessage = singleton.getDisaplaybleMessage(getApplicationContext(),
						HELP_MESSAGE_KEY, null);

				if (!helpMessage.isEmpty()) {
					guidelines.setText(helpMessage);
				}
			}
		}

	}

	/**
	 * Implementation of onClick interface of views.
	 * 
	 * @param view
	 *            the View.
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View view) {

		// Only the action button is handled; any other view id does nothing.
		if (view.getId() == R.id.action_button) {


			// Old errors are cleared on all three fields before the fresh checks run.
			currentPasswordEditText.setError(null);
			confirmPasswordEditText.setError(null);
			(Integer.parseInt("0") !=0 ? null : newPasswordView.getEditText()).setError(null);


			sendPasswordChangeData();
		}
	}

	/**
	 * OnData of callback what should be performed
	 * 
	 * @param responseMap
	 *            the Response Map.
	 */
	@Override
	public void onData(final Map<String, Object> responseMap) {

		// Replies with no map or no response data are ignored.
		if (responseMap == null) {return;}

		Map<String, Object> responseData = getResponseData(responseMap);

		if (responseData == null) {return;}

		int notifyKeySeed = StringDecryptor.seed();
		// First read of the status, parsed as an integer from the value's text.
		Object notifyValue = responseData.get(StringDecryptor.decrypt(133, notifyKeySeed * 3 % notifyKeySeed != 0 ? StringDecoder.decode("", 111) : ""));
		int notifyMsg =
				Integer.parseInt("0") !=0 ? 1 : Integer.parseInt(notifyValue.toString());
		String opId = getOpId(responseMap);

		// Processing stops when isValidSession returns true for this operation id.
		if (isValidSession(opId)) {return;}

		String message ;
		try {

			 int statusKeySeed = StringDecryptor.seed();
			 // The status is read again from a second key and replaces the first value. A
			 // ClassCastException here or in extractMessage is logged, and the message becomes
			 // empty while notifyMsg keeps whatever was last assigned.
			 notifyMsg = Integer.parseInt("0") !=0 ? 1 : Integer
					.parseInt(responseData
								.get(StringDecryptor.decrypt(105, statusKeySeed * 3 % statusKeySeed != 0 ? StringDecryptor.decrypt(125, "") : ""))
								.toString());
			  message= extractMessage(responseData);
		} catch (ClassCastException clExcep) {

			int logSeed = StringDecryptor.seed();
			(Integer.parseInt("0") !=0 ? null : logger).error(StringDecryptor.decrypt(3, logSeed * 2 % logSeed != 0 ? StringDecryptor.decrypt(15, "") : "")	, clExcep.getMessage());
			message = "";
		}

		int operationSeed = StringDecryptor.seed();
		// When the operation id matches this key, the reply belongs to the fingerprint follow-up
		// request. The fingerprint option is turned off, the stored token and sub value are
		// cleared, and pendingPassword is returned with result code 100.
		if (opId.equalsIgnoreCase(StringDecryptor.decrypt(139, operationSeed * 2 % operationSeed == 0 ? "" : StringDecryptor.decrypt(65, ""))))
		{
			    Context context = getApplicationContext();
				(Integer.parseInt("0") !=0 ? null : MCSUserModel.getSharedInstance(context)).shouldFingerprintOptionEnabled(false);
				(Integer.parseInt("0") !=0 ? null : MCSUserModel.getSharedInstance(getApplicationContext())).setFingerPrintAuthToken(null);
				(Integer.parseInt("0") !=0 ? null : MCSUserModel.getSharedInstance(getApplicationContext())).setFingerPrintForSub(null);
			Intent returnIntent = new Intent();
			int extraSeed = StringDecryptor.seed();
			returnIntent.putExtra(StringDecryptor.decrypt(-15, extraSeed * 3 % extraSeed != 0 ? StringDecryptor.decrypt(83, "") : ""), pendingPassword);
			this.setResult(100, returnIntent);
			this.finish();

		}

		else
		{
			// Every other operation goes through the status dispatch in handleResult.
			handleResult(notifyMsg,message);

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		try {
			super.onPause();
			// Typed passwords are wiped every time the screen pauses. An ArrayOutOfBoundsException
			// from the base call or the reset is swallowed, and a throw from the base call skips
			// the reset.
			resetInputs();
		} catch (ChangePassword$ArrayOutOfBoundsException exception) { }
	}

	/**
	 * Method call when the activity the will focus.
	 */
	@Override
	public void onPostResume() {

		try {
			super.onPostResume();

			// After resume, the title bar asks for focus again through the base activity, passing
			// 500.
			super.requestTitleBarFocus(500);
		} catch (ChangePassword$ArrayOutOfBoundsException exception) { }

	}

	/**
	 * Creates the controller if it does not exist yet.
	 */
	@Override
	public void requestData() {
		// Only makes sure a controller exists; no request is sent here.
		if (this.controller == null) {

			this.controller= new ChangePasswordViewController(this,this);
		}
	}

	/**
	 * Clears the input fields.
	 */
	public void resetInputs() {
		(Integer.parseInt("0") !=0 ? null : this.currentPasswordEditText).setText("");
		(Integer.parseInt("0") !=0 ? null : this.newPasswordView.getEditText()).setText("");
		// Assumes buildUserInterface has already assigned all three fields.
		this.confirmPasswordEditText.setText("");
	}

	/**
	 * Validates the entered passwords and sends the change request.
	 */
	public void sendPasswordChangeData() {

		// Values are read as typed, untrimmed; the emptiness checks trim, but the later checks and
		// the request use the raw text.
		String currentPasswordEditTextString = "",newPasswordViewString="",confirmPasswordEditTextString="";
		currentPasswordEditTextString = Integer.parseInt("0") !=0 ? null : this.currentPasswordEditText.getEditableText().toString();
		newPasswordViewString = Integer.parseInt("0") !=0 ? null : this.newPasswordView.getEditText().getText().toString();
		confirmPasswordEditTextString = Integer.parseInt("0") !=0 ? null : this.confirmPasswordEditText.getEditableText().toString();
		// Errors are disabled on all three layouts first, so only the check that fails shows a
		// message.
		currentPasswordLayout.setErrorEnabled(false);
		(Integer.parseInt("0") !=0 ? null : newPasswordView.getTextInputLayout()).setErrorEnabled(false);
		(Integer.parseInt("0") !=0 ? null : confirmPasswordLayout).setErrorEnabled(false);

			// Checks run in this order: current empty, new empty, confirm empty, space in new,
			// space in confirm, rule on new, mismatch, new equal to current. Each failure sets one
			// error, moves focus and returns. A current password of only spaces counts as empty,
			// and the field is cleared.
			if ((Integer.parseInt("0") !=0 ? null : currentPasswordEditText.getEditableText()).toString().trim().equalsIgnoreCase("" )) {
				if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
					this.currentPasswordEditText.setText("");
				}
				if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
					this.currentPasswordEditText.requestFocus();
				}
				if (Integer.parseInt("0") !=0 ?false:!(Integer.parseInt("0") !=0)){
					(Integer.parseInt("0") !=0 ? null : this.currentPasswordLayout).setErrorEnabled(true);
				}
				if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
					(Integer.parseInt("0") !=0 ? null : this.currentPasswordLayout).setError(getString(R.string.app_changepassword_enterCurrentPassword_text));
				}
				if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
					(Integer.parseInt("0") !=0 ? null : currentPasswordLayout).requestFocus();
				}
				// The focus event lets screen readers announce the error on the layout.
				OnDotAppUtils.sendAccessibilityEvent(currentPasswordLayout,AccessibilityEvent.TYPE_VIEW_FOCUSED);
				return;
			}

		if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
			// Reads the new password again; the result is the same text read earlier.
			newPasswordViewString = this.newPasswordView.getEditText().getText().toString();
		}
		if ((Integer.parseInt("0") !=0 ? null : newPasswordViewString).trim().equalsIgnoreCase("")) {
			if (Integer.parseInt("0") !=0 ? true :!(Integer.parseInt("0") !=0)){
				// A whitespace-only new password is cleared, then the view shows the error through
				// both setFieldError and its layout.
				this.newPasswordView.getEditText().setText("");
			}
			this.newPasswordView.getEditText().requestFocus();

			(Integer.parseInt("0") !=0 ? null : newPasswordView).setFieldError(getString(R.string.app_changepassword_enterNewPassword_text));
			(Integer.parseInt("0") !=0 ? null: newPasswordView.getTextInputLayout()).setErrorEnabled(true);
			(Integer.parseInt("0") !=0 ? null : newPasswordView.getTextInputLayout()).setError(getString(R.string.app_changepassword_enterNewPassword_text));
			(Integer.parseInt("0") !=0 ? null : newPasswordView.getTextInputLayout()).requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(newPasswordView.getTextInputLayout(),AccessibilityEvent.TYPE_VIEW_FOCUSED);

			return;
		}

		if ((Integer.parseInt("0") !=0 ? null : this.confirmPasswordEditText.getEditableText().toString()).trim().equalsIgnoreCase("")) {
			if (Integer.parseInt("0") !=0 ? true :!(Integer.parseInt("0") !=0)){
				// A whitespace-only confirmation is cleared and flagged the same way.
				this.confirmPasswordEditText.setText("");
			}

			this.confirmPasswordEditText.requestFocus();

			(Integer.parseInt("0") !=0 ? null : confirmPasswordLayout).setErrorEnabled(true);
			(Integer.parseInt("0") !=0 ? null : confirmPasswordLayout).setError(getString(R.string.app_changepassword_enterConfirmPassword_text));
			(Integer.parseInt("0") !=0 ? null : confirmPasswordLayout).requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(confirmPasswordLayout,AccessibilityEvent.TYPE_VIEW_FOCUSED);
			return;
		}

		// 32 is the space character. Example: "new pass1" is rejected here with the
		// invalid-password text.
		if (newPasswordViewString.indexOf(32) > -1 ) {
			if (Integer.parseInt("0") !=0 ? true :!(Integer.parseInt("0") !=0)){
				this.newPasswordView.getTextInputLayout().setErrorEnabled(true);
			}
			this.newPasswordView.getTextInputLayout().setError(Integer.parseInt("0") !=0 ? null
					: getString(R.string.app_changepassword_invalidPassword_text));
			this.newPasswordView.requestFocus();
			return;
		}

		// The same space check on the raw confirmation text.
		if (confirmPasswordEditTextString.indexOf(32) > -1) {
			if (Integer.parseInt("0") !=0 ? false :!(Integer.parseInt("0") !=0)){
				this.confirmPasswordLayout.setErrorEnabled(true);
			}
			(Integer.parseInt("0") !=0 ? null : this.confirmPasswordLayout).setError(getString(R.string.app_changepassword_invalidPassword_text));
			this.confirmPasswordEditText.requestFocus();
			return;
		}

		// The length test always passes here because an empty new password already returned.
		// String.matches requires the whole text to fit the rule from ViewConstants.getPassRule.
		if ((newPasswordViewString.length() > 0)&&
				(!newPasswordViewString.matches(ViewConstants.getPassRule()))) {

			if (Integer.parseInt("0") !=0 ? true :!(Integer.parseInt("0") !=0)){
				this.newPasswordView.getTextInputLayout().setErrorEnabled(true);
			}
			(Integer.parseInt("0") !=0 ? null : this.newPasswordView.getTextInputLayout()).setError(Integer.parseInt("0") !=0 ? null : getString(R.string.message_enter_valid_pwd));
			this.newPasswordView.requestFocus();
			return;
		}

		// Case-sensitive comparison: "Abc1" and "abc1" count as a mismatch. The error text is a
		// displayable message looked up by key.
		if (!newPasswordViewString.equals(confirmPasswordEditTextString))
		{
			if (Integer.parseInt("0") !=0 ? false :!(Integer.parseInt("0") !=0)){
				this.confirmPasswordLayout.setErrorEnabled(true);
			}
			if (Integer.parseInt("0") !=0 ? false :!(Integer.parseInt("0") !=0)){
				int mismatchSeed = StringDecryptor.seed();
				String mismatchKey = StringDecryptor.decrypt(6, mismatchSeed * 5 % mismatchSeed == 0 ? "" : StringDecryptor.decrypt(43, ""));
				this.confirmPasswordLayout.setError(AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), mismatchKey, null));
			}
			this.confirmPasswordEditText.requestFocus();
			return;
		}

		// Reusing the current password as the new one is rejected, compared exactly as typed.
		if (currentPasswordEditTextString.equals(newPasswordViewString)) {
			if (Integer.parseInt("0") !=0 ? false :!(Integer.parseInt("0") !=0)){
				newPasswordView.getTextInputLayout().setErrorEnabled(true);
			}

			if (Integer.parseInt("0") !=0 ?true:!(Integer.parseInt("0") !=0)){
				int sameSeed = StringDecryptor.seed();
				String sameKey = StringDecryptor.decrypt(167, sameSeed * 4 % sameSeed != 0 ? StringDecryptor.decrypt(83, "") : "");
				this.newPasswordView.getTextInputLayout().setError(AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(),
						sameKey, null));
			}
			this.newPasswordView.requestFocus();
			return;
		}

		int imeSeed = Integer.parseInt("0") !=0 ? 1 : StringDecryptor.seed();
		final InputMethodManager imm =
				(InputMethodManager)(Integer.parseInt("0") !=0 ? null : getSystemService(StringDecryptor.decrypt(6, imeSeed * 2 % imeSeed == 0 ? "" : StringDecoder.decode("", 115))));
		// The keyboard is hidden only once every check has passed.
		imm.hideSoftInputFromWindow(this.currentPasswordEditText.getWindowToken(), 0);
		// Three entries, each under a key from StringDecryptor: the current, new and confirmation
		// strings as typed.
		final Map<String, Object> credentials = new HashMap<String, Object>();
		int currentKeySeed = StringDecryptor.seed();
		credentials.put(StringDecryptor.decrypt(3, currentKeySeed * 3 % currentKeySeed == 0 ? "" : StringDecoder.decode("", 118)), currentPasswordEditTextString);
		int newKeySeed = StringDecryptor.seed();
		credentials.put(StringDecryptor.decrypt(26, newKeySeed * 2 % newKeySeed == 0 ? "" : StringDecryptor.decrypt(120, "")), newPasswordViewString);
		int confirmKeySeed = StringDecryptor.seed();
		credentials.put(StringDecryptor.decrypt(1935, confirmKeySeed * 2 % confirmKeySeed != 0 ? StringDecryptor.decrypt(5, "") : ""), confirmPasswordEditTextString);

		// The controller is created on first use if requestData has not already created it.
		if (this.controller == null) {

			this.controller= new ChangePasswordViewController(this,this);
		}

		int requestSeed = Integer.parseInt("0") !=0 ? 1 : StringDecryptor.seed();
		// Sends the change request; its reply is delivered to onData, which leads to handleResult.
		this.controller.requestData(StringDecryptor.decrypt(33, requestSeed * 4 % requestSeed != 0 ? StringDecoder.decode("", 88) : ""), credentials);

	}

}
