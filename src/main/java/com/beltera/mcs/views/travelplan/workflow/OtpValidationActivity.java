/*
 * Shows a workflow step where the user enters a one-time passcode and submits it. onCreate creates
 * the UI build engine and PaymentPayoffViewController, looks up the field container and buttons,
 * and then builds a Form from the inherited stateModel; each built view goes into the container.
 * On submit, the form values are copied back into stateModel and the controller continues the
 * workflow. A result of 1151/1001 instead sends a resend request through regenerateMfaOtpField.
 * The SMS receiver is registered in onResume and unregistered in onPause, and updateOTP fills the
 * OTP field.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HiddenLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.handlers.HybridLinkActionHandler;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Workflow screen that renders the OTP fields of a state model and submits the entered OTP.
 */

public class OtpValidationActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate,
        RowClickListener {

    /**
     * The built DynamicEditTextLayout whose isOTPView() is true; if several qualify, the last one
     * wins. It stays null when none does, and every use checks for that.
     */
    private DynamicEditTextLayout otpView;
    private Form form;
    /**
     * Assigned in setupButtons; buildForm adds views to it, so setupButtons must run first.
     */
    private LinearLayout otpFieldsContainer;

    /**
     * The view built for the REGENERATE_MFA_OTP key; while it is null, resendOtp does nothing.
     */
    private HiddenLabelField regenerateMfaOtpField;


    /**
     * This method is responsible loading the elements to the view
     * @param stateModel :Model holding the StateParameterModelList that needs to be rendered
     */
    private void buildForm(StateModel stateModel) {

        // The Form is created even when stateModel is null, so handleSubmit's null check passes,
        // but no components are assigned in that case.
        form = new Form();
        if (stateModel != null) {
            if ( !StringUtils.isEmpty(stateModel.getPageTitle()) ) {
                setTitleBarText(stateModel.getPageTitle());
            }

            List<StateParameterModel> stateParameterModelList = stateModel.getStateParameterList();
            List<BaseDynamicView> dynamicIviews = new ArrayList<>();

            if (stateParameterModelList != null) {
                for (StateParameterModel parameterModel : stateParameterModelList) {
                    String paramKey = parameterModel.getStateParamKey();
                    StateParameterName stateParameterName = StateParameterName.get(paramKey);

                    // Views are built in parameter-list order, and each one is added to the
                    // container and to the form in that same order.
                    BaseDynamicView iView = workFlowUiBuildEngine
                            .getView(parameterModel);

                    if(stateParameterName == StateParameterName.REGENERATE_MFA_OTP)
                    {
                        // This cast assumes the engine returns a HiddenLabelField for this key;
                        // any other view type throws ClassCastException here.
                        this.regenerateMfaOtpField = (HiddenLabelField) iView;
                    }

                    if (iView instanceof HybridLinkField) {
                        HybridLinkField field = (HybridLinkField) iView;
                        field.setLinkViewClickListener(new HybridLinkActionHandler(this, stateModel ));
                    }

                    if (iView instanceof DynamicEditTextLayout) {
                        DynamicEditTextLayout field = (DynamicEditTextLayout) iView;
                        if (field.isOTPView()) {
                            this.otpView = field;
                            this.otpView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }
                    }

                    // A matching submit-button parameter replaces the text setupButtons gave the
                    // button. A blank display label keeps that default text, and with several
                    // matches the last non-blank label wins.
                    StateParameterModel stateParameterModel = findSubmitButtonModel(parameterModel);
                    if (stateParameterModel != null) {
                        Button submitButton = findViewById(R.id.buttonSubmit);
                        if (submitButton != null && !TextUtils.isEmpty(stateParameterModel.getDisplayLabel())) {
                            submitButton.setText(stateParameterModel.getDisplayLabel());
                        }
                    }

                    // The submit-button parameter's own view is also added here, like every other
                    // parameter.
                    addViewToContainer(iView, parameterModel);
                    dynamicIviews.add(iView);
                }
            }

            form.setComponents(dynamicIviews);
        }
    }

    /**
     *
     * @param stateParameterModel : StateParamModel
     * @return : the given model if it is one of the known submit buttons, otherwise null
     */
    private StateParameterModel findSubmitButtonModel(StateParameterModel stateParameterModel) {
        // The type must be SUBMIT_BUTTON and the key must be one of seven names. For example, a
        // SUBMIT_BUTTON with an unlisted key returns null and leaves the label unchanged.
        StateParameterType fieldType = StateParameterType.get(stateParameterModel.getParamType());
        if (StateParameterType.SUBMIT_BUTTON == fieldType) {
            if (StateParameterName.NEXT_BUTTON == StateParameterName.get(stateParameterModel.getStateParamKey()) ||
                    StateParameterName.FORGOT_PASS_NXT_BUTTON == StateParameterName.get(stateParameterModel.getStateParamKey()) ||
                    StateParameterName.PAYMENT_SUBMIT_BUTTON == StateParameterName.get(stateParameterModel.getStateParamKey()) ||
                    StateParameterName.PAYMENT_REVIEW_BUTTON == StateParameterName.get(stateParameterModel.getStateParamKey()) ||
                    StateParameterName.ADD_BANK_ACCOUNT_BUTTON == StateParameterName.get(stateParameterModel.getStateParamKey()) ||
                    StateParameterName.UPDATE_BANK_ACCOUNT_BUTTON == StateParameterName.get(stateParameterModel.getStateParamKey()) ||
                    StateParameterName.FORGOT_USER_NXT_BUTTON == StateParameterName.get(stateParameterModel.getStateParamKey())
                    ) {
                return stateParameterModel;
            }
        }
        return null;
    }

    /**
     * Adds the view of the given dynamic view to the OTP fields container.
     * @param dynamicView : @link BaseDynamicView
     * @param stateParameterModel : @link StateParameterModel
     */
    private void addViewToContainer(BaseDynamicView dynamicView, StateParameterModel stateParameterModel) {
        if (dynamicView != null) {
            // Null views are skipped, so the container holds only views the engine actually built.
            otpFieldsContainer.addView(dynamicView.getView());
        }
    }

    /**
     * Creates the UI build engine and the workflow controller if they do not exist yet
     */
    private void initControllers() {
        // Each object is created only when absent, so a second call keeps the existing engine and
        // controller.
        if (workFlowUiBuildEngine == null) {
            workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        }

        if (paymentPayoffController == null ) {
            paymentPayoffController = new PaymentPayoffViewController(this,this);
        }

    }


    /**
     * Sets the buttons of the activity
     */
    private void setupButtons() {
        // Both buttons route to onClick, which tells them apart by view id.
        otpFieldsContainer = findViewById(R.id.layout_otp_fields_container);

        Button buttonSubmit = findViewById(R.id.buttonSubmit);
        buttonSubmit.setText(R.string.app_global_submitButton_text);
        buttonSubmit.setAllCaps( false );
        buttonSubmit.setOnClickListener(this);

        Button buttonCancel = findViewById(R.id.buttonCancel);
        buttonCancel.setText(R.string.app_global_cancel_text);
        buttonCancel.setOnClickListener(this);
        buttonCancel.setAllCaps( false );

    }

    private void handleCancel() {
        onFlowCanceled();
    }

    /**
     * Validates the form and, if valid, continues the workflow with the entered values
     */
    private void handleSubmit() {
        // validateFields must run before areFieldsValid reports the result. If any field is
        // invalid, nothing is copied or sent.
        if (form != null) {
            form.validateFields();
            if (form.areFieldsValid() ) {
                hideKeyBoard();
                // Form values must reach stateModel before continueWorkFlow sends it; the OTP
                // field is then cleared so a returning user starts blank.
                FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                paymentPayoffController.continueWorkFlow(stateModel);
                if (otpView != null) {
                    otpView.setText("");
                }
            }
        }
    }

    /**
     * Sets the regenerate OTP field and continues the workflow as a resend OTP request
     */
    private void resendOtp() {
        // If form is null, the hidden field still gets its value, but no request is sent.
        if (this.regenerateMfaOtpField != null) {
            int check = StringDecryptor.equals();
            this.regenerateMfaOtpField.setValue(StringDecryptor.equals(6, check * 5 % check != 0
                    ? StringDecoder.split("`5?>kom; ll()?',qp:y|((1,(,0g:fefba<", 5) : "ru}l"));
            if (form != null) {
                FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                // The resend flag is set on the shared WorkFlowInteractor instance before
                // continuing, so this continuation is handled as a resend request rather than a
                // normal submit.
                WorkFlowInteractor workFlowInteractor = WorkFlowInteractor.getInstance(this, null);
                workFlowInteractor.setIsRequestForResendOTP(true);
                paymentPayoffController.continueWorkFlow(stateModel);
            }
        }
    }

    /**
     * Method to show the Intent related custom message for otp screen
     */
    private void showIntentMessage() {
        // With no extras, nothing is shown. The extra's key is produced by StringDecoder.split,
        // and a missing or empty message shows no toast.
        if (getIntent().getExtras() != null) {
            int check = StringDecoder.split();
            String extraKey = check * 2 % check != 0
                    ? StringDecryptor.equals(114,"cdf{egvkkorjg")
                    : "i`utino";
            String message = getIntent().getStringExtra(StringDecoder.split(extraKey, 4));

            if (!TextUtils.isEmpty(message)) {
                showToast(message, true);
            }
        }
    }

    /**
     * Left empty; this screen builds its content in onCreate from stateModel instead.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    /**
     *
     * @param stateModel
     */
    @Override
    public void navigateToOtherView(Object stateModel) {
        // Only dismisses the loading dialog; this screen does not navigate with the argument.
        super.dismissLoadingDialog();
    }

    /**
     *
     * @param item1
     * @param item2
     */
    @Override
    public void onItemClicked(Object item1, Object item2) {

    }

    /**
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initControllers must precede buildForm, which uses workFlowUiBuildEngine. setupButtons
        // must also precede it, because buildForm fills the container and may relabel the submit
        // button.
        initControllers();
        setupButtons();
        buildForm(stateModel);
        showIntentMessage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus is released before the SMS receiver is unregistered, so the field is not left
        // focused while the screen is hidden.
        if (otpView != null && otpView.hasFocus()) {
            otpView.clearFocus();
        }
        unRegisterSMSReceiver();
    }

    /**
     * Request code 1151 with result code 1001 asks for a new OTP.
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only this exact pair triggers a resend; every other request/result pair goes to the
            // base class.
            if (requestCode == 1151 && resultCode == 1001) {
                resendOtp();
            } else {
                super.onReceiveActivityResult(requestCode, resultCode, data);
            }
        }
        catch(IOException e) {}
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Paired with unRegisterSMSReceiver in onPause, so the receiver is registered only
            // between onResume and onPause.
            registerSMSReceiver();
        }
        catch(IOException e) {}
    }

    @Override
    public void onStop() {
        try {
            // The inherited flag is set before super.onStop, so the base class sees false while it
            // stops.
            canClearFieldOnStop = false;
            super.onStop();
        }
        catch(IOException e) {}
    }


    /**
     * Inflates the OTP validation layout and sets the title bar text
     */
    @Override
    public void buildUserInterface() {
        int check = StringDecoder.split();
        String serviceName = check * 3 % check == 0
                ? "oe|ir|Vcejao{uc"
                : StringDecryptor.equals(44,"Fh.}ubdv4qwyk9ou<qw|4a-\u0080\u00fde,\"h:?\"?m(.7>&\u0090\u00fdy");
        // The system service name comes from StringDecoder.split. The content is only set when a
        // LayoutInflater is returned.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringDecoder.split(serviceName, 1443));

        if(inflater != null) {
            // The layout is inflated without a parent; setMainContent attaches it to the screen.
            View cloneView = inflater.inflate(R.layout.layout_dynamic_otp_validation, null);
            setMainContent(cloneView);
            // This default title can later be replaced by buildForm when the state model has a
            // non-empty page title.
            setTitleBarText(getString(R.string.security_token));
        }
    }

    /**
     * The click listener for the submit and cancel buttons in this activity
     * @param v {@link View} The button which was clicked.
     */
    @Override
    public void onClick(View v) {
        try{
        // Clicks from any other view id are ignored.
        int idOfView = v.getId();
        if (idOfView == R.id.buttonCancel) {
            handleCancel();
        } else if (idOfView == R.id.buttonSubmit) {
            handleSubmit();
        }
        }
        catch(IOException e) {}

    }

    /**
     * Sets the title bar text and moves focus and accessibility focus to it.
     * @param message It is the text message to be set on title bar label.
     */
    private void setTitleBarText(String message) {
        // Focusing the title and sending TYPE_VIEW_FOCUSED makes accessibility services announce
        // the new title. The right icon's listener is removed, so tapping it does nothing.
        setTitleBar(true, false, true, message);
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        mIconRight.setOnClickListener(null);
    }

    @Override
    public void updateOTP(String otp) {
        if (otpView != null){
            otpView.setText(otp);
        }
        // isOTPUpdated is set even when no OTP field exists to receive the text.
        this.isOTPUpdated = true;
    }



}
