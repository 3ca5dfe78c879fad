/*
 * Shows the extra alerts of one card, lets the user enable and expand each alert type and pick a
 * number for its attribute, and sends the category list back to be saved. Loaded data comes in
 * through AdditionalAlertResultReceiver, which fills the shared categories and alertTypes lists,
 * keeps a JSON snapshot of the categories and hands alertTypes to the adapter. Row events go
 * through AdapterListener into methods that edit alertTypes in place and resubmit it. On save,
 * validateEnabledAlerts first copies those edits onto the matching entries in categories, and then
 * sendSaveRequest maps categories into the request. On leaving, categories are compared with the
 * snapshot to decide whether to ask about saving.
 */
package com.beltera.mcs.views.additionalalerts;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.data.utils.JsonUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.AlertCategory;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.additionalalerts.model.AlertCategoryRequest;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Acts as the click listener for the title bar's action button, and as the data callback that
 * receives later card summary updates.
 */
public class AdditionalAlertsActivity extends BaseActivity implements View.OnClickListener, AdditionalAlertDataManager.DataCallback {

    /**
     * Categories in the order they were received; their indices are the categoryId values used by
     * the picker helpers, and this list is what gets saved.
     */
    private final List<AlertCategory> categories = new ArrayList<>();
    /**
     * Flat list of alert types shown by the adapter, indexed by adapter position; the UI edits
     * these entries, not the ones inside categories.
     */
    private final List<AlertType> alertTypes = new ArrayList<>();
    private AdditionalAlertsAdapter adapter;
    private String cardId;
    /**
     * Gson snapshot of the categories as received; while it is null, hasUnsavedChanges reports no
     * changes.
     */
    private String savedCategoriesJson;

    /**
     * Shows the card type with the last digits of the masked number, plus a spoken form for screen
     * readers; the holder name is animated even when the masked number is null.
     */
    private void bindCardSummary(CardSummary response) {
        String cardNumber = response.getCrdNoMask();
        if (cardNumber != null) {
            cardNumber = cardNumber.replace(" ", "");
            // Only numbers longer than five characters are cut, e.g. "4111 XXXX XXXX 1234" becomes
            // "4111XXXXXXXX1234" and then "1234"; a number of five or fewer characters is shown
            // whole.
            if (cardNumber.length() > 5) {
                cardNumber = cardNumber.substring(cardNumber.length() - 4);
            }
            TextView cardNameView = findViewById(R.id.txtCardNumber);
            cardNameView.setText(AssetsSingleton.getCardType(getApplicationContext(), response.getCardType(), response.getGroupId()) + getString(R.string.app_card_number_prefix_text) + cardNumber);
            // The content description passes the digits through
            // AtmCardEndingNumber.getCommaSeparatedString so they are read out one by one.
            cardNameView.setContentDescription(AssetsSingleton.getCardType(getApplicationContext(), response.getCardType(), response.getGroupId()) + getString(R.string.app_global_placeholderEndingIn_text) + AtmCardEndingNumber.getCommaSeparatedString(cardNumber));
            // Moves focus back to the title after the text changes.
            mTitlebarText.requestFocus();
        }
        OnDotAppUtils.animateCardHolderName(this, response.getCardHolderName(), findViewById(R.id.vfUserNames), null, true);
    }

