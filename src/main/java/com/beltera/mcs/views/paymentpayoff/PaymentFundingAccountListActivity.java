/*
 * Shows a card's bank funding accounts, optionally split into one-time and autopay tabs, and
 * starts workflows to add an account or continue to a payment. buildUserInterface reads the card
 * reference id and an initial account list from the launching intent, builds the list and tabs,
 * and renders the first filtered view. getFundingAccounts sends a request through
 * PaymentPayoffController; the reply comes back through onData or onResponse into handleResponse,
 * which refills the shared fundingAccounts list and renders it again. showOneTimeAccounts and
 * showAutoPayAccounts filter that list, update the adapter, the Done button and the add-account
 * limit, while the PaymentProfileModel singleton supplies and stores the tab choice, navigation
 * mode and per-type limits. Clicks go to startWorkFlow, whose state changes come back through
 * progressedToNextState.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.adapters.FundingAccountsAdapter;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener, workflow update listener and row click listener, so every
 * callback lands on this instance.
 */
public class PaymentFundingAccountListActivity extends BaseActivity implements View.OnClickListener, WorkFlowUpdateListener, RowClickListener {
    private TabLayout tabLayout;
    /**
     * First child of tabLayout, which holds one view per tab; it is assigned only when the account
     * filter is enabled and stays null otherwise.
     */
    private ViewGroup tabContainer;
    private LinearLayout addAccountLayout;
    private LinearLayout infoPlaceholder;
    private Button doneButton;
    private FundingAccountsAdapter fundingAccountsAdapter;
    /**
     * Shared source list for both filters; buildUserInterface replaces it with the intent extra,
     * which can make it null, and handleResponse clears and refills it.
     */
    private List<FundingAccountModel> fundingAccounts = new ArrayList<>();
    /**
     * Id of the first account in the most recently filtered list; onClick passes it to the payment
     * workflow.
     */
    private String selectedFundingAccountId;
    /**
     * Navigation mode copied from PaymentProfileModel at build time and compared against decoded
     * constants to force a tab.
     */
    private String navigateToPaymentPayValue;
    private String currentSelectedTab;
    /**
     * True only when accounts are specific to a payment type and tabs are supported; when false,
     * both show methods keep every account.
     */
    private boolean accountFilterEnabled;
    @NonNull
    private String cardReferenceId;
    /**
     * Workflow state carried in the launching intent, used here only as a fallback source of the
     * card reference id.
     */
    protected StateModel stateModel;

    @Override
    public void onData(Map<String, Object> data) {
        // Routes this callback into onResponse so both response paths share handleResponse; a
        // PaymentFundingAccountListActivityException thrown while handling is caught here and not
        // passed on.
        try {

            onResponse(data);
        } catch (PaymentFundingAccountListActivityException e) {

        }
    }

    @Override
    public void onResponse(Map<String, Object> data) {
        // A PaymentFundingAccountListActivityException thrown by handleResponse is caught and not
        // passed to the caller.
        try {

            handleResponse(data);
        } catch (PaymentFundingAccountListActivityException e) {

        }
    }

    @Override
    public void onError(int code, String message) {
        // Both error callbacks ignore their arguments and go to the inherited no-argument onError.
        onError();

    }

    @Override
    public void onError(McsApiResponse<?> data) {

        onError();
    }

