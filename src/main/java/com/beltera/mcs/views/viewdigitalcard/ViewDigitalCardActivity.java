/*
 * Shows one digital card's front image, issuer logo, number, expiry and CVV on a full-details
 * screen. buildUserInterface inflates the layout, then loadCardInfo merges the card cached in the
 * launching intent with the CVV and expiry returned by the completed workflow state. When that
 * yields a card, bindCardImages picks the branding images and bindCardDetails fills the text
 * views, the accessibility description and the countdown timer. The close button finishes the
 * activity, and onDestroy blanks the card text views before the base class tears down.
 */
package com.beltera.mcs.views.viewdigitalcard;


import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.RoundedCardImage;


import java.util.Date;

public class ViewDigitalCardActivity extends BaseActivity {

    /**
     * Shows the ISD or non-ISD info text, chosen from the card's state common code.
     */
    private InfoLabelField infoLabel;
    /**
     * Set only by bindCardImages, so it stays null when no card was loaded; onResume checks for
     * that.
     */
    private RoundedCardImage cardFrontImage;
    /**
     * Looked up in buildUserInterface before bindCardDetails runs, because the countdown timer
     * draws into it.
     */
    private ProgressBar progressBar;
    
    /**
     * Returns null when the intent, its extras or the key tested by containsKey is absent;
     * otherwise returns whatever getParcelable gives for its key, which may itself be null.
     */
    private DigitalCardInfo extractCardInfo(Intent intent) {

        if ((intent != null)
                && (intent.getExtras() != null)) {
            Bundle localBundle = intent.getExtras();
            if ((localBundle != null)
                    && (localBundle
                            .containsKey(StringDecryptor.decrypt(6, "")))){
                return (DigitalCardInfo) localBundle.getParcelable(StringDecryptor.decrypt(94, ""));
            }
        }
        return null;
    }

    /**
     * Looks up the front image in three steps: a key built from the card BIN, then a key built
     * from the card type, then the generic front-image key. The generic key is tried only when the
     * card type is non-empty but its lookup came back empty.
     */
    private void bindCardImages(DigitalCardInfo card) {
        cardFrontImage = findViewById(R.id.img_card_front);
        infoLabel = findViewById(R.id.view_digital_card_info);

        String cardStateGroupId = card.getGroupId();
        String cardStateCommonCode = StringDecoder.decode("", 1711);
        String infoText;
        // Cards whose state common code matches the decoded value get the ISD info text; all
        // others, including a null code, get the non-ISD text.
        if (cardStateCommonCode.equalsIgnoreCase(card.getCardStateCommonCode()))
            infoText = getString(R.string.view_digital_card_isd_info);
        else
            infoText = getString(R.string.view_digital_card_non_isd_info);
        infoLabel.setValue(infoText);
        String brandingUrl = "";
        if (!TextUtils.isEmpty(card.getCardBinId())) {
            String brandingKey = String.format(getString(R.string.app_cards_cardImageFrontBin_value), card.getCardBinId());
            // Each lookup runs once to test for an empty result and again to keep it. A BIN lookup
            // that finds a URL skips the card-type step entirely.
            if (!AssetsSingleton.getSharedInstance().getBrandingUrl(
                    ViewDigitalCardActivity.this,
                    brandingKey,
                    cardStateGroupId).equalsIgnoreCase("")){
                brandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(
                        ViewDigitalCardActivity.this,
                        brandingKey,
                        cardStateGroupId);
            }
        }
        // With an empty card type and no BIN match, brandingUrl stays "" and no fallback lookup is
        // made.
        if (TextUtils.isEmpty(brandingUrl) && card.getCardType() != null && !card.getCardType().equalsIgnoreCase("")) {
            String brandingKey = String.format(getString(R.string.app_cards_cardImageFrontType_value), card.getCardType());
            if (!AssetsSingleton.getSharedInstance().getBrandingUrl(
                    ViewDigitalCardActivity.this,
                    brandingKey,
                    cardStateGroupId).equalsIgnoreCase("")){
                brandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(
                        ViewDigitalCardActivity.this,
                        brandingKey,
                        cardStateGroupId);
            } else {
                brandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(
                        ViewDigitalCardActivity.this,
                        getString(R.string.app_cards_cardImageFront_value),
                        cardStateGroupId);
            }
        }
        // A null bitmap leaves whatever image the layout already holds on the front view.
        Bitmap image = getBrandingImages(brandingUrl);
        if ((cardFrontImage != null && image != null))
            cardFrontImage.setImageBitmap(image);

        ImageView logoImage = findViewById(R.id.issuer_logo);
        Bitmap logo = getBrandingImages(AssetsSingleton.getSharedInstance().getBrandingUrl(
                ViewDigitalCardActivity.this,
                getString(R.string.app_cards_cardBankLogo_value),
                cardStateGroupId));
        // The issuer logo is set only when the front image also loaded, so a card with a logo but
        // no front image shows no logo.
        if (image != null && logo != null) {
            logoImage.setImageBitmap(logo);
        }

    }

