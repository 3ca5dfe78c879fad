package com.beltera.mcs.views.creditwellness.userverification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that displays the user details user interface.
 */
public class CreditWellnessUserDetailsActivity extends BaseWorkFlowActivity {

    /* UI Elements */
    private TextView textViewSectionUserInformation;
    private TextView textViewSectionContactInformation;
    private TextView textViewSectionSecurityInformation;
    private LinearLayout linearLayoutUserInformationContainer;
    private LinearLayout linearLayoutContactInformationContainer;
    private LinearLayout linearLayoutSecurityInformationContainer;

    /**
     * Inflates the user details layout into the main content and sets up the title bar. If the
     * system returns no inflater, nothing is shown and the title bar and right icon are left as
     * they were.
     */
    @Override
    public void buildUserInterface() {
        /* Resolve the encoded service name */
        int decoderKey = StringDecoder.split();
        String serviceName;
        // The key chooses which encoded form of the service name is decoded below. A zero key
        // makes the modulo throw ArithmeticException.
        if (decoderKey * 5 % decoderKey != 0) {
            serviceName = StringDecryptor.equals(31, ".226622>");
        } else {
            serviceName = "+)0%>8\u0012'!6=3'1'";
        }

        /* Inflate the content */
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecoder.split(serviceName, 231));

