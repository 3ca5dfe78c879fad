/*
 * Shows the details of one existing auto-pay plan and lets the user either edit it or turn it off.
 * buildUserInterface reads the card reference, plan id and plan details from the launching Intent,
 * then fills the detail rows and wires the two buttons. Confirming an edit clears any running
 * workflow and starts a new dynamic workflow through WorkFlowInteractor. Confirming turn-off sends
 * a request through a lazily created PaymentPayoffController. Replies come back through onData
 * into handleData, which reloads, stays silent, finishes with result 100, or shows a toast. Both
 * paths show a loading dialog that the data, error and workflow-progress callbacks dismiss.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.paymentpayoff.AutoPayDetailsModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for both buttons and is also passed to WorkFlowInteractor.init as its
 * update listener, so workflow progress and errors land in this class's callbacks.
 */
public class PaymentAutoPayoffDetailsActivity extends BaseActivity implements View.OnClickListener, WorkFlowUpdateListener {

    /**
     * Read from the Intent in buildUserInterface and sent both in the edit workflow config and in
     * the turn-off request body.
     */
    private String cardReferenceId;
    private Button submitButton;
    private Button cancelButton;
    private AutoPayDetailsModel autoPayDetails;
    private String sourceTag;
    /**
     * Required plan id: buildUserInterface finishes the screen when it is empty. It is sent as a
     * workflow parameter on edit and in the post data on turn-off.
     */
    private String selectedAutoPayId;
    protected StateModel stateModel;
    /**
     * Runs when the user confirms the edit dialog that onClick opens for the submit button.
     */
    DialogClickListener submitDialogListener = new DialogClickListener() {

        @Override
        public void onButton1Click() {
            // Because nextState is "0", every check on it takes the non-null or else branch, so
            // the seed comes from StringDecryptor.seed() and the key is 5.
            String nextState = "0";
            int opIdSeed;
            int opIdKey;
            if (Integer.parseInt(nextState) != 0) {
                opIdSeed = 1;
                opIdKey = 1;
            } else {
                opIdSeed = StringDecryptor.seed();
                opIdKey = 5;
            }
            // The operation id for the workflow config is produced by StringDecryptor from the key
            // and seed chosen above.
            String opId = StringDecryptor.decrypt(opIdKey, opIdSeed * 3 % opIdSeed != 0 ? StringDecryptor.decrypt(17, "") : "");
            // Any workflow instance that is already running is cleared, so the init call below
            // builds a fresh interactor for this plan.
            if (WorkFlowInteractor.hasWorkFlowStarted()) {
                WorkFlowInteractor.clearInstance();
            }

            // The additional workflow parameters carry the selected plan id under a key produced
            // by StringDecryptor. This lets the workflow act on this particular plan.
            Map<String, Object> assetPlaceholderValues = new HashMap<>();
            int keySeed = StringDecryptor.seed();
            assetPlaceholderValues.put(StringDecryptor.decrypt(18, keySeed * 2 % keySeed != 0 ? StringDecryptor.decrypt(64, "") : ""),
                    getSelectedAutoPayId());
            WorkFlowConfig.ModuleId configBuilder = WorkFlowConfig.builder(Integer.parseInt(nextState) != 0 ? null : PaymentAutoPayoffDetailsActivity.this);
            int moduleIdSeed;
            int moduleIdKey;
            if (Integer.parseInt(nextState) != 0) {
                moduleIdSeed = 1;
                moduleIdKey = 1;
            } else {
                moduleIdSeed = StringDecryptor.seed();
                moduleIdKey = 5;
            }
            String moduleId = StringDecryptor.decrypt(moduleIdKey, moduleIdSeed * 4 % moduleIdSeed != 0 ? StringDecoder.decode("", 100) : "");
            // The config combines the module and operation ids, the app's default group id, the
            // app and FI tokens from the deployment configuration, PaymentPayoffResultActivity as
            // the result page, the card reference and the parameters. reportCardStolen is fixed to
            // false.
            WorkFlowConfig config = configBuilder
                    .moduleId(moduleId)
                    .opId(opId)
                    .groupId(getString(R.string.app_default_group_id))
                    .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                    .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                    .resultPage(PaymentPayoffResultActivity.class)
                    .cardReferenceId(getCardReferenceIdOf(PaymentAutoPayoffDetailsActivity.this)).additionalParam(assetPlaceholderValues).reportCardStolen(false).build();
            // This activity is passed both as context and as WorkFlowUpdateListener, next to API
            // and assets handlers built on the shared MCSApiHandler and AssetsSingleton instances.
            WorkFlowInteractor workFlowInteractor = WorkFlowInteractor.init(getApplication(), PaymentAutoPayoffDetailsActivity.this, config, new WorkFlowApiClientHandler(PaymentAutoPayoffDetailsActivity.this, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(PaymentAutoPayoffDetailsActivity.this, AssetsSingleton.getSharedInstance()), PaymentAutoPayoffDetailsActivity.this);
            // This requests the workflow's first state; progressedToNextState and the onError
            // overloads dismiss the loading dialog shown next.
            workFlowInteractor.getNextState(null);
            showLoadingDialog(PaymentAutoPayoffDetailsActivity.this);
        }
    };
    /**
     * Runs when the user confirms the turn-off dialog. It posts the card reference and plan id
     * through the controller.
     */
    DialogClickListener deleteDialogListener = new DialogClickListener() {

        @Override
        public void onButton1Click() {
            String nextState = "0";
            // The loading dialog is shown before the request; onData, onResponse or an onError
            // overload dismisses it.
            showLoadingDialog(Integer.parseInt(nextState) != 0 ? null : PaymentAutoPayoffDetailsActivity.this);
            // The controller is created only once and stored in the inherited controller field, so
            // repeated confirmations reuse the same instance.
            if (getControllerOf(PaymentAutoPayoffDetailsActivity.this) == null) {
                setControllerOf(PaymentAutoPayoffDetailsActivity.this, new PaymentPayoffController(PaymentAutoPayoffDetailsActivity.this, PaymentAutoPayoffDetailsActivity.this));
            }
            // The request body has two entries, the card reference id and the selected plan id,
            // under keys produced by StringDecoder.
            Map<String, Object> postData = new HashMap<>();
            int cardKeySeed = StringDecoder.seed();
            String cleansed = StringDecoder.decode(cardKeySeed * 2 % cardKeySeed == 0 ? "" : StringDecryptor.decrypt(104, ""), 119);

            postData.put(cleansed, getCardReferenceIdOf(PaymentAutoPayoffDetailsActivity.this));
            int autoPayKeySeed = StringDecoder.seed();
            postData.put(StringDecoder.decode(autoPayKeySeed * 5 % autoPayKeySeed == 0 ? "" : StringDecryptor.decrypt(34, ""), 83), getSelectedAutoPayId());
            BaseViewController controller = getControllerFor(Integer.parseInt(nextState) != 0 ? null : PaymentAutoPayoffDetailsActivity.this);
            int requestSeed = StringDecoder.seed();
            // The request name also comes from StringDecoder. handleData interprets the reply map
            // that reaches onData.
            controller.requestData(StringDecoder.decode(requestSeed * 3 % requestSeed == 0 ? "" : StringDecryptor.decrypt(95, ""), 6), postData);
        }
    };

    /**
     * Static accessors give the anonymous dialog listeners access to this activity's private card
     * reference and its inherited controller.
     */
    public static String getCardReferenceIdOf(PaymentAutoPayoffDetailsActivity activity) {
        return activity.getCardReferenceId();
    }

    public static BaseViewController getControllerOf(PaymentAutoPayoffDetailsActivity activity) {
        return activity.controller;
    }

    /**
     * Stores the controller on the activity and returns that same instance.
     */
    public static BaseViewController setControllerOf(PaymentAutoPayoffDetailsActivity activity, BaseViewController controller) {
        try {
            activity.controller = controller;
            return controller;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the same field as getControllerOf.
     */
    public static BaseViewController getControllerFor(PaymentAutoPayoffDetailsActivity activity) {
        return activity.controller;
    }

    /**
     * Fills the title and five label rows from autoPayDetails, and does nothing when the details
     * extra was absent. Each row is made visible only when its value is non-empty. Otherwise the
     * row keeps the visibility set by its layout.
     */
    private void populateDetails() {
        if (autoPayDetails == null) {
            return;
        }
        String nextState = "0";
        TextView pageTitleTV = (Integer.parseInt(nextState) != 0 ? null : (TextView) findViewById(R.id.page_title_label));
        (Integer.parseInt(nextState) != 0 ? null : pageTitleTV).setText(R.string.app_text_autopay_details_title);

        // Each row layout holds a label1 title and a label2 value, which are looked up inside that
        // row rather than in the whole screen.
        LinearLayout fiNameLayout = (Integer.parseInt(nextState) != 0 ? null : (LinearLayout) findViewById(R.id.layout_fi_name));
        LinearLayout accountNameLayout = (Integer.parseInt(nextState) != 0 ? null : (LinearLayout) findViewById(R.id.layout_2));
        LinearLayout paymentAmountLayout = (Integer.parseInt(nextState) != 0 ? null : (LinearLayout) findViewById(R.id.layout_3));

        LinearLayout frequencyLayout = (Integer.parseInt(nextState) != 0 ? null : (LinearLayout) findViewById(R.id.layout_4));
        LinearLayout startPayoffLayout = (Integer.parseInt(nextState) != 0 ? null : (LinearLayout) findViewById(R.id.layout_5));

        TextView fiNameTitleTv = null;
        TextView fiNameTv = null;
        if (!TextUtils.isEmpty(autoPayDetails.getFundingAccountFiName())) {
            fiNameLayout.setVisibility(View.VISIBLE);
            fiNameTitleTv = fiNameLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label1));
            fiNameTitleTv.setText((Integer.parseInt(nextState) != 0 ? null : R.string.app_text_account_fi_name_label));
            fiNameTv = fiNameLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label2));
            fiNameTv.setText((Integer.parseInt(nextState) != 0 ? null : autoPayDetails.getFundingAccountFiName()));
        }

