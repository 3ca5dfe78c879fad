/*
 * Shows a workflow page for updating contact details: onCreate prepares the controllers, binds the
 * layout's views, then fills them from the current stateModel. Each state parameter decides which
 * text goes into the title, the description or a contact-link view. The Contact Us button and the
 * contact link both cancel the flow and open the ContactUs activity, while the back button only
 * cancels it. The layout set by buildUserInterface must already be the content view before
 * bindViews runs, or the findViewById lookups fail.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.ContactUsView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UpdateContactInfoWorkFlowActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate {

    /**
     * These three views are assigned in bindViews and written by populateStateParameters, so
     * binding must happen before population.
     */
    TextView pageTitleView;
    TextView pageDescriptionView;
    ContactUsView contactUsDescriptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before populateStateParameters, which calls workFlowUiBuildEngine.getView for
        // every parameter.
        initControllers();
        bindViews();
        populateStateParameters(this.stateModel);
    }

    /**
     * A null model does nothing. Labels are applied only when non-null, and a later parameter
     * overwrites an earlier one aimed at the same view. For example, if both
     * CONTACT_US_DESCRIPTION and NO_TENURE_DESCRIPTION are present, whichever comes last in the
     * list sets pageDescriptionView.
     */
    private void populateStateParameters(StateModel currentStateModel){
        if(currentStateModel!=null){
            // Replaces the default title set in buildUserInterface, but only when the model
            // supplies a non-empty one.
            if(!StringUtils.isEmpty(currentStateModel.getPageTitle())){
                applyPageTitle(currentStateModel.getPageTitle());
            }

            List<StateParameterModel> stateParameterList = currentStateModel.getStateParameterList();
            List<BaseDynamicView> dynamicViews = new ArrayList<>();
            if(stateParameterList!=null){
                for(StateParameterModel stateParam : stateParameterList){
                    BaseDynamicView view = null;
                    // A key that matches none of the names checked below still gets its view
                    // built, but it changes no text.
                    StateParameterName stateParameterName = StateParameterName.get(stateParam.getStateParamKey());
                    view=workFlowUiBuildEngine.getView(stateParam);
                    if(stateParameterName==StateParameterName.CONTACT_US_TITLE ){
                        if(stateParam.getDisplayLabel()!=null){
                            pageTitleView.setText(stateParam.getDisplayLabel());
                        }
                    }
                    if(stateParameterName==StateParameterName.CONTACT_US_DESCRIPTION || stateParameterName==StateParameterName.NO_TENURE_DESCRIPTION) {
                        if(stateParam.getDisplayLabel()!=null){
                            pageDescriptionView.setText(stateParam.getDisplayLabel());
                        }
                    }
                    if(stateParameterName==StateParameterName.CONTACT_US_DESCRIPTION_2 || stateParameterName==StateParameterName.NO_TENURE_CONTACT_US ) {
                        if(stateParam.getDisplayLabel()!=null){

                            // Makes the view render the label and its contact link in a single
                            // text view, set before the label is assigned.
                            this.contactUsDescriptionView.setNeedToHaveSingleTextViewWithContactUsLink(true);

                            this.contactUsDescriptionView.setValue(stateParam.getDisplayLabel());
                            // The link's view, type and bundle are passed on but not used by the
                            // handler.
                            this.contactUsDescriptionView.setLinkViewClickListener((linkView, linkType, bundle) -> {
                                onContactLinkClicked(linkView, linkType, bundle);
                            });
                        }
                    }

                    dynamicViews.add(view);
                }
            }
        }
    }

    /**
     * Gives a link tap the same result as the Contact Us button: the flow is cancelled first, then
     * the ContactUs screen opens.
     */
    private void onContactLinkClicked(View linkView, LinkType linkType, Bundle bundle) {
        onFlowCanceled();
        openContactUs();
    }

    private void bindViews() {
        pageTitleView = findViewById(R.id.text_page_title);
        pageDescriptionView = findViewById(R.id.text_page_description);
        contactUsDescriptionView=findViewById(R.id.text_page_description2);

        //bottom buttons
        Button contactUsButton = findViewById(R.id.button_contact_us);
        contactUsButton.setText(R.string.app_global_contactUs_text);
        contactUsButton.setAllCaps(false);
        // Both bottom buttons use this activity as their listener, and onClick tells them apart by
        // view id.
        contactUsButton.setOnClickListener(this);
        SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
        // The feature key is decoded at runtime. If that feature is disabled, the button is hidden
        // but keeps its listener.
        int seed = StringDecoder.seed();
        if (!systemConfig.isFeatureEnable(StringDecoder.decode(seed * 4 % seed == 0 ? ""
                : StringDecryptor.decrypt(83, ""), -39))) {
            contactUsButton.setVisibility(View.GONE);
        }

        Button backButton = findViewById(R.id.button_back);
        backButton.setText(R.string.dcs_back_text);
        backButton.setOnClickListener(this);
        backButton.setAllCaps(false);
    }

    private void initControllers() {
        // The null checks keep any instance that already exists, so calling this again creates
        // nothing new.
        if (workFlowUiBuildEngine == null) {
            workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        }

        if (paymentPayoffController == null) {
            // This activity is passed twice, as the context and as the ViewInterfaceDelegate whose
            // callbacks are implemented below.
            paymentPayoffController = new PaymentPayoffViewController(this, this);
        }
    }

    @Override
    public void buildUserInterface() {
        int seed = StringDecryptor.seed();
        // The service name is decrypted at runtime. The cast to LayoutInflater only succeeds if
        // the name resolves to the layout-inflater service.
        String inflaterService = StringDecryptor.decrypt(64,
                seed * 4 % seed != 0 ? StringDecryptor.decrypt(76, "") : "");
        LayoutInflater inflater = (LayoutInflater) getSystemService(inflaterService);
        // Inflated with a null root, so the layout's root parameters are not resolved against any
        // parent.
        View view = inflater.inflate(R.layout.layout_update_contact_workflow, null);
        setMainContent(view);
        applyPageTitle(getString(R.string.update_contact_page_title_text));
    }


    @Override
    public void navigateToOtherView(Object object) {
        // Only dismisses the loading dialog, and the passed object is ignored.
        super.dismissLoadingDialog();
    }

    @Override
    public void hideBlockingLoadingDialog() {
        this.dismissLoadingDialog();
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop(), so the base class sees false during its own stop
        // handling.
        canClearFieldOnStop = false;
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Contact Us cancels the flow and then opens the ContactUs screen; back only cancels the
        // flow.
        if (v.getId() == R.id.button_contact_us) {
            onFlowCanceled();
            openContactUs();
        } else if (v.getId() == R.id.button_back) {
            onFlowCanceled();
        }
    }

    private void openContactUs(){
        Intent contactUs = new Intent(this.getApplicationContext(), ContactUs.class);
        startActivity(contactUs);
    }

    /***********************************************************************************************
     *****************					Application specific UI updates					*******************
     ***********************************************************************************************/
    /**
     * Applies the top page title.
     */
    private void applyPageTitle(String pageTitle) {
        setTitleBar(true, false, true, pageTitle);
        // The title takes focus and sends a focus event so accessibility services announce it each
        // time the title changes.
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Removing the listener leaves the right icon with no tap action on this page.
        mIconRight.setOnClickListener(null);
    }
}
