/*
 * Shows a user's credit score status: the score with an animated indicator, its rating and update
 * dates, or a warning state when there is no positive score. It also links to an FAQ screen, a
 * terms web page and a rating explanation dialog. onCreate creates the view controller, binds the
 * views and may read a status from an intent extra, then loadScore either shows that status or
 * asks the controller to fetch one. The controller answers through the delegate methods:
 * navigateToViewCreditScore stores and shows a status, and onData reports errors. The status field
 * is shared by the display, dialog and terms code, which each check it for null.
 */
package com.beltera.mcs.views.creditwellness.viewcreditscore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.TextViewUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.creditwellness.viewfaq.ViewFaqActivity;
import com.beltera.mcs.views.webview.DisplayWebPageActivity;
import com.beltera.mcs.widgets.creditscoreprogressbar.CreditScoreProgressIndicator;

import java.util.Map;

/**
 * The activity is its own controller delegate and its own click listener, so a single onClick
 * dispatches the three tappable views by id.
 */
public class ViewCreditScoreActivity extends BaseActivity implements CreditWellnessUserInterfaceDelegate, View.OnClickListener {
    private TextView lastUpdatedText;
    private TextView scoreStatusText;
    private TextView nextUpdateText;
    private TextView faqLink;
    private TextView termsLink;
    private ImageButton statusInfoButton;
    private CreditScoreProgressIndicator progressIndicator;
    private Group creditScoreGroup;
    private Group creditScoreWarningGroup;

    /**
     * Null until it comes from the launch intent or navigateToViewCreditScore, and every reader
     * checks for null first.
     */
    private CreditScoreStatus status;

    private CreditWellnessViewController viewController;

