/*
 * Shows one account's threshold alert setting, an on/off toggle plus an amount field, and sends
 * the user's choice to a controller. onCreate starts loader 0, which onCreateLoader points at the
 * account provider row for accountRefId. onLoadFinished fills the account header and, for each
 * row, queries that account's attributes; getAccountAttributes merges them with asset config into
 * dynamicAttributes, keyed by detail display order. updateUI then sets the toggle and amount from
 * keys 1 and 2. The action button runs setAccountThresholdPolicy, and onData passes the reply to
 * handleResponse, which on success refreshes the account list and closes the screen.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.AccountThresholdViewController;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.spendinsights.utils.HashMapComparator;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for the threshold setting; it also acts as the click listener for the action button and
 * the toggle, and keeps the loaded attributes and the toggle-touch flag as shared state between
 * its callbacks.
 */
public class AccountThresholdActivity extends BaseActivity implements View.OnClickListener {
    // INTENT EXTRAS KEYS
    /** Intent extra key for account reference id */
    public static final String INTENT_EXTRA_ACCOUNT_REF_ID = "";
    /** Intent extra key for account group id */
    public static final String INTENT_EXTRA_ACCOUNT_GROUP_ID = "";
    /** Columns queried from the account provider */
    static final String[] projectionColumns = new String[] {
            StringDecryptor.decrypt(193, ""),
            StringDecryptor.decrypt(4, ""),
            StringDecryptor.decrypt(3, ""),
            StringDecryptor.decrypt(4, ""),
            StringDecryptor.decrypt(93, ""),
            StringDecryptor.decrypt(1083, ""),
            StringDecryptor.decrypt(214, ""),
            StringDecryptor.decrypt(171, ""),
            StringDecryptor.decrypt(-73, ""),};
    /** TextView  - Status */
    private TextView statusText;
    /** TextView - Description */
    private TextView descriptionText;
    /** LinearLayout - For device setting */
    private LinearLayout deviceSettingLayout;
    /** ToggleButton - For Transaction Amount threshold to enable or disable */
    private ToggleButton thresholdToggle;
    /** RelativeLayout - For alert */
    private RelativeLayout alertAmountLayout;
    /** CustomEditText - Text Field (Amount input) */
    private CustomEditText amountInput;
    /** HashMap - Dynamic account attributes */
    private HashMap<Integer,DynamicAttribute> dynamicAttributes = new HashMap<Integer,DynamicAttribute>();
    /** String - Account reference id */
    private String accountRefId;
    /** String - Currency code for selected account */
    private String currencyCode;
    /** Integer - Max allowed threshold digits from app configuration */
    private int maxAmountDigits = 7;
    /** Integer - Max allowed decimals from app configuration */
    private int maxAmountDecimals = 2;
    /** Button - Clear button for threshold amount */
    private ImageButton clearButton;
    /** Whether the user touched the threshold toggle */
    private boolean userEditing;

    /**
     * Builds the key, input-filter and checked-change listeners when the activity is created, so
     * they already exist when buildUserInterface attaches them to the views.
     */
    public AccountThresholdActivity() {
        amountKeyListener = (v, keyCode, event) -> onEnterKey(v, keyCode, event);
        amountInputFilter = (source, start, end, dest, dstart, dend) -> filterAmountInput(source, start, end, dest, dstart, dend);
        toggleCheckedListener = (buttonView, isChecked) -> onToggleChanged(buttonView, isChecked);
    }

    /**
     * Returns the amount input of the given activity.
     */
    public static CustomEditText getAmountInput(AccountThresholdActivity inst) {
        // Static accessor, used by the anonymous TextWatcher in buildUserInterface to reach the
        // amount field; it is null until buildUserInterface has looked the view up.
        return inst.amountInput;
    }

    /**
     * Returns the clear button of the given activity.
     */
    public static ImageButton getClearButton(AccountThresholdActivity inst) {
        // Static accessor for the clear button, used with getAmountInput by the TextWatcher; null
        // before buildUserInterface runs.
        return inst.clearButton;
    }

    View.OnKeyListener amountKeyListener;

    InputFilter amountInputFilter;

    CompoundButton.OnCheckedChangeListener toggleCheckedListener;

    /**
     * Touch listener for the threshold toggle: it marks that a real user gesture is under way so
     * onToggleChanged reacts to it, and returns false so the toggle still handles the touch and
     * flips normally.
     */
    private boolean onAmountTouch(View v, MotionEvent event) {
        try {
            userEditing = true;
        } catch (AccountThresholdActivity$ArrayOutOfBoundsException e) {
        }
        return false;
    }