    /**
     * Converts one raw account entry into a FundingAccountModel; the entry must be a HashMap or
     * the cast throws ClassCastException.
     */
    private FundingAccountModel parseFundingAccount(Object object) {

        HashMap<String, Object> data = (HashMap<String, Object>) object;
        FundingAccountModel fundingAccountModel = new FundingAccountModel();

        // Each setter runs only after a non-null check on the map, so a missing field keeps the
        // model's default value.
        if (data.get(StringDecoder.decode("", 50)) != null) {

            fundingAccountModel.setFundingAccountId(data.get(StringDecoder.decode("", 5)).toString());
        }
        if (data.get(StringDecoder.decode("", 3)) != null) {

            fundingAccountModel.setAccountNickName(data.get(StringDecoder.decode("", 285)).toString());
        }
        if (data.get(StringDecoder.decode("", 2695)) != null) {

            fundingAccountModel.setAcctLast4(data.get(StringDecoder.decode("", 1443)).toString());
        }
        if (data.get(StringDecoder.decode("", 63)) != null) {

            fundingAccountModel.setAccountFIName(data.get(StringDecoder.decode("", 1653)).toString());
        }
        if (data.get(StringDecoder.decode("", 92)) != null) {

            fundingAccountModel.setFundingAccountType(data.get(StringDecoder.decode("", 6)).toString());
        }
        if (data.get(StringDecoder.decode("", 11)) != null) {

            fundingAccountModel.setBalancePayOffType(data.get(StringDecoder.decode("", 3)).toString());
        }
        if (data.get(StringDecoder.decode("", 106)) != null) {

            // Boolean.parseBoolean gives true only for the text "true" in any case; every other
            // value, such as "yes" or "1", gives false.
            fundingAccountModel.setOneTimePaymentSupported(Boolean.parseBoolean(data.get(StringDecoder.decode("", 58)).toString()));
        }
        if (data.get(StringDecoder.decode("", 160)) != null) {

            fundingAccountModel.setAutoPaySupported(Boolean.parseBoolean(data.get(StringDecoder.decode("", 35)).toString()));
        }
        if (data.get(StringDecoder.decode("", 81)) != null) {

            fundingAccountModel.setPlatformIdentifier(data.get(StringDecoder.decode("", 4)).toString());
        }

        return fundingAccountModel;
    }

    private void handleResponse(Map<String, Object> data) {

        // Loading indicators are cleared before any check, so the screen is unblocked even when
        // data is null or the call failed.
        dismissLoadingDialog();

        if (mProgressBar != null) {

            mProgressBar.setVisibility(View.GONE);
        }

        if (null == data) {

            return;
        }
        Map<String, Object> rawData = null;
        // The nested response map is kept only when it really is a Map; otherwise rawData stays
        // null and the result-code branch is skipped.
        Object rawDataObject = data.get(StringDecryptor.decrypt(44, ""));
        if (rawDataObject instanceof Map) {

            rawData = (Map<String, Object>) rawDataObject;
        }

        // Starting from an empty string keeps every equalsIgnoreCase call below free of null
        // checks.
        String status = "";
        if (data.containsKey(StringDecryptor.decrypt(84, ""))) {

            if (data.get(StringDecryptor.decrypt(1125, "")) != null) {

                status = data.get(StringDecryptor.decrypt(-23, "")).toString();
            }
        }

        // One status re-runs the resume-time API calls, two other statuses are left unhandled, and
        // everything else must carry a numeric result code of 0 in rawData to count as success.
        if (status.equalsIgnoreCase(StringDecryptor.decrypt(30, ""))) {

            callRequiredApisOnAppResumeFromBackground(false);
        } else if (status.equalsIgnoreCase(StringDecryptor.decrypt(-39, "")) || status.equalsIgnoreCase(StringDecryptor.decrypt(4, ""))) {

        } else if (rawData != null && rawData.containsKey(StringDecryptor.decrypt(47, ""))
                && Integer.parseInt(rawData.get(StringDecryptor.decrypt(1265, "")).toString()) == 0) {

            // Inside a successful result, one status refreshes the list, another is ignored, and
            // any other status closes the screen.
            if (status.equalsIgnoreCase(StringDecryptor.decrypt(5, ""))) {


                // The payload is cast straight to a list of HashMaps, so a payload of another
                // shape throws ClassCastException.
                List<HashMap<String, Object>> accounts = (ArrayList<HashMap<String, Object>>) data.get(StringDecryptor.decrypt(3, ""));

                for (HashMap<String, Object> fundingAccountMap : accounts) {

                    if (fundingAccountMap.get(StringDecryptor.decrypt(8, "")) != null) {

                        List<Object> accountlist = (List<Object>) fundingAccountMap.get(StringDecryptor.decrypt(1125, ""));

                        // Needed because buildUserInterface may have set the list to null from a
                        // missing intent extra.
                        if (fundingAccounts == null) {

                            fundingAccounts = new ArrayList<>();
                        }

                        // Clearing happens for each matching entry, so only the accounts of the
                        // last matching entry remain; with two entries holding 2 and 3 accounts, 3
                        // are kept.
                        fundingAccounts.clear();

                        for (Object o : accountlist) {

                            fundingAccounts.add(parseFundingAccount(o));
                        }

                    }
                }

                // A matching navigation mode always shows the one-time view and returns early,
                // still recording whether any account exists.
                if (!TextUtils.isEmpty(navigateToPaymentPayValue)) {

                    if (navigateToPaymentPayValue.equalsIgnoreCase(StringDecryptor.decrypt(132, ""))) {

                        showOneTimeAccounts();

                        PaymentProfileModel.getInstance().isFundingAccountsExists(!fundingAccounts.isEmpty());

                        return;
                    }
                }

                // Without that mode, the stored tab chooses the view, and autopay is the default
                // when no tab is stored.
                if (!TextUtils.isEmpty(currentSelectedTab)) {

                    if (currentSelectedTab.equalsIgnoreCase(StringDecryptor.decrypt(-57, ""))) {

                        showOneTimeAccounts();
                    } else {

                        showAutoPayAccounts();
                    }
                } else {

                    showAutoPayAccounts();
                }

                // Stores whether any account came back, so other screens can read it from the
                // shared profile model.
                PaymentProfileModel.getInstance().isFundingAccountsExists(!fundingAccounts.isEmpty());
            } else if (status.equalsIgnoreCase(StringDecryptor.decrypt(4, ""))) {


            } else {

                finish();
            }
        } else {

            // Shown when the result code is missing or non-zero; a toast appears only when the
            // assets lookup yields a non-empty message.
            String message = AssetsSingleton.getSharedInstance().getMessageFromResponseData(PaymentFundingAccountListActivity.this, rawData);

            if (!TextUtils.isEmpty(message)) {

                showToast(message, false);
            }
        }

    }

