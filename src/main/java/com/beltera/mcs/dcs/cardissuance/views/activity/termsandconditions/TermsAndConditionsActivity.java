/*
 * Shows terms and conditions in a WebView as one step of the card issuance journey.
 * buildUserInterface inflates the layout, binds the views, reads term ids from the intent and asks
 * TermsAndConditionsViewController for the first one, and the controller answers through the
 * listener callbacks here. Accepting sends an update with 1. When the controller reports success,
 * DcsJourneyFlowManager moves to the next journey, and that step's success callback clears the
 * loading view.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.TermsAndConditionsViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TermsAndConditionsViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.AutoResizeTextView;

import java.util.ArrayList;

public class TermsAndConditionsActivity extends DcsBaseActivity implements TermsAndConditionsViewListener, View.OnClickListener, NextJourneyCallBack {

    private TermsAndConditionsViewController viewController;
    private WebView webView;
    private Button acceptButton;
    private Button declineButton;

    private ArrayList<Integer> termsIds;

    @Override
    public void buildUserInterface() {

        // The activity is passed as both arguments; because it implements
        // TermsAndConditionsViewListener, fetch and update results arrive at onFetchTermsSuccess
        // and onTermsUpdateSuccess.
        viewController = new TermsAndConditionsViewController(this, this);

        int key = StringDecryptor.equals();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.equals(1,
                key * 4 % key == 0 ? "" : StringDecoder.split("", 79)));
        View contentView = inflater.inflate(R.layout.activity_terms_conditions, null);
        setMainContent(contentView);

        setTitleBarWithCloseMenu(getString(R.string.tnc_page_title), DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        setEnableDcsScreenExitPopup(true);
        // Views are bound before the fetch starts so that webView is set by the time
        // onFetchTermsSuccess writes into it.
        bindViews();

        loadIntentExtras();

        fetchFirstTerms();
    }

    private void bindViews() {

        webView = findViewById(R.id.terms_conditions_webview);
        acceptButton = findViewById(R.id.button_terms_conditions_accept);
        declineButton = findViewById(R.id.button_terms_conditions_decline);
        ImageView backImage = findViewById(R.id.imageBack);
        AutoResizeTextView txtBack = findViewById(R.id.txtBack);

        webView.getSettings().setJavaScriptEnabled(true);
        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        txtBack.setOnClickListener(this);

        // The back arrow is hidden from screen readers, leaving txtBack as the announced back
        // control; both still handle clicks.
        backImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void loadIntentExtras() {

        // With no intent, termsIds stays null, and fetchFirstTerms then shows the empty-list error
        // dialog.
        if (getIntent() != null) {
            int key = StringDecoder.split();
            // Unchecked cast; a missing extra yields null rather than an exception.
            termsIds = (ArrayList<Integer>) getIntent().getSerializableExtra(StringDecoder.split(key * 5 % key != 0
                    ? StringDecoder.split("", 121) : "", 5));
        }
    }

    private void fetchFirstTerms() {

        // Only the first id is requested. A null or empty list shows an error dialog instead, and
        // no request is made.
        if (termsIds != null && !termsIds.isEmpty()) {
            showLoadingDialog(this);
            viewController.fetchTermsAndConditions(termsIds.get(0));
        } else {
            OnDotDialogUtils.showMessageDialog(this,
                    getString(R.string.dcs_error_dialog_title),
                    getString(R.string.dcs_content_list_is_empty));
        }
    }

    @Override
    public void onFetchTermsSuccess(String termsURL) {
        if (termsURL != null) {
            int key = StringDecoder.split();
            String type = StringDecoder.split(key * 4 % key != 0 ? StringDecryptor.equals(32, "") : "", 1045);
            int key1 = StringDecoder.split();
            // termsURL is loaded as the page data itself, not navigated to, with no base or
            // history URL; a null value leaves the WebView unchanged.
            webView.loadDataWithBaseURL(null,
                    termsURL,
                    type,
                    StringDecoder.split(key1 * 5 % key1 != 0 ? StringDecryptor.equals(61, "") : "", 106),
                    null);
        }
    }

    @Override
    public void onTermsUpdateSuccess() {
        try {
            // The activity is both the context and the NextJourneyCallBack, so
            // onNextJourneySuccess runs when the move succeeds.
            DcsJourneyFlowManager.get().moveToNextJourney(this, this);
        } catch (TermsAndConditionsActivity$IOException ignored) {
        }
    }

    @Override
    public void onNextJourneySuccess() {
        dismissDcsLoadingView();
    }

    @Override
    public void onClick(View view) {
        // Accept and decline are matched by reference to the stored fields, while the back image
        // and text are matched by id because bindViews keeps them only as locals.
        try {
            if (view == acceptButton) {
                updateTerms(1);
            } else if (view == declineButton) {

                showTermsDeclinePopup(this);
            } else if (view.getId() == R.id.txtBack || view.getId() == R.id.imageBack) {
                onBackPressed();
            }
        } catch (TermsAndConditionsActivity$IOException ignored) {
        }
    }

    /**
     * Shows the loading dialog before handing the flag to the controller; 1 marks acceptance and
     * is the only value sent from this class.
     */
    private void updateTerms(int isAccepted) {
        try {

            showLoadingDialog(this);
            viewController.updateTermsAndConditions(isAccepted);
        } catch (TermsAndConditionsActivity$IOException ignored) {
        }
    }
}