    /**
     * Loader 0 delivers the account row(s) for accountRefId; other loader ids are ignored here.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        if (cursor != null && loader.getId() == 0) {
            // Each row fills the header views and adds its attributes; with several rows the views
            // end up showing the last one, while dynamicAttributes keeps the first attribute seen
            // per display order.
            while (cursor.moveToNext()) {
                String accountId = cursor.getString(cursor
                        .getColumnIndex(StringDecryptor.decrypt(117, "")));
                String accountNumber = cursor.getString(cursor
                        .getColumnIndex(StringDecryptor.decrypt(5, "")));
                String accountTypeCode = cursor.getString(cursor
                        .getColumnIndex(StringDecryptor.decrypt(21, "")));
                String accountPrefix = cursor.getString(cursor
                        .getColumnIndex(StringDecryptor.decrypt(5, "")));

                // Stored in a field because getMessageText and the asset lookups need the currency
                // code later as a grouping key.
                currencyCode = cursor.getString(cursor
                        .getColumnIndex(StringDecryptor.decrypt(4, "")));

                String accountTitle = OnDotAppUtils.getDisplayLabelFromAsset(getApplicationContext(),
                        accountPrefix, StringDecryptor.decrypt(4, ""),
                        StringDecryptor.decrypt(325, ""), currencyCode);

                String typeDisplay = OnDotAppUtils.getDisplayLabelFromAsset(getApplicationContext(),
                        accountTypeCode, StringDecryptor.decrypt(255, ""),
                        StringDecryptor.decrypt(297, ""), currencyCode);

                String usCurrencyCode = cursor
                        .getString(cursor.getColumnIndex(StringDecryptor.decrypt(30, "")));
                String amountAvailableFormatted = OnDotAppUtils.getDisplayCurrencyFromAsset(
                        getApplicationContext(), usCurrencyCode, currencyCode);

                ((TextView) findViewById(R.id.txtCurrencySymbol)).setText(amountAvailableFormatted);
                TextView tvNum = ((TextView) findViewById(R.id.txtAccountState));
                tvNum.setText(new StringBuilder().append(accountTitle).append(" ").append(accountNumber).toString());
                View txtAccountNumber = findViewById(R.id.txtAccountState);
                // Accessibility text reads the title, a masked-number phrase, and the last four
                // digits, comma separated; accountNumber must hold at least four characters or
                // substring throws.
                txtAccountNumber.setContentDescription(new StringBuilder().append(accountTitle).append(" ")
                        .append(getString(R.string.account_number_masked_accessibility)).append(" ")
                        .append(AtmCardEndingNumber.getCommaSeparatedString(accountNumber.substring(accountNumber.length() - 4))));
                ((TextView) findViewById(R.id.txtAccountTypeNumber)).setText(typeDisplay);

                String[] projection = new String[] { StringDecryptor.decrypt(2397, ""),
                        StringDecryptor.decrypt(3, "")};
                // Attribute rows are addressed by appending the account id to the attribute
                // provider's content URI.
                String accountUri = new StringBuilder().append(AccountAttributeProvider.CONTENT_URI)
                        .append("").append(accountId).toString();

                Cursor accountAttCursor = getContentResolver().query(Uri.parse(accountUri), projection, null, null,
                        null);

                // Get the account's mapped attributes
                getAccountAttributes(accountAttCursor, currencyCode);
            }
            // Runs once after all rows are read, so the toggle and amount reflect the merged
            // dynamicAttributes.
            updateUI();
        }
    }

    /**
     * Key listener on the amount field: on an Enter key-down it asks hideOrShowKeyBoard to hide
     * the keyboard and consumes the event; key-up and all other keys return false so normal
     * editing continues.
     */
    private boolean onAmountKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        try {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideOrShowKeyBoard(amountInput, false);
                return true;
            }
        } catch (AccountThresholdActivity$ArrayOutOfBoundsException e) {
        }
        // Any other keyboard events should be handled by the parent activity
        return false;
    }

    /**
     * Enter-key handler for amountKeyListener; it reacts to both key-down and key-up of Enter and
     * hides the keyboard only when the view is focused (see hideKeyboard).
     */
    private boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        // Hide the keyboard when the enter key is pressed
        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
            try {
                EditText ew = (EditText) v;
                hideKeyboard(ew);
                return true;
            } catch (AccountThresholdActivity$ArrayOutOfBoundsException e) {
                return false;
            }
        }
        // Any other keyboard events should be handled by the parent activity
        return false;
    }

    /**
     * Focus listener: when the field loses focus with text in it, the text is parsed and rewritten
     * through a DecimalFormat pattern, with the cursor moved to the end; if parsing fails the
     * typed text stays as is.
     */
    private void formatAmount(View v, boolean hasFocus) {
        // Format the amount once the field loses focus
        if (!hasFocus && !TextUtils.isEmpty(amountInput.getText())) {
            try {
                double d = Double.parseDouble(amountInput.getText().toString());
                amountInput.setText(new DecimalFormat(StringDecoder.decode("", 44)).format(d));
                amountInput.setSelection(amountInput.getText().length());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Wraps the base getMessageContent with this screen's currency code; null is returned if the
     * call throws the activity's own exception type.
     */
    private String getMessageText(Map<String, Object> response) {
        try {
            return getMessageContent(response, currencyCode);
        } catch (AccountThresholdActivity$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Does nothing unless the field has focus, so an Enter event from an unfocused field leaves
     * the keyboard as it is.
     */
    private void hideKeyboard(EditText ew) {
        if (ew.isFocused()) {
            String decodedString = StringDecryptor.decrypt(83, "");
            InputMethodManager imm = (InputMethodManager) getSystemService(decodedString);
            imm.hideSoftInputFromWindow(ew.getWindowToken(), 0);
        }
    }

    /**
     * InputFilter for the amount: it splices the new characters into the current text to get the
     * would-be result and tests it against a pattern built from maxAmountDigits and
     * maxAmountDecimals. Example: dest "12.5" with "3" typed at the end (dstart = dend = 4) yields
     * "12.53", which is accepted only if it fits the pattern.
     */
    private CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder outText = new StringBuilder(dest);
        outText.replace(dstart, dend, source.subSequence(start, end).toString());
        String enteredTxt = outText.toString();
        StringBuilder regexForTxt = new StringBuilder();
        regexForTxt.append(StringDecryptor.decrypt(80, ""));
        // One less than the configured digit count is written into the pattern, so with the
        // default 7 the number 6 is appended.
        regexForTxt.append(maxAmountDigits - 1);
        regexForTxt.append(StringDecryptor.decrypt(163, ""));
        regexForTxt.append(maxAmountDecimals);
        regexForTxt.append(StringDecryptor.decrypt(78, ""));

        // Filter contract: null keeps the edit as typed, "" drops inserted characters, and
        // returning the replaced span of dest undoes a deletion, so a delete that would leave
        // invalid text is blocked as well.
        if (!enteredTxt.matches(regexForTxt.toString())) {
            if (source.length() == 0) {
                return dest.subSequence(dstart, dend);
            }
            return "";
        }
        return null;
    }

    /**
     * Checked-change listener: it acts only when userEditing was set by a touch, so the setChecked
     * calls in updateUI do not run this layout switch; the flag is cleared afterwards so the next
     * programmatic change is ignored too.
     */
    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        if (userEditing) {
            if (isChecked) {
                deviceSettingLayout.setContentDescription(new StringBuilder().append(statusText.getText().toString()).append(" ")
                        .append(descriptionText.getText().toString()).append(" ").append(getResources().getString(R.string.toggle_checked)));
                // Turning the alert on shows and enables the amount area at full opacity.
                alertAmountLayout.setVisibility(View.VISIBLE);
                amountInput.setEnabled(true);
                alertAmountLayout.setAlpha(1.0f);
            } else {
                // Turning the alert off hides the keyboard, the amount area and any field error,
                // and disables the input.
                hideOrShowKeyBoard(amountInput,true);
                deviceSettingLayout.setContentDescription(new StringBuilder().append(statusText.getText().toString()).append(" ")
                        .append(descriptionText.getText().toString()).append(" ").append(getResources().getString(R.string.toggle_unchecked)));
                alertAmountLayout.setVisibility(View.GONE);
                amountInput.setError(null);
                amountInput.setEnabled(false);
                alertAmountLayout.setAlpha(0.6f);
            }
            userEditing = false;
        }
    }

    /**
     * Status 0 counts as success only when the response holds the expected list key and its
     * outcome field equals the expected value (case-insensitive); then the account list is
     * re-requested and the activity finishes. Statuses -1 and 2 show the message as a toast when
     * it is non-empty; every other status is ignored.
     */
    private void handleResponse(int statusCode, String responseMessage, Map<String, Object> response) {
        switch (statusCode) {
            case 0:
                String nvpListKey = StringDecoder.decode("", 36);
                if (response.containsKey(nvpListKey)) {
                    String businessOutcome = StringDecoder.decode("", 195);
                    if (businessOutcome.equalsIgnoreCase((String) response.get(StringDecoder.decode("", 323)))) {
                        // Refreshes the account data through the controller before finish closes
                        // this screen.
                        sendAccountListRequest();
                        finish();
                    }
                }
                break;
            case -1:
            case 2:
                if (responseMessage.length() > 0) {
                    showToast(responseMessage, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clear-button handler: it empties the field and hides the button, then returns input and
     * accessibility focus to the field so screen readers land on it.
     */
    private void resetAmountField(View v) {
        amountInput.setText("");
        clearButton.setVisibility(View.GONE);
        amountInput.requestFocus();
        // Make keyboard focus on amountInput
        amountInput.setFocusable(true);
        // Set for ADA compliance
        amountInput.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        OnDotAppUtils.sendAccessibilityEvent(amountInput, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * Rebuilds the toggle row's accessibility text from the status, the description and a
     * checked/unchecked phrase; it must be called again whenever those texts or the checked state
     * change.
     */
    private void setContentDesc() {
        // Update the Content Description for the threshold alert
        if (thresholdToggle.isChecked()) {
            deviceSettingLayout.setContentDescription(new StringBuilder().append(statusText.getText().toString()).append(" ")
                    .append(descriptionText.getText().toString()).append(" ").append(getResources().getString(R.string.toggle_checked)));
        } else {
            deviceSettingLayout.setContentDescription(new StringBuilder().append(statusText.getText().toString()).append(" ")
                    .append(descriptionText.getText().toString()).append(" ").append(getResources().getString(R.string.toggle_unchecked)));
        }
    }

    /**
     * Inflates the layout, reads accountRefId from the intent, finds the views, attaches every
     * listener and reads the digit and decimal limits from resources.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        String layoutInflaterService = StringDecryptor.decrypt(42, "");
        LayoutInflater inflato = (LayoutInflater) getSystemService(layoutInflaterService);
        View v = inflato.inflate(R.layout.layout_account_threshold, null);
        deviceSettingLayout = v.findViewById(R.id.layout_device_setting);

        setMainContent(v);
        Intent intent = getIntent();
        // accountRefId must be set here before loader 0 builds its URI in onCreateLoader.
        this.accountRefId = intent.getStringExtra(StringDecryptor.decrypt(333, ""));
        TextInputLayout messages1 = findViewById(R.id.text_input1);
        messages1.setContentDescription(getResources().getString(R.string.amount_in_dollars));

        amountInput = findViewById(R.id.thresholdAmount);
        clearButton = findViewById(R.id.clear_text);
        amountInput.setOnKeyListener(amountKeyListener);
        // Enter on key-down now goes through onAmountKey, which hides the keyboard and consumes
        // the key.
        amountInput.setOnKeyListener((v1, keyCode, event) -> onAmountKey((View) v1, keyCode, event));

        statusText = findViewById(R.id.status_text);
        descriptionText = findViewById(R.id.text_description);

        // Restrict the amount to the allowed digits and decimals
        amountInput.setFilters(new InputFilter[] { amountInputFilter});

        // Show the clear button only while the amount is not empty
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field holds text, hiding it as soon as the
                // field is emptied.
                setVisibility(!AccountThresholdActivity.getAmountInput(AccountThresholdActivity.this).getText().toString().isEmpty(), AccountThresholdActivity.getClearButton(AccountThresholdActivity.this));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        amountInput.setOnFocusChangeListener((v1, hasFocus) -> formatAmount((View) v1, hasFocus));

        clearButton.setOnClickListener(v1 -> resetAmountField(v1));

        thresholdToggle = findViewById(R.id.toggleThresholdStatus);
        // Runs before updateUI fills the labels, so the accessibility text is rebuilt again at the
        // end of updateUI.
        setContentDesc();
        alertAmountLayout = findViewById(R.id.alert_amount_layout);
        // The touch flag read by onToggleChanged is set from the toggle's own touch listener.
        thresholdToggle.setOnTouchListener((v1, event) -> onAmountTouch((View) v1, event));
        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);
        thresholdToggle.setOnCheckedChangeListener(toggleCheckedListener);
        thresholdToggle.setOnClickListener(this);

        // Load the max allowed threshold digits and decimals from the app config
        maxAmountDigits = getApplicationContext().getResources().getInteger(R.integer.app_accounts_maxAllowedThresholdAmountDigits_value);
        // These resource values replace the field defaults of 7 and 2 and feed the regex in
        // filterAmountInput, which reads them on every edit.
        maxAmountDecimals = getApplicationContext().getResources().getInteger(R.integer.app_global_maxAllowedAmountDecimals_value);

        // Set up the title bar
        setTitleBar(true, true, false, getString(R.string.account_threshold_title));

        // Move focus to the title bar text
        mTitlebarText.requestFocus();

        // Set the traversal order of accessibility focus
        TextView mTitleBar = findViewById(R.id.titlebar_text);
        // Sets the accessibility reading order: the title after the action button, and the left
        // icon after the title.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        mTitleBar.setAccessibilityTraversalAfter(R.id.action_button);
    }

    /**
     * Matches the account's attribute rows against asset config for the currency's group. Rows are
     * read into an id-to-value map, and the config entry for each id is collected and then sorted.
     * Only entries whose category equals the expected code, whose detail display order is 0 or
     * more and that have a row value become DynamicAttribute objects. The cursor is closed only
     * when asset config was found.
     */
    public void getAccountAttributes(Cursor accountAttributeCursor, String currencyCode) {
        AssetsSingleton assestsSingleton = AssetsSingleton.getSharedInstance();
        Map accountAssets = assestsSingleton.getAssetsForCategoryWithGroupId(getApplicationContext(),
                StringDecryptor.decrypt(-50, ""), currencyCode);

        if ((accountAssets != null) && (accountAssets.size() != 0)) {
            ArrayList<HashMap<String, Object>> assetList = new ArrayList<HashMap<String, Object>>();
            final HashMap<String, String> dynamicAttributeMap = new HashMap<String, String>();

            // iterate account attribute list and populate attribute list
            while (accountAttributeCursor.moveToNext()) {
                String dynamicAttrId = accountAttributeCursor.getString(accountAttributeCursor
                        .getColumnIndex(StringDecryptor.decrypt(4, "")));
                String dynamicAttrValue = accountAttributeCursor.getString(accountAttributeCursor
                        .getColumnIndex(StringDecryptor.decrypt(29, "")));

                dynamicAttributeMap.put(dynamicAttrId, dynamicAttrValue);

                if (accountAssets.containsKey(dynamicAttrId)) {
                    // Only attribute ids that also exist in the asset map are kept; other rows
                    // still add their value to dynamicAttributeMap.
                    assetList.add((HashMap<String, Object>) accountAssets.get(dynamicAttrId));
                }
            }

            if (!accountAttributeCursor.isClosed()) {
                accountAttributeCursor.close();
            }

            // Sort the assets in ascending order
            Collections.sort(assetList, new HashMapComparator(StringDecryptor.decrypt(5, ""), true));

            for (HashMap<String, Object> asset : assetList) {
                if (asset != null) {
                    // Config entries must hold an Integer here and for the display order; a
                    // missing value fails when unboxed into int.
                    int dynamicAttrId = (Integer) asset.get(StringDecryptor.decrypt(165, ""));
                    String groupId = asset.containsKey(StringDecryptor.decrypt(5, "")) ? (String) asset
                            .get(StringDecryptor.decrypt(10, ""))
                            : "";
                    String categoryCode = (String) asset.get(StringDecryptor.decrypt(6, ""));
                    int detailDisplayOrder = (Integer) asset.get(StringDecryptor.decrypt(-20, ""));

                    if (StringDecryptor.decrypt(6, "").equalsIgnoreCase(categoryCode) && detailDisplayOrder >= 0
                            && dynamicAttributeMap.containsKey(String.valueOf(dynamicAttrId))) {
                        DynamicAttribute dynamicAttribute = new DynamicAttribute().withDynamicAttrId(dynamicAttrId)
                                .withDescription((String) asset.get(StringDecryptor.decrypt(60, "")))
                                .withGroupId(groupId)
                                .withListDisplayOrder(((Integer) asset.get(StringDecryptor.decrypt(3, ""))))
                                .withNullable(((Boolean) asset.get(StringDecryptor.decrypt(4, "")))).withCategoryCode(categoryCode)
                                .withType((String) asset.get(StringDecryptor.decrypt(55, "")))
                                .withDetailDisplayOrder(detailDisplayOrder)
                                .withEditable(((Boolean) asset.get(StringDecryptor.decrypt(90, ""))))
                                .withDisplayLabel(((String) asset.get(StringDecryptor.decrypt(-20, ""))));

                        // The first attribute per display order wins, so after the ascending sort
                        // the earlier config entry is kept and later ones with the same order are
                        // dropped.
                        if (!dynamicAttributes.containsKey(detailDisplayOrder)) {
                            String value = dynamicAttributeMap.get(String.valueOf(dynamicAttrId));
                            dynamicAttribute.setValue(value);
                            dynamicAttributes.put(detailDisplayOrder, dynamicAttribute);
                        }
                    }
                }
            }
        }
    }

    /**
     * Click handler: the action button saves the policy; the cancel button clears the amount only
     * while the alert is on.
     */
    @Override
    public void onClick(View arg0) {
        if (arg0.getId() == R.id.action_button) {
            setAccountThresholdPolicy();
        } else if (arg0.getId() == R.id.button_cancel) {
            if (thresholdToggle.isChecked())
                amountInput.setText("");
        } else if (arg0.getId() == R.id.toggleThresholdStatus) {
            // A toggle click applies the same layout as onToggleChanged; this also covers clicks
            // with no preceding touch (userEditing false), where onToggleChanged does nothing,
            // though here the keyboard is not hidden.
            if (thresholdToggle.isChecked()) {
                deviceSettingLayout.setContentDescription(new StringBuilder().append(statusText.getText().toString()).append(" ")
                        .append(descriptionText.getText().toString()).append(" ").append(getResources().getString(R.string.toggle_checked)));

                alertAmountLayout.setVisibility(View.VISIBLE);
                amountInput.setEnabled(true);
                alertAmountLayout.setAlpha(1.0f);
            } else {
                deviceSettingLayout.setContentDescription(new StringBuilder().append(statusText.getText().toString()).append(" ")
                        .append(descriptionText.getText().toString()).append(" ").append(getResources().getString(R.string.toggle_unchecked)));

                alertAmountLayout.setVisibility(View.GONE);
                amountInput.setError(null);
                amountInput.setEnabled(false);
                alertAmountLayout.setAlpha(0.6f);
            }
            // Clears the touch flag so a later setChecked from code is not treated as a user
            // change.
            userEditing = false;
        }
    }

    /**
     * Starts loader 0 for the account row; the results arrive in onLoadFinished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start the account loader
        initLoader(new int[] {0});
        // Move focus to the title bar text
        mTitlebarText.requestFocus();
    }

    /**
     * Only id 0 is supported: it queries the account provider URI with accountRefId appended,
     * using projectionColumns; any other id returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                Uri accountUri = Uri.parse(new StringBuilder().append(AccountProvider.CONTENT_URI).append("").append(accountRefId)
                        .toString());
                return new CursorLoader(this, accountUri, projectionColumns, null, null, null);

            default:
                return null;
        }
    }

    /*
     * Callback that handles the service response
     */
    @Override
    public void onData(Map<String, Object> response) {

        // Service callback: it stops early on a null response, missing response data, or when
        // isValidSession returns true for the response's operation id. Otherwise the status code
        // and message are read, and handleResponse gets the full response; any exception it throws
        // is logged rather than passed on.
        if (response == null) {
            return;
        }

        Map<String, Object> responseData = getResponseData(response);
        if (responseData == null) {
            return;
        }

        if (isValidSession(getOpId(response))) {
            return;
        }

        // Read the status and message of the response
        int statusCode = getStatusCode(responseData);
        String responseMessage = getMessageText(responseData);

        try {
            handleResponse(statusCode, responseMessage, response);
        } catch (Exception e) {
            logger.error(StringDecryptor.decrypt(495, ""), e.getMessage());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * After resume the base class is asked to move focus to the title bar, passing 500L.
     */
    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(500L);
        } catch (AccountThresholdActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Creates the controller once; setAccountThresholdPolicy makes it the same way if it is still
     * null when a save starts.
     */
    @Override
    public void requestData() {
        if (controller == null) {
            controller = new AccountThresholdViewController(this, this);
        }
    }

    /**
     * Asks the controller for this account's data, with fields 0 to 4 packed into a bitmap and a
     * one-element id list; controller must already be set, as it is after a save.
     */
    public void sendAccountListRequest() {
        // Create request body
        Map<String, Object> request = new HashMap<String, Object>();

        // Get requested data bitmap
        int[] requestedFieldIds = {0, 1, 2, 3, 4};
        int requestedFieldBitmap = OnDotApiUtils.getBitmapValue(requestedFieldIds);
        request.put(StringDecoder.decode("", 98), requestedFieldBitmap);

        // Get account Ids
        final List<String> accountIds = new ArrayList<String>();
        accountIds.add(accountRefId);
        request.put(StringDecoder.decode("", 493), accountIds);

        // Send request to controller
        controller.requestData(StringDecoder.decode("", -23), request);
    }

    /**
     * Validates and sends the threshold policy. With the alert on, an empty amount shows a
     * required-field error and stops, and an unparseable amount shows an invalid-amount error and
     * sends nothing. With the alert off the amount stays 0.0, and only the indicator attribute is
     * sent.
     */
    public void setAccountThresholdPolicy() {
        String amountString = amountInput.getEditableText().toString().trim();
        amountString = amountString.replace("", "");
        boolean cancel = false;
        Double amount = 0.0d;
        if (thresholdToggle.isChecked()) {
            if (amountString == null || amountString.trim().equalsIgnoreCase("")) {
                // Amount input is empty, show a validation error
                thresholdToggle.requestFocus();
                OnDotAppUtils.setErrorStyleForInput(this, amountInput,
                        new StringBuilder().append(getString(R.string.required_fields))
                        .append(getString(R.string.validation_account_low_balance)).toString(), true);
                return;
            } else if (!amountString.equalsIgnoreCase("")) {
                try {
                    // Parsing follows the device locale, so the accepted decimal separator depends
                    // on it.
                    amount = OnDotAppUtils.parseDoubleUsingLocale(amountString);
                } catch (Exception e) {
                    OnDotAppUtils.setErrorStyleForInput(this, amountInput,
                            getString(R.string.message_enter_valid_amount), true);
                    cancel = true;
                }
            }
        }

        if (cancel) {
            // There was an error; don't attempt policy creation
        }

        else {
            // Hide the keyboard while processing
            String input = StringDecryptor.decrypt(4, "");
            InputMethodManager imm = (InputMethodManager) getSystemService(input);
            imm.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);

            if (controller == null) {
                controller = new AccountThresholdViewController(this, this);
            }

            // Create request body
            Map<String, Object> request = new HashMap<String, Object>();
            request.put(StringDecryptor.decrypt(-16, ""), accountRefId);
            // The request carries the account reference id and a bitmap built from field id 1.
            request.put(StringDecryptor.decrypt(1003, ""), OnDotApiUtils.getBitmapValue(1));

            List<Map<String, Object>> dynamicAttribute = new ArrayList<Map<String, Object>>();
            if (dynamicAttributes != null && dynamicAttributes.size() > 0) {
                // Key 1 holds the alert indicator attribute
                if (dynamicAttributes.containsKey(1)) {
                    Map<String, Object> indicatorAttribute = new HashMap<String, Object>();
                    indicatorAttribute.put(StringDecryptor.decrypt(85, ""),
                            dynamicAttributes.get(1).getDynamicAttrId());

                    // The indicator value is the toggle state as text: "true" or "false".
                    indicatorAttribute.put(StringDecryptor.decrypt(3, ""),
                            new StringBuilder().append(thresholdToggle.isChecked()).toString());

                    dynamicAttribute.add(indicatorAttribute);
                }

                // Key 2 holds the threshold amount attribute
                if (dynamicAttributes.containsKey(2)) {
                    if (thresholdToggle.isChecked()) {
                        Map<String, Object> thresholdAttribute = new HashMap<String, Object>();
                        thresholdAttribute.put(StringDecryptor.decrypt(217, ""),
                                dynamicAttributes.get(2).getDynamicAttrId());

                        // The amount is sent as Double text, for example 25.5 gives "25.5" and 100
                        // gives "100.0".
                        thresholdAttribute.put(StringDecryptor.decrypt(44, ""),
                                new StringBuilder().append(amount).toString());
                        dynamicAttribute.add(thresholdAttribute);
                    }
                }
            }
            // The attribute list is added even when empty, which happens when no attributes were
            // loaded.
            request.put(StringDecryptor.decrypt(3, ""), dynamicAttribute);

            // Send request to controller
            controller.requestData(StringDecryptor.decrypt(13, ""), request);
        }
    }

    /**
     * Applies the loaded attributes to the views: key 2 sets the title, description, editability
     * and amount, then key 1 sets the status label and toggle state. When nothing was loaded, the
     * toggle, amount area and action button are all disabled or hidden. It finishes by rebuilding
     * the accessibility text.
     */
    @SuppressLint("RestrictedApi")
    public void updateUI() {

        // Only update the fields when account attributes were loaded
        if (dynamicAttributes != null && !dynamicAttributes.isEmpty()) {
            // Key 2 holds the threshold amount attribute
            if (dynamicAttributes.containsKey(2)) {
                // Check if the description is not null
                if (dynamicAttributes.get(2).getDescription() != null) {
                    String accessToken = dynamicAttributes.get(2).getDescription();
                    // The title comes from the key-2 description here, but the key-1 display label
                    // set further down replaces it when present.
                    setTitleBar(true, true, false, accessToken);

                    if (dynamicAttributes.get(2).getDescription() != null) {
                        descriptionText.setText(dynamicAttributes.get(2).getDescription());
                    }
                }

                // Set the amount field
                amountInput.setEnabled(dynamicAttributes.get(2).getEditable());
                mActionButton.setEnabled(dynamicAttributes.get(2).getEditable());
                thresholdToggle.setEnabled(dynamicAttributes.get(2).getEditable());
                // A non-editable threshold dims the amount, action button and toggle to 0.6
                // opacity as well as disabling them.
                if (!dynamicAttributes.get(2).getEditable()) {
                    float alpha = 0.6f;
                    amountInput.setAlpha(alpha);
                    mActionButton.setAlpha(alpha);
                    thresholdToggle.setAlpha(alpha);
                }

                if (dynamicAttributes.get(2).getValue() != null) {

                    // The stored value must be numeric text, or parseDouble throws; it is shown
                    // through the configured DecimalFormat with the cursor at the end.
                    double amountFiguredOut = Double.parseDouble(
                            dynamicAttributes.get(2)
                                    .getValue()
                                    .toString());

                    NumberFormat nf = new DecimalFormat(StringDecryptor.decrypt(8, ""));
                    amountInput.setText(nf.format(amountFiguredOut));
                    amountInput.setSelection(amountInput.getText().length());
                }
            }

            // Key 1 holds the alert indicator attribute
            if (dynamicAttributes.containsKey(1)) {
                // Check if the display label is not null
                if (dynamicAttributes.get(1).getDisplayLabel() != null) {
                    setTitleBar(true, true, false, dynamicAttributes.get(1).getDisplayLabel());

                    // Check if the displayLabel is not null
                    if (dynamicAttributes.get(1).getDisplayLabel() != null) {
                        statusText.setText(dynamicAttributes.get(1).getDisplayLabel());
                    }
                }

                // Check if the value is not null
                if (dynamicAttributes.get(1).getValue() != null) {
                    // setChecked here leaves userEditing false, so onToggleChanged ignores it and
                    // the layout is set directly below.
                    thresholdToggle
                            .setChecked(Boolean.parseBoolean(dynamicAttributes.get(1)
                                    .getValue()
                                    .toString()));

                    // Any value other than "true" (case-insensitive) counts as off and hides the
                    // amount area.
                    if (!Boolean.parseBoolean(dynamicAttributes.get(1).getValue().toString())) {
                        alertAmountLayout.setAlpha(0.6f);
                        amountInput.setEnabled(false);
                        alertAmountLayout.setVisibility(View.GONE);
                    } else {
                        alertAmountLayout.setAlpha(1.0f);
                        amountInput.setEnabled(true);
                        alertAmountLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no stored indicator value the alert is shown as off.
                    thresholdToggle.setChecked(false);
                    alertAmountLayout.setVisibility(View.GONE);
                    amountInput.setEnabled(false);
                }
            }
        } else {
            thresholdToggle.setSelected(false);
            amountInput.setEnabled(false);
            alertAmountLayout.setVisibility(View.GONE);
            // With no attributes there is nothing to save, so the action button is hidden.
            mActionButton.setVisibility(View.GONE);
        }

        // Called last so the accessibility text uses the final labels and toggle state.
        setContentDesc();
    }

}