    private void setupActionButton() {
        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);
    }

    /**
     * Flips only the expanded flag of the row and resubmits the same list instance to the adapter.
     */
    void toggleExpanded(int position) {
        AlertType alert = alertTypes.get(position);
        alert.setExpanded(!alert.isExpanded());
        alertTypes.set(position, alert);
        adapter.submitList(alertTypes);
    }

    /**
     * Expansion follows the new enabled state, so enabling a type opens its row and disabling it
     * collapses the row.
     */
    void toggleAlertEnabled(int position) {
        AlertType alert = alertTypes.get(position);
        boolean isEnabled = !alert.isEnabled();
        alert.setEnabled(isEnabled);
        alert.setExpanded(alert.isEnabled());
        this.alertTypes.set(position, alert);
        adapter.submitList(this.alertTypes);
    }

    /**
     * categoryId indexes categories and alertTypePosition indexes that category's own type list,
     * not alertTypes. The type code is checked only when the attribute's category code matches the
     * first decoded string. One code then takes the server's max value, and other types in that
     * category are capped at 5. Every other case allows up to 100.
     */
    private int getMaxValueFor(int categoryId, int alertTypePosition) {
        AlertCategory category = this.categories.get(categoryId);
        AlertType alertType = category.getAlertTypeList().get(alertTypePosition);
        if (alertType.getDynamicAttribute() != null && StringDecryptor.decrypt(4, "").equalsIgnoreCase(alertType.getDynamicAttribute().getCategoryCode())) {
            if (alertType.getAlertTypeCode().equalsIgnoreCase(StringDecryptor.decrypt(-6, ""))) {
                return alertType.getDynamicAttribute().getMaxValue();
            }
            return 5;
        }
        return 100;
    }

    /**
     * Reads the attribute's current value as an int. Gson can deliver numbers as Double, so those
     * are rounded, e.g. 3.0 gives 3 and 2.5 gives 3. Strings are parsed, and a non-numeric string
     * throws NumberFormatException. A null value, a value equal ignoring case to the decoded
     * string, or any other type gives 0.
     */
    private int getCurrentValueFor(int categoryId, int alertTypePosition) {

        AlertCategory category = this.categories.get(categoryId);
        AlertType alertType = category.getAlertTypeList().get(alertTypePosition);
        int value = 0;
        if (alertType.getDynamicAttribute() != null) {
            Object attributeValue = alertType.getDynamicAttribute().getValue();
            if (attributeValue != null && !attributeValue.toString().equalsIgnoreCase(StringDecryptor.decrypt(3021, ""))) {
                if (attributeValue instanceof Integer) {
                    value = (int) attributeValue;
                } else if (attributeValue instanceof Double) {
                    value = (int) Math.round((double) attributeValue);
                } else if (attributeValue instanceof String) {
                    value = Integer.parseInt((String) attributeValue);
                }
            }
        }
        return value;
    }

    /**
     * Writes the picked number, as text, into both value and selectedValue. A non-empty
     * selectedValue is what lets validateEnabledAlerts pass for an enabled type. A type without an
     * attribute is left unchanged.
     */
    private void applyPickedValue(int alertTypePosition, NumberPicker numberPicker, int oldVal, int newVal) {
        AlertType alertType = this.alertTypes.get(alertTypePosition);
        if (alertType.getDynamicAttribute() != null) {
            alertType.getDynamicAttribute().setValue(String.valueOf(newVal));
            alertType.getDynamicAttribute().setSelectedValue(String.valueOf(newVal));
            adapter.submitList(this.alertTypes);
        }
        // The label built here is not used any further.
        StringDecoder.decode("", -42);
        StringBuilder result = new StringBuilder();
        result.append(StringDecoder.decode("", 3));
        result.append(newVal);
        result.toString();
    }

    private void showNumberPicker(int categoryId, int alertTypePosition, int minValue, int maxValue, int currentValue) {
        // The listener captures the adapter position, so the picked value lands on the row in
        // alertTypes rather than on the category's copy.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> applyPickedValue(alertTypePosition, picker, oldVal, newVal);
        NumberPickerDialog.PickerRange range = new NumberPickerDialog.PickerRange(minValue, maxValue, currentValue);
        NumberPickerDialog newFragment = NumberPickerDialog.create(this, listener, range, this.alertTypes.get(alertTypePosition));
        // Shows the picker as a fragment under a decoded tag, through the activity's fragment
        // manager.
        newFragment.show(getSupportFragmentManager(), StringDecryptor.decrypt(3, ""));
    }

    /**
     * Finds the first category that has a type list and whose bitPosition equals the row's
     * categoryBitmap, then the first type there with the same code ignoring case. It opens the
     * picker with minimum 1 and takes the maximum and current value from that category entry. If
     * nothing matches, no picker is shown.
     */
    void showNumberPickerFor(int position) {
        AlertType alertType = alertTypes.get(position);
        for (int categoryId = 0; categoryId < categories.size(); categoryId++) {
            List<AlertType> types = categories.get(categoryId).getAlertTypeList();
            if (types == null || categories.get(categoryId).getBitPosition() != alertType.getCategoryBitmap()) {
                continue;
            }
            for (int typePosition = 0; typePosition < types.size(); typePosition++) {
                if (types.get(typePosition).getAlertTypeCode().equalsIgnoreCase(alertType.getAlertTypeCode())) {
                    showNumberPicker(categoryId, position, 1, getMaxValueFor(categoryId, typePosition), getCurrentValueFor(categoryId, typePosition));
                    return;
                }
            }
        }
    }

    /**
     * Focuses the title and sends a focus accessibility event so a screen reader starts from the
     * title.
     */
    private void setupTitleFocus() {
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(this.mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * The adapter is created here, so adapter.submitList calls in the toggles and the receiver
     * need this to have run first.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerViewAdditionalAlerts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.color_separator_line_background)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        this.adapter = new AdditionalAlertsAdapter(new AdapterListener(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * For each category that has a type with a dynamic attribute, every type in it is paired with
     * every entry of alertTypes. A match by bitmap and code copies the attribute and enabled flag
     * onto the category's type. A match can set the category enabled but never clears it.
     * Categories without such types are skipped, so their types are not synced here. Returns false
     * after showing a message, true otherwise.
     */
    private boolean validateEnabledAlerts() {
        for (AlertCategory category : categories) {
            if (category.hasAlertTypeWithDynamicAttribute()) {
                for (AlertType alertType : category.getAlertTypeList()) {
                    for (AlertType updatedAlert : this.alertTypes) {
                        if (updatedAlert.getCategoryBitmap() == category.getBitPosition() && updatedAlert.getAlertTypeCode().equalsIgnoreCase(alertType.getAlertTypeCode())) {
                            alertType.setDynamicAttribute(updatedAlert.getDynamicAttribute());
                            alertType.setEnabled(updatedAlert.isEnabled());
                            if (updatedAlert.isEnabled()) {
                                category.setEnabled(true);
                            }
                        }
                        // This check runs for every alertTypes entry on every pass, matched or
                        // not: any enabled type whose attribute has an empty selectedValue stops
                        // validation.
                        if (updatedAlert.isEnabled() && updatedAlert.getDynamicAttribute() != null) {
                            if (TextUtils.isEmpty(updatedAlert.getDynamicAttribute().getSelectedValue())) {
                                showBlockingMessage(null, getString(R.string.app_appName_value), getString(R.string.additional_alerts_enter_info), getString(R.string.app_global_ok_text), null, null);
                                return false;
                            }
                        } else {
                            // A disabled type whose attribute never got a value loses the
                            // attribute, so later passes treat it as having none.
                            if (!updatedAlert.isEnabled() && updatedAlert.getDynamicAttribute() != null && updatedAlert.getDynamicAttribute().getValue() == null)
                                updatedAlert.setDynamicAttribute(null);
                        }

                    }
                }
            }
        }
        return true;
    }

    /**
     * The controller is created lazily, as in requestData.
     */
    private void sendSaveRequest() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        Map<String, Object> groupCategoryReq = new HashMap<>();
        // The mapped categories are serialized with JsonUtils and turned back into a map before
        // going into the outer map, next to the bitmap from OnDotApiUtils.getBitmapValue(16) and
        // the card id.
        List<AlertCategoryRequest> requestCategories = AlertCategoryMapper.map(this.categories);
        groupCategoryReq.put(StringDecryptor.decrypt(6, ""), requestCategories);

        Map<String, Object> querySummary = new HashMap<>();
        querySummary.put(StringDecryptor.decrypt(3339, ""), OnDotApiUtils.getBitmapValue(16));
        querySummary.put(StringDecryptor.decrypt(1575, ""), cardId);
        String jsonStr = JsonUtils.serialize(groupCategoryReq);
        querySummary.put(StringDecryptor.decrypt(-40, ""), JsonUtils.toMap(jsonStr));

        controller.requestData(StringDecryptor.decrypt(5, ""), querySummary);
    }

    /**
     * Parses the snapshot back into categories and compares them by index using
     * AlertCategory.equals. Only the first saved.size() entries are checked. It returns false when
     * there is no snapshot, when parsing gives null, or when categories is empty. Edits made only
     * in alertTypes show up here only after validateEnabledAlerts has copied them onto categories.
     */
    private boolean hasUnsavedChanges() {
        // Compare the current categories with the ones received from the server
        if (this.savedCategoriesJson == null) return false;
        List<AlertCategory> saved = new Gson().fromJson(savedCategoriesJson, new TypeToken<List<AlertCategory>>() {
        }.getType());
        if (saved == null) return false;

        if (categories.isEmpty()) return false;
        for (int i = 0; i < saved.size(); i++) {
            AlertCategory savedCategory = saved.get(i);
            AlertCategory currentCategory = this.categories.get(i);
            if (!savedCategory.equals(currentCategory)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A failed validation has already shown its own message, so nothing is sent then.
     */
    private void validateAndSave() {
        if (this.validateEnabledAlerts()) {
            sendSaveRequest();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the title bar's action button triggers a save.
        if (id == R.id.action_button) {
            validateAndSave();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and the back press ends there.
        if (drawer.isDrawerOpen(Gravity.START)) {
            closeDrawer();
            return;
        }

        // Otherwise leaving goes through the unsaved-changes check as a plain back navigation.
        validateControlsChanged(false);
    }

    /**
     * Gets the loaded data on the main-looper handler passed in buildUserInterface. Only RESULT_OK
     * is handled; other result codes leave the screen unchanged.
     */
    public class AdditionalAlertResultReceiver extends ResultReceiver {

        public AdditionalAlertResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The card summary may be missing, in which case the header is not updated.
                    CardSummary response = (CardSummary) resultData.getSerializable(StringDecoder.decode("", 22));
                    if (response != null)
                        bindCardSummary(response);

                    @SuppressWarnings("unchecked")
                    List<AlertCategory> categoriesResponse = (List<AlertCategory>) resultData.getSerializable(StringDecoder.decode("", 6));
                    Gson gson = new Gson();
                    // The snapshot is taken before the expansion flags below are set. A null
                    // response gives the JSON "null", which parses back to null, so
                    // hasUnsavedChanges then reports false.
                    savedCategoriesJson = gson.toJson(categoriesResponse);
                    categories.clear();
                    if (categoriesResponse != null) {
                        for (AlertCategory categoryForExpansion : categoriesResponse) {
                            // Enabled categories that hold attribute types start expanded.
                            if (categoryForExpansion.isEnabled() && categoryForExpansion.hasAlertTypeWithDynamicAttribute()) {
                                categoryForExpansion.setExpanded(true);
                            }
                        }
                        categories.addAll(categoriesResponse);
                    }

                    @SuppressWarnings("unchecked")
                    List<AlertType> alertTypeResponse = (List<AlertType>) resultData.getSerializable(StringDecoder.decode("", 931));
                    alertTypes.clear();
                    if (alertTypeResponse != null) {
                        for (AlertType alertTypeExpansion : alertTypeResponse) {
                            // Enabled types start expanded, the same rule toggleAlertEnabled
                            // applies.
                            if (alertTypeExpansion.isEnabled()) {
                                alertTypeExpansion.setExpanded(true);
                            }
                        }
                        alertTypes.addAll(alertTypeResponse);
                    }
                    // The contents of alertTypes are replaced in place, so the adapter keeps
                    // getting the same list object.
                    adapter.submitList(alertTypes);
                    break;
            }
        }
    }

    /**
     * Keeps the context, listener, range and alert type in fields, not in fragment arguments. An
     * instance the system re-creates through the empty constructor has all four null.
     */
    public static class NumberPickerDialog extends DialogFragment {

        private final Context context;
        private final NumberPicker.OnValueChangeListener listener;
        private final PickerRange range;
        private final AlertType alertType;

        /**
         * range is required and drives the picker bounds; the alert type is used only for the
         * title.
         */
        public NumberPickerDialog(Context context, NumberPicker.OnValueChangeListener onValueChangeListener, @NonNull PickerRange range, AlertType alertType) {
            this.context = context;
            this.listener = onValueChangeListener;
            this.range = range;
            this.alertType = alertType;
        }

        /** For the system, which re-creates a shown picker after a rotation or a process restore. */
        public NumberPickerDialog() {
            this(null, null, null, null);
        }

        /**
         * Builds the dialog with the same four values as the constructor.
         */
        public static NumberPickerDialog create(Context context, NumberPicker.OnValueChangeListener onValueChangeListener, @NonNull PickerRange pickerRange, AlertType alertType) {
            return new NumberPickerDialog(context, onValueChangeListener, pickerRange, alertType);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // a re-created picker has lost its range and listener, so it closes instead of showing
            if (range == null) {
                setShowsDialog(false);
                dismiss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Builds an AlertDialog around the custom picker layout, tints its two divider lines,
            // and sets min, max and current value from the range.
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.custom_number_picker, null);
            NumberPicker numberPicker = dialogView.findViewById(R.id.id_number_picker);
            View lineUp = dialogView.findViewById(R.id.id_line_up);
            View lineDown = dialogView.findViewById(R.id.id_line_down);
            lineUp.setBackgroundColor(ContextCompat.getColor(context, R.color.color_app_icon_image));
            lineDown.setBackgroundColor(ContextCompat.getColor(context, R.color.color_app_icon_image));

            numberPicker.setMinValue(PickerRange.getMinValue(range));
            numberPicker.setMaxValue(PickerRange.getMaxValue(range));
            numberPicker.setValue(PickerRange.getValue(range));

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String alertTypeCategory;
            // The title uses the attribute's category code in lower case, or null when the type or
            // its attribute is missing.
            if (alertType != null && alertType.getDynamicAttribute() != null) {
                alertTypeCategory = alertType.getDynamicAttribute().getCategoryCode();
                if (alertTypeCategory != null) {
                    alertTypeCategory = alertTypeCategory.toLowerCase();
                }
            } else {
                alertTypeCategory = null;
            }
            String dialogTitle = String.format(context.getResources().getString(R.string.additional_alerts_select_days), alertTypeCategory);
            builder.setTitle(dialogTitle);
            builder.setMessage("");
            // Cancel only closes the dialog; only Save forwards a value.
            builder.setNegativeButton(context.getResources().getString(R.string.app_global_cancel_text), null);
            builder.setPositiveButton(getString(R.string.additional_alerts_save_button), (dialog, which) -> onPickerSaved(numberPicker, dialog, which));
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();

            // Copies the dialog window's attributes and stretches the width and height to fill the
            // parent.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);

            // Button colours are set on show, once the dialog can return its buttons.
            dialog.setOnShowListener(d -> colorDialogButtons(dialog, d));
            return dialog;
        }

        /**
         * The picker's own change events are not listened to. Only Save reports, passing the final
         * value as both old and new; applyPickedValue reads only the new one.
         */
        private void onPickerSaved(NumberPicker numberPicker, DialogInterface dialog, int which) {
            listener.onValueChange(numberPicker, numberPicker.getValue(), numberPicker.getValue());
        }

        private void colorDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
            TextView negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negative.setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
            TextView positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
        }

        /**
         * Immutable min, max and current value; the static getters take the instance and throw
         * NullPointerException if given null.
         */
        public static class PickerRange {
            private final int minValue;
            private final int maxValue;
            private final int value;

            public PickerRange(int min, int max, int value) {
                this.minValue = min;
                this.maxValue = max;
                this.value = value;
            }

            public static int getMinValue(PickerRange pickerRange) {
                return pickerRange.minValue;
            }

            public static int getMaxValue(PickerRange pickerRange) {
                return pickerRange.maxValue;
            }

            public static int getValue(PickerRange pickerRange) {
                return pickerRange.value;
            }
        }
    }

    /**
     * Puts the card id into the intent; buildUserInterface reads it back into cardId.
     */
    public static Intent getLaunchIntent(Context context, String cardId) {
        Intent intent = new Intent(context, AdditionalAlertsActivity.class);
        intent.putExtra(StringDecoder.decode("", -26), cardId);
        return intent;
    }

    @Override
    public void buildUserInterface() {
        // Inflates the screen layout through a layout inflater looked up by a decoded service
        // name.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.decrypt(6, ""));
        View view = inflater.inflate(R.layout.activity_additional_alerts, null);
        setMainContent(view);

        setTitleBar(true, true, false, getString(R.string.app_cards_additional_alerts_text));
        setupTitleFocus();
        setupActionButton();

        Intent intent = getIntent();
        // The card id must be a decimal number: requestCardDetails turns it into a BigInteger,
        // which throws if the id is null or not numeric.
        cardId = intent.getStringExtra(StringDecryptor.decrypt(41, ""));
        AdditionalAlertDataManager dataManager = new AdditionalAlertDataManager();
        // Registers the loader with this card id, a receiver bound to the main looper and this
        // activity as callback, before the list is set up.
        dataManager.registerLoaderManager(this, cardId, new AdditionalAlertResultReceiver(new Handler(Looper.getMainLooper())), this);
        setupRecyclerView();
    }

    /**
     * Answers the save prompt: the first button runs validate-and-save and stays here if
     * validation fails, and the second leaves without saving.
     */
    DialogClickListener dialogListener = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            validateAndSave();
        }

        @Override
        public void onButton2Click() {
            // Uses the isFromHome value stored by validateControlsChanged.
            navigateForHomeOrBack(isFromHome);
        }
    };

    @Override
    public void onCardSummaryUpdated(CardSummary summary) {
        // A null summary is ignored.
        if (summary != null) {
            bindCardSummary(summary);
        }
    }

    /**
     * Creates the controller if needed and asks for the card details.
     */
    @Override
    public void requestData() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        requestCardDetails();
    }

    public void requestCardDetails() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        Map<String, Object> parameters = new HashMap<>();
        // Sends a one-element BigInteger list with the card id, together with the bitmap from
        // ApiBitmapUtils.
        parameters.put(StringDecryptor.decrypt(627, ""), ApiBitmapUtils.getGetCardDetailsBitmap(this));

        ArrayList<BigInteger> cardIdList = new ArrayList<>();
        cardIdList.add(new BigInteger(cardId));
        parameters.put(StringDecryptor.decrypt(2, ""), cardIdList);

        controller.requestData(StringDecryptor.decrypt(3, ""), parameters);
    }

    @Override
    public void validateControlsChanged(boolean isFromHome) {
        // Stored so the second button of the save prompt navigates the same way this call would
        // have.
        this.isFromHome = isFromHome;
        if (hasUnsavedChanges()) {
            showBlockingMessage(dialogListener, getString(R.string.app_appName_value), getString(R.string.confirm_changes_save), getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text), null);
        } else {
            navigateForHomeOrBack(isFromHome);
        }
    }

    /**
     * Hands the row events of the alerts list to the screen: a tap expands or collapses a type, the
     * toggle enables it, and the attribute asks for a number.
     */
    static class AdapterListener implements AdditionalAlertsAdapter.ItemListener {

        /**
         * Keeps a direct reference to the activity, so row events call straight into its
         * package-private methods.
         */
        private final AdditionalAlertsActivity activity;

        AdapterListener(AdditionalAlertsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClicked(int position) {
            // Expands or collapses the row at this adapter position.
            activity.toggleExpanded(position);
        }

        @Override
        public void onChanged(int position) {
            // Enabling or disabling also sets the row's expansion.
            activity.toggleAlertEnabled(position);
        }

        @Override
        public void onNumberSelection(int position, int attributeValue) {
            // The picker reads the current value from the matching category entry rather than from
            // this event.
            activity.showNumberPickerFor(position);
        }
    }
}