    /**
     * Builds a card only when the workflow's last state reports its operation as completed and the
     * intent carries a cached card. In every other case it removes two extras from the intent and
     * returns null.
     */
    private DigitalCardInfo loadCardInfo() {
        StateModel lastState = WorkFlowIntent.getStateFromIntent(getIntent());
        DigitalCardInfo cardInfo = null;

        if ((lastState != null)
                && (lastState.isOperationCompleted())) {

            DigitalCardInfo cachedCardInfo = extractCardInfo(getIntent());
            String cvv = null;
            String expirationDate = null;
            String loYaltyNumber = null;
            String membershipLevel = null;
            try {
                // Scans the state parameters by key, skipping null values. Any exception is logged
                // below, and values read before it are kept.
                for (StateParameterModel stateParameterModel : lastState.getStateParameterList()) {
                    if (stateParameterModel.getValue() != null) {
                        if (stateParameterModel.getStateParamKey()
                                .equalsIgnoreCase(StringDecryptor.decrypt(1683, ""))){
                            cvv = stateParameterModel.getValue().toString();
                        } else if (stateParameterModel.getStateParamKey()
                                .equalsIgnoreCase(StringDecryptor.decrypt(-30, ""))){
                            expirationDate = stateParameterModel.getValue().toString();
                        } else if (stateParameterModel.getStateParamKey()
                                .equalsIgnoreCase(StringDecryptor.decrypt(4, ""))){
                            loYaltyNumber = stateParameterModel.getValue().toString();
                        } else if (stateParameterModel.getStateParamKey()
                                .equalsIgnoreCase(StringDecryptor.decrypt(4, ""))){
                            membershipLevel = stateParameterModel.getValue().toString();
                        }
                    }
                }
            } catch (Exception e) {
                logger.error(StringDecryptor.decrypt(157, ""),
                        StringDecryptor.decrypt(191, "") + e.getMessage());
            }

            // Missing optional values become empty strings before they reach the DigitalCardInfo
            // constructor, while cvv and expirationDate may still be null.
            if (loYaltyNumber == null)
                loYaltyNumber = "";

            if (TextUtils.isEmpty(membershipLevel))
                membershipLevel = "";

            // Only the reference id comes from the cached card into the constructor; type, group,
            // user name, BIN and state code are copied afterwards, so the branding and description
            // lookups see the cached values.
            if (cachedCardInfo != null) {
                cardInfo = new DigitalCardInfo(
                        this,
                        cachedCardInfo.getStrCardReferenceId(),
                        cvv,
                        expirationDate,
                        loYaltyNumber,
                        membershipLevel);
                cardInfo.setShowDigitalCardInfo(true);
                // Records the current time in milliseconds as the moment the details became
                // visible.
                cardInfo.setVisibleTimeStamp(new Date().getTime());
                cardInfo.setCardType(cachedCardInfo.getCardType());
                cardInfo.setGroupId(cachedCardInfo.getGroupId());
                cardInfo.setUserName(cachedCardInfo.getUserName());
                cardInfo.setCardBinId(cachedCardInfo.getCardBinId());
                cardInfo.setCardStateCommonCode(cachedCardInfo.getCardStateCommonCode());
                return cardInfo;
            }
        }
        // Reached only when no card was built, because the success path returns above. The intent
        // extras are therefore left in place on success.
        getIntent().removeExtra(StringDecryptor.decrypt(-50, ""));
        getIntent().removeExtra(StringDecryptor.decrypt(4, ""));

        return cardInfo;
    }

