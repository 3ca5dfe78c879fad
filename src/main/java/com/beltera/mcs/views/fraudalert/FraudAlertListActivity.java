/*
 * Shows a list of fraud alert transactions inside a dynamic workflow screen and lets the user
 * continue, report fraud or cancel. On create, initAndLoadData binds the list and header layouts,
 * creates the controller and sends a request carrying the alert reference ids taken from the state
 * model. The reply comes back through onData, which on a matching successful response stores the
 * parsed alerts in the FraudAlert singleton and builds the form. buildFormFromState turns each
 * state parameter into a dynamic view, fills the two transaction parameters from that singleton,
 * places the views and wires the buttons. The isCheckBoxVisible flag, set while the values are
 * filled, decides the button labels and what submit and cancel do.
 */
package com.beltera.mcs.views.fraudalert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity passes itself to FraudAlertController as both constructor arguments, and its
 * onData, onError and loading dialog overrides form the ViewInterfaceDelegate side of that
 * exchange.
 */
public class FraudAlertListActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate {
    /**
     * Stays null until buildFormFromState runs, and until then the submit and single-choice cancel
     * paths do nothing because they check it first.
     */
    private Form form;
    /**
     * Records whether the last transaction parameter that was filled was the multi-choice ids one;
     * button labels and the submit and cancel flows both read it.
     */
    protected boolean isCheckBoxVisible;
    private LinearLayout fraudAlertListLayout;
    private LinearLayout headerLayout;
    /**
     * Created only once; the null check in initAndLoadData keeps an existing controller.
     */
    private FraudAlertController fraudAlertController;
    /**
     * Set in setupButtons, and onSubmitClicked compares its label to detect report-fraud mode.
     */
    private Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // initAndLoadData looks views up by id and uses the base class state, so it runs only
            // after the base setup.
            super.onCreate(savedInstanceState);
            initAndLoadData();
        } catch (FraudAlertListActivity$NullPointerException ignored) {

        }
    }

    private void buildFormFromState(StateModel stateModel) {
        // The card currency symbol is loaded first because populateFraudAlertValues falls back to
        // it.
        setCurrencySymbol();
        form = new Form();
        if (stateModel != null) {
            List<StateParameterModel> parameterModelList = stateModel.getStateParameterList();
            List<BaseDynamicView> viewList = new ArrayList<>();
            if (parameterModelList != null) {
                for (StateParameterModel parameterModel : parameterModelList) {
                    // Transaction parameters get their list values before the engine builds the
                    // view, so the built view already holds the items.
                    StateParameterModel preparedParameterModel = prepareStateParameter(parameterModel);
                    BaseDynamicView baseDynamicView = workFlowUiBuildEngine.getView(preparedParameterModel);
                    addViewToLayout(baseDynamicView, preparedParameterModel);
                    viewList.add(baseDynamicView);
                }
            }
            // Every built view is added to the form, including views that addViewToLayout did not
            // place in either layout.
            form.setComponents(viewList);
        }

        // Configure buttons
        setupButtons();
    }

    private void addViewToLayout(BaseDynamicView view, StateParameterModel stateParameterModel) {
        // Keys unknown to StateParameterName give null, and their views are not placed on screen.
        StateParameterName name = StateParameterName.get(stateParameterModel.getStateParamKey());
        if (name == null) {
            return;
        }
        if (view != null) {
            switch (name) {
                case FRAUD_TRANSACTION_LIST:
                case FRAUD_TRANSACTION_IDS:
                    // Both transaction parameters go into the list area, the two header texts into
                    // the header area, and all other parameters are left out of both.
                    fraudAlertListLayout.addView(view.getView());
                    break;
            case FRAUD_TRANSACTION_HEADER_TEXT:
            case FRAUD_TRANSACTION_SELECTION_HEADER_TEXT:
                    headerLayout.addView(view.getView());
                break;
            default:
                break;
            }
        }
    }

    /**
     * Fills only the two transaction parameters, in place, and returns the same object;
     * FRAUD_TRANSACTION_LIST is filled as single choice and FRAUD_TRANSACTION_IDS as multiple
     * choice, and other keys pass through unchanged.
     */
    private StateParameterModel prepareStateParameter(StateParameterModel param) {
        try {
            StateParameterName name = StateParameterName.get(param.getStateParamKey());
            if (name == null) {
                return param;
            }
            // A fresh list for each call, so each transaction parameter gets its own value items.
            ArrayList<ValueItem> fraudAlertItemsArrayList = new ArrayList<>();
            switch (name) {
                case FRAUD_TRANSACTION_LIST:
                    populateFraudAlertValues(param, fraudAlertItemsArrayList, false);
                    break;
                case FRAUD_TRANSACTION_IDS:
                    populateFraudAlertValues(param, fraudAlertItemsArrayList, true);
                    break;
                default:
                    break;
            }
            return param;
        } catch (FraudAlertListActivity$NullPointerException ignored) {

        }
        return null;
    }

    private void populateFraudAlertValues(
            StateParameterModel fraudTransactionIdsParam,
            List<ValueItem> fraudAlertItemsArrayList,
            boolean isMultipleChoice) {
        // When both transaction parameters are present, the one later in the parameter list
        // decides the flag.
        this.isCheckBoxVisible = isMultipleChoice;
        fraudTransactionIdsParam.setParamType(fraudTransactionIdsParam.getParamType());
        // The multi-choice ids list is marked optional, while the single-choice list is not.
        fraudTransactionIdsParam.setOptionalField(isCheckBoxVisible);

        // Reads the alerts that handleFraudAlertsResponse stored in the singleton; each
        // transaction of each alert becomes one ValueItem, in order, and when there are no alerts
        // an empty list is still set.
        List<FraudAlert> fraudAlerts = FraudAlert.getInstance().getFraudAlerts();
        if (fraudAlerts != null) {
            for (FraudAlert fraudAlert : fraudAlerts) {
                for (FraudAlertTransaction fraudAlertTransaction : fraudAlert.getAllFraudAlertTransactions()) {
                    ValueItem valueItem = new ValueItem();
                    // The item key is the fraud alert transaction reference id, which is what a
                    // selection hands back to the workflow.
                    valueItem.setKey(fraudAlertTransaction.getFraudAlertTransactionReferenceId());
                    valueItem.setDisplayLabel(fraudAlertTransaction.getMerchantName());

                    // The subtitle joins city and state with a separator string only when both are
                    // non-empty; with only one present it shows that one, for example city alone
                    // gives just the city, and with neither it has no subtitle.
                    if (!TextUtils.isEmpty(fraudAlertTransaction.getMerchantCity()) && !TextUtils.isEmpty(fraudAlertTransaction.getMerchantState())) {
                        int subTitleKey = StringDecryptor.equals();
                        valueItem.setSubTitle(fraudAlertTransaction.getMerchantCity()
                                + StringDecryptor.equals(5, subTitleKey * 2 % subTitleKey == 0 ? ""
                                        : StringDecoder.split("", 99))
                                + fraudAlertTransaction.getMerchantState());
                    } else if (!TextUtils.isEmpty(fraudAlertTransaction.getMerchantCity())) {
                        valueItem.setSubTitle(fraudAlertTransaction.getMerchantCity());
                    } else if (!TextUtils.isEmpty(fraudAlertTransaction.getMerchantState())) {
                        valueItem.setSubTitle(fraudAlertTransaction.getMerchantState());
                    }

                    // Starts from the card currency symbol and switches to the display currency
                    // for the transaction's own currency code and group when a state model exists.
                    String currency_symbol_to_show = this.currencySymbol;
                    if (stateModel != null) {
                        currency_symbol_to_show = OnDotAppUtils.getDisplayCurrencyFromAsset(this, fraudAlertTransaction.getTransactionCurrencyCode(), stateModel.getGroupId());
                    }
                    // The amount string must be numeric, since parseDouble throws on other text.
                    String amount = OnDotAppUtils.getAmount(getApplicationContext(),
                            Double.parseDouble(fraudAlertTransaction.getTransactionAmount()), currency_symbol_to_show);

                    valueItem.setValue(amount);
                    // Several ValueItem fields carry other data: min value holds the raw time
                    // text, optional value the formatted local date, selected the enriched flag,
                    // input type the enriched merchant URL, input error the transaction reference
                    // id, and symbol the currency code.
                    valueItem.setMinValue(fraudAlertTransaction.getFraudAlertTransactionTime());
                    // The time text is parsed as a UTC value in a long and converted to a locale
                    // date, so it must be whole-number text.
                    long transactionTime = Long.parseLong(fraudAlertTransaction.getFraudAlertTransactionTime());
                    int dateKey = StringDecryptor.equals();
                    valueItem.setOptionalValue(OndotDateUtils.getLocaleDateFromUTCValue(this, transactionTime,
                            StringDecryptor.equals(1705, dateKey * 5 % dateKey == 0 ? ""
                                    : StringDecoder.split("", 16)), true));
                    valueItem.setSelected(fraudAlertTransaction.isEnriched());
                    valueItem.setInputType(fraudAlertTransaction.getEnrichedMerchantUrl());
                    valueItem.setInputError(fraudAlertTransaction.getTransactionReferenceId());
                    valueItem.setSymbol(fraudAlertTransaction.getTransactionCurrencyCode());

                    fraudAlertItemsArrayList.add(valueItem);
                }
            }
        }
        // Set even when empty, so the view is built with a list of zero items rather than a stale
        // one.
        fraudTransactionIdsParam.setValidPossibleValues(fraudAlertItemsArrayList);
    }

    /**
     * Each FRAUD_ALERT_REFERENCE_ID parameter adds its value parsed as an int, duplicates
     * included; values "12" and "7" give [12, 7], and no state model gives an empty list.
     */
    private ArrayList<Integer> collectFraudAlertIds() {
        ArrayList<Integer> fraudAlertIds = new ArrayList<>();
        if (stateModel != null) {
            List<StateParameterModel> parameterModelList = stateModel.getStateParameterList();
            if (parameterModelList != null) {
                for (StateParameterModel parameterModel : parameterModelList) {
                    StateParameterName name = StateParameterName.get(parameterModel.getStateParamKey());
                    if (name != null && name.equals(StateParameterName.FRAUD_ALERT_REFERENCE_ID)) {
                        // The parameter value must be present and its text an integer, or this
                        // line throws.
                        fraudAlertIds.add(Integer.parseInt(parameterModel.getValue().toString()));
                    }
                }
            }
        }
        return fraudAlertIds;
    }

    private void setupButtons() {
        // The button is also kept in the field so onSubmitClicked can read its label later.
        Button buttonSubmit = submitButton = findViewById(R.id.buttonSubmit);
        Button buttonCancel = findViewById(R.id.buttonCancel);

        // Only multi-choice mode relabels the buttons, and the report-fraud label is what switches
        // onSubmitClicked into its check of selected ids.
        if (isCheckBoxVisible == true) {
            buttonSubmit.setText(getString(R.string.app_fraud_alert_report_fraud_text));
            buttonCancel.setText(getString(R.string.app_global_cancel_text));
        }

        submitButton.setAllCaps(false);
        // Both buttons go to onClick, which tells them apart by view id.
        submitButton.setOnClickListener(this);
        buttonCancel.setAllCaps(false);
        buttonCancel.setOnClickListener(this);
    }

    @Override
    public void buildUserInterface() {
        // The inflater is fetched by a service name built from StringDecoder; if it comes back
        // null, no layout is set and no title is shown.
        int serviceKey = StringDecoder.split();
        String serviceName = serviceKey * 5 % serviceKey != 0 ? StringDecryptor.equals(51, "") : "";
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.split(serviceName, 46));
        if (inflater != null) {
            View mainContent = inflater.inflate(R.layout.layout_fraud_alert_list_initial, null);
            setMainContent(mainContent);

            // The state model's page title is used when present, otherwise the default fraud alert
            // title.
            if (stateModel != null && stateModel.getPageTitle() != null) {
                // Show title here
                setTitleBar(true, false, true, stateModel.getPageTitle());
            } else {
                setTitleBar(true, false, true, getString(R.string.app_fraud_alert_title));
            }

            // Focusing the title and sending a focus event makes accessibility services announce
            // it first.
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // Removes any click handler from the right title-bar icon.
            mIconRight.setOnClickListener(null);
        }
    }

    @Override
    public void navigateToOtherView(Object obj) {

    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            showLoadingDialog(this);
        } catch (FraudAlertListActivity$NullPointerException ignored) {

        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        // Views other than the two buttons are ignored.
        if (v.getId() == R.id.buttonSubmit) {
            onSubmitClicked();
        } else if (v.getId() == R.id.buttonCancel) {
            onCancelClicked();
        }
    }

    /**
     * In single-choice mode it writes a submit action into the form, copies the form into the
     * state model and continues the workflow; in multi-choice mode it sends a cancel request and
     * ends the flow.
     */
    private void onCancelClicked() {
        try {
            if (isCheckBoxVisible == false) {
                if (form != null) {
                    int actionKey = StringDecryptor.equals();
                    // The action is written into the SUBMIT_ACTION parameter before conversion so
                    // the state model carries it.
                    setSubmitAction(StringDecryptor.equals(25, actionKey * 4 % actionKey == 0 ? ""
                            : StringDecryptor.equals(24, "")));
                    FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                    fraudAlertController.continueWorkFlow(stateModel);
                }
            } else {
                // Send fraud alert cancel
                sendFraudAlertCancel();
                // The flow ends right after the request is sent, without waiting for a reply.
                onFlowCanceled();
            }
        } catch (FraudAlertListActivity$NullPointerException ignored) {

        }
    }

    /**
     * Does nothing until the form exists; single-choice mode first sets a submit action, then form
     * values are copied into the state model before the workflow continues.
     */
    private void onSubmitClicked() {
        if (form != null) {
            if (isCheckBoxVisible == false) {
                int actionKey = StringDecoder.split();
                setSubmitAction(StringDecoder.split(actionKey * 4 % actionKey == 0 ? ""
                        : StringDecoder.split("", 111), -72));
            }

            // Copying first lets the check below read the user's choices from the state model.
            FormToStateModelConverter.assignValuesToStateModel(form, stateModel);

            // Check if the submit button reports fraud
            if (submitButton.getText().equals(getString(R.string.app_fraud_alert_report_fraud_text))) {
                for (StateParameterModel param : stateModel.getStateParameterList()) {
                    if (StateParameterName.FRAUD_TRANSACTION_IDS == (StateParameterName.get(param.getStateParamKey()))) {
                        if (param.getValue() != null) {
                            fraudAlertController.continueWorkFlow(stateModel);
                        }
                    }
                }
            } else {
                fraudAlertController.continueWorkFlow(stateModel);
            }
        }
    }

    /**
     * Builds the request map with four entries, one Boolean.TRUE, two nulls and the collected
     * reference ids, and sends it through the controller under a request name.
     */
    private void sendFraudAlertCancel() {
        Map<String, Object> dataMap = new HashMap<>();
        int firstKey = StringDecryptor.equals();
        dataMap.put(StringDecryptor.equals(37, firstKey * 5 % firstKey == 0 ? ""
                : StringDecryptor.equals(64, "")), Boolean.TRUE);
        int secondKey = StringDecryptor.equals();
        dataMap.put(StringDecryptor.equals(5, secondKey * 5 % secondKey == 0 ? ""
                : StringDecryptor.equals(17, "")), null);
        int thirdKey = StringDecryptor.equals();
        dataMap.put(StringDecryptor.equals(-48, thirdKey * 3 % thirdKey == 0 ? ""
                : StringDecoder.split("", 13)), null);
        int idsKey = StringDecryptor.equals();
        dataMap.put(StringDecryptor.equals(4, idsKey * 3 % idsKey != 0 ? StringDecryptor.equals(102, "")
                : ""), collectFraudAlertIds());
        int requestKey = StringDecryptor.equals();
        fraudAlertController.requestData(StringDecryptor.equals(429, requestKey * 3 % requestKey != 0
                ? StringDecryptor.equals(77, "") : ""), dataMap);
    }

    /**
     * The response must hold a list of maps under the expected key, since a null list makes the
     * loop throw; each map is parsed by processFraudAlert, the stored list is replaced, and the
     * form is then built.
     */
    private void handleFraudAlertsResponse(Map<String, Object> responseMap) {
        int listKey = StringDecryptor.equals();
        @SuppressWarnings("unchecked")
        ArrayList<HashMap> responseArrayList = (ArrayList<HashMap>) responseMap
                .get(StringDecryptor.equals(79, listKey * 3 % listKey == 0 ? ""
                        : StringDecryptor.equals(17, "")));
        ArrayList<FraudAlert> fraudAlertArrayList = new ArrayList<>();
        FraudAlert fraudAlert = FraudAlert.getInstance();
        for (HashMap map : responseArrayList) {
            fraudAlertArrayList.add(fraudAlert.processFraudAlert(map));
        }
        fraudAlert.setFraudAlerts(fraudAlertArrayList);
        // Build UI
        buildFormFromState(stateModel);
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        // Stays empty unless dataMap holds a non-null entry under the type key.
        String responseType = "";

        int dataKey = StringDecryptor.equals();
        // dataAsMap is null when the entry is not a Map, and the success branch below then is
        // skipped.
        Object responseData = dataMap.get(StringDecryptor.equals(5, dataKey * 5 % dataKey != 0
                ? StringDecoder.split("", 8) : ""));
        @SuppressWarnings("unchecked")
        Map<String, Object> dataAsMap = responseData instanceof Map<?, ?>
                ? (Map<String, Object>) responseData
                : null;

        int containsTypeKey = StringDecryptor.equals();
        // The key is checked and its value tested for null before toString is called on it.
        if (dataMap.containsKey(StringDecryptor.equals(3111, containsTypeKey * 3 % containsTypeKey != 0
                ? StringDecoder.split("", 100) : ""))) {
            int valueTypeKey = StringDecryptor.equals();
            if (dataMap.get(StringDecryptor.equals(6, valueTypeKey * 5 % valueTypeKey == 0 ? ""
                    : StringDecoder.split("", 30))) != null) {
                int typeKey = StringDecryptor.equals();
                responseType = dataMap.get(StringDecryptor.equals(113, typeKey * 5 % typeKey != 0
                        ? StringDecryptor.equals(56, "") : "")).toString();
            }
        }

        int firstTypeKey = StringDecryptor.equals();
        // One response type reloads the required APIs and stops here.
        if (responseType.equalsIgnoreCase(StringDecryptor.equals(104, firstTypeKey * 3 % firstTypeKey == 0 ? ""
                : StringDecryptor.equals(20, "")))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        int secondTypeKey = StringDecryptor.equals();
        // Fraud alerts are handled only when the type matches neither of two values, the nested
        // map has a return code whose text parses to 0, and the type equals the alert request
        // type; a non-integer return code makes parseInt throw.
        if (!responseType.equalsIgnoreCase(StringDecryptor.equals(6, secondTypeKey * 4 % secondTypeKey != 0
                ? StringDecryptor.equals(95, "") : ""))) {
            int thirdTypeKey = StringDecryptor.equals();
            if (!responseType.equalsIgnoreCase(StringDecryptor.equals(110, thirdTypeKey * 2 % thirdTypeKey == 0 ? ""
                    : StringDecoder.split("", 2))) && dataAsMap != null) {
                int returnCodeKey = StringDecryptor.equals();
                if (dataAsMap.containsKey(StringDecryptor.equals(5, returnCodeKey * 5 % returnCodeKey == 0 ? ""
                        : StringDecryptor.equals(74, "")))) {
                    int returnValueKey = StringDecryptor.equals();
                    if (Integer.parseInt(dataAsMap.get(StringDecryptor.equals(134, returnValueKey * 2 % returnValueKey != 0
                            ? StringDecryptor.equals(117, "") : "")).toString()) == 0) {
                        int requestKey = StringDecryptor.equals();
                        if (responseType.equalsIgnoreCase(StringDecryptor.equals(160, requestKey * 5 % requestKey == 0 ? ""
                                : StringDecryptor.equals(77, "")))) {
                            handleFraudAlertsResponse(dataMap);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError() {
        try {
            dismissLoadingDialog();
            // Clears the SSO loading flag so later loads are not blocked, then tells the user the
            // server was not reached.
            isSSODataLoading = false;
            showServerNotReachableToast();
        } catch (FraudAlertListActivity$NullPointerException ignored) {

        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // The form fields are cleared after the base stop handling; form may still be null if
            // no data ever arrived.
            WorkFlowUiBuildEngine.clearFormFields(form);
        } catch (FraudAlertListActivity$NullPointerException ignored) {

        }
    }

    /**
     * Binds the layouts before any view is added, handles the card summary, creates the UI build
     * engine that buildFormFromState needs, and sends the first request with the reference ids.
     */
    private void initAndLoadData() {
        fraudAlertListLayout = findViewById(R.id.layout_fraud_list);
        headerLayout = findViewById(R.id.layout_fraud_alert_header_title);
        handleCardSummery();
        workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        if (fraudAlertController == null) {
            fraudAlertController = new FraudAlertController(this, this);
        }
        Map<String, Object> stringObjectMap = new HashMap<>();
        int idsKey = StringDecryptor.equals();
        stringObjectMap.put(StringDecryptor.equals(3, idsKey * 5 % idsKey == 0 ? ""
                : StringDecryptor.equals(50, "")), collectFraudAlertIds());
        int requestKey = StringDecryptor.equals();
        fraudAlertController.requestData(StringDecryptor.equals(-48, requestKey * 4 % requestKey != 0
                ? StringDecoder.split("", 7) : ""), stringObjectMap);
    }

    /**
     * Looks up the card summary for the state model's card reference and group and stores its
     * currency symbol; it needs a non-null state model and a found summary.
     */
    public void setCurrencySymbol() {
        AssetsInstanceImpl assetsInstance = new AssetsInstanceImpl(this,
                AssetsSingleton.getSharedInstance());
        CardSummaryModel cardSummary = (CardSummaryModel) assetsInstance.getCrdSummary(
                stateModel.getCardReferenceId(), stateModel.getGroupId());
        currencySymbol = cardSummary.getCurrencySymbol();
    }

    /**
     * Every component whose view tag is a StateParameterModel with the SUBMIT_ACTION key gets the
     * same action value; null components and views are skipped.
     */
    private void setSubmitAction(String action) {
        List<BaseDynamicView> components = form.getComponents();

        if (components == null) {
            return;
        }

        for (BaseDynamicView component : components) {
            if (component == null || component.getView() == null) {
                continue;
            }
            Object viewTag = component.getView().getTag();
            if (viewTag instanceof StateParameterModel) {
                StateParameterModel parameterModel = (StateParameterModel) viewTag;
                if (StateParameterName.SUBMIT_ACTION == StateParameterName.get(parameterModel.getStateParamKey())) {
                    parameterModel.setValue(action);
                }
            }
        }
    }
}
