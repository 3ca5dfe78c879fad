/*
 * Shows terms and conditions taken from the current workflow state in an embedded web view, and
 * lets the user accept or decline them. onCreate sets the title bar and places a WebViewFragment
 * in the fragment container. Once the fragment reports it was added, the page loads from the base
 * URL joined with the HTML held in the state model. The accept and decline buttons stay hidden
 * until the page finishes loading. Accept asks the WorkFlowInteractor for the next state behind a
 * loading dialog, which is dismissed when a response, error or state change arrives; decline
 * cancels the flow.
 */
package com.beltera.mcs.views.creditwellness.termsandconditions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.webview.WebViewFragment;

import java.util.List;
import java.util.Map;

/**
 * Acts as the fragment's event listener, so it hears when the fragment is added and when page
 * loads start and finish, and it receives both button clicks through onClick.
 */
public class DisplayTermsActivity extends BaseWorkFlowActivity implements WebViewFragment.WebViewEventsListener {

    /**
     * Created and stored by addWebViewFragment during onCreate; onFragmentAdded reads it to load
     * the page, so it must be set before the fragment reports back.
     */
    private WebViewFragment webViewFragment;
    /**
     * Container of the accept and decline buttons; found in initViews, hidden there, and shown
     * again only by onPageLoadFinished.
     */
    private LinearLayout buttonLayout;