        TextView accountNameTitleTv = null;
        TextView accountNameTv = null;
        if (!TextUtils.isEmpty(autoPayDetails.getFundingAccountNickName())) {
            accountNameLayout.setVisibility(View.VISIBLE);
            accountNameTitleTv = accountNameLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label1));
            accountNameTitleTv.setText((Integer.parseInt(nextState) != 0 ? null : R.string.app_text_review_payment_account_label));
            accountNameTv = accountNameLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label2));
            accountNameTv.setText((Integer.parseInt(nextState) != 0 ? null : autoPayDetails.getFundingAccountNickName()));
        }

        TextView paymentAmountTypeTv = null;
        TextView paymentAmountTypeTitleTv = null;
        // The amount row needs a non-null, non-empty type string.
        // PayoffViewSupport.getDisplayablePayoffType turns it into the text the user sees.
        if (autoPayDetails.getPaymentAmountTypes() != null && !TextUtils.isEmpty(autoPayDetails.getPaymentAmountTypes())) {
            paymentAmountLayout.setVisibility(View.VISIBLE);
            paymentAmountTypeTitleTv = paymentAmountLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label1));
            paymentAmountTypeTitleTv.setText((Integer.parseInt(nextState) != 0 ? null : R.string.amount));
            paymentAmountTypeTv = paymentAmountLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label2));
            paymentAmountTypeTv.setText((Integer.parseInt(nextState) != 0 ? null : PayoffViewSupport.getDisplayablePayoffType(PaymentAutoPayoffDetailsActivity.this, autoPayDetails.getPaymentAmountTypes())));
        }
        TextView frequencyTitleTV = null;
        TextView frequencyTV = null;
        if (!TextUtils.isEmpty(autoPayDetails.getFrequency())) {
            frequencyLayout.setVisibility(View.VISIBLE);
            frequencyTitleTV = frequencyLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label1));
            frequencyTitleTV.setText((Integer.parseInt(nextState) != 0 ? null : R.string.app_text_select_frequency));
            frequencyTV = frequencyLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label2));
            // The value text is set only when getDisplayableFrequency returns non-null. Otherwise
            // label2 keeps its layout text while the row is still shown.
            if (PayoffViewSupport.getDisplayableFrequency((Integer.parseInt(nextState) != 0 ? null : PaymentAutoPayoffDetailsActivity.this), autoPayDetails.getFrequency()) != null) {
                frequencyTV.setText(PayoffViewSupport.getDisplayableFrequency(PaymentAutoPayoffDetailsActivity.this, autoPayDetails.getFrequency()).toString());
            }
        }

        TextView startPayoffTitleTv = null;
        TextView startPayoffTV = null;
        // The start date is reformatted by DateUtils.format using input and output patterns from
        // StringDecoder. On ParseException the row stays visible, because visibility is set before
        // the try, but its value label is left unset.
        if (!TextUtils.isEmpty(autoPayDetails.getPlanStartDate())) {
            startPayoffLayout.setVisibility(View.VISIBLE);
            startPayoffTitleTv = startPayoffLayout.findViewById((Integer.parseInt(nextState) != 0 ? null : R.id.label1));
            startPayoffTitleTv.setText((Integer.parseInt(nextState) != 0 ? null : R.string.app_text_start_autopay_on_review_label));
            startPayoffTV = startPayoffLayout.findViewById(R.id.label2);
            try {
                String s = autoPayDetails.getPlanStartDate();
                int patternSeed = StringDecoder.seed();
                String s2 = StringDecoder.decode(patternSeed * 5 % patternSeed == 0 ? "" : StringDecoder.decode("", 106), 1739);
                int displayPatternSeed = StringDecoder.seed();
                String s4 = StringDecoder.decode(displayPatternSeed * 2 % displayPatternSeed != 0 ? StringDecryptor.decrypt(93, "") : "", 4);
                startPayoffTV.setText(DateUtils.format(s, s2, s4));
            } catch (ParseException e) {
                e.getMessage();
            }

        }
    }

    /**
     * The submit button is labelled as the edit action and the cancel button as the turn-off
     * action. Both send clicks to onClick, which tells them apart by identity.
     */
    private void setupButtons() {
        String nextState = "0";
        submitButton = (Integer.parseInt(nextState) != 0 ? null : (Button) findViewById(R.id.buttonSubmit));
        (Integer.parseInt(nextState) != 0 ? null : submitButton).setText(R.string.app_text_edit_payoff_button);
        (Integer.parseInt(nextState) != 0 ? null : submitButton).setOnClickListener(Integer.parseInt(nextState) != 0 ? null : this);
        cancelButton = (Integer.parseInt(nextState) != 0 ? null : (Button) findViewById(R.id.buttonCancel));

        (Integer.parseInt(nextState) != 0 ? null : cancelButton).setText(R.string.app_text_turnoff_option_payoff_button);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Sets up the screen in order. It inflates the layout through a system service whose name
     * comes from StringDecryptor, sets the content and title bar, reads the Intent extras, and
     * then fills the rows and buttons. populateDetails depends on the fields read here.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        String nextState = "0";
        int serviceSeed;
        int serviceKey;
        if (Integer.parseInt(nextState) != 0) {
            serviceSeed = 1;
            serviceKey = 1;
        } else {
            serviceSeed = StringDecryptor.seed();
            serviceKey = 705;
        }
        String serviceName = StringDecryptor.decrypt(serviceKey, serviceSeed * 3 % serviceSeed == 0 ? "" : StringDecoder.decode("", 125));
        LayoutInflater inflater = (LayoutInflater) (Integer.parseInt(nextState) != 0 ? null : getSystemService(serviceName));
        View detailsLayout = (Integer.parseInt(nextState) != 0 ? null : inflater.inflate(R.layout.layout_manage_autopayoff_details, null));
        setMainContent((Integer.parseInt(nextState) != 0 ? null : detailsLayout));
        setTitleBar(true, true, false, getString(R.string.app_text_manage_autopay_title));
        int cardReferenceSeed = StringDecryptor.seed();
        // The card reference, source tag and plan id are all read as string extras whose keys come
        // from StringDecryptor; an extra that is missing leaves its field null.
        cardReferenceId = (Integer.parseInt(nextState) != 0 ? null : getIntent().getStringExtra(StringDecryptor.decrypt(72, cardReferenceSeed * 5 % cardReferenceSeed != 0 ? StringDecryptor.decrypt(43, "") : "")));
        int sourceTagSeed = StringDecryptor.seed();
        sourceTag = (Integer.parseInt(nextState) != 0 ? null : getIntent().getStringExtra(StringDecryptor.decrypt(427, sourceTagSeed * 3 % sourceTagSeed != 0 ? StringDecryptor.decrypt(70, "") : "")));
        int autoPayIdSeed = StringDecryptor.seed();
        selectedAutoPayId = (Integer.parseInt(nextState) != 0 ? null : getIntent().getStringExtra(StringDecryptor.decrypt(3, autoPayIdSeed * 3 % autoPayIdSeed == 0 ? "" : StringDecryptor.decrypt(97, ""))));

        int detailsCheckSeed = StringDecryptor.seed();
        // The serializable details are read only when this extra is non-null. Otherwise
        // autoPayDetails stays null and populateDetails returns early.
        if (getIntent().getSerializableExtra(StringDecryptor.decrypt(1113, detailsCheckSeed * 2 % detailsCheckSeed == 0 ? "" : StringDecoder.decode("", 9))) != null) {
            int detailsSeed = StringDecryptor.seed();
            autoPayDetails = (Integer.parseInt(nextState) != 0 ? null : (AutoPayDetailsModel) getIntent().getSerializableExtra(StringDecryptor.decrypt(159, detailsSeed * 2 % detailsSeed != 0 ? StringDecoder.decode("", 9) : "")));
        }
        // finish() does not end this method, so populateDetails and setupButtons still run for a
        // screen that is closing.
        if (TextUtils.isEmpty(selectedAutoPayId)) {
            finish();
        }
        populateDetails();
        setupButtons();
    }

    /**
     * Read by both dialog listeners when they build the workflow parameters and the turn-off post
     * data.
     */
    public String getSelectedAutoPayId() {
        return selectedAutoPayId;
    }

    /**
     * Dismisses the loading dialog before handleData, so no path through handleData leaves the
     * dialog up.
     */
    @Override
    public void onData(Map<String, Object> data) {
        try {
            dismissLoadingDialog();
            handleData(data);
        } catch (IOException e) {
        }
    }

    /**
     * Only dismisses the loading dialog; the response map is not read.
     */
    @Override
    public void onResponse(Map<String, Object> data) {
        dismissLoadingDialog();
    }

    /**
     * Routes API response errors to the no-argument onError, which handles the dialog and the base
     * class reaction.
     */
    @Override
    public void onError(McsApiResponse<?> response) {
        onError();
    }

    /**
     * Ignores the code and message. It calls the base onError before dismissing, the reverse of
     * the no-argument overload.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        try {
            super.onError();
            dismissLoadingDialog();
        } catch (IOException e) {
        }

    }

    @Override
    public void onError() {
        try {
            dismissLoadingDialog();
            super.onError();
        } catch (IOException e) {
        }

    }

    /**
     * Opens a blocking confirmation dialog whose confirm button runs the listener for the tapped
     * button. Clicks on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        String nextState = "0";

        if (v == submitButton) {
            // The edit dialog uses the edit-popup and go-back labels; the turn-off dialog below
            // uses the global yes and no labels.
            showBlockingMessage(Integer.parseInt(nextState) != 0 ? null : submitDialogListener, getString(R.string.app_appName_value), getString(R.string.app_text_edit_autopay_dialog_message), getString(R.string.app_text_edit_payoff_button_popup), getString(R.string.app_text_go_back_option), null);
        } else if (v == cancelButton) {
            showBlockingMessage(Integer.parseInt(nextState) != 0 ? null : deleteDialogListener, getString(R.string.app_appName_value), getString(R.string.app_text_delete_autopay_dialog_message), getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text), null);
        }
    }

    /**
     * The workflow reports progress here, which ends the loading dialog shown when the edit
     * workflow started.
     */
    @Override
    public void progressedToNextState(String nextState) {
        dismissLoadingDialog();
    }

    @Override
    public void requestData() {
    }


    /**
     * Interprets a reply map. The result entry is used only if it is a Map, and the status
     * defaults to empty when its key is missing or maps to null. One status value triggers a
     * reload of the required APIs, two others end silently, and any other status goes through the
     * success check and then the toast fallback.
     */
    private void handleData(Map<String, Object> data) {
        int resultKeySeed = StringDecoder.seed();
        Object result = data.get(StringDecoder.decode(resultKeySeed * 2 % resultKeySeed == 0 ? "" : StringDecoder.decode("", 46), 184));
        Map<String, Object> resultMap = result instanceof Map ? (Map<String, Object>) result : null;
        Integer.parseInt("0");

        String status = "";

        int statusKeySeed = StringDecoder.seed();
        if (data.containsKey(StringDecoder.decode(statusKeySeed * 3 % statusKeySeed != 0 ? StringDecryptor.decrypt(7, "") : "", 2419))) {
            int statusCheckSeed = StringDecoder.seed();
            if (data.get(StringDecoder.decode(statusCheckSeed * 4 % statusCheckSeed != 0 ? StringDecoder.decode("", 43) : "", 112)) != null) {
                int statusValueSeed = StringDecoder.seed();
                status = data.get(StringDecoder.decode(statusValueSeed * 4 % statusValueSeed != 0 ? StringDecoder.decode("", 48) : "", 122)).toString();
            }
        }
        int reloadSeed = StringDecoder.seed();
        int silentSeed = StringDecoder.seed();
        int otherSilentSeed = StringDecoder.seed();
        // A matching status calls callRequiredApisOnAppResumeFromBackground(false) and skips the
        // success check and the toast.
        if (status.equalsIgnoreCase(StringDecoder.decode(reloadSeed * 5 % reloadSeed != 0 ? StringDecryptor.decrypt(16, "") : "", 6))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        } else if (status.equalsIgnoreCase(StringDecoder.decode(silentSeed * 2 % silentSeed == 0 ? "" : StringDecryptor.decrypt(126, ""), -15)) || status.equalsIgnoreCase(StringDecoder.decode(otherSilentSeed * 2 % otherSilentSeed == 0 ? "" : StringDecoder.decode("", 43), 162))) {
            //no need show toast
            return;
        } else {
            int codeKeySeed = StringDecoder.seed();
            int codeValueSeed = StringDecoder.seed();
            int successSeed = StringDecoder.seed();
            // Success needs a result map containing the code key, a code value that parses to 0,
            // and a status equal to the success value. A code value that is not numeric makes
            // Integer.parseInt throw NumberFormatException.
            if (null != resultMap && resultMap.containsKey(StringDecoder.decode(codeKeySeed * 3 % codeKeySeed == 0 ? "" : StringDecoder.decode("", 80), -57)) && (Integer.parseInt(resultMap.get(StringDecoder.decode(codeValueSeed * 3 % codeValueSeed == 0 ? "" : StringDecoder.decode("", 34), 117)).toString()) == 0)
                    && (status.equalsIgnoreCase(StringDecoder.decode(successSeed * 5 % successSeed == 0 ? "" : StringDecoder.decode("", 108), 94)))) {

                // Sets result code 100 with no data and closes the screen; no toast is shown on
                // this path.
                setResult(100, null);
                finish();
                return;
            }

            // Reached for any other status or a non-zero code. A message derived from the result
            // map is shown only when it is non-empty.
            String message = AssetsSingleton.getSharedInstance().getMessageFromResponseData(PaymentAutoPayoffDetailsActivity.this, resultMap);
            if (!TextUtils.isEmpty(message)) {
                showToast(message, false);
            }
        }
    }

    /**
     * Moves accessibility focus to the title about one second after each resume. shutdown() stops
     * new tasks but still lets the already scheduled delayed task run, and that task posts back to
     * the UI thread because it touches views.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        String nextState = "0";
        Runnable focusTask = (Integer.parseInt(nextState) != 0 ? null : (Runnable) () -> runOnUiThread(() -> focusTitleForAccessibility()));
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(focusTask, 1000, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    /**
     * Acts only when OnDotAppUtils reports accessibility as on. It then focuses the title bar text
     * and sends a TYPE_VIEW_FOCUSED event so a screen reader announces it.
     */
    private void focusTitleForAccessibility() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Returns the card reference read in buildUserInterface; outside code reaches it through
     * getCardReferenceIdOf.
     */
    @NonNull
    private String getCardReferenceId() {
        return cardReferenceId;
    }

}
