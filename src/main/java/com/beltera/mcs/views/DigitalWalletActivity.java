/*
 * Shows one card's digital-wallet options. Loader 0 reads the card's row from the cards content
 * provider, using the card id taken from the launching intent, and uses it to fill the card
 * summary, a Google Pay row and a PayPal section with its linked accounts. Tapping an option
 * starts a provisioning screen for a result. Request codes 200, 102 and 300 then store a
 * provisioning token, show a default-card dialog, or send a PayPal provisioning request through
 * the CardsViewController. Server replies come back through onData, and some outcomes trigger a
 * fresh card-details request. The Google Pay data listener is attached in onResume and detached in
 * onPause, and each change it reports rebuilds the wallet row.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.adapters.PayPalRecyclerViewAdapter;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.PayPalListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.PayPalAccount;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the controller's ConnectorResponseListener, so request replies reach onData. It is also
 * the PayPalListener the accounts adapter calls when an account's remove control is tapped.
 */
public class DigitalWalletActivity extends BaseActivity implements ConnectorResponseListener, PayPalListener {

    /**
     * Read from the launching intent in buildUserInterface. It becomes both the content URI suffix
     * and the only selection argument of loader 0, and it goes into the provisioning intents and
     * the removal payload.
     */
    private String cardId;
    /**
     * Created holding only the id in buildUserInterface, then filled from each cursor row. Its
     * number and pno are what the wallet row's token-status lookup is given.
     */
    private OndotCard card;
    private View rootView;
    /**
     * Created in buildUserInterface and null before then, which is why onPause and onResume check
     * it first.
     */
    private PushProvisioningHelper pushProvisioningHelper;
    /**
     * Set in onLoadFinished from an integer column, where 1 means true. It is one of the three
     * conditions that show the wallet row.
     */
    private boolean googlePayEligible;
    /**
     * Set in onLoadFinished, where 1 means true. It decides whether bindPayPalSection shows the
     * section at all.
     */
    private boolean payPalEligible;
    /**
     * Replaced as a whole on every load from the row's JSON. The removal dialog indexes into it by
     * adapter position, so it has to match what the adapter shows.
     */
    private List<PayPalAccount> payPalAccounts = new ArrayList<>();
    /**
     * Assigned only inside the eligible branch of bindPayPalSection and otherwise stays null,
     * hence the null check before toggling its visibility.
     */
    private LinearLayout paypalAccountsContainer;
    private PayPalRecyclerViewAdapter payPalAdapter;
    /**
     * Set when a remove is tapped and cleared after the next reply of the first kind in onData.
     * While it is non-null, a matching status on that reply triggers a card-details refetch.
     */
    private Integer pendingRemovePosition = null;
    /**
     * Filled from the result of request 200 and consumed at most once in setGooglePayState, which
     * nulls it after asking for the default card.
     */
    private String provisioningToken;

    /**
     * Copies of the last loaded row, used to build provisioning intents, dialog text and the
     * default-card message.
     */
    private String cardNumber;
    private String cardType;
    private String cardToken;
    private String cardProgram;
    private String cardProgramId;
    private String cardUserName;

    public static final String INTENT_EXTRA_CARD_REFERENCE_ID = "";
    public static final String INTENT_EXTRA_REFERRAL_ID = "";
    public static final String INTENT_EXTRA_PAYPAL_COMPLETION_CODE = "";

    /**
     * The listener field is final, so it has to be assigned here. The lambda only forwards to
     * onGooglePayClick.
     */
    public DigitalWalletActivity() {
        googlePayClickListener = view -> onGooglePayClick(view);
    }

    /**
     * Columns asked of the provider for the card row. onLoadFinished looks each column up by name,
     * so the names it reads have to be among the returned columns.
     */
    static final String[] projection = new String[]{
            StringDecoder.split("", 97),
            StringDecoder.split("", 17),
            StringDecoder.split("", 182),
            StringDecoder.split("", -95),
            StringDecoder.split("", 98),
            StringDecoder.split("", -46),
            StringDecoder.split("", 4),
            StringDecoder.split("", 1683),
            StringDecoder.split("", 343),
            StringDecoder.split("", 145),
            StringDecoder.split("", -81),
            StringDecoder.split("", 5)
    };