    private String getTitleText() {
        String title = getString(R.string.app_cards_titleCardDetails_text);
        if (OnDotAppUtils.isSDKMode())
            title = getString(R.string.app_cards_titleCardDetails_text_sdk);
        return title;
    }

    /**
     * Styles the card text views with the Roboto font and a black shadow offset (-3, 3), then
     * fills the number, holder name, expiry and an accessibility description for the card area.
     */
    private void bindCardDetails(DigitalCardInfo card) {
        TextView cardNumberTextView = findViewById(R.id.card_no);
        Typeface cardTypeface = ResourcesCompat.getFont(this, R.font.roboto);
        cardNumberTextView.setTypeface(cardTypeface);
        cardNumberTextView.setShadowLayer(1, -3, 3, Color.BLACK);
        cardNumberTextView.setText(card.getCrdNo());
        // For the spoken description: if the space-stripped number has at least four characters,
        // the last four characters of the number as given are kept; shorter numbers keep their
        // stripped form, and a null number stays null.
        String maskedCardNo = card.getCrdNo();
        if (maskedCardNo !=null) {
            maskedCardNo = card.getCrdNo().replace(" ", "");
            if ( maskedCardNo != null &&  maskedCardNo.length() >= 4){
                maskedCardNo = card.getCrdNo().substring(card.getCrdNo().length() - 4);
            }
        }
        ViewFlipper vfUserNames = findViewById(R.id.vfUserNames);
        OnDotAppUtils.animateCardHolderName(
                ViewDigitalCardActivity.this,
                card.getUserName(),
                vfUserNames,
                cardTypeface,
                false);
        TextView cardValidityTextView = findViewById(R.id.card_validity);
        cardValidityTextView.setTypeface(cardTypeface);
        cardValidityTextView.setShadowLayer(1, -3, 3, Color.BLACK);
        TextView cardValidTextView = findViewById(R.id.card_valid_thru_text);
        cardValidTextView.setText(cardValidTextView.getText().toString());
        cardValidTextView.setTypeface(ResourcesCompat.getFont(this, R.font.roboto), Typeface.NORMAL);
        cardValidTextView.setShadowLayer(1,-3,3,Color.BLACK);

        RelativeLayout cardDetailsLayout = (RelativeLayout) this
                .findViewById(R.id.card_layout_2);
        TextView cardCVVLabelTextView = this.findViewById(R.id.card_cvv_label);
        cardCVVLabelTextView.setTypeface(cardTypeface);
        cardCVVLabelTextView.setShadowLayer(1, -3, 3, Color.BLACK);

        TextView cardCVVTextView = this.findViewById(R.id.card_cvv);
        cardCVVTextView.setTypeface(cardTypeface);
        cardCVVTextView.setShadowLayer(1, -3, 3, Color.BLACK);

        String expirationDate = card.getExpirationDate();
        // A null expiry leaves the validity view's layout text, and the description below reads
        // whatever that view then holds.
        if (expirationDate != null) {
            cardValidTextView.setVisibility(View.VISIBLE);
            cardValidityTextView.setText(expirationDate);
        }
        TextView timerTextView = findViewById(R.id.timer_text);

        String cardType = AssetsSingleton.getCardType(this.getApplicationContext(),
                card.getCardType(),
                card.getGroupId());
        // Joins holder name, card type name, the masked-number label, the last digits, the
        // valid-through label and the expiry, each followed by a single space. It is set on the
        // card layout so a screen reader speaks the card as one item.
        final StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(card.getUserName())
                .append(" ")
                .append(cardType)
                .append(" ")
                .append(getString(R.string.card_number_masked_accessibility))
                .append(" ")
                .append(AtmCardEndingNumber.getCommaSeparatedString(maskedCardNo))
                .append(" ")
                .append(getResources().getString(R.string.valid_through))
                .append(" ")
                .append(cardValidityTextView.getText())
                .append(" ");
        String cardContentDescription = nameBuilder.toString();
        cardDetailsLayout.setContentDescription(cardContentDescription);

        // Cards built by loadCardInfo always have this flag set, so this block runs for every card
        // that reaches the screen.
        if (card.showhowDigitalCardInfo()) {
            cardNumberTextView.setVisibility(View.VISIBLE);
            String accessibilityContentDescription = card.getCrdNo();

            cardNumberTextView.setTag(accessibilityContentDescription);

            cardNumberTextView.setText(card.getCrdNo());

            cardCVVLabelTextView.setVisibility(View.VISIBLE);
            cardCVVTextView.setText(card.getStrCvv2());
            cardValidityTextView.setText(card.getExpirationDate());

            // The timer is given the seconds already elapsed. For example, a 30-second display
            // duration with 20 seconds remaining passes 10.
            int remainingTimeInSeconds = card.getRemainingTimeToShowInfo();
            int maxDisplayTimeInSeconds = card.getDisplayDuration();
            int timeToPassInSeconds = maxDisplayTimeInSeconds - remainingTimeInSeconds;
            card.updateTimer(this, progressBar, timerTextView, timeToPassInSeconds);

            Drawable progress = progressBar.getProgressDrawable();

            // The progress drawable is tinted with the app icon colour and set back on the bar
            // only when the bar has one.
            if (progress != null) {
                int color = ContextCompat.getColor(this, R.color.color_app_icon_image);
                progress.setTint(color);
                progressBar.setProgressDrawable(progress);
            }
        }
    }