    /**
     * Builds a workflow config for the given operation and starts its first state, with this
     * activity receiving the results.
     */
    private void startWorkFlow(String opId, Class<?> resultPage, String fundingAccountId) {

        // Any workflow already running is cleared so init starts from a fresh interactor rather
        // than reusing the previous one.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {

            WorkFlowInteractor.clearInstance();
        }

        // Only one operation id asks the workflow to bring the user back to this page.
        boolean bringBackToPage = opId.equalsIgnoreCase(StringDecryptor.decrypt(-60, ""));

        HashMap<String, Object> additionalParams = new HashMap<>();

        // The add-account path passes null, so no account id parameter is sent for it.
        if (fundingAccountId != null) {

            additionalParams.put(StringDecoder.decode("", 5), fundingAccountId);
        }

        WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(PaymentFundingAccountListActivity.this)
                .moduleId(StringDecryptor.decrypt(1953, ""))
                .opId(opId)
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(resultPage)
                .cardReferenceId(getCardReferenceId())
                .additionalParam(additionalParams)
                .reportCardStolen(false)
                .bringBackToPage(bringBackToPage)
                .build();

        // getNextState(null) starts the flow; later transitions arrive through
        // progressedToNextState or the onError callbacks.
        WorkFlowInteractor.init(getApplication(),
                        PaymentFundingAccountListActivity.this,
                        workFlowConfig,
                        new WorkFlowApiClientHandler(PaymentFundingAccountListActivity.this, MCSApiHandler.getSharedInstance()),
                        new AssetsInstanceImpl(PaymentFundingAccountListActivity.this, AssetsSingleton.getSharedInstance()),
                        PaymentFundingAccountListActivity.this)
                .getNextState(null);

