/*
 * Shows one dynamic-workflow screen: it builds a form from the state model's parameter list, adds
 * each component's view to a container layout, and on submit validates the fields, copies their
 * values back into the state model and asks the payoff controller to move the workflow on.
 * populateFormComponents depends on stateModel (read in buildUserInterface), on
 * workFlowUiBuildEngine (created in initControllers) and on containerLayout (found in
 * setupButtons). That is why onCreate calls initControllers before initViews, and why initViews
 * calls setupButtons first. The controller calls back through ViewInterfaceDelegate to show and
 * hide the blocking loading dialog around workflow requests.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentPayoffReplaceAccount extends BaseWorkFlowActivity implements ViewInterfaceDelegate {

    public static final String CARD_REFERENCE_ID = "cardReferenceId";

    private Button submitButton;
    private LinearLayout containerLayout;
    /**
     * Holds the built components; it is null until populateFormComponents runs, and submitForm
     * checks for that.
     */
    private Form accountForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Controllers come first because populateFormComponents calls
            // workFlowUiBuildEngine.getView for every parameter.
            initControllers();
            initViews();
        } catch (PaymentPayoffReplaceAccount$IOException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Clears the form's field values each time the activity stops, so nothing entered
            // stays in the fields.
            WorkFlowUiBuildEngine.clearFormFields(accountForm);
        } catch (PaymentPayoffReplaceAccount$IOException e) {
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1500L);
        } catch (PaymentPayoffReplaceAccount$IOException e) {
        }
    }

    @Override
    public void onClick(View v) {
        // setupButtons registers this activity as the listener for both buttons; clicks with any
        // other id are ignored.
        if (v.getId() == R.id.buttonCancel) {
            cancelFlow();
        } else if (v.getId() == R.id.buttonSubmit) {
            submitForm();
        }
    }

    private void initViews() {
        try {
            // containerLayout is assigned here, and addComponentView, called from
            // populateFormComponents, adds views to it.
            setupButtons();
            populateFormComponents();
        } catch (PaymentPayoffReplaceAccount$IOException e) {
        }
    }

    private void initControllers() {
        // Each controller is created only when missing, so a second call keeps the existing
        // instances; this activity is passed as both the activity and the delegate.
        if (paymentPayoffController == null) {
            paymentPayoffController = new PaymentPayoffViewController(this, this);
        }

        if (workFlowUiBuildEngine == null) {
            workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        }
    }

    private void setupButtons() {
        containerLayout = findViewById(R.id.container_layout);
        Button buttonCancel = findViewById(R.id.buttonCancel);
        buttonCancel.setText(R.string.app_global_cancel_text);
        buttonCancel.setAllCaps(false);
        buttonCancel.setOnClickListener(this);
        submitButton = findViewById(R.id.buttonSubmit);
        submitButton.setText(R.string.app_text_replace_button);
        submitButton.setAllCaps(false);
        submitButton.setOnClickListener(this);
    }

    private void cancelFlow() {
        onFlowCanceled();
    }

    private void submitForm() {
        // Does nothing when the form has not been built.
        if (accountForm != null) {
            // Validation must run before areFieldsValid is read; if any field fails, the state
            // model is left untouched and the workflow does not advance.
            accountForm.validateFields();
            if (accountForm.areFieldsValid()) {
                hideKeyBoard();
                // The form's values are written into the shared stateModel, which continueWorkFlow
                // then sends on; the controller shows the loading dialog only if the workflow has
                // started.
                FormToStateModelConverter.assignValuesToStateModel(accountForm, stateModel);
                paymentPayoffController.continueWorkFlow(stateModel);
            }
        }
    }

    private void populateFormComponents() {
        accountForm = new Form();

        // With no state model, accountForm stays a new Form that never has components set.
        if (stateModel != null) {
            List<StateParameterModel> stateParameterModelList = stateModel.getStateParameterList();
            List<BaseDynamicView> components = new ArrayList<>();

            if (stateParameterModelList != null) {
                for (StateParameterModel stateParam : stateParameterModelList) {
                    // The parameter returned by modifyStateParams replaces the original, and the
                    // view is built from it.
                    stateParam = PayoffViewSupport.modifyStateParams(this, stateParam);
                    BaseDynamicView componentView = workFlowUiBuildEngine.getView(stateParam);
                    addComponentView(componentView, stateParam);

                    // A null view is still added to the list, while addComponentView leaves it out
                    // of the layout.
                    components.add(componentView);
                }
            }

            accountForm.setComponents(components);
        }
    }

    private void addComponentView(BaseDynamicView component, StateParameterModel stateParameterModel) {
        if (component != null) {
            containerLayout.addView(component.getView());
        }
    }

    /**
     * Used by buildUserInterface to set the title bar with the given text.
     */
    private void showTitle(String title) {
        try {
            setTitleBar(true, false, true, title);
        } catch (PaymentPayoffReplaceAccount$IOException e) {
        }
    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            // The controller calls this before it sends a workflow or data request.
            showLoadingDialog(this);
        } catch (PaymentPayoffReplaceAccount$IOException e) {
        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        // The controller calls this first in every result and error callback.
        dismissLoadingDialog();
    }

    @Override
    public void navigateToOtherView(Object intent) {
        // Only dismisses the dialog; the argument is ignored.
        dismissLoadingDialog();
    }

    @Override
    public void buildUserInterface() {
        // Sets the state model that populateFormComponents and submitForm use later.
        stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
        int key = StringDecryptor.equals();
        // The service name comes from StringDecryptor.equals; requireNonNull then throws a
        // NullPointerException if no inflater is returned.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringDecryptor.equals(5,
                key * 4 % key != 0 ? StringDecoder.split("", 37) : ""));
        Objects.requireNonNull(inflater);
        // Inflated with no parent, and then set as the main content.
        View viewLayout = inflater.inflate(R.layout.layout_payment_replace_account, null);
        setMainContent(viewLayout);
        showTitle(getString(R.string.app_text_one_time_payment_option));
    }

    @Override
    public void requestData() {

    }
}