    /**
     * The steps run in a fixed order: the layout is inflated and set as main content before any
     * findViewById, and the progress bar is found before the card is bound.
     */
    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                StringDecryptor.decrypt(68, ""));
        View view = inflater.inflate(R.layout.layout_view_digital_card_full_details, null);
        setMainContent(view);

        DigitalCardInfo card = loadCardInfo();

        Button button = findViewById(R.id.button_option_1);
        // Sets the title bar and moves focus and an accessibility focus event to its text, so
        // screen readers start at the title.
        this.setTitleBar(true, true, true, getTitleText());
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        progressBar = findViewById(R.id.timer_progress);

        button.setOnClickListener(this::onCloseClicked);

        // With no card, the layout keeps its default contents and only the close button works.
        if (card != null) {
            bindCardImages(card);
            bindCardDetails(card);
        }
    }

    /**
     * Left empty: this screen reads all of its card data from the intent in buildUserInterface.
     */
    @Override
    public void requestData() {
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Empties the card number, validity, valid-through label, CVV label and timer texts. Views
        // that are missing are skipped, and any exception is swallowed.
        try {
            // Clear Card info
            TextView cardNumberTextView = this.findViewById(R.id.card_no);
            TextView cardValidityTextView = this.findViewById(R.id.card_validity);
            TextView cardValidTextView = this.findViewById(R.id.card_valid_thru_text);
            TextView cardCVVLabelTextView = this.findViewById(R.id.card_cvv_label);
            TextView timerTextView = findViewById(R.id.timer_text);

            if (cardNumberTextView != null) {
                cardNumberTextView.setText("");
            }

            if (cardCVVLabelTextView != null) {
                cardCVVLabelTextView.setText("");
            }

            if (cardValidityTextView != null){
                cardValidityTextView.setText("");
            }

            if (cardValidTextView != null){
                cardValidTextView.setText("");
            }

            if (timerTextView != null){
                timerTextView.setText("");
            }

        } catch (Exception e) {
        }
        // Runs whether or not the clearing above threw.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Reapplies the front image border on each resume, but only after bindCardImages has set
        // the view.
        try {
            super.onResume();
            if (cardFrontImage != null)
                cardFrontImage.setBorderForImage(this);
        } catch (ViewDigitalCardActivity$ArrayOutOfBoundsException e) {
        }
    }
}
