/*
 * Runs one workflow step that lets the user add or edit a travel plan, building its screen from
 * the current state model. Each state parameter is turned into a dynamic view by the UI build
 * engine, added to a container and to a Form. Views needed later (headings, the destination field,
 * the date fields, contact-us, the hidden submit-action field) are kept by parameter name or type.
 * Destination choices come back from DestinationsPickerActivity under request code 310, are stored
 * as JSON in the destination field and shown as a name summary. Submit, and cancel in edit mode,
 * write the hidden action value, copy form values into the state model and continue the workflow
 * through the payment payoff controller.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.dynamicworkflow.views.widgets.BoldDataLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.ContactUsView;
import com.beltera.mcs.dynamicworkflow.views.widgets.HiddenLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.datepicker.DatePickerInputField;
import com.beltera.mcs.dynamicworkflow.views.widgets.destinationselector.DestinationSelectField;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.handlers.HybridLinkActionHandler;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.simple.JSONValue;

public class TravelPlanAddActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate {


    /**
     * Receives every non-null built view in parameter-list order; it is assigned in findViews, so
     * populateFromStateModel must run after it.
     */
    private LinearLayout viewContainer;

    /**
     * Replaced on each populateFromStateModel call; submitForm validates it, and both submit and
     * cancel in edit mode copy its values into the state model.
     */
    private Form form;

    private Button submitButton, cancelButton; // Views


    /**
     * Kept while populating; any of these stays null when the state model lacks the matching
     * parameter, and setAccessibilityOrder then skips its work.
     */
    BoldDataLabelField travelingToSectionHeading;
    DestinationSelectField destinationSelectField;
    BoldDataLabelField datesSectionHeading;
    DynamicEditTextLayout planStartDateLayout, planEndDateLayout;
    ContactUsView contactUsView;

    /**
     * Hidden form component whose value is set just before values are copied into the state model,
     * so the workflow receives which action was taken.
     */
    HiddenLabelField submitActionField;

    /**
     * Raw string value of the exclusion-list parameter, passed as-is to the destination picker.
     */
    String exclusionList;

    /**
     * Current selection, cleared and rebuilt by storeDestinations each time a selection is
     * applied; also sent to the picker so it can show what is already chosen.
     */
    ArrayList<TravelPlanDestination> destinations = new ArrayList<>();
    /**
     * Decides whether submit writes an empty action value and whether cancel continues the
     * workflow instead of ending it.
     */
    boolean isEditMode = false;



    /**
     * Builds and registers one view per state parameter. The form is always replaced, but its
     * components are set only when a state model exists. With a null parameter list it gets an
     * empty component list. Needs workFlowUiBuildEngine, viewContainer and submitButton to be
     * ready first.
     */
    private void populateFromStateModel(StateModel stateModel) {
        form = new Form();
        if (stateModel != null) {
            if (stateModel.getStateToken() != null) {
                String stateToken = stateModel.getStateToken();
                int seed = StringDecoder.seed();
                // Edit mode is chosen when the state token equals, ignoring case, the string
                // returned by StringDecoder.decode with these arguments.
                if (stateToken.equalsIgnoreCase(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(32, ""), 1073)))
                    isEditMode = true;
            }
            // Set Page Title
            if (!StringUtils.isEmpty(stateModel.getPageTitle()))
                setTitle(stateModel.getPageTitle());

            List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();
            BaseDynamicView baseDynamicView;
            List<BaseDynamicView> list = new ArrayList<>();
            StateParameterType stateParameterType;
            StateParameterName parameterName;
            // The checks below are independent ifs, so one parameter can match several of them and
            // its view is still added to the container and form afterwards.
            if (stateParameterList != null) {
                for (StateParameterModel stateParameterModel : stateParameterList) {
                    stateParameterType = StateParameterType.get(stateParameterModel.getParamType());
                    parameterName = StateParameterName.get(stateParameterModel.getStateParamKey());

                    // The engine can return null for a parameter; addViewToContainer skips it, but
                    // it is still put into the form list.
                    baseDynamicView = workFlowUiBuildEngine.getView(stateParameterModel);

                    if (parameterName == StateParameterName.TRAVELING_TO_SECTION_HEADING)
                        travelingToSectionHeading = (BoldDataLabelField) baseDynamicView;

                    if (stateParameterType == StateParameterType.TRAVEL_DESTINATION_CONTROL) {
                        // The destination control is a TextInputLayout whose edit text is the
                        // selection field; loading its current value at once shows any
                        // destinations already chosen and attaches the click listener.
                        destinationSelectField = (DestinationSelectField) ((TextInputLayout) baseDynamicView).getEditText();
                        loadDestinationsFromField();
                    }


                    if (parameterName == StateParameterName.TRAVEL_DATES_SECTION_HEADING)
                        datesSectionHeading = (BoldDataLabelField) baseDynamicView;

                    if (parameterName == StateParameterName.PLAN_START_DATE)
                        planStartDateLayout = (DynamicEditTextLayout) baseDynamicView;

                    if (parameterName == StateParameterName.PLAN_END_DATE)
                        planEndDateLayout = (DynamicEditTextLayout) baseDynamicView;

                    // The contact-us view is still added and kept in the form when hidden; only
                    // its visibility depends on the feature flag.
                    if (parameterName == StateParameterName.TRAVEL_PLAN_CONTACT_US) {
                        contactUsView = (ContactUsView) baseDynamicView;
                        SystemConfig config = SystemConfig.getSharedInstance(this);
                        int seed = StringDecoder.seed();
                        // If feature not supported hide contact us view
                        if (!config.isFeatureEnable(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(119, "") : "", 58))) {
                            contactUsView.setVisibility(View.GONE);
                        }
                    }
                    // Any exception while turning the value into a string leaves exclusionList
                    // unchanged.
                    if (parameterName == StateParameterName.TRAVEL_EXCLUSION_LIST && stateParameterModel.getValue() != null) {
                        try {
                            exclusionList = stateParameterModel.getValue().toString();
                        } catch (Exception e) {

                        }
                    }
                    if (parameterName == StateParameterName.SUBMIT_ACTION)
                        submitActionField = (HiddenLabelField) baseDynamicView;

                    // This parameter only relabels the existing submit button, which requires
                    // findViews to have run; an empty label keeps the current text.
                    if (parameterName == StateParameterName.TRAVEL_PLAN_EDIT_BOTTON)
                        if (!StringUtils.isEmpty(stateParameterModel.getDisplayLabel()))
                            submitButton.setText(stateParameterModel.getDisplayLabel());

                    // Link fields get a handler tied to this state model so their clicks act
                    // within the current workflow.
                    if (baseDynamicView instanceof HybridLinkField) {
                        ((HybridLinkField) baseDynamicView).setLinkViewClickListener(new HybridLinkActionHandler(this, stateModel));
                    }

                    addViewToContainer(baseDynamicView, stateParameterModel);
                    list.add(baseDynamicView);
                }
            }
            form.setComponents(list);
        }
    }

    // Travel Destinations

    private void applySelectedDestinations(final ArrayList<Object> selectedDestinations) {
        // Order matters: the list is rebuilt first, because the summary is computed from it, and
        // destinationSelectField must already be set.
        storeDestinations(selectedDestinations);
        String displayValue = buildDestinationSummary();
        destinationSelectField.setDisplayValue(displayValue);
    }

    /**
     * Null views are skipped so the container only receives real views.
     */
    private void addViewToContainer(BaseDynamicView baseDynamicView, StateParameterModel stateParameterModel) {
        if (baseDynamicView != null) {
            viewContainer.addView(baseDynamicView.getView());
        }
    }

    /**
     * Sets the action value first so it is included when values are copied. If validation fails,
     * nothing is sent and the workflow does not move on.
     */
    private void submitForm(Object sender) {
        if (submitActionField != null) {
            if (isEditMode) {
                // In edit mode an empty string is written; otherwise the value returned by
                // StringDecoder.decode with these arguments.
                submitActionField.setValue("");
            } else {
                int seed = StringDecoder.seed();
                submitActionField.setValue(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 115) : "", 184));
            }
        }

        if (form != null) {
            form.validateFields();
            // Only a fully valid form hides the keyboard, fills the state model and continues the
            // workflow.
            if (form.areFieldsValid()) {
                hideKeyBoard();
                FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                paymentPayoffController.continueWorkFlow(stateModel);
            }
        }
    }


    /**
     * Joins destination names into one display string. A state name takes precedence and is
     * followed by a separator and a second suffix; otherwise the country name gets its own suffix.
     * Entries with neither name add nothing. A non-empty result is cut at the last occurrence of a
     * marker, so it must contain that marker. With no names, the result is empty.
     */
    private String buildDestinationSummary() {
        String loctionNames = "";

        if (!destinations.isEmpty()) {
            for (TravelPlanDestination destination : destinations) {
                if (!TextUtils.isEmpty(destination.getStateName())) {
                    int seed = StringDecoder.seed();
                    String separator = StringDecoder.decode(seed * 3 % seed != 0 ? StringDecryptor.decrypt(105, "") : "", 4);
                    int spaceSeed = StringDecoder.seed();
                    loctionNames = loctionNames + destination.getStateName() + separator
                            + StringDecoder.decode(spaceSeed * 5 % spaceSeed != 0 ? StringDecryptor.decrypt(60, "") : "", -90);
                } else if (!TextUtils.isEmpty(destination.getCountryName())) {
                    int seed = StringDecoder.seed();
                    loctionNames = loctionNames + destination.getCountryName()
                            + StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 20) : "", 160);
                }
            }
        }

        // Trimming runs only on a non-empty result, so an empty selection yields an empty display
        // value.
        if (loctionNames.length() > 0) {
            int seed = StringDecoder.seed();
            loctionNames = loctionNames.substring(0, loctionNames.lastIndexOf(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 106), 3)));
        }
        return loctionNames;
    }


    /**
     * Keeps button labels in the case they were given instead of forcing upper case; both clicks
     * are handled by this activity's onClick.
     */
    private void initButtonListeners() {
        cancelButton.setAllCaps(false);
        cancelButton.setOnClickListener(this);
        submitButton.setAllCaps(false);
        submitButton.setOnClickListener(this);
    }


    /**
     * Parses the field's stored JSON array into a list and applies it as the current selection. A
     * parse or conversion failure is logged at debug level and the selection stays as it was. A
     * non-null result is required before applying. The click listener is attached in every case,
     * even when there is no stored value.
     */
    private void loadDestinationsFromField() {
        if (destinationSelectField.getValue() != null) {
            try {
                JSONArray list = new JSONArray(destinationSelectField.getValue().toString());
                ArrayList<Object> selectedDestinations = (ArrayList<Object>) OndotJSONUtils.toList(list);
                if (selectedDestinations != null) {
                    applySelectedDestinations(selectedDestinations);
                }
            } catch (Exception e) {
                int seed = StringDecryptor.seed();
                String tag = StringDecryptor.decrypt(11, seed * 2 % seed != 0 ? StringDecoder.decode("", 43) : "");
                int messageSeed = StringDecryptor.seed();
                logger.debug(tag, StringDecryptor.decrypt(105, messageSeed * 2 % messageSeed == 0 ? "" : StringDecryptor.decrypt(85, "")) + e.getMessage());
            }
        }

        // Attached here rather than in findViews because the field exists only after the
        // destination control is built.
        destinationSelectField.setOnClickListener(this);
    }

    /**
     * Keeps the end date at or after the start date by updating the end picker's minimum whenever
     * the start text changes. Only set up when both date layouts exist and the end field is a
     * DatePickerInputField.
     */
    private void linkDateFields() {
        //Link start date to end date. [End date value should be >= Start Date]
        if (planStartDateLayout != null && planEndDateLayout != null && planEndDateLayout.getCustomTextInputEditText() instanceof DatePickerInputField) {
            planStartDateLayout.addTextChangeListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is parsed with a format string from StringDecryptor; text that does
                    // not parse gives null and leaves the previous minimum date in place.
                    String dateValue = s.toString();
                    int seed = StringDecryptor.seed();
                    String format = StringDecryptor.decrypt(3, seed * 5 % seed != 0 ? StringDecoder.decode("", 111) : "");
                    Date date = DateUtils.toDate(dateValue, format);

                    if (date != null)
                        ((DatePickerInputField) planEndDateLayout.getCustomTextInputEditText()).setMinDate(date);
                }
            });
        }
    }

    /**
     * Creates the UI build engine and controller only if they are not already set; must run before
     * populateFromStateModel, which uses the engine.
     */
    private void initControllers() {
        if (workFlowUiBuildEngine == null) {
            workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        }

        if (paymentPayoffController == null) {
            paymentPayoffController = new PaymentPayoffViewController(this, this);
        }
    }

    /**
     * Needs the layout containing these ids to already be the content view; initButtonListeners
     * then adjusts caps and sets the same listener again.
     */
    private void findViews() {
        viewContainer = findViewById(R.id.layout_travel_plan_view_container);
        submitButton = findViewById(R.id.button_submit);
        submitButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(this);
        initButtonListeners();
    }

    /**
     * In edit mode, with both the action field and the form present, writes a cancel action value
     * and continues the workflow without validating the form. In every other case the flow is
     * ended through onFlowCanceled.
     */
    private void cancelWorkflow() {
        if (isEditMode && submitActionField != null && form != null) {
            int seed = StringDecryptor.seed();
            submitActionField.setValue(StringDecryptor.decrypt(-6, seed * 3 % seed != 0 ? StringDecoder.decode("", 114) : ""));
            hideKeyBoard();
            FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
            paymentPayoffController.continueWorkFlow(stateModel);
        } else {
            onFlowCanceled();
        }
    }

    /**
     * Sets one linear order for both keyboard focus and accessibility traversal: title, traveling
     * heading, destination field, dates heading, start date, end date, optional contact-us link,
     * submit, then cancel. Returns without changes unless all five form views were found.
     */
    private void setAccessibilityOrder() {
        if (travelingToSectionHeading == null || destinationSelectField == null || datesSectionHeading == null
                || planStartDateLayout == null || planEndDateLayout == null) {
            return;
        }
        travelingToSectionHeading.setFocusable(true);
        destinationSelectField.setFocusable(true);
        datesSectionHeading.setFocusable(true);
        planStartDateLayout.setFocusable(true);
        planStartDateLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        planEndDateLayout.setFocusable(true);
        planEndDateLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        View titleBarTitle = this.mTitlebarText;
        titleBarTitle.setNextFocusForwardId(travelingToSectionHeading.getId());
        travelingToSectionHeading.setAccessibilityTraversalAfter(R.id.titlebar_text);
        travelingToSectionHeading.setNextFocusForwardId(destinationSelectField.getId());
        destinationSelectField.setAccessibilityTraversalAfter(travelingToSectionHeading.getId());
        destinationSelectField.setNextFocusForwardId(datesSectionHeading.getId());
        datesSectionHeading.setAccessibilityTraversalAfter(destinationSelectField.getId());
        datesSectionHeading.setNextFocusForwardId(planStartDateLayout.getId());
        planStartDateLayout.setAccessibilityTraversalAfter(datesSectionHeading.getId());
        planStartDateLayout.setNextFocusForwardId(planEndDateLayout.getId());
        planEndDateLayout.setAccessibilityTraversalAfter(planStartDateLayout.getId());
        // Contact-us is inserted between the end date and submit only when that view exists;
        // otherwise the end date leads straight to submit.
        if (contactUsView != null) {
            planEndDateLayout.setNextFocusForwardId(R.id.txt_tp_contact_us);
            contactUsView.findViewById(R.id.txt_tp_contact_us).setAccessibilityTraversalAfter(planEndDateLayout.getId());
            contactUsView.findViewById(R.id.txt_tp_contact_us).setNextFocusForwardId(R.id.button_submit);
            submitButton.setAccessibilityTraversalAfter(R.id.txt_tp_contact_us);
        } else {
            planEndDateLayout.setNextFocusForwardId(R.id.button_submit);
            submitButton.setAccessibilityTraversalAfter(planEndDateLayout.getId());
        }
        submitButton.setNextFocusForwardId(R.id.button_cancel);
        cancelButton.setAccessibilityTraversalAfter(R.id.button_submit);
    }

    /**
     * Rebuilds the destinations list from picker or stored maps. Each element must be a HashMap of
     * strings because of the unchecked cast. A non-empty country id wins and its name is looked
     * up. Otherwise the state id is used, and an empty one gives an empty state name. A null or
     * empty input leaves the list empty.
     */
    private void storeDestinations(ArrayList<Object> selectedDestinations) {
        this.destinations.clear();
        if (selectedDestinations != null && !selectedDestinations.isEmpty()) {
            for (HashMap<String, String> selectedDestination : (ArrayList<HashMap<String, String>>) (ArrayList<?>) selectedDestinations) {
                int countrySeed = StringDecryptor.seed();
                String countryId = selectedDestination.get(StringDecryptor.decrypt(-9, countrySeed * 3 % countrySeed == 0 ? "" : StringDecoder.decode("", 51)));
                int stateSeed = StringDecryptor.seed();
                String stateId = selectedDestination.get(StringDecryptor.decrypt(1131, stateSeed * 3 % stateSeed != 0 ? StringDecoder.decode("", 121) : ""));

                TravelPlanDestination destination = new TravelPlanDestination();
                if (!TextUtils.isEmpty(countryId)) {
                    destination.setCountryId(countryId);
                    destination.setCountryName(findCountryName(countryId));
                } else {
                    destination.setStateId(stateId);
                    destination.setStateName(findStateName(stateId));
                }
                this.destinations.add(destination);
            }
        }
    }

    /**
     * Stores the selection as a JSON string in the field, so it is submitted with the form and can
     * be reparsed by loadDestinationsFromField, then refreshes the list and summary. A null result
     * is ignored.
     */
    private void onDestinationsSelected(ArrayList<Object> selectedDestinations) {
        if (selectedDestinations != null) {
            destinationSelectField.setValue(JSONValue.toJSONString(selectedDestinations));
            applySelectedDestinations(selectedDestinations);
        }
    }

    /**
     * Looks up a display name in the asset list for a decoded category and asset name under the
     * app's default group id. Non-map entries are skipped. The first map whose key field equals
     * countryKey, ignoring case, supplies its name field. With no match the result is an empty
     * string. Each map checked must contain the key field, since its value is converted with
     * toString.
     */
    private String findCountryName(String countryKey) {
        String selected = "";
        String groupId = getApplicationContext().getString(R.string.app_default_group_id);
        int categorySeed = StringDecoder.seed();
        String category = StringDecoder.decode(categorySeed * 5 % categorySeed == 0 ? "" : StringDecryptor.decrypt(1, ""), 4);
        int nameSeed = StringDecoder.seed();
        String assetName = StringDecoder.decode(nameSeed * 2 % nameSeed != 0 ? StringDecoder.decode("", 69) : "", 2);
        for (Object o : AssetsSingleton.getSharedInstance().getAssetsListForCategory(getApplicationContext(), category, assetName, groupId)) {
            if (!(o instanceof HashMap))
                continue;
            HashMap<?, ?> country = (HashMap<?, ?>) o;

            int keySeed = StringDecoder.seed();
            if (country.get(StringDecoder.decode(keySeed * 4 % keySeed == 0 ? "" : StringDecoder.decode("", 55), 3)).toString().equalsIgnoreCase(countryKey)) {
                int valueSeed = StringDecoder.seed();
                selected = country.get(StringDecoder.decode(valueSeed * 4 % valueSeed == 0 ? "" : StringDecryptor.decrypt(9, ""), 88)).toString();
                break;
            }
        }
        return selected;
    }

    /**
     * Same lookup as findCountryName but for states, with its own category and asset name. An
     * empty key returns an empty string at once. Only maps containing the checked key are
     * compared, and the first match ends the scan.
     */
    private String findStateName(String stateKey) {
        if (TextUtils.isEmpty(stateKey))
            return "";

        String selected = "";
        String groupId = getApplicationContext().getString(R.string.app_default_group_id);
        int categorySeed = StringDecoder.seed();
        String category = StringDecoder.decode(categorySeed * 4 % categorySeed != 0 ? StringDecryptor.decrypt(70, "") : "", 2961);
        int nameSeed = StringDecoder.seed();
        String assetName = StringDecoder.decode(nameSeed * 4 % nameSeed == 0 ? "" : StringDecryptor.decrypt(113, ""), 167);
        for (Object o : AssetsSingleton.getSharedInstance().getAssetsListForCategory(getApplicationContext(), category, assetName, groupId)) {
            if (!(o instanceof HashMap))
                continue;
            HashMap<?, ?> state = (HashMap<?, ?>) o;
            int containsSeed = StringDecoder.seed();
            if (state.containsKey(StringDecoder.decode(containsSeed * 5 % containsSeed == 0 ? "" : StringDecoder.decode("", 45), 2891))) {
                int keySeed = StringDecoder.seed();
                if (state.get(StringDecoder.decode(keySeed * 3 % keySeed == 0 ? "" : StringDecoder.decode("", 97), 11)).toString().equalsIgnoreCase(stateKey)) {
                    int valueSeed = StringDecoder.seed();
                    selected = state.get(StringDecoder.decode(valueSeed * 4 % valueSeed == 0 ? "" : StringDecoder.decode("", 92), 131)).toString();
                    break;
                }
            }
        }
        return selected;
    }

    /**
     * Besides showing the title, moves focus to the title bar text and sends a focus event so
     * accessibility services announce it. It also clears the right icon's click handler.
     */
    private void setTitle(String title) {
        setTitleBar(true, false, false, title);

        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();

        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mIconRight.setOnClickListener(null);

    }

    /**
     * The inflater is looked up by a decoded service name; if it is null, neither content nor the
     * default title is set.
     */
    @Override
    public void buildUserInterface() {
        int seed = StringDecoder.seed();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecryptor.decrypt(85, "") : "", 53));
        if (inflater != null) {
            View view = inflater.inflate(R.layout.layout_dynamic_add_edit_travel_plan, null);
            setMainContent(view);
            setTitle(getString(R.string.tap_to_add_travel_plan));
        }
    }

    /**
     * Logs a debug message and then shows the loading dialog with this activity as its owner.
     */
    @Override
    public void showBlockingLoadingDialog() {
        int tagSeed = StringDecoder.seed();
        String tag = StringDecoder.decode(tagSeed * 2 % tagSeed != 0 ? StringDecryptor.decrypt(25, "") : "", 399);
        int messageSeed = StringDecoder.seed();
        logger.debug(tag, StringDecoder.decode(messageSeed * 4 % messageSeed == 0 ? "" : StringDecoder.decode("", 44), 16));
        showLoadingDialog(this);
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void requestData() {
    }

    /**
     * Only logs and dismisses the loading dialog; no navigation happens in this activity.
     */
    @Override
    public void navigateToOtherView(Object thisActivity) {
        int tagSeed = StringDecoder.seed();
        String tag = StringDecoder.decode(tagSeed * 2 % tagSeed == 0 ? "" : StringDecryptor.decrypt(15, ""), 51);
        int messageSeed = StringDecoder.seed();
        logger.debug(tag, StringDecoder.decode(messageSeed * 2 % messageSeed == 0 ? "" : StringDecryptor.decrypt(81, ""), 4));
        dismissLoadingDialog();
    }


    /**
     * Buttons are matched by id and the destination field by identity. A field click opens the
     * picker with the default group id, the current destinations and the exclusion list under
     * three decoded keys, using request code 310, which onReceiveActivityResult expects.
     */
    @Override
    public void onClick(View view) {
        //noinspection ConstantConditions
        if (view.getId() == R.id.button_cancel) {
            cancelWorkflow();
        } else if (view.getId() == R.id.button_submit) {
            submitForm(view.getTag());
        } else if (view == destinationSelectField) {
            String sourceId = getApplicationContext().getString(R.string.app_default_group_id);
            Intent destinations = new Intent(this, DestinationsPickerActivity.class);
            int sourceSeed = StringDecoder.seed();
            destinations.putExtra(StringDecoder.decode(sourceSeed * 5 % sourceSeed != 0 ? StringDecryptor.decrypt(44, "") : "", 31), sourceId);
            int selectedSeed = StringDecoder.seed();
            destinations.putExtra(StringDecoder.decode(selectedSeed * 5 % selectedSeed != 0 ? StringDecoder.decode("", 94) : "", 97), this.destinations);
            int exclusionSeed = StringDecoder.seed();
            destinations.putExtra(StringDecoder.decode(exclusionSeed * 4 % exclusionSeed == 0 ? "" : StringDecryptor.decrypt(68, ""), 5), exclusionList);
            getStartActivityForResultWrapper().launch(destinations, 310, this);
        }
    }

    /**
     * The order is required: controllers before views, views before population, which uses the
     * engine, container and submit button. Population comes before date linking and accessibility
     * order, which read the views it keeps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initControllers();
        findViews();
        populateFromStateModel(this.stateModel);
        linkDateFields();
        setAccessibilityOrder();
    }

    /**
     * Handles only request code 310, ignoring a null data intent. It checks one decoded key for a
     * non-null value, then reads the selection list from a second decoded key. Other request codes
     * go to the base class.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 310) {
            if (data != null) {
                Bundle extras = data.getExtras();
                int checkSeed = StringDecryptor.seed();
                if (extras.getSerializable(StringDecryptor.decrypt(-31, checkSeed * 4 % checkSeed == 0 ? "" : StringDecoder.decode("", 75))) != null) {
                    int resultSeed = StringDecryptor.seed();
                    String resultKey = StringDecryptor.decrypt(525, resultSeed * 5 % resultSeed != 0 ? StringDecoder.decode("", 84) : "");
                    ArrayList<Object> selectedDestinations = (ArrayList<Object>) data.getExtras().getSerializable(resultKey);
                    onDestinationsSelected(selectedDestinations);
                }
            }

        } else {
            super.onReceiveActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        // Set before super.onStop() so the base class sees false during its own stop handling.
        this.canClearFieldOnStop = false;
        super.onStop();
    }
}