        // The dialog shown here is dismissed in progressedToNextState or handleResponse.
        showLoadingDialog(PaymentFundingAccountListActivity.this);

    }

    /**
     * Renders the account limit through the workflow UI engine as an info label; with maxAllowed 3
     * the string resource is formatted with "3".
     */
    private View buildMaxAccountsView(int maxAllowed) {
        WorkFlowUiBuildEngine workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);

        StateParameterModel stateParameterModel = new StateParameterModel();
        stateParameterModel.setParamType(StateParameterType.INFO_LABEL.getType());


        stateParameterModel.setValue(String.format(getString(R.string.app_text_max_allowed_account), "" + maxAllowed));

        return workFlowUiBuildEngine.getView(stateParameterModel).getView();
    }

    public void getFundingAccounts() {
        // The inherited controller is created lazily with this activity as both context and
        // listener, so its reply reaches onData or onResponse.
        if (null == controller) {

            controller = new PaymentPayoffController(PaymentFundingAccountListActivity.this, PaymentFundingAccountListActivity.this);

        }

        Map<String, Object> requestMap = new HashMap<>();
        // The request carries only the card reference id under a decoded key.
        requestMap.put(StringDecoder.decode("", 559), getCardReferenceId());

        controller.requestData(StringDecoder.decode("", 88), requestMap);
    }

    /**
     * Base-class hook for loading data, mapped to the funding account request.
     */
    @Override
    public void requestData() {
        getFundingAccounts();
    }

    @NonNull
    private String getCardReferenceId() {

        return cardReferenceId;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 78));

        View main_view = inflater.inflate(R.layout.layout_funding_accounts_list, null);
        // Add body layout to parent layout
        setMainContent(main_view);


        setTitleBar(true, true, false, getString(R.string.app_text_bank_account_title));

        Intent intent = getIntent();

        // The card id comes from the intent first; the state model is used only when that extra is
        // empty.
        cardReferenceId = intent.getStringExtra(StringDecoder.decode("", 6));

        Intent result = getIntent();
        // The initial accounts come from a serializable extra; when it is absent the list is null
        // and both show methods do nothing until a response arrives.
        ArrayList<FundingAccountModel> accounts = (ArrayList<FundingAccountModel>) result.getSerializableExtra(StringDecoder.decode("", 495));
        fundingAccounts = accounts;

        stateModel = WorkFlowIntent.getStateFromIntent(getIntent());

        if(TextUtils.isEmpty(cardReferenceId) && stateModel!=null){

            cardReferenceId = stateModel.getCardReferenceId();
        }

        RecyclerView accountsList = findViewById(R.id.funding_account_list);

        fundingAccountsAdapter = new FundingAccountsAdapter(PaymentFundingAccountListActivity.this, this);

        accountsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        accountsList.setNestedScrollingEnabled(false);

        // The adapter starts with no data; the show methods supply the filtered list later.
        fundingAccountsAdapter.setAccountData(null);

        accountsList.setAdapter(fundingAccountsAdapter);

        addAccountLayout = findViewById(R.id.add_account_layout);

        infoPlaceholder = findViewById(R.id.info_placeholder);

        TextView title = findViewById(R.id.title);

        title.setText(R.string.app_text_add_funding_account_option);

        addAccountLayout.setOnClickListener(PaymentFundingAccountListActivity.this);

        doneButton = findViewById(R.id.button_done);

        doneButton.setOnClickListener(PaymentFundingAccountListActivity.this);

        tabLayout = findViewById(R.id.tabs);

        tabLayout.setVisibility(View.GONE);

        // Both values are read before the tabs are built, because they decide which tab starts
        // selected.
        currentSelectedTab = PaymentProfileModel.getInstance().getCurrentSelectedTab();
        navigateToPaymentPayValue = PaymentProfileModel.getInstance().isNavigateToPaymentPay();

        accountFilterEnabled = PaymentProfileModel.getInstance().isFundingAccountSpecificToPaymentType() && PaymentProfileModel.getInstance().isAccountTypeTabSupported();

        // Tab index 0 is one-time and index 1 is autopay; every position check below depends on
        // this order.
        if (accountFilterEnabled) {

            tabLayout.setVisibility(View.VISIBLE);

            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.app_text_one_time_payment_option)));

            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.app_text_autopay_option)));

            tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_hyperlinks_text));

            tabContainer = ((ViewGroup) tabLayout.getChildAt(0));

            TabLayout.Tab selectedTab;

            ViewGroup viewGroup = null;

            // One navigation mode selects autopay and disables the one-time tab view, a second
            // selects one-time and disables autopay, a stored one-time tab selects one-time, and
            // anything else selects autopay.
            if (!TextUtils.isEmpty(navigateToPaymentPayValue) && navigateToPaymentPayValue.equalsIgnoreCase(StringDecoder.decode("", 3))) {

                selectedTab = tabLayout.getTabAt(1);
                viewGroup = (ViewGroup) tabContainer.getChildAt(1);
                tabContainer.getChildAt(0).setEnabled(false);
                showAutoPayAccounts();
            } else if (!TextUtils.isEmpty(navigateToPaymentPayValue) && navigateToPaymentPayValue.equalsIgnoreCase(StringDecoder.decode("", 85))) {
                selectedTab = tabLayout.getTabAt(0);
                viewGroup = (ViewGroup) tabContainer.getChildAt(0);
                tabContainer.getChildAt(1).setEnabled(false);
                showOneTimeAccounts();
            } else if (!TextUtils.isEmpty(currentSelectedTab) && currentSelectedTab.equalsIgnoreCase(StringDecoder.decode("", 47))) {

                selectedTab = tabLayout.getTabAt(0);
                viewGroup = (ViewGroup) tabContainer.getChildAt(0);
                showOneTimeAccounts();
            } else {

                selectedTab = tabLayout.getTabAt(1);
                viewGroup = (ViewGroup) tabContainer.getChildAt(1);
                showAutoPayAccounts();
            }

            // The listener is attached only after this call, so the initial selection does not
            // reach it; the matching show method has already run above.
            selectedTab.select();

            // Each tab's content description is a decoded prefix, the tab label, a decoded
            // separator and its position, so a screen reader hears the label followed by "1" or
            // "2" and the count of 2.
            StringBuilder contentDescription = new StringBuilder();

            contentDescription.append(StringDecoder.decode("", -72));
            contentDescription.append(getString(R.string.app_text_one_time_payment_option));
            contentDescription.append(StringDecoder.decode("", 65));
            contentDescription.append(1);
            contentDescription.append(getString(R.string.of_for_page_indicator));
            contentDescription.append(2);


            tabContainer.getChildAt(0).setContentDescription(contentDescription.toString());

            contentDescription = new StringBuilder();
            contentDescription.append(StringDecoder.decode("", 1219)).append(getString(R.string.app_text_autopay_option));

            contentDescription.append(StringDecoder.decode("", -33));
            contentDescription.append(2);
            contentDescription.append(getString(R.string.of_for_page_indicator));
            contentDescription.append(2);

            tabContainer.getChildAt(1).setContentDescription(contentDescription.toString());

            // The starting tab's text is bolded by hand because the selection listener is not yet
            // attached.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View tabViewChild = viewGroup.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(null, Typeface.BOLD);
                }
            }

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    try {
                        // Reaches the tab container through the static accessor, which reads the
                        // same field set in buildUserInterface.
                        ViewGroup viewGroup = ((ViewGroup) getTabContainer(PaymentFundingAccountListActivity.this).getChildAt(tab.getPosition()));

                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            View tabViewChild = viewGroup.getChildAt(i);
                            if (tabViewChild instanceof TextView) {
                                ((TextView) tabViewChild).setTypeface(null, Typeface.BOLD);
                            }
                        }

                        if (tab.getPosition() == 0) {

                            showOneTimeAccountsOnUi(PaymentFundingAccountListActivity.this);

                            PaymentProfileModel.getInstance().setCurrentSelectedTab(StringDecryptor.decrypt(5, ""));
                        } else if (tab.getPosition() == 1) {

                            showAutoPayAccountsOnUi(PaymentFundingAccountListActivity.this);

                            PaymentProfileModel.getInstance().setCurrentSelectedTab(StringDecryptor.decrypt(45, ""));
                        }
                    } catch (PaymentFundingAccountListActivityException e) {

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                    ViewGroup viewGroup = (ViewGroup) getTabLayout(PaymentFundingAccountListActivity.this).getChildAt(0);

                    viewGroup = (ViewGroup) viewGroup.getChildAt(tab.getPosition());

                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View tabViewChild = viewGroup.getChildAt(i);
                        if (tabViewChild instanceof TextView) {
                            ((TextView) tabViewChild).setTypeface(null, Typeface.NORMAL);
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {

            // With the filter off, showOneTimeAccounts keeps every account, so the choice of
            // method only affects which limit applies.
            showOneTimeAccounts();
        }
    }

    /**
     * Filters the shared list to accounts that support one-time payment, or keeps all of them when
     * the filter is off, then updates the adapter, Done button and account limit.
     */
    private void showOneTimeAccounts() {

        if (fundingAccounts == null) {
            return;
        }

        List<FundingAccountModel> filteredFundingAccounts = new ArrayList<>();

        for (FundingAccountModel fundingAccountModel : fundingAccounts) {

            if ((accountFilterEnabled && fundingAccountModel.isOneTimePaymentSupported()) || !accountFilterEnabled) {

                filteredFundingAccounts.add(fundingAccountModel);
            }
        }

        fundingAccountsAdapter.setAccountData(filteredFundingAccounts);

        fundingAccountsAdapter.notifyDataSetChanged();

        // The Done button is shown and the first account preselected only when a navigation mode
        // exists and the list has accounts; the tag holds that mode for onClick.
        if (PaymentProfileModel.getInstance().isNavigateToPaymentPay() != null
                && !filteredFundingAccounts.isEmpty()) {

            doneButton.setVisibility(View.VISIBLE);

            selectedFundingAccountId = filteredFundingAccounts.get(0).getFundingAccountId();

            doneButton.setTag(PaymentProfileModel.getInstance().isNavigateToPaymentPay());
        }

        addAccountLayout.setVisibility(View.VISIBLE);

        // The placeholder is cleared on every call so switching tabs does not stack duplicate
        // limit labels.
        infoPlaceholder.removeAllViews();

        // A value of -1 means no limit applies, because it fails the check below.
        int maxAllowed = -1;

        if (PaymentProfileModel.getInstance().getOneTimePaymentConfiguration() != null) {

            maxAllowed = PaymentProfileModel.getInstance().getOneTimePaymentConfiguration().getMaximumNumberOfAccountsAllowed();
        }

        // The add option is hidden once the count reaches the limit; with a limit of 2 and 2
        // accounts it is hidden, and a limit of 0 always hides it.
        if (maxAllowed >= 0 && maxAllowed <= filteredFundingAccounts.size()) {

            addAccountLayout.setVisibility(View.GONE);

            infoPlaceholder.addView(buildMaxAccountsView(maxAllowed));
        }
    }

    /**
     * These static helpers let the anonymous tab listener reach the private show methods and
     * fields through an explicit activity reference.
     */
    public static void showOneTimeAccountsOnUi(PaymentFundingAccountListActivity activity) {

        activity.showOneTimeAccounts();
    }

    public static void showAutoPayAccountsOnUi(PaymentFundingAccountListActivity activity) {

        activity.showAutoPayAccounts();
    }

    public static TabLayout getTabLayout(PaymentFundingAccountListActivity activity) {
        return activity.tabLayout;
    }

    public static ViewGroup getTabContainer(PaymentFundingAccountListActivity activity) {
        return activity.tabContainer;
    }

    /**
     * Same flow as showOneTimeAccounts, filtering on autopay support instead.
     */
    private void showAutoPayAccounts() {

        if (fundingAccounts == null) {
            return;
        }

        List<FundingAccountModel> filteredFundingAccounts = new ArrayList<>();

        for (FundingAccountModel fundingAccountModel : fundingAccounts) {

            if ((accountFilterEnabled && fundingAccountModel.isAutoPaySupported()) || !accountFilterEnabled) {

                filteredFundingAccounts.add(fundingAccountModel);
            }
        }

        fundingAccountsAdapter.setAccountData(filteredFundingAccounts);

        fundingAccountsAdapter.notifyDataSetChanged();

        if (PaymentProfileModel.getInstance().isNavigateToPaymentPay() != null
                && !filteredFundingAccounts.isEmpty()) {

            doneButton.setVisibility(View.VISIBLE);

            selectedFundingAccountId = filteredFundingAccounts.get(0).getFundingAccountId();

            doneButton.setTag(PaymentProfileModel.getInstance().isNavigateToPaymentPay());
        }
        int maxAllowed = -1;

        // The autopay limit is used only when tabs are supported and an autopay configuration
        // exists; otherwise the one-time limit applies.
        if (PaymentProfileModel.getInstance().isAccountTypeTabSupported() && PaymentProfileModel.getInstance().getAutoPayConfiguration() != null) {

            maxAllowed = PaymentProfileModel.getInstance().getAutoPayConfiguration().getMaximumNumberOfAccountsAllowed();
        } else if (PaymentProfileModel.getInstance().getOneTimePaymentConfiguration() != null) {

            maxAllowed = PaymentProfileModel.getInstance().getOneTimePaymentConfiguration().getMaximumNumberOfAccountsAllowed();
        }

        addAccountLayout.setVisibility(View.VISIBLE);

        infoPlaceholder.removeAllViews();

        if (maxAllowed >= 0 && maxAllowed <= filteredFundingAccounts.size()) {

            addAccountLayout.setVisibility(View.GONE);

            infoPlaceholder.addView(buildMaxAccountsView(maxAllowed));
        }
    }

    /**
     * Moves focus to the title and sends a focus event only when accessibility services are on.
     */
    private void focusTitleForAccessibility() {

        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {

            mTitlebarText.requestFocus();

            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);

        }
    }

    @Override
    public void onPostResume() {
        try {

            super.onPostResume();

            // A new single-thread scheduler is created on each resume; shutdown still lets the
            // already scheduled delayed task run.
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

            // The task runs one second later and hops to the UI thread, because views may only be
            // touched on the main thread.
            scheduler.schedule(() -> runOnUiThread(() -> focusTitleForAccessibility()), 1000, TimeUnit.MILLISECONDS);

            scheduler.shutdown();
        } catch (PaymentFundingAccountListActivityException e) {

        }
    }

    /**
     * Opens the details screen for the tapped row; data must be Serializable or the cast throws
     * ClassCastException.
     */
    @Override
    public void onItemClicked(Object model, Object data) {


        Intent intent = new Intent(PaymentFundingAccountListActivity.this, PaymentFundingAccountDetailsActivity.class);
        intent.putExtra(StringDecoder.decode("", 47), getCardReferenceId());
        intent.putExtra(StringDecoder.decode("", 6), (Serializable) data);
        startActivity(intent);

    }

    @Override
    public void onClick(View view) {

        // The Done button's tag picks one of two payment operations, each using the preselected
        // account id and the payoff result page; any other tag does nothing.
        if (view == doneButton) {

            if (doneButton.getTag() != null && doneButton.getTag().toString().equalsIgnoreCase(StringDecryptor.decrypt(3, ""))) {

                startWorkFlow(StringDecryptor.decrypt(1323, ""), PaymentPayoffResultActivity.class, getSelectedFundingAccountId());
            } else if (doneButton.getTag() != null && doneButton.getTag().toString().equalsIgnoreCase(StringDecryptor.decrypt(4, ""))) {

                startWorkFlow(StringDecryptor.decrypt(4, ""), PaymentPayoffResultActivity.class, getSelectedFundingAccountId());

            }
        } else {

            // Every other registered view, here only the add-account layout, starts the add flow
            // without an account id.
            startWorkFlow(StringDecryptor.decrypt(6, ""), PaymentFundingAccountDetailsActivity.class, null);
        }
    }

    private String getSelectedFundingAccountId() {
        return selectedFundingAccountId;
    }

    /**
     * Closes the screen for every state output except one decoded value, and always dismisses the
     * loading dialog.
     */
    @Override
    public void progressedToNextState(String stateOutput) {

        if (!StringDecryptor.decrypt(-74, "").equalsIgnoreCase(stateOutput)) {

            finish();
        }

        dismissLoadingDialog();
    }
}