    @Override
    public void buildUserInterface() {
        int seed = StringDecryptor.seed();
        // The inflater comes from a system service whose name StringDecryptor produces. If the
        // inflater is null, no layout, title or accessibility setup happens.
        LayoutInflater inflater =  (LayoutInflater) getSystemService(StringDecryptor.decrypt(1357, seed * 4 % seed != 0 ? StringDecoder.decode("", 41) : ""));
        if(inflater != null) {
            // This layout supplies the ids that bindViews later finds with findViewById.
            View createcontent = inflater.inflate(R.layout.activity_view_credit_score, null);
            setMainContent(createcontent);
            setTitleBar(true, true, true, "");
            // The title text gets the registered mark from the second string as a superscript.
            TextViewUtils.setSuperScript(mTitlebarText, getString(R.string.app_credit_scrore_title_text), getString(R.string.app_credit_scrore_fico_score_registered));
            // Focusing the title and sending a focus event makes screen readers start reading at
            // the title.
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // With the listener cleared, tapping the right icon does nothing on this screen.
            mIconRight.setOnClickListener(null);
        }

    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            showLoadingDialog(this);
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void navigateToViewCreditScore(CreditScoreStatus status) {
        try {
            // The status is stored before it is shown, because showNoScoreState, showQualityDialog
            // and openTerms read the field rather than a parameter.
            this.status = status;
            showStatus(status);
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void onData(Map<String, Object> data) {
        // The error object is kept only when it is a Map; otherwise errorObj stays null and no
        // message can be derived from it.
        Map<String, Object> errorObj = null;
        int seed = StringDecryptor.seed();
        Object errorObject = data.get(StringDecryptor.decrypt(1281, seed * 4 % seed != 0 ? StringDecoder.decode("", 117) : ""));
        if(errorObject instanceof Map)
            errorObj = (Map) errorObject;
        String errorNo = "";
        String restErrorNo = "";

        // restErrorNo stays "" unless the key is present with a non-null value, in which case its
        // toString() is used.
        int seed1 = StringDecryptor.seed();
        if (data.containsKey(StringDecryptor.decrypt(3, seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decode("", 101)))) {
            int seed2 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(5, seed2 * 4 % seed2 != 0 ? StringDecoder.decode("", 91) : "")) != null) {
                int seed3 = StringDecryptor.seed();
                restErrorNo = data.get(StringDecryptor.decrypt(-22, seed3 * 4 % seed3 == 0 ? "" : StringDecryptor.decrypt(88, ""))).toString();
            }
        }
        int seed2 = StringDecryptor.seed();
        // One particular code refreshes the required APIs and returns, so no toast appears for it.
        if (restErrorNo.equalsIgnoreCase(StringDecryptor.decrypt(5, seed2 * 5 % seed2 != 0 ? StringDecoder.decode("", 118) : ""))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        int seed3 = StringDecryptor.seed();
        // Two more codes are silently ignored: the toast path runs only when restErrorNo matches
        // neither.
        if (!restErrorNo.equalsIgnoreCase(StringDecryptor.decrypt(4, seed3 * 2 % seed3 != 0 ? StringDecryptor.decrypt(19, "") : ""))) {
            int seed4 = StringDecryptor.seed();
            if (!restErrorNo.equalsIgnoreCase(StringDecryptor.decrypt(5, seed4 * 3 % seed4 != 0 ? StringDecoder.decode("", 89) : ""))) {
                if (errorObj != null) {
                    int seed5 = StringDecryptor.seed();
                    if (errorObj.containsKey(StringDecryptor.decrypt(9, seed5 * 2 % seed5 != 0 ? StringDecryptor.decrypt(1, "") : ""))) {
                        int seed6 = StringDecryptor.seed();
                        // An error code of zero means there is nothing to report
                        if (Integer.parseInt(errorObj.get(StringDecryptor.decrypt(1209, seed6 * 4 % seed6 == 0 ? "" : StringDecoder.decode("", 58))).toString()) == 0) {
                            return;
                        }
                    }
                }
                // getMessageFromResponseData returns "" for a null errorObj, so the length check
                // below suppresses the toast in that case.
                errorNo = getMessageFromResponseData(errorObj);
                if (errorNo.length() > 0) {
                    showToast(errorNo, false);
                }
            }
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewFaq) {
            openFaq();
        } else if (v.getId() == R.id.viewTerms) {
            openTerms();
        } else if (v.getId() == R.id.imageButtonStatusInfo) {
            showQualityDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews runs after super.onCreate and before loadScore, because showStatus writes to
        // the view fields that bindViews sets.
        super.onCreate(savedInstanceState);
        createViewController();
        bindViews();

        Intent intent = getIntent();

        int seed = StringDecryptor.seed();
        if (intent.hasExtra(StringDecryptor.decrypt(-115, seed * 5 % seed != 0 ? StringDecryptor.decrypt(56, "") : ""))) {
            int seed1 = StringDecryptor.seed();
            // When the extra is present, the status is read as a Serializable and cast to
            // CreditScoreStatus. loadScore then shows it without calling the API.
            status = (CreditScoreStatus) getIntent().getSerializableExtra(StringDecryptor.decrypt(39 + 21, seed1 * 2 % seed1 == 0 ? "" : StringDecryptor.decrypt(57, "")));
        }

        loadScore();
    }

    private void bindViews() {
        TextView scoreText = findViewById(R.id.textViewCreditScore);
        lastUpdatedText = findViewById(R.id.textViewLastUpdateTime);
        scoreStatusText = findViewById(R.id.textViewScoreStatus);
        nextUpdateText = findViewById(R.id.textViewNextUpdateDate);
        statusInfoButton = findViewById(R.id.imageButtonStatusInfo);
        faqLink = findViewById(R.id.viewFaq);
        termsLink = findViewById(R.id.viewTerms);

        progressIndicator = findViewById(R.id.progressBar);

        // The score TextView is held only by this lambda, which rewrites its text and content
        // description each time the indicator reports a score.
        progressIndicator.setCreditScoreChangeListener(score -> setScoreText(scoreText, score));

        creditScoreGroup = findViewById(R.id.groupCreditScore);
        creditScoreWarningGroup = findViewById(R.id.groupCreditScoreWarning);

        setClickListeners();
        // The disclaimer template is filled with the app name, and its registered mark is then set
        // as a superscript.
        String disclaimerText = String.format(getString(R.string.app_view_credit_score_disclaimer_text),
                getString(R.string.app_appName_value));
        TextViewUtils.setSuperScript((TextView) findViewById(R.id.textViewDisclaimer), disclaimerText, getString(R.string.app_credit_scrore_fico_score_registered));
    }

    private void createViewController() {
        try {
            viewController = new CreditWellnessViewController(this,this);
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void setClickListeners() {
        statusInfoButton.setOnClickListener(this);
        faqLink.setOnClickListener(this);
        termsLink.setOnClickListener(this);
    }

    /**
     * The visible text is the bare number, and the content description wraps it in a spoken
     * template. For example, score 720 shows "720", with the template formatted around "720".
     */
    private void setScoreText(TextView scoreText, int score) {
       try{
            scoreText.setText(String.valueOf(score));
            scoreText.setContentDescription(String.format(getString(R.string.app_text_credit_score_ada_text),
                    String.valueOf(score)));
        }catch (ViewCreditScoreActivity$ArrayOutOfBoundsException e){

       }

    }

    private void showQualityDialog() {

        // Nothing opens unless a status with a rating exists. The dialog title is the rating
        // formatted into a prompt, and the body comes from getScoreQualityMessage.
        if (status != null && status.getScoreRate() != null) {
            String qualityMessage = getScoreQualityMessage(this, status.getScoreRate());
            String message = String.format(getString(R.string.app_view_credit_score_quality_prompt_title_text), status.getScoreRate());
            OnDotDialogUtils.showMessageDialog(ViewCreditScoreActivity.this, message, qualityMessage, getString(R.string.app_view_credit_score_quality_prompt_close_text));
        }
    }

    private void loadScore() {
        // The current status is shown first, so with a null status the warning group is visible
        // while the API call runs. The fetched result later arrives through
        // navigateToViewCreditScore.
        showStatus(status);
        if(status == null) {
            viewController.invokeCreditScoreApi();
        }
    }

    private void openFaq() {
        try{
            startActivity(new Intent(this, ViewFaqActivity.class));
        }catch (ViewCreditScoreActivity$ArrayOutOfBoundsException e){
        }
    }

    private void openTerms() {

        // The link is the base URL followed by the status's relative terms path. For example, base
        // "B" and path "/t" open "B/t" in the web page activity. Without a status or path, the tap
        // does nothing.
        if (status != null && status.getTermsNConditionsUrl() != null) {
            StringBuilder termsBuilder = new StringBuilder();
            termsBuilder.append(getBaseURL());
            String termsUrl = status.getTermsNConditionsUrl();
            termsBuilder.append(termsUrl);
            Intent intent = DisplayWebPageActivity.getLaunchIntent(this, termsBuilder.toString(), getString(R.string.app_terms_termsAndConditionTitle_text));
            startActivity(intent);
        }
    }

    private void showStatus(CreditScoreStatus status) {
        try{
            // Only a score above zero counts as a score. For example, a null status or a score of
            // 0 shows the warning group instead.
            if (status != null && status.getScore() > 0) {
                showScore(status);
            } else {
                showNoScoreState();
            }
        }catch (ViewCreditScoreActivity$ArrayOutOfBoundsException e){
        }

    }

    private void showNoScoreState() {
        try{
            creditScoreGroup.setVisibility(View.GONE);
            creditScoreWarningGroup.setVisibility(View.VISIBLE);
            // This passes the field rather than showStatus's argument; both paths into here set
            // the field first. A null status leaves the date texts unchanged.
            showUpdateDates(status);

        }catch (ViewCreditScoreActivity$ArrayOutOfBoundsException e){
        }
    }

    private void showScore(final CreditScoreStatus status) {

        creditScoreGroup.setVisibility(View.VISIBLE);
        creditScoreWarningGroup.setVisibility(View.GONE);

        // The indicator animates toward the score, and the change since the last refresh is passed
        // along. Its listener updates the score text as it goes.
        progressIndicator.animateScore(status.getScore(), status.getStatusSinceLastRefreshed());
        scoreStatusText.setText(status.getScoreRate());
        showUpdateDates(status);
    }

    private void showUpdateDates(CreditScoreStatus status) {
        if (status != null) {
            String lastUpdatedTemplate = getString(R.string.app_view_credit_score_last_updated_time_text);
            // The last-updated date is formatted into its template, with the registered mark in
            // that text set as a superscript; the next update date is formatted into its own
            // template.
            String lastUpdatedText = String.format(lastUpdatedTemplate, status.getLastRefreshedDate());

            TextViewUtils.setSuperScript(this.lastUpdatedText, lastUpdatedText, getString(R.string.app_credit_scrore_fico_score_registered));

            String nextUpdateTemplate = getString(R.string.app_view_credit_score_next_update_time_text);
            nextUpdateText.setText(String.format(nextUpdateTemplate, status.getNextRefreshDate()));
        }
    }

    /**
     * Builds the intent that carries a status as an extra under a key produced by StringDecryptor.
     */
    public static Intent getLaunchIntent(Context context, CreditScoreStatus status) {
        Intent intent = new Intent(context, ViewCreditScoreActivity.class);
        int seed = StringDecryptor.seed();
        intent.putExtra(StringDecryptor.decrypt(3, seed * 3 % seed != 0 ? StringDecoder.decode("", 41) : ""), status);
        return intent;
    }

    private String getMessageFromResponseData(Map<String, Object> responseData) {

        String strMessage = "";

        // A null map yields "", which onData treats as nothing to show.
        if (responseData == null)
            return "";

        try {
            // A non-empty message in the response is shown as it is
            int seed = StringDecoder.seed();
            if (responseData.containsKey(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 1) : "", 63))) {
                int seed1 = StringDecoder.seed();
                if (responseData.get(StringDecoder.decode(seed1 * 4 % seed1 != 0 ? StringDecryptor.decrypt(120, "") : "", 925)) != null) {
                    int seed2 = StringDecoder.seed();
                    if (responseData.get(StringDecoder.decode(seed2 * 4 % seed2 == 0 ? "" : StringDecryptor.decrypt(116, ""), 111)).toString().length() > 0) {
                        int seed3 = StringDecoder.seed();
                        return responseData.get(StringDecoder.decode(seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decode("", 94), 31)).toString();
                    }
                }
            }
            // Otherwise the message is looked up from the error code
            int seed1 = StringDecoder.seed();
            if (responseData.containsKey(StringDecoder.decode(seed1 * 2 % seed1 == 0 ? "" : StringDecoder.decode("", 77), 49))) {
                int seed2 = StringDecoder.seed();
                if (responseData.get(StringDecoder.decode(seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decode("", 36), -54)) != null) {
                    int seed3 = StringDecoder.seed();
                    // The error code's string form is mapped to a displayable message through
                    // AssetsSingleton. When a second key is present and the message contains a
                    // marker, getDynamicMessageText merges that key's value into the message.
                    Object serviceErrorCode = responseData.get(StringDecoder.decode(seed3 * 3 % seed3 != 0 ? StringDecoder.decode("", 48) : "", 2703));
                    strMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(),
                            serviceErrorCode.toString(), null);
                    int seed4 = StringDecoder.seed();
                    if (responseData.containsKey(StringDecoder.decode(seed4 * 5 % seed4 != 0 ? StringDecoder.decode("", 50) : "", 143))) {
                        int seed5 = StringDecoder.seed();
                        if (strMessage.contains(StringDecoder.decode(seed5 * 4 % seed5 != 0 ? StringDecoder.decode("", 17) : "", 255))) {
                            int seed6 = StringDecoder.seed();
                            strMessage = AssetsSingleton.getDynamicMessageText(strMessage,
                                    responseData.get(StringDecoder.decode(seed6 * 4 % seed6 == 0 ? "" : StringDecoder.decode("", 56), 279)));
                        }
                    }
                }
            }
        } catch (ClassCastException e) {
        }
        return strMessage;

    }

    /**
     * Compares the rating case-insensitively against five values in turn, choosing the poor, fair,
     * good, very good or exceptional text resource. Because equalsIgnoreCase(null) is false, a
     * null or unmatched rating returns "".
     */
    public static String getScoreQualityMessage(Context context, String quality) {
        String message = "";
        int seed = StringDecryptor.seed();
        if (StringDecryptor.decrypt(-17, seed * 3 % seed != 0 ? StringDecoder.decode("", 46) : "").equalsIgnoreCase(quality)) {
            message = context.getString(R.string.app_view_credit_score_quality_poor_text);
        } else {
            int seed1 = StringDecryptor.seed();
            if (StringDecryptor.decrypt(2, seed1 * 2 % seed1 == 0 ? "" : StringDecryptor.decrypt(118, "")).equalsIgnoreCase(quality)) {
                message = context.getString(R.string.app_view_credit_score_quality_fair_text);
            } else {
                int seed2 = StringDecryptor.seed();
                if (StringDecryptor.decrypt(6, seed2 * 3 % seed2 == 0 ? "" : StringDecoder.decode("", 45)).equalsIgnoreCase(quality)) {
                    message = context.getString(R.string.app_view_credit_score_quality_good_text);
                } else {
                    int seed3 = StringDecryptor.seed();
                    if (StringDecryptor.decrypt(95, seed3 * 2 % seed3 != 0 ? StringDecryptor.decrypt(61, "") : "").equalsIgnoreCase(quality)) {
                        message = context.getString(R.string.app_view_credit_score_quality_very_good_text);
                    } else {
                        int seed4 = StringDecryptor.seed();
                        if (StringDecryptor.decrypt(207, seed4 * 2 % seed4 == 0 ? "" : StringDecoder.decode("", 59)).equalsIgnoreCase(quality)) {
                            message = context.getString(R.string.app_view_credit_score_quality_exceptional_text);
                        }
                    }
                }
            }
        }

        return message;
    }
}
