/*
 * Shows a form built from a StateModel and reports the user's submit and cancel actions to the
 * host activity. The Android lifecycle sets the order: onAttach keeps the host as a listener,
 * onCreateView inflates and binds the containers, and onActivityCreated reads the model from the
 * arguments and renders into those containers. Form components are stacked in a vertical
 * container. CustomActionButtons go into a button row, and floating buttons are pinned onto the
 * root constraint layout. Button clicks come back through onActionButtonClicked: positive
 * validates, hides the keyboard, copies the values into the shared stateModel and forwards it,
 * while negative forwards a cancel.
 */
package com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.ButtonActionListener;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomFloatingActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButtonType;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.NavigationRowField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.handlers.HybridLinkActionHandler;
import com.beltera.mcs.handlers.NavigationViewActionHandler;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * Fragment used to display the dynamic form flow.
 * Uses {@link StateModel} to build the form fields flow
 */


public class DynamicFieldsFlowFragment extends Fragment implements ButtonActionListener {
    /**
     * Receives each form component's view in the order the form lists them.
     */
    private LinearLayout dynamicViewContainer;
    private LinearLayout buttonContainer;
    /**
     * Root constraint layout; floating buttons are added here and pinned to its bottom-end corner.
     */
    private ConstraintLayout constraintContainer;
    /**
     * Built in renderForm; stays null until then or when the engine returns no form, and
     * handleSubmit does nothing while it is null.
     */
    private Form form;
    /**
     * Set in onAttach only when the host context implements the interface; while null, title,
     * submit and cancel events are dropped.
     */
    private DynamicFieldsFlowEventListener eventListener;
    /**
     * Read from the arguments; handleSubmit writes the form values back into this same object
     * before passing it on.
     */
    private StateModel stateModel;
    /**
     * Last component whose isOTPView is true; with several such fields, the later one wins.
     */
    private DynamicEditTextLayout otpField;


    /**
     * This method initialises the views identified in the fragment.
     */
    private void bindViews(View parent) {
        // Runs from onCreateView, so these containers exist before onActivityCreated renders into
        // them.
        constraintContainer = parent.findViewById(R.id.constraintLayout);
        dynamicViewContainer = parent.findViewById(R.id.dynamicViewContainer);
        buttonContainer = parent.findViewById(R.id.buttonContainer);
    }


    /**
     * Renders subclasses of {@link BaseDynamicView} to the UI.
     *
     * @param mForm - form whose dynamic views should be added
     * @param dynamicViewContainer - container view where the views should be added
     */
    private void addFormComponents(Form mForm, LinearLayout dynamicViewContainer) {
        // A null component list adds nothing; null entries fail every instanceof check and are
        // skipped at the addView step.
        if (mForm.getComponents() != null) {
            for (BaseDynamicView model : mForm.getComponents()) {

                // Link and navigation rows get handlers built from the host activity and
                // stateModel; the activity argument is null when the host is not a
                // BaseWorkFlowActivity.
                if (model instanceof HybridLinkField) {
                    ((HybridLinkField) model).setLinkViewClickListener(new HybridLinkActionHandler(getWorkFlowActivity(), stateModel));
                }

                if (model instanceof NavigationRowField) {
                    ((NavigationRowField) model).setItemClickListener(new NavigationViewActionHandler(getWorkFlowActivity(), stateModel));
                }

                if (model instanceof DynamicEditTextLayout) {
                    DynamicEditTextLayout dynamicEditText = (DynamicEditTextLayout) model;
                    if (dynamicEditText.isOTPView()) {
                        otpField = (DynamicEditTextLayout) model;
                    }
                }

                // Only the view from getView is attached; the component object stays in the form
                // for later validation and value reading.
                if (model != null) {
                    dynamicViewContainer.addView(model.getView());
                }
            }
        }
    }

