package com.beltera.mcs.views.creditwellness.userverification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that displays the user verification user interface.
 */
public class CreditWellnessUserVerificationActivity extends BaseWorkFlowActivity {

    /* UI Elements */
    private LinearLayout socialSecurityInformationContainer;

    /**
     * Inflates the SSN verification layout into the main content and sets up the title bar. A zero
     * key from StringDecryptor.equals() makes the modulo below throw ArithmeticException.
     */
    @Override
    public void buildUserInterface() {
        /* Resolve the encoded service name */
        int decoderKey = StringDecryptor.equals();

        /* Inflate the content */
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecryptor.equals(253,
                decoderKey * 3 % decoderKey == 0 ? "1?&otv\\mk`ki}oy" : StringDecryptor.equals(5, "\ud838\udf09")));

        // If no inflater is returned, nothing is shown and the title bar and right icon are left
        // unchanged.
        if(layoutInflater != null) {
            View mainLayoutView = layoutInflater.inflate(R.layout.activity_credit_wellness_ssn_verification, null);

            /* Add the content */
            setMainContent(mainLayoutView);

            /* Set the title bar */
            setTitleBar(true, false, true, getString(R.string.app_credit_score_enrollment_user_verification_title_text));

            /* Set initial focus */
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();

            /* Announce the title for accessibility */
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            /* Disable the right icon click */
            mIconRight.setOnClickListener(null);
        }
    }

    /**
     * Controllers and views must be set up before buildForm, which uses the build engine and the
     * SSN container.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Init controllers */
        initControllers();

        /* Bind view */
        bindViews();

        /* Build the form using the state model */
        buildForm();
    }

    /**
     * This function is used to initialize some controllers used by this activity.
     */
    private void initControllers() {
        /* Init Controllers */
        controller = new CreditWellnessUserVerificationController(this, this);
        creditWellnessViewController = new CreditWellnessViewController(this, this);
        workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
    }

    /**
     * This method is used to bind the required views.
     */
    private void bindViews() {
        /* Get the container for SSN information */
        socialSecurityInformationContainer = findViewById(R.id.socialSecurityInformationContainer);

        /* Bind the buttons */
        Button buttonCancel = findViewById(R.id.buttonCancel);
        Button buttonSubmit = findViewById(R.id.buttonSubmit);
        buttonCancel.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
    }

    /**
     * This function is used to build the form from the state model.<br>
     * It creates a view for each state parameter and places the SSN field in its container.
     */
    private void buildForm() {
        /* Create a new form object */
        Form form = new Form();
        // The field and the local refer to the same Form, so setting components later also updates
        // this.form.
        this.form = form;

        /* Get the state parameters from the model */
        List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();
        List<BaseDynamicView> formBaseDynamicViewList = new ArrayList<>();

        // A null parameter list still sets an empty component list on the form.
        if(stateParameterList != null) {
            // Every parameter's view joins the form, but only a BOXED_TEXT SSN is added to the
            // layout. FULL_SSN or TEXT parameters are part of the form without being displayed.
            for (StateParameterModel stateParameterModel : stateParameterList) {
                /* Get the type of the parameter */
                StateParameterType stateParameterType = StateParameterType.get(stateParameterModel.getParamType());

                /* Get the name of the parameter */
                StateParameterName stateParameterName = StateParameterName.get(stateParameterModel.getStateParamKey());

                /* Get view from the view builder engine */
                BaseDynamicView baseDynamicView = workFlowUiBuildEngine.getView(stateParameterModel);

                /* If the state parameter is the SSN, add its view to the SSN container */
                if(stateParameterType == StateParameterType.BOXED_TEXT && stateParameterName == StateParameterName.SSN) {
                    /* Add to the linear layout */
                    socialSecurityInformationContainer.addView(baseDynamicView.getView());
                }

                /* Add the base dynamic view to the list and then to the form */
                formBaseDynamicViewList.add(baseDynamicView);
            }
        }

        /* Set the form components */
        form.setComponents(formBaseDynamicViewList);

        /* Set action done for the last edit text */
        setImeOptionDoneForLastTextField(formBaseDynamicViewList);
    }
}
