/*
 * Lets the user pick a card-free cash amount, either one of five preset buttons (20 to 100) or a
 * custom value typed into a text field, then validates it and posts a cash request through a
 * lazily created CfcViewController. The amount text field holds the chosen value in both modes,
 * and customAmountSelected decides which validation path onGetCodeClicked takes. A zero status
 * code in the response with the expected operation id opens ShowAccessCodeActivity and finishes
 * this screen. A non-zero code opens CFCAccessCodeErrorActivity for result 7098, and RESULT_OK
 * retries the request. Separately, cursor loader 0 queries CardsProvider by cardId to show the
 * card ending, holder name and currency symbol.
 */
package com.beltera.mcs.views.cardfreecash;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CfcViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CashButtonGroup;
import com.beltera.mcs.widgets.CashRadioButton;


import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * The select cash amount screen.
 */
public class CFCSelectCashAmountActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Column names handed to the CursorLoader in onCreateLoader; onLoadFinished reads columns by
	 * name, and Cursor.getColumnIndex yields -1 for a name the query did not return.
	 */
	private static final String[] projection;

	static {
		// The array is sized to exactly 26 entries, each filled in order below, so adding a column
		// means growing this size as well.
		String[] columns = new String[26];
		// Each entry recomputes check just before its conditional, which chooses the first
		// argument passed to StringDecoder.split.
		int check = StringDecoder.split();
		columns[0] = StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(51, "") : "", 66);
		check = StringDecoder.split();
		columns[1] = StringDecoder.split(check * 3 % check == 0 ? "" : StringDecryptor.equals(74, ""), 5);
		check = StringDecoder.split();
		columns[2] = StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(46, "") : "", 3);
		check = StringDecoder.split();
		columns[3] = StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 3), 20);
		check = StringDecoder.split();
		columns[4] = StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 8) : "", 3);
		check = StringDecoder.split();
		columns[5] = StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(31, "") : "", -8);
		check = StringDecoder.split();
		columns[6] = StringDecoder.split(check * 2 % check == 0 ? "" : StringDecryptor.equals(71, ""), 4);
		check = StringDecoder.split();
		columns[7] = StringDecoder.split(check * 4 % check != 0 ? StringDecryptor.equals(12, "") : "", 4);
		check = StringDecoder.split();
		columns[8] = StringDecoder.split(check * 2 % check != 0 ? StringDecoder.split("", 43) : "", -70);
		check = StringDecoder.split();
		columns[9] = StringDecoder.split(check * 4 % check != 0 ? StringDecoder.split("", 65) : "", 86);
		check = StringDecoder.split();
		columns[10] = StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(90, "") : "", 6);
		check = StringDecoder.split();
		columns[11] = StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(30, "") : "", 99);
		check = StringDecoder.split();
		columns[12] = StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(25, "") : "", 2989);
		check = StringDecoder.split();
		columns[13] = StringDecoder.split(check * 3 % check == 0 ? "" : StringDecoder.split("", 88), 837);
		check = StringDecoder.split();
		columns[14] = StringDecoder.split(check * 2 % check != 0 ? StringDecoder.split("", 60) : "", 65);
		check = StringDecoder.split();
		columns[15] = StringDecoder.split(check * 2 % check != 0 ? StringDecoder.split("", 6) : "", 140);
		check = StringDecoder.split();
		columns[16] = StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(97, "") : "", 41);
		check = StringDecoder.split();
		columns[17] = StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(24, "") : "", 26);
		check = StringDecoder.split();
		columns[18] = StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(21, "") : "", -66);
		check = StringDecoder.split();
		columns[19] = StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 57) : "", 82);
		check = StringDecoder.split();
		columns[20] = StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(40, ""), 5);
		check = StringDecoder.split();
		columns[21] = StringDecoder.split(check * 4 % check != 0 ? StringDecoder.split("", 15) : "", 6);
		check = StringDecoder.split();
		columns[22] = StringDecoder.split(check * 2 % check == 0 ? "" : StringDecoder.split("", 93), 8);
		check = StringDecoder.split();
		columns[23] = StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 60), 226);
		check = StringDecoder.split();
		columns[24] = StringDecoder.split(check * 5 % check != 0 ? StringDecoder.split("", 47) : "", 91);
		check = StringDecoder.split();
		columns[25] = StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(68, ""), 1595);
		projection = columns;
	}

	/**
	 * Read from the intent; also the loader's selection argument and, in requestCashAdvance,
	 * parsed by new BigInteger, so it must be a non-null decimal digit string there.
	 */
	private String cardId;
	private String cardHolderName;
	private String currency;
	/**
	 * May be null when the intent carries none; buildUserInterface guards it, but custom-amount
	 * validation and navigateToAccessCode call getMaxAmount on it directly, so it must be set
	 * before either runs.
	 */
	private CardFreeCashStatus status;

	/**
	 * True after the Other button or a restored non-preset amount; onClick on the text field
	 * reopens the custom field without changing this flag.
	 */
	boolean customAmountSelected = false;

	private EditText amountEditText;
	private Button getCodeButton;
	private ImageButton clearTextButton;
	private RelativeLayout amountLayout;
	private TextView findAtmLink;
	private TextView howItWorksLink;
	private LinearLayout linkContainer;
	private TextView cardNumberText;
	private TextView currencySymbolText;
	private CashRadioButton cash20Button;
	private CashRadioButton cash40Button;
	private CashRadioButton cash60Button;
	private CashRadioButton cash80Button;
	private CashRadioButton cash100Button;
	private CashRadioButton cashOtherButton;
	private CashButtonGroup cashButtonGroup;
	private InfoLabelField cashInfoField;
	
	/**
	 * Order matters: the intent extras and default currency must be in place before
	 * setupButtonListeners formats the button labels with currency, and bindViews must run before
	 * any view field is touched.
	 */
	@Override
	public void buildUserInterface() {
		/*** Inflate the layout for this screen and set as the content view ***/
		int check = StringDecryptor.equals();
		// Inflated with a null parent, so the root view's own layout parameters from the XML are
		// not applied until setMainContent attaches it.
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.equals(6, check * 4 % check == 0 ? "" : StringDecoder.split("", 21)));
		View contentView = inflater.inflate(R.layout.activity_select_cash_amount, null);
		setMainContent(contentView);
		
		/*** Get the data from the intent ***/
		Intent intent = getIntent();
		// Fields missing from the extras keep their current values, which on first creation are
		// null.
		restoreSavedState(intent.getExtras());

		/*** Use a default currency symbol if we don't have one ***/
		if (TextUtils.isEmpty(currency)) {
			currency = getString(R.string.default_currency);
		}

		/*** Bind the views to the objects in the activity ***/
		bindViews();

		/*** Setup the button listeners ***/
		setupButtonListeners();

		/*** Set the page title ***/
		this.setTitleBar(
			true,
			false,
			false,
			getString(R.string.cfc_select_cash_amount)
		);

		// Runs after setupButtonListeners, so the value set there is replaced by the label text
		// plus the maximum line; a null status shows a maximum of 0.
		updateMaxAmountLabel(this.status != null ? this.status.getMaxAmount() : 0);

		// Restores a previous selection; the text shows the amount truncated to an int, while the
		// preset checks compare the double, so 40.0 selects the 40 button but 40.5 shows "40" with
		// Other selected.
		if (this.status != null && this.status.getAmount() > 0) {
			/*** Set the cash amount ***/
			this.amountEditText.setText(String.valueOf((int) this.status.getAmount()));

			/*** Select the appropriate button ***/
			if (this.status.getAmount() == 20) {
				this.customAmountSelected = false;
				selectCashButton(this.cash20Button);
			} else if (this.status.getAmount() == 40) {
				this.customAmountSelected = false;
				selectCashButton(this.cash40Button);
			} else if (this.status.getAmount() == 60) {
				this.customAmountSelected = false;
				selectCashButton(this.cash60Button);
			} else if (this.status.getAmount() == 80) {
				this.customAmountSelected = false;
				selectCashButton(this.cash80Button);
			} else if (this.status.getAmount() == 100) {
				this.customAmountSelected = false;
				selectCashButton(this.cash100Button);
			} else {
				this.customAmountSelected = true;
				selectCashButton(this.cashOtherButton);
				// Only the non-preset branch opens the custom field, which hides the preset
				// buttons and links.
				setCustomAmountVisible(true);
			}
		}

		// Sets keyboard/accessibility traversal from the data flipper to the next view.
		findViewById(R.id.vfData).setNextFocusForwardId(R.id.textView48);
	}

	/**
	 * Looks up the views of the layout and keeps them in fields.
	 */
	private void bindViews() {
		this.linkContainer = findViewById(R.id.layout_link_container);
		this.amountLayout = findViewById(R.id.amount_layout);
		this.findAtmLink = findViewById(R.id.find_atm_link);
		this.howItWorksLink = findViewById(R.id.how_it_works_link);
		this.cashButtonGroup = findViewById(R.id.layoutCashButtons);
		this.cash20Button = findViewById(R.id.buttonCash20);
		this.cash40Button = findViewById(R.id.buttonCash40);
		this.cash60Button = findViewById(R.id.buttonCash60);
		this.cash80Button = findViewById(R.id.buttonCash80);
		this.cash100Button = findViewById(R.id.buttonCash100);
		this.cashOtherButton = findViewById(R.id.buttonCashOther);
		this.getCodeButton = findViewById(R.id.buttonGetCode);
		this.amountEditText = findViewById(R.id.editTextCashOther);
		this.clearTextButton = findViewById(R.id.clear_text);
		this.cardNumberText = findViewById(R.id.txtCardNumber);
		this.currencySymbolText = findViewById(R.id.textCurrencySymbol);
		this.cashInfoField = findViewById(R.id.info_cash);
	}

	/**
	 * Returns the amount of cash for a specific button.
	 *
	 * @param viewId The button view ID
	 *
	 * @return The amount of cash
	 */
	private int getCashAmountForButton(int viewId) {
		// Returns 0 for the Other button or any unknown id; onCashButtonClicked calls this only
		// for preset buttons, so 0 never reaches the text field from here.
		if (viewId == R.id.buttonCash20) {
			return 20;

		} else if (viewId == R.id.buttonCash40) {
			return 40;

		} else if (viewId == R.id.buttonCash60) {
			return 60;

		} else if (viewId == R.id.buttonCash80) {
			return 80;

		} else if (viewId == R.id.buttonCash100) {
			return 100;
		}

		return 0;
	}

	/**
	 * Thin wrapper over String.replaceAll, so the pattern is a regular expression, not a literal.
	 */
	private static String replaceAll(String text, String regex, String replacement) {
		return text.replaceAll(regex, replacement);
	}

	/**
	 * Removes every match of the pattern, then parses the rest with Double.parseDouble, which
	 * throws NumberFormatException on empty or non-numeric text; callers check emptiness first.
	 */
	private double parseAmount(String amount) {
		int check = StringDecryptor.equals();
		return Double.parseDouble(replaceAll(amount, StringDecryptor.equals(3, check * 5 % check == 0 ? "" : StringDecryptor.equals(19, "")), ""));
	}

	/**
	 * Reads the data from the activity's intent and assigns it to local variables.
	 *
	 * @param extras The bundle containing the intent data
	 */
	private void restoreSavedState(Bundle extras) {
		// A null bundle leaves every field untouched.
		if (extras != null) {
			int check = StringDecryptor.equals();
			if (extras.containsKey(StringDecryptor.equals(90, check * 5 % check == 0 ? "" : StringDecryptor.equals(14, "")))) {
				check = StringDecryptor.equals();
				this.cardId = extras.getString(StringDecryptor.equals(4, check * 2 % check == 0 ? "" : StringDecoder.split("", 5)));
			}

			check = StringDecryptor.equals();
			if (extras.containsKey(StringDecryptor.equals(6, check * 3 % check == 0 ? "" : StringDecoder.split("", 94)))) {
				check = StringDecryptor.equals();
				this.cardHolderName = extras.getString(StringDecryptor.equals(477, check * 3 % check == 0 ? "" : StringDecoder.split("", 107)));
			}

			check = StringDecryptor.equals();
			if (extras.containsKey(StringDecryptor.equals(325, check * 4 % check == 0 ? "" : StringDecoder.split("", 45)))) {
				check = StringDecryptor.equals();
				this.currency = extras.getString(StringDecryptor.equals(11, check * 3 % check != 0 ? StringDecryptor.equals(108, "") : ""));
			}
			
			check = StringDecryptor.equals();
			if (extras.containsKey(StringDecryptor.equals(123, check * 4 % check != 0 ? StringDecryptor.equals(16, "") : ""))) {
				check = StringDecryptor.equals();
				// The cast throws ClassCastException if the stored value is some other
				// Serializable type.
				this.status = (CardFreeCashStatus) extras.getSerializable(StringDecryptor.equals(3, check * 2 % check != 0 ? StringDecoder.split("", 122) : ""));
			}
		}
	}

	/**
	 * Updates the info label with the maximum card free cash amount.
	 *
	 * @param maxAmount The maximum amount
	 */
	private void updateMaxAmountLabel(double maxAmount) {
		// Builds "label text, newline, formatted maximum"; the maximum is rounded half up to an
		// int, so 499.6 shows as 500 and 499.4 as 499.
		StringBuilder sb = new StringBuilder();
		sb.append(this.cashInfoField.getLabelText());
		sb.append("\n");
		sb.append(
			this.getString(
				R.string.card_free_cash_max_amount,
				this.currency,
				(int) Math.round(maxAmount)
			)
		);

		this.cashInfoField.setValue(sb.toString());
	}

	/**
	 * Preset buttons share clickListener, while the Get Code button, both links and the text field
	 * go through onClick.
	 */
	private void setupButtonListeners() {
		/*** Assign listeners to the cash buttons ***/
		this.cashButtonGroup.setOnCheckedChangeListener(CFCSelectCashAmountActivity::onAmountCheckedChanged);

		// Each preset label is a string resource formatted with the currency.
		this.cash20Button.setText(String.format(this.getString(R.string.cfc_button_20), this.currency));
		this.cash20Button.setOnClickListener(this.clickListener);
		
		this.cash40Button.setText(String.format(this.getString(R.string.cfc_button_40), this.currency));
		this.cash40Button.setOnClickListener(this.clickListener);
		
		this.cash60Button.setText(String.format(this.getString(R.string.cfc_button_60), this.currency));
		this.cash60Button.setOnClickListener(this.clickListener);
		
		this.cash80Button.setText(String.format(this.getString(R.string.cfc_button_80), this.currency));
		this.cash80Button.setOnClickListener(this.clickListener);
		
		this.cash100Button.setText(String.format(this.getString(R.string.cfc_button_100), this.currency));
		this.cash100Button.setOnClickListener(this.clickListener);
		
		this.cashOtherButton.setOnClickListener(this.clickListener);
		this.getCodeButton.setOnClickListener(this);
		
		/*** Setup the text field ***/
		this.setupTextWatchers();

		/*** Assign listeners to the links ***/
		this.findAtmLink.setOnClickListener(this);
		this.howItWorksLink.setOnClickListener(this);

		/*** Update the info label ***/
		this.cashInfoField.setValue(
			String.format(
				this.getString(R.string.card_free_cash_multiple),
				this.currency
			)
		);
	}

	/**
	 * Wires the text field: a tap reopens the custom field, Done hides the keyboard, text changes
	 * toggle the clear button, and the clear button empties the field.
	 */
	private void setupTextWatchers() {
		this.amountEditText.setOnClickListener(this);
		
		this.amountEditText.setOnEditorActionListener(CFCSelectCashAmountActivity.this::onEditorDone);

		this.amountEditText.addTextChangedListener(new AmountTextWatcher(this));
		
		this.clearTextButton.setOnClickListener(CFCSelectCashAmountActivity.this::onClearClicked);
	}

	/**
	 * Clears the check and text colour on all six buttons before highlighting one, which gives
	 * single-choice behaviour whatever the group does; the argument should be one of these six.
	 */
	private void selectCashButton(CashRadioButton selectedButton) {
		/*** Reset all highlights ***/
		this.cash20Button.setChecked(false);
		this.cash20Button.setTextColor(ContextCompat.getColor(this, R.color.color_app_text));
		
		this.cash40Button.setChecked(false);
		this.cash40Button.setTextColor(ContextCompat.getColor(this, R.color.color_app_text));
		
		this.cash60Button.setChecked(false);
		this.cash60Button.setTextColor(ContextCompat.getColor(this, R.color.color_app_text));
		
		this.cash80Button.setChecked(false);
		this.cash80Button.setTextColor(ContextCompat.getColor(this, R.color.color_app_text));
		
		this.cash100Button.setChecked(false);
		this.cash100Button.setTextColor(ContextCompat.getColor(this, R.color.color_app_text));
		
		this.cashOtherButton.setChecked(false);
		this.cashOtherButton.setTextColor(ContextCompat.getColor(this, R.color.color_app_text));

		/*** Highlight the selected button ***/
		selectedButton.setChecked(true);
		selectedButton.setTextColor(ContextCompat.getColor(this, R.color.color_primary_button_text));
	}

	/**
	 * Hides or shows the custom cash amount fields.
	 *
	 * @param visible Whether or not to display the field
	 */
	private void setCustomAmountVisible(boolean visible) {
		// The two modes are exclusive: custom mode shows the text field and info label and hides
		// the presets and links; preset mode reverses that and hides the keyboard.
		if(visible){
			this.cashButtonGroup.setVisibility(View.GONE);
			this.cashInfoField.setVisibility(View.VISIBLE);
			this.linkContainer.setVisibility(View.GONE);
			this.amountLayout.setVisibility(View.VISIBLE);
			this.amountEditText.requestFocus();

			/*** Show the keyboard ***/
			Context context = MCSApplicationInstance.getInstance();
			int check = StringDecryptor.equals();
			InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecryptor.equals(159, check * 2 % check == 0 ? "" : StringDecryptor.equals(51, "")));
			inputMethodManager.showSoftInput(this.amountEditText, 0);
		} else{
			this.cashButtonGroup.setVisibility(View.VISIBLE);
			this.cashInfoField.setVisibility(View.GONE);
			this.linkContainer.setVisibility(View.VISIBLE);
			this.amountLayout.setVisibility(View.GONE);

			/*** Hide the keyboard ***/
			Context context = MCSApplicationInstance.getInstance();
			int check = StringDecryptor.equals();
			InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecryptor.equals(87, check * 4 % check == 0 ? "" : StringDecryptor.equals(21, "")));
			inputMethodManager.hideSoftInputFromWindow(this.amountEditText.getWindowToken(), 0);
		}
	}

	/**
	 * Shows the validation error message.
	 *
	 * @param messageText The message text
	 */
	private void showValidationError(String messageText) {
		// Integer.parseInt("0") is 0, so the condition is false and the title is always the app
		// name; only an OK button is offered, with no click listener.
		this.showBlockingMessage(
			null,
			Integer.parseInt("0") != 0 ? null : this.getString(R.string.app_appName_value),
			messageText,
			this.getString(R.string.app_global_ok_text),
			null,
			null
		);
	}
	
	/**
	 * Rejects zero and anything not an exact multiple of 20: 60 passes, while 50 (remainder 10)
	 * and 60.5 (remainder 0.5) fail.
	 */
	private boolean isInvalidMultiple(double amount) {
		return amount == 0 || amount % 20 != 0;
	}

	/**
	 * Moves to the access code screen.
	 *
	 * @param responseData The response data of the request
	 */
	private void navigateToAccessCode(Map<String, Object> responseData) {
		// Stays null unless the response holds a nested Map under the expected key; otherwise the
		// method does nothing and the screen stays open.
		Map<String, Object> rootData = null;

		int check = StringDecryptor.equals();
		if (responseData.containsKey(StringDecryptor.equals(74, check * 2 % check != 0 ? StringDecryptor.equals(103, "") : ""))) {
			check = StringDecryptor.equals();
			Object value = responseData.get(StringDecryptor.equals(108, check * 5 % check == 0 ? "" : StringDecoder.split("", 103)));

			if (value instanceof Map) {
				rootData = (Map<String, Object>) value;
			}
		}

		if (rootData != null) {
			CardFreeCashStatus newStatus = CardFreeCashStatus.create(rootData);

			// An empty access code also leaves the user on this screen.
			if (!TextUtils.isEmpty(newStatus.getAccessCode())) {
				// The amount is re-read from the text field when the response arrives, and the
				// maximum is copied from the current status.
				newStatus.setAmount(this.parseAmount(this.amountEditText.getText().toString()));
				newStatus.setMaxAmount(this.status.getMaxAmount());

				this.startActivity(
					ShowAccessCodeActivity.getLaunchIntent(
						this,
						this.cardId,
						this.cardHolderName,
						newStatus,
						this.currency
					)
				);

				// Finishing removes this screen, so Back from the access code screen does not
				// return here.
				this.finish();
			}
		}
	}

	// Selection is handled by the click listener of each cash button
	private static void onAmountCheckedChanged(View group, View checkedButton, boolean checked, int checkedId) {
	}

	/**
	 * Initialised with the instance, before buildUserInterface runs, so setupButtonListeners
	 * always receives a non-null listener.
	 */
	View.OnClickListener clickListener = CFCSelectCashAmountActivity.this::onCashButtonClicked;

	/**
	 * The cast assumes the view is one of the CashRadioButtons; only those are given this
	 * listener.
	 */
	private void onCashButtonClicked(View view) {
		int viewId = view.getId();
		CashRadioButton cashButton = (CashRadioButton) view;
		this.selectCashButton(cashButton);

		if (viewId == R.id.buttonCashOther) {
			/*** Show the custom amount field ***/
			this.customAmountSelected = true;
			this.setCustomAmountVisible(true);
			
			BaseActivity.setCursorVisibility(this.amountEditText, true);
			
			// Choosing Other starts from an empty field, so a preset value never carries over into
			// custom validation.
			this.amountEditText.setText("");
			
		} else {
			this.customAmountSelected = false;
			this.setCustomAmountVisible(false);
			
			// A preset writes its value as text, e.g. the 60 button stores "60", which
			// onGetCodeClicked later parses; the text change also fires AmountTextWatcher.
			int cashAmount = this.getCashAmountForButton(viewId);
			this.amountEditText.setText(cashAmount + "");
		}
		
		// Moves the cursor to the end of whatever text was just set.
		this.amountEditText.setSelection(this.amountEditText.getText().length());
	}

	/**
	 * Consumes only the Done action; any other action returns false so default handling continues.
	 */
	private boolean onEditorDone(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE){
			this.hideKeyBoard();
			return true;
		}
		return false;
	}

	/**
	 * Empties the field, hides the clear button and keeps focus in the field.
	 */
	private void onClearClicked(View view) {
		this.amountEditText.setText("");
		this.clearTextButton.setVisibility(View.GONE);
		this.amountEditText.requestFocus();
		this.amountEditText.setNextFocusForwardId(R.id.layout_info);
	}

	/**
	 * Displays a dialog telling the user an external app is opening.
	 */
	private void showExternalWebsiteDialog() {
		this.showBlockingMessage(
			new DialogClickListener() {
				@Override
				public void onButton1Click() {
					// Only the confirm button gets a handler; cancel passes null and simply closes
					// the dialog.
					CFCSelectCashAmountActivity.onOpenWebsiteConfirmed(CFCSelectCashAmountActivity.this);
				}
			},
			this.getString(R.string.app_appName_value),
			this.getString(R.string.cfc_alert_message_opening_external_website),
			this.getString(R.string.app_global_ok_text),
			this.getString(R.string.app_global_cancel_text),
			null
		);
	}

	/**
	 * Opens the external website.
	 */
	private void openExternalWebsite() {
		// Opens the URL with an implicit intent; startActivity throws ActivityNotFoundException if
		// no app handles it.
		int check = StringDecoder.split();
		String url = StringDecoder.split(check * 3 % check == 0 ? "" : StringDecoder.split("", 110), 177);
		check = StringDecoder.split();
		Intent intent = new Intent(
			StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(84, "") : "", 33),
			Uri.parse(url)
		);
		
		this.startActivity(intent);
	}
	
	/**
	 * Static entry point used by the dialog's anonymous listener to reach the private
	 * openExternalWebsite.
	 */
	public static void onOpenWebsiteConfirmed(CFCSelectCashAmountActivity activity) {
		activity.openExternalWebsite();
	}

	/**
	 * Starts the enrollments screen.
	 */
	private void startEnrollment() {
		// Passes the current status and the extra flag true to the enrollment screen; this
		// activity stays on the back stack.
		this.startActivity(
			CFCEnrollActivity.getLaunchIntent(
				this,
				this.cardId,
				this.cardHolderName,
				this.status,
				this.currency,
				true
			)
		);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonGetCode) {
			onGetCodeClicked();
		} else if (v.getId() == R.id.editTextCashOther) {
			setCustomAmountVisible(true);	
		} else if (v.getId() == R.id.find_atm_link) {
			this.showExternalWebsiteDialog();
		} else if (v.getId() == R.id.how_it_works_link) {
			this.startEnrollment();
		}
	}

	private void onGetCodeClicked() {
		String amountText;
		// Integer.parseInt("0") is 0, so the else branch always runs and the text is always read.
		if (Integer.parseInt("0") != 0) {
			amountText = null;
		} else {
			amountText = this.amountEditText.getText().toString();
		}
		
		double amount;
		// Custom amounts are checked in order: empty, above the maximum, then not a multiple of
		// 20. With a maximum of 300, 310 reports the maximum and 250 reports the multiple rule.
		if (this.customAmountSelected) {
			/*** Validate the amount ***/
			if (TextUtils.isEmpty(amountText)) {
				this.showValidationError(
					this.getString(R.string.cfc_validation_text_enter_cash_amount)
				);

				return;
			}

			amount = parseAmount(amountText);

			double maxCardFreeCashAmount = this.status.getMaxAmount();
			if (amount > maxCardFreeCashAmount) {
				String message = String.format(
					this.getString(R.string.cfc_validation_text_above_max_amount),
					this.currency,
					(int) (Integer.parseInt("0") != 0 ? 0 : Math.round(this.status.getMaxAmount()))
				);

				this.showValidationError(message);

				return;
			}

			if(isInvalidMultiple(amount)) {
				String message = String.format(
					this.getString(R.string.cfc_validation_text_multiple),
					this.currency
				);

				this.showValidationError(message);

				return;
			}
		} else {
			// Preset amounts are checked only for emptiness, since the buttons write fixed
			// multiples of 20.
			if (TextUtils.isEmpty(amountText)) {
				this.showValidationError(
					this.getString(R.string.cfc_validation_text_select_cash_amount)
				);

				return;
			}

			amount = parseAmount(amountText);
		}

		// Also reached from onReceiveActivityResult, which retries with the text still in the
		// field.
		this.requestCashAdvance(amount);
	}

	/**
	 * Submits the cash advance request to the server.
	 *
	 * @param amount The amount of the cash advance
	 */
	private void requestCashAdvance(double amount) {
		// Created once on first use and resumed right away; later calls reuse the same controller.
		if (this.controller == null) {
			this.controller = new CfcViewController(
				this,
				this
			);

			this.controller.onResume();
		}

		// Request body: the card id as a BigInteger and the amount boxed as a Double, sent under
		// the operation name whose reply comes back through onData.
		Map<String, Object> postData = new HashMap<String, Object>();
		int check = StringDecryptor.equals();
		postData.put(
			StringDecryptor.equals(4, check * 2 % check != 0 ? StringDecryptor.equals(87, "") : ""),
			new BigInteger(this.cardId)
		);
		
		check = StringDecryptor.equals();
		postData.put(
			StringDecryptor.equals(45, check * 4 % check != 0 ? StringDecryptor.equals(70, "") : ""),
			amount
		);
		
		BaseViewController baseViewController = this.controller;
		
		check = StringDecryptor.equals();
		baseViewController.requestData(
			StringDecryptor.equals(4, check * 2 % check != 0 ? StringDecoder.split("", 91) : ""),
			postData
		);
	}
	
	/**
	 * No request is made when the screen loads; requests start only from onGetCodeClicked.
	 */
	@Override
	public void requestData() {}
	
	@Override
	public void onData(Map<String, Object> response) {
		
		// Returns early whenever isValidSession(opId) is true; a null data map is ignored.
		Map<String, Object> data = getResponseData(response);
		String opId = getOpId(response);

		if (isValidSession(opId)) {
			return;
		}

		if (data != null) {
			// Any non-zero status opens the error screen whatever the operation id; zero status
			// navigates only for the matching operation id.
			if (getStatusCode(data) != 0) {
				this.openAccessCodeError();
			} else{
				int check = StringDecoder.split();
				if (opId.equalsIgnoreCase(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 120), 14))) {
					this.navigateToAccessCode(data);
				}
			}
		}
	}

	/**
	 * Shows the access code error.
	 */
	private void openAccessCodeError() {
		// Launched through the wrapper with request code 7098 and this activity as receiver, so
		// the result comes back to onReceiveActivityResult.
		StartActivityForResultWrapper wrapper = this.getStartActivityForResultWrapper();

		// 7098 is the request code checked in onReceiveActivityResult
		wrapper.launch(
			CFCAccessCodeErrorActivity.getLaunchIntent(
				this,
				this.cardId,
				this.cardHolderName,
				this.status
			),
			7098,
			this
		);
	}

	/**
	 * Triggered when the access code error is "fixed".
	 *
	 * @param requestCode The request code of the finished activity
	 * @param resultCode The result code of the finished activity
	 * @param data The result data
	 */
	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK from the error screen resubmits the current amount through the full validation
		// path.
		super.onReceiveActivityResult(requestCode, resultCode, data);

		if (requestCode == 7098
		&& resultCode == Activity.RESULT_OK) {
			this.onGetCodeClicked();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Starts loader id 0, the only id onCreateLoader builds.
		this.initLoader(new int[] {0});
	}

	/**
	 * Selects the row whose column equals cardId; String.valueOf turns a null cardId into the text
	 * "null". Any other id returns null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		
		CursorLoader loader = null;
		
		if (id == 0) {
			int check = StringDecoder.split();
			loader = new CursorLoader(
				this, // Parent activity context
				CardsProvider.CONTENT_URI, // Table to query
				projection,  // Projection to return
				StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(87, "") : "", -21) + "?", // Selection clause
				new String[] { String.valueOf(this.cardId) }, // Selection arguments
				null // Default sort order
			);
		}

		return loader;
	}

	/*** Loader callbacks ***/
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// The superclass callback runs before the rows are bound.
		super.onLoadFinished(loader, data);

		if(data != null && loader.getId() == 0) {
			// Every row is bound in turn, so with several matching rows the last one is what stays
			// on screen.
			while(data.moveToNext()) {
				int check = StringDecoder.split();
				String cardNumber = data.getString(data.getColumnIndex(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(108, ""), 5)));
				check = StringDecoder.split();
				// This local shadows the field; the cardHolderName field is not updated from the
				// database.
				String cardHolderName = data.getString(data.getColumnIndex(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 115), 2009)));
				check = StringDecoder.split();
				String fiCardId = data.getString(data.getColumnIndex(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(60, ""), 70)));
				check = StringDecoder.split();
				String cardType = data.getString(data.getColumnIndex(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(100, "") : "", 73)));
				Context applicationContext = this.getApplicationContext();
				check = StringDecoder.split();
				String currencyCode = data.getString(data.getColumnIndex(StringDecoder.split(check * 3 % check == 0 ? "" : StringDecoder.split("", 89), 105)));
				this.bindCardInfo(
					cardNumber,
					cardType,
					fiCardId,
					cardHolderName,
					OnDotAppUtils.getDisplayCurrencyFromAsset(
						applicationContext,
						currencyCode,
						fiCardId
					)
				);
			}
		}
	}
	
	/**
	 * Nothing holds the cursor after binding, so there is nothing to release on reset.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader){
		
	}

	/**
	 * Shows the card number, the card holder name and the currency of the loaded card.
	 */
	private void bindCardInfo(String cardNumber, String cardType, String fiCardId, String cardHolder, String accountCurrency){
		// Spaces are removed and only numbers longer than 5 digits are cut to the last 4: "4111
		// 1111 1111 1234" becomes "1234", while "12345" is kept whole.
		if(cardNumber != null){
			String trimmedCardNumber = cardNumber.replace(" ", "");
			if(trimmedCardNumber.length() > 5){
				trimmedCardNumber = trimmedCardNumber.substring(trimmedCardNumber.length() - 4);
			}
			
			this.cardNumberText.setText(
				new StringBuilder()
					.append(
						AssetsSingleton.getCardType(
							this.getApplicationContext(),
							cardType,
							fiCardId
						)
					)
					.append(this.getString(R.string.app_card_number_prefix_text))
					.append(trimmedCardNumber)
				.toString()
			);

			// The content description is the text accessibility services read, built from the card
			// type and the digits formatted by AtmCardEndingNumber.
			this.cardNumberText.setContentDescription(
					new StringBuilder()
						.append(AssetsSingleton.getCardType(this.getApplicationContext(), cardType, fiCardId))
						.append(this.getString(R.string.app_global_placeholderEndingIn_text))
						.append(AtmCardEndingNumber.getCommaSeparatedString(trimmedCardNumber))
					.toString()
			);
		}

		OnDotAppUtils.animateCardHolderName(
			this,
			cardHolder, 
			(ViewFlipper) this.findViewById(R.id.vfUserNames),
			null,
			true
		);

		// A null or empty currency leaves the symbol from the layout in place.
		if(this.currencySymbolText != null && accountCurrency != null && accountCurrency.length() > 0){
			this.currencySymbolText.setText(accountCurrency);
		}
	}
	
	/**
	 * Lets the static AmountTextWatcher reach the private field.
	 */
	public static EditText getAmountEditText(CFCSelectCashAmountActivity cfcSelectCashAmountActivity) {
		return cfcSelectCashAmountActivity.amountEditText;
	}

	public static ImageButton getClearTextButton(CFCSelectCashAmountActivity cfcSelectCashAmountActivity) {
		return cfcSelectCashAmountActivity.clearTextButton;
	}

	/**
	 * Builds the intent extras in the form restoreSavedState expects, with card id, holder name,
	 * status and currency each under its own key.
	 */
	public static Intent getLaunchIntent(Context context, String cardId, String cardHolderName, CardFreeCashStatus status, String currency) {
		Intent intent = new Intent(context, CFCSelectCashAmountActivity.class);
		int check = StringDecryptor.equals();
		intent.putExtra(StringDecryptor.equals(4, check * 2 % check != 0 ? StringDecryptor.equals(19, "") : ""), cardId);
		check = StringDecryptor.equals();
		intent.putExtra(StringDecryptor.equals(3, check * 3 % check != 0 ? StringDecryptor.equals(84, "") : ""), cardHolderName);
		check = StringDecryptor.equals();
		intent.putExtra(StringDecryptor.equals(172, check * 2 % check != 0 ? StringDecoder.split("", 44) : ""), status);
		check = StringDecryptor.equals();
		intent.putExtra(StringDecryptor.equals(-2, check * 3 % check != 0 ? StringDecoder.split("", 20) : ""), currency);
		return intent;
	}
	
	/**
	 * Text watcher listens for changes in the money edit field.
	 */
	private static class AmountTextWatcher implements TextWatcher {
		/**
		 * The watcher holds the activity directly and reads its views through the static
		 * accessors.
		 */
		private final CFCSelectCashAmountActivity activity;

		AmountTextWatcher(CFCSelectCashAmountActivity activity) {
			this.activity = activity;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The clear button shows when the field has text or has focus, so an empty focused
			// field still shows it; it hides only when the field is empty and unfocused.
			if (s.length() > 0 || CFCSelectCashAmountActivity.getAmountEditText(this.activity).isFocused()) {
				CFCSelectCashAmountActivity.getClearTextButton(this.activity).setVisibility(View.VISIBLE);
			} else {
				CFCSelectCashAmountActivity.getClearTextButton(this.activity).setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	}
}