        /**
     * Builds the form from the given state model and renders its components and buttons
     *
     * @param stateModel - state model the form is built from
     */
    private void renderForm(StateModel stateModel) {
        // The engine is built from the hosting activity, and getViews turns the state model into a
        // Form.
        WorkFlowUiBuildEngine engine = new WorkFlowUiBuildEngine(getActivity());

        form = engine.getViews(stateModel);

        // With no form, nothing is rendered: no title, no components and no buttons.
        if (form == null) {
            return;
        }

        if (eventListener != null) {
            String pageTitle = form.getPageTitle();
            // A null or empty title is sent as an empty string, so the listener never receives
            // null from here.
            eventListener.setTitle(TextUtils.isEmpty(pageTitle) ? "" : form.getPageTitle());
        }

        addFormComponents(form, dynamicViewContainer);

        renderActionButtons(form, buttonContainer);

    }

    /**
     * Renders the action buttons of the form
     *
     * @param buttonContainer - container view where the button should be added
     */
    private void renderActionButtons(Form form, LinearLayout buttonContainer) {
        // A null or empty button list hides the whole button row.
        if (form.getActionButtonList() == null || form.getActionButtonList().isEmpty()) {
            buttonContainer.setVisibility(View.GONE);
            return;
        }

        buttonContainer.setVisibility(View.VISIBLE);

        // CustomActionButtons go into the row; floating buttons go onto the constraint layout.
        for (FormActionButton model : form.getActionButtonList()) {
            if (model instanceof CustomActionButton) {
                addActionButton(buttonContainer, model);
            } else if (model instanceof FloatingActionButton) {
                addFloatingButton((CustomFloatingActionButton) model);
            } else {
                buttonContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The clicked view is not used; the cancel is only forwarded to the listener.
     */
    private void handleCancel(View view) {
        if (eventListener != null) {
            eventListener.onCancelAction();
        }
    }

    /**
     * Instructs the input method service to hide the on screen keyboard.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(StringDecryptor.decrypt(142, "ga`dfLypb\u007fw}"))).hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private void addFloatingButton(CustomFloatingActionButton actionButton) {
        // The fixed id lets the ConstraintSet below refer to the button; every floating button
        // gets this same id.
        actionButton.setId(R.id.dynamic_floating_button);

        actionButton.setButtonActionListener(this);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // One 16dp value serves as both the end and bottom margin.
        int buttonMargin = (int) getResources().getDimension(R.dimen.dim_16dp);

        // The button has to be in the layout before clone runs, so that the cloned set holds an
        // entry for it.
        constraintContainer.addView(actionButton, params);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintContainer);
        // End-to-end and bottom-to-bottom links place the button in the container's bottom-end
        // corner, 16dp in from each edge.
        constraintSet.connect(R.id.dynamic_floating_button, ConstraintSet.END, constraintContainer.getId(), ConstraintSet.END, buttonMargin);
        constraintSet.connect(R.id.dynamic_floating_button, ConstraintSet.BOTTOM, constraintContainer.getId(), ConstraintSet.BOTTOM, buttonMargin);
        constraintSet.applyTo(constraintContainer);
    }

    /**
     * This method adds a {@link FormActionButton} to the container and sets the click listener
     */
    private void addActionButton(LinearLayout layoutContainer, FormActionButton btn) {

        // renderActionButtons only passes CustomActionButton instances, so this cast holds for its
        // calls.
        CustomActionButton button = (CustomActionButton) btn;

        button.setButtonActionListener(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.primary_button_height_horizontal));

        // A weight of 1 gives each button an equal share of the row's spare space.
        params.weight = 1;
        params.gravity = Gravity.END;

        int buttonMarginHorizontal = (int) getResources().getDimension(R.dimen.dim_16dp);
        int buttonMarginVertical = (int) getResources().getDimension(R.dimen.dim_8dp);

        // Gives 16dp on the left and right and 8dp on the top and bottom around each button.
        params.setMargins(buttonMarginHorizontal,
                buttonMarginVertical,
                buttonMarginHorizontal,
                buttonMarginVertical);

        layoutContainer.setVisibility(View.VISIBLE);
        layoutContainer.addView(btn.getView(), params);
    }

    /**
     * Get current instance of {@link BaseWorkFlowActivity}
     *
     * @return - Base activity which extends BaseWorkFlowActivity
     */
    private BaseWorkFlowActivity getWorkFlowActivity() {
        // Any other host gives null, which is then passed into the link and navigation handlers.
        if (getActivity() instanceof BaseWorkFlowActivity) return (BaseWorkFlowActivity) getActivity();
        return null;
    }

    private void handleSubmit(View view) {
        // The steps run in order: form present, fields validated and valid, keyboard hidden, then
        // values copied and forwarded.
        if (form == null) {
            return;
        }

        // validateFields has to run first so that areFieldsValid reflects the current input.
        form.validateFields();

        if (!form.areFieldsValid()) {
            return;
        }

        hideKeyboard();

        if (eventListener != null) {
            // Values are copied only when a listener exists; without one, stateModel is left
            // unchanged.
            FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
            eventListener.onSubmitAction(stateModel);
        }
    }

    /**
     * Creates an instance of {@link DynamicFieldsFlowFragment}
     *
     * @param stateModel - state model the form is built from
     * @return - fragment instance
     */
    public static DynamicFieldsFlowFragment createInstance(StateModel stateModel) {
        // The model is stored as a serializable argument, which the fragment framework keeps when
        // it recreates the fragment.
        DynamicFieldsFlowFragment fragment = new DynamicFieldsFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecryptor.decrypt(5, "nc~Wz~jxh"), stateModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns generic form representation
     *
     * @return - instance of {@link Form}
     */
    public Form getForm() {
        // Returns null before onActivityCreated has rendered, or when the engine built no form.
        return form;
    }

    /**
     * {@link ButtonActionListener} callback handler
     *
     * @param view       - clicked button view
     * @param buttonType - {@link FormActionButtonType#POSITIVE} or {@link FormActionButtonType#NEGATIVE}
     */
    @Override
    public void onActionButtonClicked(View view, FormActionButtonType buttonType) {
        // Button types other than POSITIVE and NEGATIVE are ignored.
        if (buttonType == FormActionButtonType.POSITIVE) {
            handleSubmit(view);
        }else if(buttonType == FormActionButtonType.NEGATIVE) {
            handleCancel(view);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments or a stored value, stateModel stays null and renderForm is still
        // called with it.
        if (getArguments() != null) {
            if (getArguments().getSerializable(StringDecoder.decode("tex]ppdrb", 1311)) != null) {
                stateModel = (StateModel) getArguments().getSerializable(StringDecoder.decode("lmpUxxlzj", 775));
            }
        }

        // This runs after onCreateView, so the bound containers are ready to receive views.
        renderForm(stateModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the interface still works, but receives no events.
        if (context instanceof DynamicFieldsFlowEventListener) {
            eventListener = (DynamicFieldsFlowEventListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager attaches the
        // returned view itself.
        View parent = inflater.inflate(R.layout.dynamic_fields_flow_fragment, container, false);

        bindViews(parent);

        return parent;
    }

    @Override
    public void onPause() {
        // The engine clears the form's fields before pausing; form can be null here if rendering
        // produced nothing.
        WorkFlowUiBuildEngine.clearFormFields(form);
        super.onPause();
    }

    public void updateOTP(String otp) {
        // Does nothing when rendering found no OTP field.
        if (otpField != null) otpField.setText(otp);
    }

    /**
     * Interface which is used to pass the form events to the host activity
     */
    public interface DynamicFieldsFlowEventListener {
        /**
         * Receives the same stateModel instance after the form values have been assigned to it.
         */
        void onSubmitAction(StateModel stateModel);

        void onCancelAction();

        /**
         * renderForm passes an empty string rather than null for a missing title.
         */
        void setTitle(String title);
    }
}
