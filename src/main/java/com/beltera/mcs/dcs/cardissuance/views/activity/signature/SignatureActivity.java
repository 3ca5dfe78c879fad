/*
 * Drives one signing step of a card-issuance flow. It inflates the screen, reads the selected ids
 * from the launching intent, and asks SignatureViewController to fetch data for the first id. The
 * controller answers through updateSignatureUi, which fills the title and description and builds a
 * sentence of terms items, each a tappable span that opens SignatureAgreementDetailsActivity. A
 * returned signature is read from the shared SignatureData instance and sent through the
 * controller once the terms box is ticked. sendSignatureSuccess then hands off to
 * DcsJourneyFlowManager.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.signature;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.SignatureViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureData;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.SignatureViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;

import java.util.ArrayList;

public class SignatureActivity extends DcsBaseActivity implements SignatureViewListener, View.OnClickListener, NextJourneyCallBack {

    private TextView signatureDescription;
    private TextView termsLinks;
    private TextView checkboxAgreementText;
    private LinearLayout termsCheckboxLayout;

    private OndotBrandedCheckBox termsCheckbox;
    private Button nextButton;
    private Button declineButton;
    private View termsSeparator;

    /**
     * Set only by updateSignatureUi and null until then; buildTermsText, applyClickableTerms and
     * submitSignature all read it.
     */
    private ArrayList<SignatureItem> signatureItems;
    /**
     * Ids from the launching intent; only the first one is used to fetch content.
     */
    private ArrayList<Integer> selectedIds;

    private SignatureViewController signatureController;
    /**
     * Signature image bytes taken from SignatureData after an OK activity result; submitSignature
     * refuses null or zero-length arrays.
     */
    private byte[] signatureBytes;

    /**
     * Gates the Next button and is written only by syncSignatureReady.
     */
    private boolean isSignatureReady = false;
    /**
     * Becomes true once non-null signature bytes arrive and is not reset anywhere in this class.
     */
    private boolean hasSignatureData = false;
    private String signatureMethod = null;
    private String signedName = null;

    @Override
    public void buildUserInterface() {


        // The activity is passed for both controller arguments, so fetch and send results come
        // back through the SignatureViewListener methods below.
        signatureController = new SignatureViewController(this, this);
        int split = StringDecoder.split();
        // The system service name is produced by StringDecoder and the result is cast to
        // LayoutInflater.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
                StringDecoder.split(split * 2 % split != 0 ? StringDecoder.split("kkrljmnstmuvw", 90) : "#1(=& \n?9>5;/9/", -49));

        View contentView = layoutInflater.inflate(R.layout.activity_signature,null);
        this.setMainContent(contentView);

        setTitleBar(true,false,"",null,null);

        setEnableDcsScreenExitPopup(true);

        // Views are bound before the fetch starts because the controller's callback writes into
        // them.
        bindViews();
        readIntentExtras();
        fetchSignatureIfSelected();
    }

    private void bindViews() {
        signatureDescription = findViewById(R.id.text_signature_sign_description);
        termsSeparator = findViewById(R.id.terms_separator);
        nextButton = findViewById(R.id.button_signature_next);
        declineButton = findViewById(R.id.button_terms_conditions_decline);
        termsLinks = findViewById(R.id.terms_links);
        termsCheckboxLayout = findViewById(R.id.terms_checkbox_layout);
        termsCheckbox = findViewById(R.id.terms_checkbox);
        checkboxAgreementText = findViewById(R.id.checkbox_agreement_text);

        nextButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        checkboxAgreementText.setOnClickListener(this);
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            int split = StringDecoder.split();
            // The cast is unchecked, so the extra must be a serialized ArrayList of Integer. If
            // the extra is absent, selectedIds stays null and the fetch below shows the empty-list
            // dialog.
            selectedIds = (ArrayList<Integer>) getIntent().getSerializableExtra(StringDecoder.split(split * 5 % split == 0
                    ? "`~szhUhcczj~eMzpJz~km" : StringDecoder.split("cjf{ga`wklosgo", 114), 133));
        }
    }

    private void fetchSignatureIfSelected() {
        try {
            //Check whether List is null /empty or not, base on that decide whether to continue or not.
            if(selectedIds == null || selectedIds.isEmpty()) {

                // With no ids no fetch is made, so the screen keeps its empty content and only
                // this dialog appears.
                OnDotDialogUtils.showMessageDialog(this, getString(R.string.dcs_error_dialog_title), this.getString(R.string.dcs_content_list_is_empty));
            }else {
                // Only the first id is fetched, even when several were selected.
                signatureController.fetchSignatureData(selectedIds.get(0));
            }
        }catch (NullPointerException ignore){}
    }

    /**
     * Each index passed on is the item's position in the full list, so the separator choice in
     * appendItemContent depends on list position, not on how many items are non-empty.
     */
    private void buildTermsText() {
        StringBuilder combinedText = new StringBuilder();


        for (int i = 0; i < signatureItems.size(); i++) {
            SignatureItem item = signatureItems.get(i);
            if(item != null && !TextUtils.isEmpty(item.getContent())) {

                appendItemContent(i, combinedText);
            }
        }

        termsLinks.setText(combinedText);
        applyClickableTerms();
    }

    /**
     * Adds a decoded prefix before the first item. After every item except the last it adds a
     * separator, with a different one before the final item. For items A, B, C this gives
     * prefix+A, separator, B, final separator, C.
     */
    private void appendItemContent(int i, StringBuilder combinedText) {

        if(i == 0){
            int split = StringDecoder.split();
            combinedText.append(StringDecoder.split(split * 3 % split != 0
                    ? StringDecoder.split("' *7(.2/*-nss", 54) : "Pnm~*", -90) + signatureItems.get(i).getContent());
        }else {
            combinedText.append(signatureItems.get(i).getContent());
        }

        if (i < signatureItems.size() - 1) {

            if(i == signatureItems.size() - 2) {
                int split = StringDecoder.split();
                combinedText.append(StringDecoder.split(split * 3 % split == 0 ? "!cm`%"
                        : StringDecryptor.equals(30, "//.03-551)9="), 385));
            }else {
                int split = StringDecoder.split();
                combinedText.append(StringDecoder.split(split * 3 % split == 0 ? "|q"
                        : StringDecoder.split("Q/4%\"0", 63), 80));

            }
        }
    }

    private static void onTermsLinkClick(View view) {
        // No action; clicks are handled by the spans.
    }

    /**
     * Turns each non-empty item's text inside termsLinks into a clickable span. indexOf finds the
     * first occurrence of the content in the combined text. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not join the span.
     */
    private void applyClickableTerms() {
        SpannableString spanText = null;
        if (Integer.parseInt("0") == 0) {
            String fullText = termsLinks.getText().toString();
            spanText = new SpannableString(fullText);
            for (SignatureItem item : signatureItems) {

                if (item != null && !TextUtils.isEmpty(item.getContent())) {
                    ClickableSpan termsSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Opens the details screen with the item's terms id and content as
                            // extras, under keys produced by StringDecoder.
                            Intent intent = new Intent(widget.getContext()
                                    , SignatureAgreementDetailsActivity.class);
                            int split = StringDecoder.split();
                            intent.putExtra(StringDecoder.split(
                                    split * 5 % split == 0 ? "r`mhzC~qqtdlw[lb"
                                            : StringDecryptor.equals(59, "()*}'q'un}|$$e}x/(`,\u007f22\u007fke7c4;`88=<f"), 2583),
                                    item.getTermsId()
                            );
                            int split1 = StringDecoder.split();
                            intent.putExtra(StringDecoder.split(
                                    split1 * 2 % split1 == 0 ? "~dil~_bmmp`hsW}c\u007f`h"
                                            : StringDecoder.split("ypxe}{vaaid}ml", 104), 155),
                                    item.getContent()
                            );
                            SignatureActivity.this.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            try {
                                super.updateDrawState(paint);
                                paint.setUnderlineText(false);
                                paint.setColor(SignatureActivity.getAttrColor(SignatureActivity.this,
                                        R.attr.color_attr_app_hyperlink));
                            } catch (NullPointerException ignore) {}
                        }
                    };
                    if (Integer.parseInt("0") == 0) {
                        spanText.setSpan(
                                termsSpan,
                                fullText.indexOf(item.getContent()),
                                fullText.indexOf(item.getContent()) + item.getContent().length(),
                                33
                        );
                    }

                    if (Integer.parseInt("0") == 0) {
                        // The spanned text is set again after each span, and LinkMovementMethod is
                        // what passes taps on to the ClickableSpans.
                        termsLinks.setText(spanText);
                        termsLinks.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // A transparent highlight stops a tapped link from flashing a background.
                    termsLinks.setHighlightColor(Color.TRANSPARENT);
                    termsLinks.setOnClickListener(view -> onTermsLinkClick(view));
                }
            }
        }

    }

    /**
     * Reports false when the checkbox is absent, so callers treat that case as terms not accepted.
     */
    private boolean isTermsChecked() {
        try {
            return termsCheckbox.isChecked();
        }catch (NullPointerException e){
            return false;
        }
    }

    @Override
    public void sendSignatureSuccess()
    {
        try {
            //Signature send successfully, perform the next journey navigation.
            DcsJourneyFlowManager.get().moveToNextJourney(this,this);
        }catch (NullPointerException ignore){}
    }

    @Override
    public void updateSignatureUi(String title, String description, ArrayList<SignatureItem> signatureItems) {
        if (title != null) {
            setTitleBarWithCloseMenu(title, DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        }

        if (description != null) {
            signatureDescription.setText(description);
            termsSeparator.setVisibility(View.VISIBLE);
        }

        if (signatureItems != null) {
            this.signatureItems = signatureItems;
            ArrayList<Boolean> checkedList = new ArrayList<>();
            for (int i = 0; i < signatureItems.size(); i++) {
                checkedList.add(false);
            }

            if (!checkedList.isEmpty()) {
                termsCheckboxLayout.setVisibility(View.VISIBLE);
                updateCheckboxDescription();
            }
            buildTermsText();
        }
    }

    @Override
    public void onFetchTermsSuccess(String URL)
    {

    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        // Requires both an OK result and a launching intent before anything is read.
        if(resultCode == RESULT_OK && getIntent() != null) {

            SignatureData signatureData = SignatureData.getInstance();

            // The signature is read from the shared SignatureData singleton rather than from the
            // result intent.
            signatureBytes = signatureData.getSignatureByteArray();
            signatureMethod = SignatureData.getInstance().getSignatureMethod();
            signedName = SignatureData.getInstance().getSignedName();

            // A signature that arrives here is submitted at once only if the terms box is ticked.
            // syncSignatureReady only updates the flag used by the Next button.
            if (signatureBytes != null) {
                hasSignatureData = true;
                syncSignatureReady();
                if (isTermsChecked()) {
                    submitSignature();
                } else {
                    DcsDialogUtils.showMessageDialog(this, this.getString(R.string.app_appName_value), this.getString(R.string.dcs_accept_terms_to_proceed_text));
                }
            }
        }
    }

    /**
     * Handles the three clickable controls bound in bindViews.
     */
    @Override
    public void onClick(View view) {
        if(view == nextButton) {
            //After agreeing the consent user can only proceed to next step
            if(!isTermsChecked()){
                DcsDialogUtils.showMessageDialog(this, this.getString(R.string.app_appName_value), this.getString(R.string.dcs_accept_terms_to_proceed_text));
            }
            else {
                // The ready flag is synced first, so a signature that arrived while the box was
                // unticked can be sent now.
                syncSignatureReady();
                // If no signature has arrived yet, pressing Next with the box ticked does nothing
                // more.
                if(isSignatureReady) {
                    submitSignature();
                }
            }
        }else if(view == declineButton) {
            showESignatureDeclinePopup(this);
        }else if(view == checkboxAgreementText) {
            // Tapping the agreement text toggles the box as well, and the accessibility
            // description is refreshed to match.
            termsCheckbox.setChecked(!termsCheckbox.isChecked());
            updateCheckboxDescription();
        }
    }

    /**
     * Builds the checkbox row's content description as the accept-terms string, a decoded
     * separator and a state word. The state word is swapped for a different decoded word when the
     * box is unticked.
     */
    private void updateCheckboxDescription() {
        int split = StringDecoder.split();
        String stateText = split * 3 % split == 0 ? ")7<+$&" : StringDecryptor.equals(117, "o{~");
        if (Integer.parseInt("0") == 0) {
            stateText = StringDecoder.split(stateText, 989);
        }
        if (!termsCheckbox.isChecked()) {
            int split1 = StringDecoder.split();
            stateText = StringDecoder.split(
                    split1 * 4 % split1 == 0 ? "a\u007fe2g}v}r|"
                            : StringDecryptor.equals(61, "{z&#{!t'q|v)*\u007fq*u}*j4`7do5dam`nolmeqx'q"), 1295);
        }
        StringBuilder builder = new StringBuilder().append(this.getString(R.string.dcs_accept_terms_esignature));
        int split2 = StringDecoder.split();
        String contentDescription = builder.append(StringDecoder.split(split2 * 4 % split2 == 0 ? "87"
                : StringDecoder.split("\u0012'5& $,", 69), 150)).append(stateText).toString();
        termsCheckboxLayout.setContentDescription(contentDescription);
    }

    private void syncSignatureReady() {
        // The flag is updated only while the box is ticked and is never set back to false. If the
        // signature arrives while the box is unticked, the flag is set when Next is pressed with
        // the box ticked.
        if (isTermsChecked()) {
            isSignatureReady = hasSignatureData;
        }

    }

    /**
     * Sends the ids of every item in signatureItems, not only the selected ids, along with the
     * method, signed name and image bytes.
     */
    private void submitSignature() {

        if(signatureBytes !=null && signatureBytes.length>0) {

            ArrayList<Integer> signatureIds = new ArrayList<>();
            for (SignatureItem signatureItem : signatureItems) {
                signatureIds.add(signatureItem.getId());
            }

            signatureController.sendSignature(signatureIds, signatureMethod, signedName, signatureBytes);
        }else
            OnDotDialogUtils.showMessageDialog(this, this.getString(R.string.dcs_error_dialog_title), this.getString(R.string.dcs_signature_image_not_found));
    }

    /**
     * Returns 0 if loading the colour raises a NullPointerException, so the span then uses colour
     * value 0.
     */
    public static int getAttrColor(SignatureActivity activity, int attr) {
        try {
            return activity.loadColorFromAttribRes(attr);
        }catch (NullPointerException e){
            return 0;
        }
    }

    /**
     * Callback that reports an id together with whether it is selected.
     */
    public interface ItemSelectedListener {
       void onSelected(int id, boolean isSelected);
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Clears the shared signature so a later screen does not read this one.
            SignatureData.getInstance().clearData();
        }catch (NullPointerException ignore) {}
    }


    @Override
    public void onNextJourneySuccess() {

            // Removes the loading view once moving to the next journey step succeeds.
            dismissDcsLoadingView();
    }


}
