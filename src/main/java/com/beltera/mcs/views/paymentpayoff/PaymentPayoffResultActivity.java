/*
 * Shows the confirmation screen that follows a payment or auto-pay setup inside the dynamic
 * workflow, and lets the user leave for the card details or spend insights screens.
 * buildUserInterface takes the workflow state from the launching intent and inflates the result
 * layout. onCreate then creates the UI build engine, loads the card summary for the state's card,
 * and binds and fills the layout sections. Each state parameter is adjusted by PayoffViewSupport,
 * turned into a view by the engine, routed by its key into one section, and collected into a Form
 * that onStop clears. Back presses and the two navigation rows start other activities with
 * FLAG_ACTIVITY_CLEAR_TOP and finish this one.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as the click listener of the card details and spend insights rows, and answers
 * the loading dialog callbacks of ViewInterfaceDelegate by showing or dismissing the base class's
 * loading dialog.
 */
public class PaymentPayoffResultActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate, RowClickListener {

    public static final String CARD_REFERENCE_ID = "";

    /**
     * Section containers from the result layout, assigned in bindViews. addViewToSection places
     * each generated view into exactly one of them according to its state parameter key.
     */
    private LinearLayout paymentIconLayout;
    private LinearLayout paymentTitleLayout;
    private LinearLayout cardLayout;
    private LinearLayout accountLayout;
    private LinearLayout accountMaskLayout;
    private LinearLayout accountNickNameLayout;
    private LinearLayout payoffTypeLayout;
    private LinearLayout frequencyLayout;
    private LinearLayout dateOfStartLayout;
    private LinearLayout noteLayout;
    private LinearLayout infoLabelLayout;
    private LinearLayout hyperlinkLayout;
    private LinearLayout informationLayout;
    private LinearLayout cardDetailsLayout;
    private LinearLayout spendInsightsLayout;

    private LinearLayout fundingAccFiNameLayout;

    /**
     * Holds every view built from the state parameters so that onStop can clear their fields. It
     * is created on each populateStateViews call, and it gets no components when stateModel is
     * null.
     */
    private Form dynamicForm;
    /**
     * Set by processCardSummary and returned by getCardSummary. It stays null if the summary
     * lookup throws.
     */
    CardSummaryModel cardSummaryModel;