    @Override
    public void showError(String errorMessage) {
        try {
            showToast(errorMessage, false);
        } catch (DisplayTermsActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Only dismisses the loading dialog shown by acceptTerms; the code and message are not
     * displayed.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        dismissLoadingDialog();
    }


    /**
     * Dismisses the dialog before delegating to the base activity's no-argument onError.
     */
    @Override
    public void onError(McsApiResponse<?> response) {
        try {
            dismissLoadingDialog();
            onError();
        } catch (DisplayTermsActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void configureTitleBar() {
        // Falls back to an empty title when no state model is present.
        setTitleBar(true, false, false, stateModel != null ? stateModel.getPageTitle() : "");
    }

    /**
     * Every condition here tests Integer.parseInt("0"), which is zero, or a stage set from it, so
     * the path is fixed. A new WebViewFragment is stored in the field, a transaction is begun on
     * the support fragment manager, and R.id.fragmentContainer is replaced with that fragment. The
     * branches that would leave the transaction null never run.
     */
    private void addWebViewFragment() {
        WebViewFragment webViewFragment = new WebViewFragment();
        String str = "0";
        int flag = Integer.parseInt("0");
        WebViewFragment webViewFragment2 = null;
        int stage;
        String str2;
        FragmentManager fragmentManager;
        if (flag != 0) {
            stage = 8;
            str2 = "0";
            fragmentManager = null;
        } else {
            this.webViewFragment = webViewFragment;
            fragmentManager = getSupportFragmentManager();
            str2 = "0";
            stage = 10;
        }
        FragmentTransaction transaction;
        if (stage != 0) {
            transaction = fragmentManager.beginTransaction();
        } else {
            transaction = null;
            str = str2;
        }
        int containerId;
        if (Integer.parseInt(str) != 0) {
            containerId = 1;
        } else {
            containerId = R.id.fragmentContainer;
            webViewFragment2 = this.webViewFragment;
        }
        // commit() schedules the replacement instead of running it immediately, so the fragment
        // attaches after this method returns.
        transaction.replace(containerId, webViewFragment2).commit();
    }

    /**
     * Returns the value of the first state parameter whose type is HTML_CONTENT, whose key is
     * TERMS_AND_CONDITIONS and whose value is non-null, cast to String. Later matching entries are
     * ignored. Returns null when there is no state model, no parameter list or no match.
     */
    private String getTermsAndConditionsHtml() {
        if (this.stateModel != null) {
            List<StateParameterModel> stateParameterList = this.stateModel.getStateParameterList();
            if (stateParameterList != null) {
                for (StateParameterModel next : stateParameterList) {
                    StateParameterModel model;
                    String paramType;
                    if (Integer.parseInt("0") != 0) {
                        model = null;
                        paramType = null;
                    } else {
                        model = next;
                        paramType = model.getParamType();
                    }
                    // Both lookups run on each parameter's raw strings; a parameter whose type or
                    // key maps to anything else is skipped.
                    StateParameterType stateParameterType = StateParameterType.get(paramType);
                    StateParameterName stateParameterName = StateParameterName.get(model.getStateParamKey());
                    if (stateParameterType == StateParameterType.HTML_CONTENT && stateParameterName == StateParameterName.TERMS_AND_CONDITIONS && model.getValue() != null) {
                        return (String) model.getValue();
                    }
                }
            }
        }
        return null;
    }

    private void hideButtonLayout() {
        try {
            this.buttonLayout.setVisibility(View.GONE);
        } catch (DisplayTermsActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Inflates the terms layout with no parent, installs it with setMainContent, finds the button
     * container and both buttons, and registers this activity as their click listener. Each zero
     * test resolves to the same branch, so acceptStep reaches 3 and declineStep 11, both nonzero,
     * and both buttons are always looked up. If no inflater is returned, nothing is built.
     */
    private void initViews() {
        String guardText = "0";
        int flag = Integer.parseInt("0");
        int buttonLayoutId = 1;
        int key = flag != 0 ? 1 : 391;
        int seed = StringDecryptor.equals();
        // The inflater service name is decoded at runtime
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecryptor.equals(key,
                seed * 5 % seed != 0 ? StringDecryptor.equals(47, "") : ""));
        if (layoutInflater != null) {
            int layoutResId = R.layout.activity_display_terms;
            View noView = null;
            View layout = layoutInflater.inflate(layoutResId, null);
            int innerFlag = Integer.parseInt("0");
            String pendingText = "0";
            int stage;
            String stageText;
            if (innerFlag != 0) {
                stage = 9;
                stageText = "0";
            } else {
                // The lookups below go through the activity rather than the inflated view, so this
                // call has to come first.
                setMainContent(layout);
                stageText = "0";
                stage = 6;
            }
            int declineStep = 0;
            DisplayTermsActivity owner;
            AppCompatActivity viewSource;
            int acceptStep;
            if (stage != 0) {
                buttonLayoutId = R.id.buttonLayout;
                owner = this;
                viewSource = owner;
                stageText = "0";
                acceptStep = 0;
            } else {
                acceptStep = stage + 6;
                owner = null;
                viewSource = null;
            }
            if (Integer.parseInt(stageText) != 0) {
                acceptStep += 5;
                pendingText = stageText;
            } else {
                owner.buttonLayout = viewSource.findViewById(buttonLayoutId);
                acceptStep += 3;
            }
            View acceptButton;
            if (acceptStep != 0) {
                acceptButton = findViewById(R.id.buttonAccept);
            } else {
                declineStep = acceptStep + 4;
                acceptButton = null;
                guardText = pendingText;
            }
            if (Integer.parseInt(guardText) != 0) {
                declineStep += 13;
            } else {
                ((Button) acceptButton).setOnClickListener(this);
                declineStep += 11;
            }
            ((Button) (declineStep != 0 ? findViewById(R.id.buttonDecline) : noView)).setOnClickListener(this);
            // Both buttons start hidden, so neither can be pressed before onPageLoadFinished shows
            // them.
            hideButtonLayout();
        }
    }

    /**
     * Moves focus to the title text and sends it an accessibility event, only when accessibility
     * is on; onPostResume schedules this after a delay.
     */
    private void announceTitleBar() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            this.mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(this.mTitlebarText, 8);
        }
    }

    /**
     * Does nothing unless a workflow has started. Otherwise it asks the interactor, with this
     * activity as both context and callback, to advance from the current state model. It then
     * shows a loading dialog that progressedToNextState, onResponse or an onError callback
     * dismisses.
     */
    private void acceptTerms() {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor workFlowInteractor;
            StateModel stateModel;
            if (Integer.parseInt("0") != 0) {
                workFlowInteractor = null;
                stateModel = null;
            } else {
                workFlowInteractor = WorkFlowInteractor.getInstance(this, this);
                stateModel = this.stateModel;
            }
            workFlowInteractor.getNextState(stateModel);
            showLoadingDialog(this);
        }
    }

    /**
     * Declining hands control to the base activity's flow cancellation; nothing is sent for this
     * state.
     */
    private void declineTerms() {
        onFlowCanceled();
    }

    private void showButtonLayout() {
        try {
            this.buttonLayout.setVisibility(View.VISIBLE);
        } catch (DisplayTermsActivity$ArrayOutOfBoundsException e) {
        }
    }


    @Override
    public void buildUserInterface() {
        initViews();
    }


    @Override
    public void requestData() {
    }

    /**
     * Dismisses the loading dialog before passing the response map to onData.
     */
    @Override
    public void onResponse(Map<String, Object> map) {
        try {
            dismissLoadingDialog();
            onData(map);
        } catch (DisplayTermsActivity$ArrayOutOfBoundsException e) {
        }
    }


    /**
     * Builds the page address as getBaseURL() followed directly by the terms HTML, with no
     * separator. The zero tests are fixed, so both appends always run and the result is loaded
     * into the stored fragment. When no matching parameter exists, StringBuilder appends the text
     * "null".
     */
    @Override
    public void onFragmentAdded() {
        DisplayTermsActivity activity = this;
        StringBuilder stringBuilder = new StringBuilder();
        String str = "0";
        int stage;
        String str2;
        if (Integer.parseInt("0") != 0) {
            stage = 12;
            str2 = "0";
        } else {
            stringBuilder.append(getBaseURL());
            stage = 4;
            str2 = "0";
        }
        if (stage != 0) {
            stringBuilder.append(getTermsAndConditionsHtml());
        } else {
            str = str2;
        }
        String url;
        if (Integer.parseInt(str) != 0) {
            activity = null;
            url = null;
        } else {
            url = stringBuilder.toString();
        }
        activity.webViewFragment.loadUrl(url);
    }


    @Override
    public void onPageLoadStarted(String url) {
        try {
            setProgressBarVisibility(8, 0, 0, null);
        } catch (DisplayTermsActivity$ArrayOutOfBoundsException e) {
        }
    }


    /**
     * With flag zero, stage becomes 14, mode 0 and visibility 8. The progress bar call therefore
     * differs from onPageLoadStarted only in its second argument, 8 instead of 0. Then the buttons
     * appear and the title text takes focus.
     */
    @Override
    public void onPageLoadFinished(String url) {
        int flag = Integer.parseInt("0");
        int visibility = 0;
        int mode;
        int stage;
        if (flag != 0) {
            mode = 1;
            stage = 8;
        } else {
            stage = 14;
            mode = 0;
            visibility = 8;
        }
        if (stage != 0) {
            setProgressBarVisibility(8, visibility, mode, null);
            showButtonLayout();
        }
        this.mTitlebarText.requestFocus();
    }


    /**
     * Reached after acceptTerms advances the workflow; only the loading dialog is cleared here.
     */
    @Override
    public void progressedToNextState(String currentStateParamValue) {
        dismissLoadingDialog();
    }


    /**
     * Clicks on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.buttonAccept) {
                acceptTerms();
            } else if (v.getId() == R.id.buttonDecline) {
                declineTerms();
            }
        } catch (DisplayTermsActivity$ArrayOutOfBoundsException e) {
        }
    }


    /**
     * Calls onPostResume directly after super.onResume, which schedules the title announcement.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            onPostResume();
        } catch (DisplayTermsActivity$ArrayOutOfBoundsException e) {
        }
    }


    /**
     * Writes a debug message built by StringDecoder, then calls super.onCreate, sets the title bar
     * and adds the web view fragment, in that order. On the fixed path, the message passes through
     * StringDecoder.split with 1003, stage becomes 9, and str stays "0", so super.onCreate always
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MCSLogger logger = this.logger;
        String str = "0";
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = StringDecoder.split();
            factor = 2;
            divisor = seed;
        }
        int remainder = seed * factor % divisor;
        int stage = 6;
        String message;
        if (remainder != 0) {
            message = StringDecoder.split("", 6);
        } else {
            message = "";
        }
        String str2;
        if (Integer.parseInt("0") != 0) {
            str2 = "0";
        } else {
            message = StringDecoder.split(message, 1003);
            stage = 9;
            str2 = "0";
        }
        if (stage != 0) {
            logger.debug(message, "");
        } else {
            str = str2;
        }
        if (Integer.parseInt(str) == 0) {
            super.onCreate(savedInstanceState);
        }
        // The title bar reads stateModel; the fragment added next reports back through
        // onFragmentAdded to load the page.
        configureTitleBar();
        addWebViewFragment();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The handler is bound to the main looper, so the announcement runs on the UI thread 2000
        // ms later.
        Handler handler = Integer.parseInt("0") != 0 ? null : new Handler(Looper.getMainLooper());
        DisplayTermsActivity activity = this;
        handler.postDelayed(() -> activity.announceTitleBar(), 2000L);
    }
}
