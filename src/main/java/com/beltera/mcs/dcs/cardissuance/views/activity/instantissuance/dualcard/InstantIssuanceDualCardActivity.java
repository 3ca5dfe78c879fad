/*
 * Shows the two cards issued in the current session, one digital and one physical, each with its
 * image, holder name and masked number, and lets the user continue to the plastic-card step.
 * buildUserInterface inflates the layout, reads the request reference from the launching intent
 * and the issued card info from the DcsManager singleton, then finds the views of both card
 * containers. selectCardDetails splits the session's card list by card type into the two detail
 * fields, and then fills images, names, numbers and accessibility text in that order. The continue
 * button passes the same request reference on to GetPlasticCardActivity and closes this screen.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.dualcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * This Activity shows the details of the card product which the user wants to apply
 * like Name, Masked card number, card images based on session's card details
 */
public class InstantIssuanceDualCardActivity extends DcsBaseActivity implements View.OnClickListener,
        NextJourneyCallBack {

    public static final String DIGITAL = "";
    public static final String PHYSICAL = "";
    /**
     * Read from the launching intent; used both as the title-bar text and as the extra passed to
     * the next screen.
     */
    private String requestReference;
    /**
     * Filled by selectCardDetails from the session card list; each stays null if no entry of its
     * type is present, and every render step checks for that.
     */
    private InstantCardDetails digitalCardDetails, physicalCardDetails;
    /**
     * Session-wide issued card info taken from DcsManager; may be null, in which case nothing
     * card-specific is rendered.
     */
    private InstantCardInfoResponse.ResponseDataList issuedCardInfo;
    private ImageView digitalCardImage, physicalCardImage;
    private TextView digitalCardNumber, physicalCardNumber, digitalCardHolderName, physicalCardHolderName;

    @Override
    public void buildUserInterface() {
        // The check value is the divisor of the modulo below, so it must be nonzero or the
        // expression throws ArithmeticException; the ternary chooses the key text handed to
        // StringDecryptor.
        int checkValue = StringDecryptor.checkValue();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.decrypt(6,
                checkValue * 5 % checkValue != 0 ? StringDecoder.decode("", 69) : ""));
        View contentView = inflater.inflate(R.layout.activity_issuance_dual_card_product_details, null);

        // Must run before the title bar is set, since the title shows requestReference.
        readIntentAndCardInfo();

        setMainContent(contentView);

        setTitleBarWithCloseMenu(requestReference, DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        setEnableDcsScreenExitPopup(true);

        // find the views
        RelativeLayout digitalCardContainer = findViewById(R.id.digital_card_container);
        RelativeLayout physicalCardContainer = findViewById(R.id.physical_card_container);
        FrameLayout digitalCardRibbonContainer = digitalCardContainer.findViewById(R.id.digital_card_ribbon_container);
        // Raises the ribbon above its siblings in the digital container so it stays visible over
        // the card image.
        digitalCardRibbonContainer.bringToFront();
        digitalCardRibbonContainer.setVisibility(View.VISIBLE);
        // Both containers hold the same child ids, so each lookup is scoped to its own container
        // rather than the whole activity.
        digitalCardImage = digitalCardContainer.findViewById(R.id.card_image);
        physicalCardImage = physicalCardContainer.findViewById(R.id.card_image);
        digitalCardHolderName = digitalCardContainer.findViewById(R.id.card_holder_name);
        physicalCardHolderName = physicalCardContainer.findViewById(R.id.card_holder_name);
        digitalCardNumber = digitalCardContainer.findViewById(R.id.card_number_view);
        physicalCardNumber = physicalCardContainer.findViewById(R.id.card_number_view);

        // set issuer logos
        ImageView digitalCardIssuerLogo = digitalCardContainer.findViewById(R.id.card_issuer_logo);
        ImageView physicalCardIssuerLogo = physicalCardContainer.findViewById(R.id.card_issuer_logo);

        DcsImageUtils.setCardIssuerLogo(this, digitalCardIssuerLogo);
        DcsImageUtils.setCardIssuerLogo(this, physicalCardIssuerLogo);

        // set fonts to views which has card fonts
        CardIssuanceViewUtils.setCardFontForTextView(this, digitalCardNumber);
        CardIssuanceViewUtils.setCardFontForTextView(this, physicalCardNumber);
        CardIssuanceViewUtils.setCardFontForTextView(this, digitalCardHolderName);
        CardIssuanceViewUtils.setCardFontForTextView(this, physicalCardHolderName);

        // set click listener to continue button
        Button continueButton = findViewById(R.id.continue_button);
        continueButton.setOnClickListener(this);

        // select card details from the list
        selectCardDetails();
    }

    private void readIntentAndCardInfo() {
        // get intent data
        Intent intent = getIntent();

        int checkValue = StringDecoder.checkValue();
        requestReference = intent.getStringExtra(StringDecoder.decode(
                checkValue * 4 % checkValue != 0 ? StringDecoder.decode("", 115) : "", 5));

        // No network request is made here; the card info must already be stored in the DcsManager
        // session.
        issuedCardInfo = DcsManager.getInstance().getIssuedCardInfo();
    }

    private void selectCardDetails() {

        // Images, names, numbers and accessibility text are only applied when the list has at
        // least one entry; otherwise the views keep their layout defaults.
        if (null != issuedCardInfo && null != issuedCardInfo.getCardDetails()
                && !issuedCardInfo.getCardDetails().isEmpty()) {

            // If several entries share a type, the later one overwrites the earlier; entries
            // matching neither type are ignored.
            for (InstantCardDetails instantCardDetails : issuedCardInfo.getCardDetails()) {

                // check whether it is a digital or a physical card
                if (null != instantCardDetails) {
                    int checkValue = StringDecoder.checkValue();
                    if (instantCardDetails.getCardType().equals(StringDecoder.decode(
                            checkValue * 3 % checkValue == 0 ? "" : StringDecoder.decode("", 51), 1071))) {
                        digitalCardDetails = instantCardDetails;
                    } else if (instantCardDetails.getCardType().equals(StringDecoder.decode(
                            checkValue * 5 % checkValue != 0 ? StringDecoder.decode("", 69) : "", 2205))) {
                        physicalCardDetails = instantCardDetails;
                    }
                }
            }

            // load card images after card details update
            loadCardImages();

            // load names
            setCardHolderNames();

            // set card numbers
            setMaskedCardNumbers();

            // set accessibility contents for card views
            setCardAccessibilityDescriptions();
        }
    }

    /**
     * Containers are looked up again here rather than kept as fields; each description is set only
     * when both its name and number views already hold text.
     */
    private void setCardAccessibilityDescriptions() {
        RelativeLayout digitalCardContainer = findViewById(R.id.digital_card_container);
        RelativeLayout physicalCardContainer = findViewById(R.id.physical_card_container);

        if (!TextUtils.isEmpty(digitalCardHolderName.getText()) && !TextUtils.isEmpty(digitalCardNumber.getText())) {
            int checkValue = StringDecryptor.checkValue();
            // Joins name, a decrypted separator and the number so a screen reader announces the
            // digital card as one item.
            digitalCardContainer.setContentDescription(
                    digitalCardHolderName.getText() + StringDecryptor.decrypt(40,
                            checkValue * 3 % checkValue == 0 ? "" : StringDecoder.decode("", 66))
                            + digitalCardNumber.getText());
        }

        if (!TextUtils.isEmpty(physicalCardHolderName.getText()) && !TextUtils.isEmpty(physicalCardNumber.getText())) {
            physicalCardContainer.setContentDescription(
                    physicalCardHolderName.getText() + " " + physicalCardNumber.getText());
        }
    }

    /**
     * Load card images of digital and physical cards to views
     */
    private void loadCardImages() {
        // load images of digital/ physical cards.
        if (null != digitalCardDetails && null != digitalCardDetails.getImage()) {

            String cardImage = digitalCardDetails.getImage();

            if (!TextUtils.isEmpty(cardImage)) {
                // Base64.decode throws IllegalArgumentException on malformed input, so the image
                // string must be valid Base64.
                byte[] imageByteArray = Base64.decode(cardImage, Base64.DEFAULT);

                if (null != imageByteArray) {
                    // The bitmap is sampled against the card_width and card_height dimensions,
                    // which getDimension returns in pixels for the current screen.
                    Bitmap decodedByte = BitmapUtil.decodeSampledBitmapFromByteArray(imageByteArray,
                            getResources().getDimension(R.dimen.card_width), getResources().getDimension(R.dimen.card_height));
                    digitalCardImage.setImageBitmap(decodedByte);
                }
            }
        }

        if (null != physicalCardDetails && null != physicalCardDetails.getImage()) {
            String cardImage = physicalCardDetails.getImage();

            if (!TextUtils.isEmpty(cardImage)) {
                byte[] imageByteArray = Base64.decode(cardImage, Base64.DEFAULT);

                if (null != imageByteArray) {
                    Bitmap decodedByte = BitmapUtil.decodeSampledBitmapFromByteArray(imageByteArray,
                            getResources().getDimension(R.dimen.card_width), getResources().getDimension(R.dimen.card_height));
                    physicalCardImage.setImageBitmap(decodedByte);
                }
            }
        }
    }

    /**
     * Set masked card number to text views of digital and physical cards and set font also
     */
    private void setMaskedCardNumbers() {
        // Raw number is replaced into its masked form using the card_mask_dot string resource
        // before display.
        if (null != digitalCardDetails && null != digitalCardDetails.getCrdNo()) {
            String cardNumber = digitalCardDetails.getCrdNo();
            String maskedCardNumber = cardNumber.replace("",
                    getString(R.string.dcs_card_mask_dot));

            // set text size and letter spacing
            digitalCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            digitalCardNumber.setLetterSpacing(0.2F);

            // The card font is applied again after the text size change, matching the order used
            // for the holder name views.
            CardIssuanceViewUtils.setCardFontForTextView(this, digitalCardNumber);
            digitalCardNumber.setText(maskedCardNumber);
        }

        if (null != physicalCardDetails && null != physicalCardDetails.getCrdNo()) {
            String cardNumber = physicalCardDetails.getCrdNo();
            String maskedCardNumber = cardNumber.replace("",
                    getString(R.string.dcs_card_mask_dot));

            // set text size and letter spacing
            physicalCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            physicalCardNumber.setLetterSpacing(0.2F);

            CardIssuanceViewUtils.setCardFontForTextView(this, physicalCardNumber);
            physicalCardNumber.setText(maskedCardNumber);
        }
    }

    /**
     * set card holder names
     */
    private void setCardHolderNames() {
        // issuedCardInfo is non-null here because selectCardDetails is the only caller and checks
        // it first.
        String cardHolderName = null;

        if (null != issuedCardInfo.getUserDetails()) {
            String firstName = null;
            String lastName = null;

            if (null != issuedCardInfo.getUserDetails().getFirstName()) {
                firstName = issuedCardInfo.getUserDetails().getFirstName();
            }

            if (null != issuedCardInfo.getUserDetails().getLastName()) {
                lastName = issuedCardInfo.getUserDetails().getLastName();
            }

            // without a last name only the first name is shown
            cardHolderName = firstName;

            // Combines the parts: first and last give "first last", only a last name gives that
            // alone, only a first name keeps the first name, neither leaves null and nothing is
            // shown.
            if (null != lastName) {
                if (null != firstName) {
                    cardHolderName = firstName + " "
                            + issuedCardInfo.getUserDetails().getLastName();
                } else {
                    cardHolderName = issuedCardInfo.getUserDetails().getLastName();
                }
            }

            if (null != cardHolderName) {
                // Names longer than 21 characters keep their first 21 and get a decrypted suffix;
                // for example a 25-character name shows characters 0 to 20 plus the suffix.
                if (cardHolderName.length() > 21) {
                    // remove extra characters after limit to cardHolderName
                    int checkValue = StringDecryptor.checkValue();
                    cardHolderName = cardHolderName.substring(0, 21)
                            + StringDecryptor.decrypt(6,
                            checkValue * 3 % checkValue == 0 ? "" : StringDecoder.decode("", 53));
                }

                // set text size, name and card font
                digitalCardHolderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                digitalCardHolderName.setText(cardHolderName);
                CardIssuanceViewUtils.setCardFontForTextView(this, digitalCardHolderName);

                physicalCardHolderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                physicalCardHolderName.setText(cardHolderName);
                CardIssuanceViewUtils.setCardFontForTextView(this, physicalCardHolderName);
            }
        }
    }

    /**
     * Left empty; all data this screen needs is read synchronously in buildUserInterface.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.continue_button) {
            Intent intent = new Intent(this, GetPlasticCardActivity.class);
            int checkValue = StringDecryptor.checkValue();
            // Forwards the request reference so the next screen continues the same issuance
            // request.
            intent.putExtra(StringDecryptor.decrypt(-24,
                    checkValue * 5 % checkValue != 0 ? StringDecoder.decode("", 74) : ""), requestReference);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from
            // GetPlasticCardActivity skips it.
            finish();
        }
    }

    @Override
    public void onNextJourneySuccess() {
        // Only hides the loading view; no further navigation happens on this callback.
        dismissDcsLoadingView();
    }
}