    /**
     * bindViews must run first because populateStateViews writes into the fields it assigns. A
     * PaymentPayoffResultException from either step is swallowed, which can leave the screen
     * partly filled.
     */
    private void setUpViews() {
        try {
            bindViews();
            populateStateViews();
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    private void populateStateViews() {
        dynamicForm = new Form();
        if (stateModel != null) {

            // The page reference decides which header is drawn: the auto-pay icon and title, or
            // the one-time icon and title. If it is null or matches neither branch, no icon or
            // title is added and the title bar keeps the text set in buildUserInterface.
            if (stateModel.getPageReference() != null && stateModel.getPageReference().contains(StringDecoder.decode("", 1995))) {
                paymentIconLayout.addView(workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(StateParameterType.ICON.getType(),
                        StateParameterName.PAYMENT_AUTO_PAY_ICON.getName(), null, null)).getView());

                paymentTitleLayout.addView(workFlowUiBuildEngine.getView(
                        PayoffViewSupport.drawCustomizedView(StateParameterType.BOLD_LABEL.getType(),
                                StringDecoder.decode("", 819),
                                getString(R.string.app_text_auto_pay_activated),
                                null)).getView());

            } else if (stateModel.getPageReference() != null && stateModel.getPageReference().contains(StringDecoder.decode("", 98))) {
                // Replaces the default auto-pay title set in buildUserInterface, only for the
                // one-time payment branch.
                setTitleBarText(getString(R.string.app_text_one_time_payment_only));

                paymentIconLayout.addView(workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(StateParameterType.ICON.getType(),
                        StateParameterName.PAYMENT_PAY_ICON.getName(), null, null)).getView());

                paymentTitleLayout.addView(workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(StateParameterType.BOLD_LABEL.getType(),
                        StringDecoder.decode("", 2703), getString(R.string.app_text_onetime_scheduled),
                        null)).getView());
            }
            List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();

            List<BaseDynamicView> dynamicViewList = new ArrayList<>();
            if (stateParameterList != null) {
                for (StateParameterModel stateParameterModel : stateParameterList) {
                    // The model returned by modifyStateParams replaces the loop variable, so the
                    // adjusted model drives both building the view and choosing its section.
                    stateParameterModel = PayoffViewSupport.modifyStateParams(this, stateParameterModel);
                    BaseDynamicView baseDynamicView = workFlowUiBuildEngine.getView(stateParameterModel);
                    addViewToSection(baseDynamicView, stateParameterModel);
                    // Every built view joins the form, including views that addViewToSection
                    // dropped because of an unknown key, so onStop still clears them.
                    dynamicViewList.add(baseDynamicView);
                }
            }

            dynamicForm.setComponents(dynamicViewList);

        }
    }

    private void bindViews() {

        paymentIconLayout = findViewById(R.id.layout_payment_icon);
        paymentTitleLayout = findViewById(R.id.layout_payment_title);
        fundingAccFiNameLayout = findViewById(R.id.layout_payment_account_fi_name);
        cardLayout = findViewById(R.id.layout_payment_card);
        accountLayout = findViewById(R.id.layout_payment_account);
        accountMaskLayout = findViewById(R.id.layout_payment_account_mask);
        accountNickNameLayout = findViewById(R.id.layout_account_nick_name);
        payoffTypeLayout = findViewById(R.id.layout_payment_payoff_type);
        frequencyLayout = findViewById(R.id.layout_payment_frequency);
        dateOfStartLayout = findViewById(R.id.layout_payment_date_of_start);
        noteLayout = findViewById(R.id.layout_payment_note);
        informationLayout = findViewById(R.id.layout_payment_information);
        infoLabelLayout = findViewById(R.id.layout_info_label);
        hyperlinkLayout = findViewById(R.id.layout_payment_hyperlink);
        cardDetailsLayout = findViewById(R.id.view_card_details);
        spendInsightsLayout = findViewById(R.id.spend_insights);

        // Both rows are handled in onClick, which tells them apart by comparing the view
        // reference.
        cardDetailsLayout.setOnClickListener(this);
        spendInsightsLayout.setOnClickListener(this);

        SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        // When the feature flag is off, the spend insights row is hidden, so its click path cannot
        // be reached from the screen.
        if (!systemConfig.isFeatureEnable(StringDecoder.decode("", 37))) {

            spendInsightsLayout.setVisibility(View.GONE);
        }

        LinearLayout linearLayout = findViewById(R.id.dynamic_link_section);
    }


    /**
     * StateParameterName.get maps the parameter key to an enum value. A null result, a null view
     * or a key with no case here drops the view without placing it, and a swallowed
     * PaymentPayoffResultException does the same.
     */
    private void addViewToSection(BaseDynamicView baseDynamicView, StateParameterModel stateParameterModel) {

        try {
            StateParameterName stateParameterName = StateParameterName.get(stateParameterModel.getStateParamKey());
            if (stateParameterName == null)
                return;

            if (baseDynamicView != null) {

                switch (stateParameterName) {
                    case FUNDING_ACC_FI_NAME:
                        fundingAccFiNameLayout.addView(baseDynamicView.getView());
                        break;
                    case CARD_MASKED_ID:
                        cardLayout.addView(baseDynamicView.getView());
                        break;
                    case FUNDING_ACC_TYPE:
                        accountMaskLayout.addView(baseDynamicView.getView());
                        break;
                    case FUNDING_ACCOUNT_ID:
                        accountLayout.addView(baseDynamicView.getView());
                        break;
                    case ACCOUNT_NICK_NAME:
                        accountNickNameLayout.addView(baseDynamicView.getView());
                        break;
                    case PAYMENT_AMOUNT_TYPE:
                    case OTPIONAL_AMOUNT:
                        // Only the first amount view is shown in the payoff type section
                        if (baseDynamicView.getView() != null && payoffTypeLayout.getChildCount() <= 0) {
                            payoffTypeLayout.removeAllViews();
                            payoffTypeLayout.addView(baseDynamicView.getView());
                        }
                        break;
                    // A visible fixed amount view replaces whatever amount view is already in the
                    // section. Example: if PAYMENT_AMOUNT_TYPE arrives before a visible
                    // FIXED_AMOUNT, the section ends with the fixed amount. If the visible
                    // FIXED_AMOUNT comes first, a later PAYMENT_AMOUNT_TYPE is skipped because the
                    // child count is already 1.
                    case FIXED_AMOUNT:
                        if (baseDynamicView.getView() != null && baseDynamicView.getView().getVisibility() == View.VISIBLE) {
                            payoffTypeLayout.removeAllViews();
                            payoffTypeLayout.addView(baseDynamicView.getView());
                        }
                        break;
                    case PAYMENT_FREQUENCY:
                        frequencyLayout.addView(baseDynamicView.getView());
                        break;
                    case DATE_OF_MAKE_PAYMENT:
                    // The one-time payment date and the auto-pay start date share one section,
                    // since a single result page shows one of the two flows.
                    case AUTO_PAY_START_DATE:
                        dateOfStartLayout.addView(baseDynamicView.getView());
                        break;
                    case PAYMENT_MEMO:
                        noteLayout.addView(baseDynamicView.getView());
                        break;
                    case CONFIRMATION_MESSAGE:
                        informationLayout.addView(baseDynamicView.getView());
                        break;
                    case CONFIRMATION_MESSAGE_INFO_LABEL:
                        infoLabelLayout.addView(baseDynamicView.getView());
                        break;
                    case HYBRID_PAYMENT_DISCLOSURE:
                    case HYBRID_PAYMENT_CONFIRMATION_CONTACT_US:
                        hyperlinkLayout.addView(baseDynamicView.getView());
                        break;
                    default:
                        break;
                }
            }
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // Runs after every resume, not only the first, so focus moves to the title bar each
            // time the screen returns.
            super.requestTitleBarFocus(1500L);
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    private void setTitleBarText(String titleText) {
        try {
            setTitleBar(true, false, true, titleText);
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    private void initUiBuildEngine() {
        try {
            // The engine must exist before setUpViews, because populateStateViews uses it to build
            // every view.
            workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    /**
     * Sets stateModel and the root layout that processCardSummary, bindViews and
     * populateStateViews all read, so it has to run before those steps.
     */
    @Override
    public void buildUserInterface() {

        stateModel = WorkFlowIntent.getStateFromIntent(getIntent());

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService
                (StringDecryptor.decode(40, ""));
        // Fails fast with a NullPointerException if the service lookup returns no inflater, before
        // any inflation is attempted.
        Objects.requireNonNull(layoutInflater);
        View rootView = layoutInflater.inflate(R.layout.layout_payment_payoff_result, null);
        setMainContent(rootView);

        setTitleBarText(getString(R.string.app_text_autopay_title));
    }

    /**
     * The order matters: the engine is created, then the card summary sets currencySymbol, and
     * only then are the views built and placed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUiBuildEngine();
        processCardSummary();
        setUpViews();
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Clears the generated form fields each time the activity stops.
            WorkFlowUiBuildEngine.clearFormFields(dynamicForm);
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the card detail screen and never returns to the previous workflow
        // step.
        navigateToPortfolio();
    }

    /**
     * finish runs after either navigation. Any other view that routes its clicks here also closes
     * the activity without navigating.
     */
    @Override
    public void onClick(View view) {

        try {
            if (view == cardDetailsLayout) {
                navigateToPortfolio();
            }else if (view == spendInsightsLayout) {
                navigateToSpendInsights();
            }
            finish();
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    private void navigateToPortfolio() {
        Intent intent = new Intent(this, CardDetailFragmentActivity.class);
        intent.putExtra(StringDecryptor.decode(-9, ""), stateModel.getCardReferenceId());
        intent.putExtra(StringDecryptor.decode(129, ""), stateModel.getGroupId());
        // With CLEAR_TOP, an existing card detail activity in the task is brought forward and the
        // activities above it are closed. The card reference and group id are passed so that it
        // shows the same card.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void navigateToSpendInsights() {
        Intent intent = new Intent(this, MySpendActivity.class);
        intent.putExtra(StringDecoder.decode("", 6), 0);
        intent.putExtra(StringDecoder.decode("", 3), false);
        intent.putExtra(StringDecoder.decode("", 5), false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The card reference and the extra true flag are added only when a state exists, so
        // without a state the spend screen receives just the three fixed extras.
        if (stateModel != null) {
            intent.putExtra(StringDecoder.decode("", 40), stateModel.getCardReferenceId());
            intent.putExtra(StringDecoder.decode("", 76), true);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onItemClicked(Object item, Object parent) {

    }

    /**
     * Looks up the summary through AssetsInstanceImpl backed by the shared AssetsSingleton, using
     * the state's card reference and group id. It also copies the summary's currency symbol into
     * the inherited currencySymbol field. A PaymentPayoffResultException is swallowed, leaving
     * both values unchanged.
     */
    public void processCardSummary() {
        try {
            AssetsInstanceImpl posInstance = new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance());
            cardSummaryModel = (CardSummaryModel) posInstance.getCrdSummary(stateModel.getCardReferenceId(), stateModel.getGroupId());
            currencySymbol = cardSummaryModel.getCurrencySymbol();
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            super.showLoadingDialog(this);
        } catch (PaymentPayoffResultException ignored) {
        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public void navigateToOtherView(Object targetModel) {
        // The target model is ignored, and only the loading dialog is dismissed.
        super.dismissLoadingDialog();
    }

    @Override
    public void requestData() {
    }

    public CardSummaryModel getCardSummary() {
        return cardSummaryModel;
    }
}