    /**
     * Loader 0 is started before the intent extras are handled. Extras carrying PayPal approval
     * data can send a provisioning request straight away, and requestPayPalProvisioning creates
     * the controller itself if needed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoader(new int[]{0});
        handleIntentExtras();
    }

    /**
     * Inflates the wallet layout, sets the title bar and accessibility order, creates the
     * provisioning helper and takes the card id from the intent. The card object gets only its id
     * here; the remaining fields wait for the loader.
     */
    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(StringDecryptor.equals(9, ""));

        // Without an inflater nothing is built, and rootView and pushProvisioningHelper stay null.
        if (inflater == null) {
            return;
        }
        pushProvisioningHelper = new PushProvisioningHelper(DigitalWalletActivity.this);
        rootView = inflater.inflate(R.layout.activity_digital_wallet, null);
        setMainContent(rootView);

        String title = getString(R.string.landing_page_digital_wallet_title);
        setTitleBar(true, true, false, title);
        // Keyboard focus moves from the left title icon to the card summary row, and screen
        // readers visit that icon after the title text.
        mIconLeft.setNextFocusForwardId(R.id.row_card_summary);
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);

        Intent intent = getIntent();
        cardId = intent.getStringExtra(StringDecryptor.equals(855, ""));
        card = new OndotCard();
        card.setcardId(cardId);
    }

    /**
     * Only creates the controller if it is missing; no request is sent from here.
     */
    @Override
    public void requestData() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
    }

    @Override
    public void onOperationComplete(String cardToken) {

    }


    /**
     * Handles controller replies of two kinds, picked by a type value in the map. The first is the
     * reply to a PayPal account removal; the second carries a list of cards. On the outcomes that
     * do not refetch, any server message is shown as a toast.
     */
    @Override
    public void onData(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        // The status entry may be missing or not a map. Null is then passed on to the message
        // lookup.
        Object status = data.get(StringDecryptor.equals(3, ""));
        Map<String, Object> statusHashMap = status instanceof Map
                ? (Map<String, Object>) status
                : null;

        if (data.get(StringDecryptor.equals(117, "")).equals(StringDecryptor.equals(1071, ""))) {
            LinkedHashMap<String, Object> statusHash = (LinkedHashMap<String, Object>) data.get(StringDecryptor.equals(4, ""));
            final String stringStatus = (String) statusHash.get(StringDecryptor.equals(1071, ""));
            if (stringStatus.equalsIgnoreCase(StringDecryptor.equals(3, ""))) {
                // A matching status refetches card details only while a removal is pending;
                // otherwise the reply does nothing visible.
                if (pendingRemovePosition != null) {
                    requestCardDetails();
                }
            } else {
                String errorMessageFromResponseData = AssetsSingleton.getSharedInstance().getMessageFromResponseData(DigitalWalletActivity.this, statusHashMap);
                if (!TextUtils.isEmpty(errorMessageFromResponseData))
                    showToast(errorMessageFromResponseData, false);
            }
            // Cleared on every reply of this kind, whatever the outcome, so a later reply is not
            // taken as the removal's answer.
            pendingRemovePosition = null;
        } else if (data.get(StringDecryptor.equals(4, "")).equals(StringDecryptor.equals(59, ""))) {
            // Only the first card in the list is examined. If the list is empty, the code goes
            // straight to the error message.
            List<Object> cards = (ArrayList<Object>) data.get(StringDecryptor.equals(80, ""));
            if (!cards.isEmpty()) {
                Map<String, Object> fullCard = (LinkedHashMap<String, Object>) cards.get(0);
                Object get = fullCard.get(StringDecryptor.equals(3, ""));
                // When the first card's value matches, details are refetched and the error toast
                // is skipped by returning early.
                if (get.equals(StringDecryptor.equals(493, ""))) {
                    requestCardDetails();
                    return;
                }
            }
            // An empty or missing message shows nothing.
            String errorMessageFromResponseData = AssetsSingleton.getSharedInstance().getMessageFromResponseData(DigitalWalletActivity.this, statusHashMap);
            if (!TextUtils.isEmpty(errorMessageFromResponseData))
                showToast(errorMessageFromResponseData, false);
        }
    }

    @Override
    public void onResponse(Map<String, Object> data, Map<String, Object> response) {

    }

    @Override
    public void onError(int httpStatusCode, String errorString) {

    }

    /**
     * Loader 0 targets CONTENT_URI with the card id appended, and narrows the query with a
     * selection whose single argument is that same id. Any other id goes to the base class.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            StringBuilder uriBuilder = new StringBuilder();
            uriBuilder.append(CardsProvider.CONTENT_URI);
            uriBuilder.append("");
            Uri uri = Uri.parse(uriBuilder.append(cardId).toString());
            return new CursorLoader(this, uri, projection, StringDecoder.split("", 135), new String[]{cardId}, null);
        }
        return super.onCreateLoader(id, args);
    }

    /**
     * Each row overwrites the card fields and rebinds the whole screen, so with several rows the
     * last one wins. The base class handles the cursor first.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        if (cursor != null && loader.getId() == 0) {
            while (cursor.moveToNext()) {
                cardProgram = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", 6)));
                final String cardType = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", -76)));
                final String cardNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", 6)));
                final String cardUserName = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", -29)));
                final String exp = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", 5)));
                final String groupId = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", -55)));
                final int paypalEligible = cursor.getInt(cursor.getColumnIndex(StringDecoder.split("", 75)));
                final int googlePayEligible = cursor.getInt(cursor.getColumnIndex(StringDecoder.split("", 71)));
                final int isEligibleWithPno = cursor.getInt(cursor.getColumnIndex(StringDecoder.split("", -31)));
                // Only the value 1 counts as eligible; 0 or any other integer is false.
                boolean eligibleWithPno = isEligibleWithPno == 1;
                cardProgramId = cardProgram;
                this.cardUserName = cardUserName;
                this.cardNumber = cardNumber;
                this.cardType = cardType;
                payPalEligible = paypalEligible == 1;
                this.googlePayEligible = googlePayEligible == 1;

                String token;
                // The token column is read only when either eligibility holds. Otherwise the card
                // gets a null token, while cardToken keeps whatever an earlier row gave it.
                if (!this.googlePayEligible && !eligibleWithPno) {
                    token = null;
                } else {
                    token = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", 1643)));
                    this.cardToken = token;
                }

                card.setcardId(cardId);
                card.setCardGroupId(groupId);
                card.setcardUserName(cardUserName);
                card.setCardNumber(cardNumber);
                card.setcardType(cardType);
                card.setCardExp(exp);
                card.setEligibleWithPno(this.googlePayEligible, eligibleWithPno, token);
                card.setPayPalEligible(payPalEligible);

                showCardDetails(cardNumber, cardUserName, cardType);

                // Runs before the JSON is parsed, so the new adapter starts from the previous
                // list. addItems and the two calls after it then bring the text and visibility up
                // to date with the fresh accounts.
                bindPayPalSection(rootView);
                Gson gson = new Gson();
                Type paypalListType = new TypeToken<List<PayPalAccount>>() {
                }.getType();
                // The column holds a JSON array of accounts that Gson maps into PayPalAccount
                // objects. Null or empty text gives an empty list.
                String paypalJson = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", 39)));
                if (!TextUtils.isEmpty(paypalJson)) {
                    payPalAccounts = gson.fromJson(paypalJson, paypalListType);
                } else {
                    payPalAccounts = new ArrayList<>();
                }
                if (payPalAdapter != null) {
                    payPalAdapter.addItems(payPalAccounts);
                }
                boolean hasPayPalAccounts = !payPalAccounts.isEmpty();
                setPayPalEligibleText(hasPayPalAccounts, rootView);
                if (paypalAccountsContainer != null) {
                    setPayPalSectionVisible(hasPayPalAccounts);
                }
                // Bound last because it starts an asynchronous token-status lookup that completes
                // the row later.
                bindWalletItems(rootView);
            }
        }
    }

    /**
     * Sets the visible number as card type, prefix and masked number, where 4 is passed as the
     * count of trailing digits to show. It also builds a spoken description: holder name,
     * separator, card type, "ending in" text and the digits comma-separated so they are read one
     * by one. If the number is null, the description falls back to just the holder name.
     */
    private void showCardDetails(String cardNumber, String cardHolderName, String cardType) {

        TextView txtCardNumberView = findViewById(R.id.txtCardNumber);
        String cardNumberToDisplay = cardNumber;
        String cardHolderNameToDisplay = cardHolderName;
        if (cardNumberToDisplay != null) {
            int lastDigits = 4;
            String formattedgetDisplayCrdNo = OnDotAppUtils.getDisplayCrdNo(cardNumberToDisplay, lastDigits);
            final String cardTypeString = AssetsSingleton.getCardType(getApplicationContext(), cardType, cardProgram);
            StringBuilder cardNumberTextBuffer = new StringBuilder();

            cardNumberTextBuffer.append(cardTypeString).append(getString(R.string.app_card_number_prefix_text)).append(formattedgetDisplayCrdNo);
            String textToDisplayOnCardNumberAfterFormatting = cardNumberTextBuffer.toString();
            txtCardNumberView.setText(textToDisplayOnCardNumberAfterFormatting);

            StringBuilder cardDescriptions = new StringBuilder();
            cardDescriptions.append(cardHolderName)
                    .append(StringDecoder.split("", 13))
                    .append(cardTypeString).
                    append(getString(R.string.app_global_placeholderEndingIn_text));
            cardDescriptions.append(AtmCardEndingNumber.getCommaSeparatedString(formattedgetDisplayCrdNo));
            cardHolderNameToDisplay = cardDescriptions.toString();

        }
        // The holder name is animated in the flipper whether or not a number exists.
        OnDotAppUtils.animateCardHolderName(DigitalWalletActivity.this, cardHolderName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);

        findViewById(R.id.vfData).setContentDescription(getString(R.string.app_cardrow_content_description)
                + cardHolderNameToDisplay);
    }

    /**
     * GONE removes the accounts list from the layout, not just from view.
     */
    private void setPayPalSectionVisible(boolean visible) {
        if (visible) {
            paypalAccountsContainer.setVisibility(View.VISIBLE);
        } else {
            paypalAccountsContainer.setVisibility(View.GONE);
        }
    }

    private void setPayPalEligibleText(boolean hasPayPalAccounts, View rootView) {
        TextView payPalEligibilityText = rootView.findViewById(R.id.text_card_details_eligible_paypal);
        // The wording depends on whether an account is already linked.
        payPalEligibilityText.setText(hasPayPalAccounts ? R.string.push_provisioning_paypal_can_add_another : R.string.push_provisioning_paypal_can_add);
    }

    /**
     * If the card can still be added, it shows the add label and hides the chevron. Only with
     * shouldShowLoading true is the chevron shown again and the click listener attached; the one
     * caller always passes true. If the card cannot be added, it shows the "added" label and
     * disables clicks. When a token from request 200 is waiting and the card was not already
     * added, it asks for the card to be made default and then drops the token so this happens only
     * once.
     */
    private void setGooglePayState(boolean canAddToGooglePay, TextView googlePayText, ImageView googlePayChevron, LinearLayout googlePayContainer, View.OnClickListener googlePayClickListener, boolean shouldShowLoading, boolean alreadyAdded) {
        if (canAddToGooglePay) {
            googlePayText.setText(getString(R.string.push_provisioning_google_pay));
            googlePayChevron.setVisibility(View.GONE);
            if (shouldShowLoading) {
                googlePayChevron.setVisibility(View.VISIBLE);
                googlePayContainer.setOnClickListener(googlePayClickListener);
            }
        } else {
            googlePayText.setText(getString(R.string.push_provisioning_added));
            googlePayChevron.setVisibility(View.GONE);
            googlePayContainer.setOnClickListener(null);

            if (!TextUtils.isEmpty(provisioningToken) && !alreadyAdded) {
                pushProvisioningHelper.requestDefaultCard(provisioningToken, cardToken, this);
                provisioningToken = null;
            }
        }
    }

    /**
     * The payload holds the approval code, payment id, card id, a fixed value and the device model
     * name. The controller is created here if needed because this can run from onCreate, before
     * requestData.
     */
    private void requestPayPalProvisioning(String approveCode, String payId, String cardId) {
        if (controller == null) {
            controller = new CardsViewController(DigitalWalletActivity.this, this);
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put(StringDecoder.split("", 209), approveCode);
        payload.put(StringDecoder.split("", 141), payId);
        payload.put(StringDecoder.split("", 19), cardId);
        payload.put(StringDecoder.split("", 1953), StringDecoder.split("", 171));
        payload.put(StringDecoder.split("", 1333), OnDotApiUtils.getDeviceModelName());
        controller.requestData(StringDecoder.split("", -18), payload);
    }

    /**
     * Request code 300 routes the result to the PayPal branch of onReceiveActivityResult.
     */
    private void launchPayPalProvisioning() {
        Intent payPalIntent = new Intent(this, UserRegistrationActivity.class);
        payPalIntent.putExtra(StringDecryptor.equals(143, ""), UserRegistrationActivity.RegistrationState.PAYPAL_PROVISION);
        payPalIntent.putExtra(StringDecryptor.equals(19, ""), cardId);
        payPalIntent.putExtra(StringDecryptor.equals(18, ""), cardNumber);
        payPalIntent.putExtra(StringDecryptor.equals(3, ""), cardType);
        payPalIntent.putExtra(StringDecryptor.equals(29, ""), cardUserName);
        payPalIntent.putExtra(StringDecryptor.equals(3, ""), cardProgramId);
        getStartActivityForResultWrapper().launch(payPalIntent, 300, this);
    }

    /**
     * Request code 200 routes the returned provisioning token to onReceiveActivityResult.
     */
    private void launchGooglePayProvisioning() {
        Intent googlePayIntent = new Intent(this, GooglePayActivity.class);
        googlePayIntent.putExtra(StringDecoder.split("", 4), UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);
        googlePayIntent.putExtra(StringDecoder.split("", 1), cardId);
        googlePayIntent.putExtra(StringDecoder.split("", 3), cardNumber);
        googlePayIntent.putExtra(StringDecoder.split("", 6), cardToken);
        googlePayIntent.putExtra(StringDecoder.split("", 43), cardType);
        googlePayIntent.putExtra(StringDecoder.split("", 144), cardUserName);
        googlePayIntent.putExtra(StringDecoder.split("", -66), cardProgramId);

        getStartActivityForResultWrapper().launch(googlePayIntent, 200, this);
    }

    /**
     * Assumes controller is already set; it is only called from onData.
     */
    private void requestCardDetails() {
        Map<String, Object> payload = new HashMap<>();
        payload.put(StringDecoder.split("", 45), ApiBitmapUtils.getGetCardDetailsBitmap(DigitalWalletActivity.this));
        controller.requestData(StringDecoder.split("", 6), payload);
    }

    /**
     * PayPal provisioning is sent only when the marker extra is present, the card reference is
     * non-empty, and both the approval code and the payment id are non-empty. Called from onCreate
     * and again from onNewIntent.
     */
    private void handleIntentExtras() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra(StringDecoder.split("", -42))) {
                Intent getIntent = getIntent();
                String cardReferenceId = getIntent.getStringExtra(StringDecoder.split("", 1575));
                if (!TextUtils.isEmpty(cardReferenceId)) {

                    Intent approvedPayPalIntent = getIntent();
                    String payPalAcInApproveCode = approvedPayPalIntent.getStringExtra(StringDecoder.split("", 76));
                    Intent appBlockPayPalIntent = getIntent();
                    String payPalAcInAcapPayId = appBlockPayPalIntent.getStringExtra(StringDecoder.split("", -5));
                    if (!TextUtils.isEmpty(payPalAcInApproveCode) && !TextUtils.isEmpty(payPalAcInAcapPayId)) {
                        requestPayPalProvisioning(payPalAcInApproveCode, payPalAcInAcapPayId, cardReferenceId);
                    }
                }
            }
        }
    }

    /**
     * Defaults to false when there is no intent or the flag extra is missing.
     */
    @Override
    public boolean isLaunchByPushNotification() {
        boolean isLaunchByPushNotification = false;
        Intent intent = getIntent();
        if (intent != null) {
            Intent getIntent = getIntent();
            isLaunchByPushNotification = getIntent.getBooleanExtra(StringDecryptor.equals(1155, ""), false);
        }
        return isLaunchByPushNotification;
    }

    /**
     * Blank final field, assigned in the constructor.
     */
    private final View.OnClickListener googlePayClickListener;

    private void onGooglePayClick(View view) {
        launchGooglePayProvisioning();
    }

    private void onPayPalClick(View view) {
        launchPayPalProvisioning();
    }


    /**
     * The row is shown only when the feature flag is on, the wallet app is installed and the card
     * is eligible; otherwise it is hidden. The shimmer runs until the token-status callback hands
     * its two flags to bindGooglePayItem.
     */
    private void bindWalletItems(View rootView) {
        RelativeLayout walletItemContainer = rootView.findViewById(R.id.layout_card_details_eligible_wallet_item_container);
        LinearLayout walletItemLayout = rootView.findViewById(R.id.layout_card_details_eligible_wallet_item);
        if (SystemConfig.getSharedInstance(DigitalWalletActivity.this.getApplicationContext()).isFeatureEnable(StringDecryptor.equals(-2, "")) &&
                PushProvisioningHelper.isGooglePayAppInstalled(this) &&
                googlePayEligible) {
            TextView googlePayText = rootView.findViewById(R.id.text_card_details_eligible_wallet_item);
            ImageView googlePayChevron = rootView.findViewById(R.id.chevron_icon_for_google_pay);
            ShimmerFrameLayout shimmerContainer = rootView.findViewById(R.id.shimmer_icon_container2);
            walletItemContainer.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();
            pushProvisioningHelper.getTokenStatusByListTokens(card.getCrdNo(), card.getPno(), (addToGooglePayAvailable, isTokenAlreadyAdded) -> {
                bindGooglePayItem(googlePayText, googlePayChevron, walletItemLayout, shimmerContainer, addToGooglePayAvailable, isTokenAlreadyAdded);
            });
        } else {
            walletItemContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on each load and builds a new adapter over the current list every time. A click on the
     * row launches PayPal provisioning, and the adapter's remove taps come back to onRemoveClick.
     */
    private void bindPayPalSection(View rootView) {
        RelativeLayout payPalContainer = rootView.findViewById(R.id.layout_card_details_eligible_paypal_container);
        LinearLayout payPalLayout = rootView.findViewById(R.id.layout_card_details_eligible_paypal);
        if (payPalEligible) {
            boolean hasPayPalAccounts = payPalAccounts != null && !payPalAccounts.isEmpty();
            setPayPalEligibleText(hasPayPalAccounts, rootView);
            payPalContainer.setVisibility(View.VISIBLE);
            View payPalChevron = rootView.findViewById(R.id.chevron_icon_for_paypal);
            payPalChevron.setVisibility(View.VISIBLE);
            payPalLayout.setOnClickListener(view -> {
                onPayPalClick(view);
            });
            // Initialize paypal accounts list UI
            paypalAccountsContainer = rootView.findViewById(R.id.layout_card_details_paypal_accounts);
            TextView paypalAccountsTitle = rootView.findViewById(R.id.text_card_details_paypal_accounts);
            paypalAccountsTitle.setContentDescription(getString(R.string.push_provisioning_paypal_linked_accounts) + " " + getString(R.string.heading));
            // Hidden while no account is linked.
            setPayPalSectionVisible(hasPayPalAccounts);
            RecyclerView rvAccounts = rootView.findViewById(R.id.paypal_email_list_view);
            payPalAdapter = new PayPalRecyclerViewAdapter(getApplicationContext(), payPalAccounts);
            rvAccounts.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            payPalAdapter.setClickListener(this);
            rvAccounts.setAdapter(payPalAdapter);
        } else {
            payPalContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the row state first, then stops the shimmer and clears it so the loading effect does
     * not return.
     */
    private void bindGooglePayItem(TextView googlePayText, ImageView googlePayChevron, LinearLayout walletItemLayout, ShimmerFrameLayout shimmerContainer, boolean addToGooglePayAvailable, boolean isTokenAlreadyAdded) {
        setGooglePayState(addToGooglePayAvailable, googlePayText, googlePayChevron, walletItemLayout, googlePayClickListener, true, isTokenAlreadyAdded);
        shimmerContainer.stopShimmer();
        shimmerContainer.setShimmer(null);
    }

    /**
     * Records the position, builds a masked card description and shows a confirmation dialog.
     * Confirming sends a removal carrying the card id and the commerce id of the account at that
     * position. Its reply comes back to the first branch of onData.
     */
    @Override
    public void onRemoveClick(final int position) {
        if (controller == null) {
            controller = new CardsViewController(DigitalWalletActivity.this, this);
        }

        pendingRemovePosition = position;
        String cardNumberToDisplay = OnDotAppUtils.getDisplayCrdNo(cardNumber, 4);
        final String cardTypeString = AssetsSingleton.getCardType(getApplicationContext(), cardType, cardProgramId);
        StringBuilder cardDescriptions = new StringBuilder();
        cardDescriptions.append(cardTypeString)
                .append(getString(R.string.app_global_placeholderEndingIn_text))
                .append(cardNumberToDisplay);
        String maskedCardNumber = cardDescriptions.toString();

        DialogClickListener mListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                Map<String, Object> payload = new HashMap<>();
                payload.put(StringDecryptor.equals(53, ""), getCardId(DigitalWalletActivity.this));
                // The position indexes the current list. That list is replaced on every reload, so
                // it has to match what the adapter last showed.
                payload.put(StringDecryptor.equals(-44, ""), ((PayPalAccount) getPayPalAccounts(DigitalWalletActivity.this).get(position)).getCommerceId());
                controller.requestData(StringDecryptor.equals(11, ""), payload);
            }

            @Override
            public void onButton2Click() {
                // Cancel
            }

            @Override
            public void onButton3Click() {
                // not used
            }
        };

        String title = getString(R.string.remove_card_paypal_dialog_title);
        String message = getString(R.string.remove_card_paypal_dialog_body);
        // The dialog body template receives the "type ending in number" text.
        message = String.format(message, maskedCardNumber);
        String remove = getString(R.string.remove);
        String cancel = getString(R.string.app_global_cancel_text);

        showBlockingMessage(mListener, title, message, remove, cancel, null);
    }

    /**
     * Static accessors that read the activity's fields for the anonymous dialog listener.
     */
    public static String getCardId(DigitalWalletActivity activity) {
        return activity.cardId;
    }

    public static List getPayPalAccounts(DigitalWalletActivity activity) {
        return activity.payPalAccounts;
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onReceiveActivityResult(requestCode, resultCode, intent);

        // Request codes: 200 returns a provisioning token, 102 is the default-card result, and 300
        // returns PayPal approval data.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK && intent != null) {
                Intent getIntent = intent;
                // Kept until setGooglePayState next runs with adding unavailable, which uses it
                // once.
                provisioningToken = getIntent.getStringExtra(StringDecryptor.equals(689, ""));
            }
        } else if (requestCode == 102) {
            String message;
            // On success the message names the card type and the last four characters of the
            // number. For example, a 16-character number gives substring(12), which is its final
            // four characters.
            if (resultCode == RESULT_OK) {
                final String cardTypeString = AssetsSingleton.getCardType(getApplicationContext(), cardType, cardProgramId);
                message = String.format(getResources().getString(R.string.app_text_card__is_set_as_default), cardTypeString,
                        cardNumber.substring(cardNumber.length() - 4));
            } else {
                message = getResources().getString(R.string.app_text_card__could_not_set_as_default);
            }
            OnDotDialogUtils.showBlockingMessage(DigitalWalletActivity.this, new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    // The rating prompt fires only after a successful result, when the user
                    // presses OK.
                    if (resultCode == RESULT_OK) {
                        final AppRatingPromptHandler appRatingPromptHandler = AppRatingPromptHandler.getInstance(DigitalWalletActivity.this);
                        appRatingPromptHandler.triggerAppRatingPrompt(AppRatingPromptEvent.PUSH_PROVISIONING_SUCCESSFUL, true);
                    }
                }
            }, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);

        } else if (requestCode == 300 && resultCode == RESULT_OK && intent != null) {
            String approveCode = intent.getStringExtra(StringDecryptor.equals(5, ""));
            String payId = intent.getStringExtra(StringDecryptor.equals(35, ""));
            String cardId = intent.getStringExtra(StringDecryptor.equals(6, ""));
            requestPayPalProvisioning(approveCode, payId, cardId);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs the extras check when a new intent reaches this activity.
        handleIntentExtras();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pushProvisioningHelper != null) {
            // Stops Google Pay change callbacks while the screen is not in the foreground;
            // onResume reattaches them.
            pushProvisioningHelper.detachGooglePayDataChangedListener();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (pushProvisioningHelper != null) {
            pushProvisioningHelper.attachGooglePayDataChangedListener();
        }
    }

    @Override
    public void onGooglePayDataChanged() {
        super.onGooglePayDataChanged();
        // Rebuilds only the wallet row, which starts a new token-status lookup with the shimmer.
        bindWalletItems(rootView);
    }

    @Override
    public void onBackPressed() {
        // The notification-flow handling runs before the default back behaviour.
        handleBackPressForNotificationFlow();
        super.onBackPressed();
    }

}