        if(layoutInflater != null) {
            View mainLayoutView = layoutInflater.inflate(R.layout.activity_credit_wellness_user_details, null);

            /* Add the content */
            setMainContent(mainLayoutView);

            /* Set the title bar */
            setTitleBar(true, false, true, getString(R.string.app_credit_score_enrollment_user_verification_title_text));

            /* Set initial focus */
            mTitlebarText.setFocusable(true);
            // The title is made focusable and given focus before the focus event is sent, so the
            // announced event matches the view that actually holds focus.
            mTitlebarText.requestFocus();

            /* Announce the title for accessibility */
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            /* Disable the right icon click */
            mIconRight.setOnClickListener(null);
        }
    }

    /**
     * Controllers must exist and views must be bound before buildForm runs, because it takes every
     * field view from the build engine and adds them to the bound containers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Init controllers */
        initControllers();

        /* Bind view */
        bindViews();

        /* Build the form using the state model */
        buildForm(stateModel);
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
        /* Get the section titles */
        textViewSectionUserInformation = findViewById(R.id.textViewSectionUserInformation);
        textViewSectionContactInformation = findViewById(R.id.textViewSectionContactInformation);
        textViewSectionSecurityInformation = findViewById(R.id.textViewSectionSecurityInformation);

        /* Get the containers to add form fields */
        linearLayoutContactInformationContainer = findViewById(R.id.linearLayoutContactInformationContainer);
        linearLayoutUserInformationContainer = findViewById(R.id.linearLayoutUserInformationContainer);
        linearLayoutSecurityInformationContainer = findViewById(R.id.linearLayoutSecurityInformationContainer);

        /* Bind the buttons */
        Button buttonCancel = findViewById(R.id.buttonCancel);
        Button buttonSubmit = findViewById(R.id.buttonSubmit);
        // Both buttons report their clicks to this activity's click listener.
        buttonCancel.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
    }

    /**
     * This function is used to build the form from the state model.<br>
     * It creates a view for each state parameter and places it in its section.
     *
     * @param stateModel The model from which the form is to be built
     */
    private void buildForm(StateModel stateModel) {
        /* Create a new form object */
        form = new Form();

        // With no state model, the form keeps no components and no fields are placed. Each section
        // is then hidden unless its container already holds views.
        if(stateModel != null) {
            /* Get the state parameters from the model */
            List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();
            // Every parameter's view goes into this list, in parameter order, whether or not a
            // section takes it. A field with no section is still part of the form but is not
            // displayed.
            List<BaseDynamicView> formBaseDynamicViewList = new ArrayList<>();

            if(stateParameterList != null) {
                for (StateParameterModel stateParameterModel : stateParameterList) {
                    /* Get the type of the parameter */
                    StateParameterType stateParameterType = StateParameterType.get(stateParameterModel.getParamType());

                    /* Get the name of the parameter */
                    StateParameterName stateParameterName = StateParameterName.get(stateParameterModel.getStateParamKey());

                    /* Get view from the view builder engine */
                    BaseDynamicView baseDynamicView = workFlowUiBuildEngine.getView(stateParameterModel);

                    /* Add the base dynamic view to the section */
                    addFieldToSection(stateParameterType, stateParameterName, baseDynamicView);

                    /* Add the base dynamic view to the list and then to the form */
                    formBaseDynamicViewList.add(baseDynamicView);
                }
            }

            /* Set the form components */
            form.setComponents(formBaseDynamicViewList);

            /* Set action done for the last edit text */
            setImeOptionDoneForLastTextField(formBaseDynamicViewList);
        }

        /* Update the visibility of each section */
        updateSectionVisibility(linearLayoutUserInformationContainer, textViewSectionUserInformation);
        // These calls run after all fields are placed, since visibility depends on each
        // container's final child count.
        updateSectionVisibility(linearLayoutContactInformationContainer, textViewSectionContactInformation);
        updateSectionVisibility(linearLayoutSecurityInformationContainer, textViewSectionSecurityInformation);
    }

    /**
     * This function is used to add the view to the appropriate container based on the parameter type and name
     *
     * @param stateParameterType the state parameter type
     * @param stateParameterName the state parameter name
     * @param baseDynamicView the dynamic view to be added
     */
    private void addFieldToSection(StateParameterType stateParameterType, StateParameterName stateParameterName, BaseDynamicView baseDynamicView) {
        try {
            // Only TEXT and BOXED_TEXT parameters are placed. Any other type, or a name not listed
            // below, gets no section. The null check is needed because a switch on a null enum
            // throws NullPointerException.
            if(stateParameterType == StateParameterType.TEXT && stateParameterName != null) {
                /* A regular text field would fall in this category. So identify the name of the field and add to the appropriate container */
                switch (stateParameterName) {
                    case FIRST_NAME:
                    case MIDDLE_NAME:
                    case LAST_NAME:
                    case EMAIL:
                    case DOB:
                        /* Add to the user information container */
                        linearLayoutUserInformationContainer.addView(baseDynamicView.getView());
                        break;

                    case ADDRESS_LINE1:
                    case ADDRESS_LINE2:
                    case CITY:
                    case STATE:
                    case ZIP:
                        /* Add to the contact information container */
                        linearLayoutContactInformationContainer.addView(baseDynamicView.getView());
                        break;

                    // An SSN given as plain TEXT lands in the same security section as the boxed
                    // form below.
                    case SSN:
                    case FULL_SSN:
                        /* Add to the security information container */
                        linearLayoutSecurityInformationContainer.addView(baseDynamicView.getView());
                        break;
                }
            }
            else if(stateParameterType == StateParameterType.BOXED_TEXT && (stateParameterName == StateParameterName.SSN || stateParameterName == StateParameterName.FULL_SSN)) {
                /* A boxed text field would fall in this category. So identify the name of the field and add to the appropriate container */
                /* Add to the security information container */
                linearLayoutSecurityInformationContainer.addView(baseDynamicView.getView());
            }
        }catch(ParseException parseException){
            /* Do nothing */
        }
    }

    /**
     * This function is used to control the visibility of a specific section.<br>
     * Here a section is a collection of 2 ui components, the 'titleTextView' and the 'linearLayoutContainer'<br>
     * The 'linearLayoutContainer' is checked for children at run time and if there are children, then the 'titleTextView' and the 'linearLayoutContainer' are made visible ; otherwise they are hidden.
     * @param linearLayoutContainer the container whose child is to be counted
     * @param titleTextView the title of the section
     */
    private void updateSectionVisibility(LinearLayout linearLayoutContainer, TextView titleTextView) {
        // An empty section hides its title as well, so no heading is shown without fields. GONE
        // also removes the section from the layout space.
        if(linearLayoutContainer.getChildCount() > 0) {
            linearLayoutContainer.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
        }
        else {
            linearLayoutContainer.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
        }
    }
}
