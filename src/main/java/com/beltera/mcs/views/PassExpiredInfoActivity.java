/*
 * Builds a workflow form screen from a StateModel and sends the entered values back into the
 * workflow on submit. buildUserInterface inflates the layout as main content, creates the
 * WorkFlowUiBuildEngine if it is absent, then calls bindViews. bindViews finds the title,
 * container and buttons, then calls populateForm. populateForm turns each StateParameterModel into
 * a dynamic view, adds it to the container and puts it in the shared form. Submit validates the
 * form, copies its values into stateModel and hands them to a LoginViewController behind a loading
 * dialog, which navigateToOtherView or hideBlockingLoadingDialog later dismiss. Cancel ends the
 * flow.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PassExpiredInfoActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate {
  private Button submitButton, cancelButton;
  private TextView titleView;
  private LinearLayout layoutContainer;

  /**
   * Buttons get their text and listeners before the null check, so a null model still leaves
   * working buttons but creates no form.
   */
  private void populateForm(StateModel stateModel) {
    if (Integer.parseInt("0") != 0) {
    }
    else
      submitButton.setText(R.string.app_global_submitButton_text);
    submitButton.setAllCaps(false);
    if (Integer.parseInt("0") == 0)
      submitButton.setOnClickListener(PassExpiredInfoActivity.this);
    if (Integer.parseInt("0") != 0) {
    }
    else
      cancelButton.setText(R.string.app_global_cancel_text);
    cancelButton.setOnClickListener(PassExpiredInfoActivity.this);
    cancelButton.setAllCaps(false);

    if (stateModel == null) {
      return;
    }


    if (Integer.parseInt("0") == 0)
      titleView.setText(stateModel.getPageTitle());
    // A fresh Form replaces any earlier one, so submit validates only the components built from
    // this model.
    form = new Form();

    if (!StringUtils.isEmpty(stateModel.getPageTitle())) {
      setTitleBar(false, false, stateModel.getPageTitle(), null, null);
    }

    List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();
    List<BaseDynamicView> componentList = new ArrayList<>();
    if (stateParameterList != null) {
      for (StateParameterModel param : stateParameterList) {
        // A submit-button parameter relabels the submit button, but it is still built and added
        // like any other parameter.
        if (param.getParamType().equalsIgnoreCase(StateParameterType.SUBMIT_BUTTON.getType())) {
          submitButton.setText(param.getDisplayLabel());
        }
        // If the engine returns null, addComponentView skips it, yet the null is still added to
        // componentList.
        BaseDynamicView component = workFlowUiBuildEngine.getView(param);
        addComponentView(component);
        componentList.add(component);
      }
      // Components are set only for a non-null parameter list; otherwise the form exists but holds
      // none.
      form.setComponents(componentList);
    }
  }

  private void addComponentView(BaseDynamicView component) {
    if (component != null) {
      layoutContainer.addView(component.getView());
    }
  }

  private void initUiBuildEngine() {
    // Created once and reused if buildUserInterface runs again.
    if (workFlowUiBuildEngine == null)
      workFlowUiBuildEngine = new WorkFlowUiBuildEngine(PassExpiredInfoActivity.this);
  }

  private void bindViews() {

    if (Integer.parseInt("0") != 0) {
    }
    else
      titleView = findViewById(R.id.title);
    if (Integer.parseInt("0") != 0) {
    }
    else
      layoutContainer = findViewById(R.id.layout_container);
    if (Integer.parseInt("0") != 0) {
    }
    else
      submitButton = findViewById(R.id.buttonSubmit);
    if (Integer.parseInt("0") != 0) {
    }
    else
      cancelButton = findViewById(R.id.buttonCancel);

    // Runs last because populateForm uses all four views bound above.
    populateForm(stateModel);

  }


  private void onCancelClicked() {
    onFlowCanceled();
  }

  private void onSubmitClicked() {
    // Nothing happens if the form was never created (null stateModel at build time) or if any
    // field fails validation.
    if (form != null) {
      form.validateFields();
      if (form.areFieldsValid()) {
        hideKeyBoard();
        if (Integer.parseInt("0") == 0)
          FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
        // The controller is created lazily and reused on later submits.
        if (controller == null) {
          controller = new LoginViewController(this, this);
        }
        // The dialog stays up until the controller calls navigateToOtherView or
        // hideBlockingLoadingDialog.
        if (Integer.parseInt("0") == 0)
          showLoadingDialog(PassExpiredInfoActivity.this);
        ((LoginViewController) controller).continueWorkFlow(stateModel);
      }
    }
  }

  @Override
  public void requestData() {

  }

  @Override
  public void buildUserInterface() {
    super.buildUserInterface();
    Context context = Integer.parseInt("0") != 0 ? null : PassExpiredInfoActivity.this;
    // the system service name is decrypted at runtime
    int seed = StringDecryptor.seed();
    String serviceName = StringDecryptor.decrypt(43 * 59, seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(41, ""));
    LayoutInflater inflater = (LayoutInflater) (Integer.parseInt("0") != 0 ? null : context.getSystemService(serviceName));
    // Inflated without a parent, then installed as main content before bindViews looks up views
    // inside it.
    View view = Integer.parseInt("0") != 0 ? null
        : inflater.inflate(R.layout.activity_pass_expired, null);
    if (Integer.parseInt("0") == 0)
      setMainContent(view);
    if (Integer.parseInt("0") == 0)
      setTitleBar(false, false, "", null, null);
    // The engine must exist before bindViews, because populateForm asks it for each parameter's
    // view.
    initUiBuildEngine();
    bindViews();

  }

  @Override
  public void showBlockingLoadingDialog() {
    showLoadingDialog(this);
  }

  @Override
  public void hideBlockingLoadingDialog() {
    dismissLoadingDialog();
  }

  @Override
  public void navigateToOtherView(Object obj) {
    // Only dismisses the loading dialog started on submit; no navigation happens in this method.
    dismissLoadingDialog();
  }

  @Override
  public void onClick(View view) {
    // Clicks are routed by view id; views with any other id are ignored.
    if (view.getId() == R.id.buttonCancel) {
      onCancelClicked();
    } else if (view.getId() == R.id.buttonSubmit) {
      onSubmitClicked();
    }
  }

  @Override
  public void onDestroy() {
    // dismissLoadingDialog runs after super.onDestroy. A PassExpiredNullPointerException from
    // either call is swallowed.
    try {
      super.onDestroy();
      dismissLoadingDialog();
    } catch (PassExpiredNullPointerException e) {

    }
  }

  /**
   * The catch in onDestroy matches only this subtype, so a plain NullPointerException still
   * propagates from there.
   */
  class PassExpiredNullPointerException extends NullPointerException {

  }

}
