/*
 * Shows the single card that was just issued instantly (its artwork, the holder's name and the
 * card number) with a continue button that leads on to the plastic card step. buildUserInterface
 * reads the title extra and, through loadIntentData, takes the issued card info from the
 * DcsManager singleton before inflating the layout. populateSingleCardData then takes the first
 * entry of the card list and fills the image, name and number views, so it depends on
 * issuedCardInfo already being set. The title read here is reused for the title bar and passed on
 * unchanged to GetPlasticCardActivity.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.singlecard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardDetails;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.GetPlasticCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceViewUtils;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsImageUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class InstantIssuanceSingleCardActivity extends DcsBaseActivity implements View.OnClickListener,
        NextJourneyCallBack {

    /**
     * Issued card data taken from DcsManager in loadIntentData; while it is null,
     * populateSingleCardData fills nothing.
     */
    private InstantCardInfoResponse.ResponseDataList issuedCardInfo;
    /**
     * First entry of the issued card list; it stays null when the list is null or empty.
     */
    private InstantCardDetails cardDetails;
    /**
     * Screen title from the launching intent, shown in the title bar and forwarded to the next
     * screen.
     */
    private String title;

    /**
     * Decodes the card artwork from Base64 text into a bitmap sized against the card dimension
     * resources. The issuer logo is set only when a non-empty image string exists, so a card
     * without artwork shows neither the logo nor the image.
     */
    private void loadCardImage() {

        if (cardDetails != null && cardDetails.getImage() != null) {
            String image = cardDetails.getImage();
            if (!TextUtils.isEmpty(image)) {

                ImageView logoImageView = findViewById(R.id.card_issuer_logo);
                DcsImageUtils.setCardIssuerLogo(this, logoImageView);

                byte[] decodedByteArray = Base64.decode(image, Base64.DEFAULT);
                if (decodedByteArray != null) {
                    // Width and height are dimension resources converted to pixels by getDimension
                    // before being handed to the sampling decoder.
                    Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromByteArray(decodedByteArray,
                            getResources().getDimension(R.dimen.card_width),
                            getResources().getDimension(R.dimen.card_height));
                    ImageView cardImage = findViewById(R.id.card_image);
                    cardImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Styling (19sp text, card font, letter spacing) is applied before the null check, so it takes
     * effect even when no number exists. The explanatory text below the number is set only
     * together with the number.
     */
    private void showMaskedCardNumber() {

        TextView mCardNumberView = findViewById(R.id.card_number_view);
        TextView mSingleCardTextView = findViewById(R.id.single_card_issuance_text);

        mCardNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
        // Letter spacing is measured in ems, so 0.2 adds a fifth of the text size between
        // characters.
        mCardNumberView.setLetterSpacing(0.2f);

        CardIssuanceViewUtils.setCardFontForTextView(this, mCardNumberView);

        if (cardDetails != null && cardDetails.getCrdNo() != null) {
            mCardNumberView.setText(cardDetails.getCrdNo()
                    .replace("",
                            getString(R.string.dcs_card_mask_dot)));

            mSingleCardTextView.setText(getString(R.string.dcs_instant_issuance_single_card_info));
        }
    }

    /**
     * Joins first and last name with one space, or uses whichever part exists alone: for example,
     * first name "Ana" with a null last name gives "Ana". If both parts are null, the view is left
     * untouched. issuedCardInfo is non-null here because the only caller checks it first.
     */
    private void populateCardHolderName() {
        if (issuedCardInfo.getUserDetails() != null) {
            String cardHolderName = null;
            if (null != issuedCardInfo.getUserDetails().getFirstName()) {
                cardHolderName = issuedCardInfo.getUserDetails().getFirstName();
            }
            if (null != issuedCardInfo.getUserDetails().getLastName()) {
                if (null != cardHolderName) {
                    cardHolderName = new StringBuilder().append(cardHolderName)
                            .append(" ")
                            .append(issuedCardInfo.getUserDetails().getLastName()).toString();
                } else {
                    cardHolderName = issuedCardInfo.getUserDetails().getLastName();
                }
            }
            if (null != cardHolderName) {
                // Long names are cut to 21 characters and get a decoded suffix
                if (cardHolderName.length() > 21) {
                    // For example, a 25-character name keeps characters 0 to 20, which is 21
                    // characters, and the decoded suffix is appended after them.
                    StringBuilder builder = new StringBuilder().append(cardHolderName
                            .substring(0, 21));
                    int seed = StringDecoder.split();
                    cardHolderName = builder
                            .append(StringDecoder.split(seed * 3 % seed != 0
                                    ? StringDecoder.split("", 29) : "", 407)).toString();
                }

                TextView cardHolderNameTextView = findViewById(R.id.card_holder_name);
                cardHolderNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                cardHolderNameTextView.setText(cardHolderName);
                CardIssuanceViewUtils.setCardFontForTextView(this, cardHolderNameTextView);
            }
        }
    }

    /**
     * The extra key is built at run time by StringDecryptor rather than written as a literal.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        int seed = StringDecryptor.equals();
        String titleKey = StringDecryptor.equals(9,
                seed * 2 % seed == 0 ? "" : StringDecoder.split("", 55));
        title = intent.getStringExtra(titleKey);
        // The card data comes from the DcsManager singleton, not from the intent, so it is
        // whatever was last stored there.
        issuedCardInfo = DcsManager.getInstance().getIssuedCardInfo();
    }

    /**
     * Passes the title under a key built by a separate StringDecryptor call, then finishes, so
     * Back from the next screen does not return here.
     */
    private void goToGetPlasticCard() {
        Intent intent = new Intent(this, GetPlasticCardActivity.class);
        int seed = StringDecryptor.equals();
        intent.putExtra(
                StringDecryptor.equals(24, seed * 3 % seed != 0 ? StringDecoder.split("", 70) : ""),
                title);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {

        // Only the continue button is registered with this listener, in buildUserInterface.
        if (v.getId() == R.id.continue_button) {
            goToGetPlasticCard();
        }
    }

    /**
     * populateSingleCardData runs after super.onCreate and relies on issuedCardInfo having been
     * set by then. An IssuanceException from either call is caught here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            populateSingleCardData();
        } catch (IssuanceException exception) {
        }
    }

    @Override
    public void buildUserInterface() {
        // The system service name is produced by StringDecryptor, and the returned service is cast
        // to LayoutInflater.
        int seed = StringDecryptor.equals();
        String service = StringDecryptor.equals(71,
                seed * 2 % seed == 0 ? "" : StringDecoder.split("", 85));

        LayoutInflater inflater = (LayoutInflater) getSystemService(service);

        View contentView = inflater.inflate(R.layout.activity_issuance_single_card_product_details, null);

        // loadIntentData must run before setTitleBarWithCloseMenu, because that call reads the
        // title field.
        loadIntentData();

        setMainContent(contentView);

        setTitleBarWithCloseMenu(title, DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);

        setEnableDcsScreenExitPopup(true);

        Button continueButton = findViewById(R.id.continue_button);
        continueButton.setOnClickListener(this);
    }

    /**
     * Left empty because this screen shows data already held by DcsManager.
     */
    @Override
    public void requestData() {

    }

    /**
     * Only the first card of the list is shown. With null info, null details or an empty list, no
     * view is filled.
     */
    public void populateSingleCardData() {

        if (issuedCardInfo != null && issuedCardInfo.getCardDetails() != null &&
                !issuedCardInfo.getCardDetails().isEmpty()) {

            if(!issuedCardInfo.getCardDetails().isEmpty()) {
                cardDetails = issuedCardInfo.getCardDetails().get(0);
            }

            loadCardImage();
            populateCardHolderName();
            showMaskedCardNumber();
        }
    }

    /**
     * Reaching the next journey step only dismisses the loading view.
     */
    @Override
    public void onNextJourneySuccess() {
        dismissDcsLoadingView();
    }
}
