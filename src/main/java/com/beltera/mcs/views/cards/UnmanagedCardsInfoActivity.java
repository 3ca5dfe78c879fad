/*
 * Shows an info screen with either a hidden-cards state or a no-cards state, an optional add-card
 * entry, a show/hide menu item and a refresh icon, and leaves once the card list reports a
 * matching card. buildUserInterface inflates the layout, binds the views, then sets each section
 * from the system config and the stored card count. Server replies come back through the
 * CardsViewController into onData; one reply triggers fetchCardList, and the card-list reply is
 * scanned and may call decideLandingPage, whose callback runs navigateToLandingPage. A local
 * broadcast receiver is registered in onCreate and removed in onDestroy, and it finishes this
 * screen when a different next page is announced.
 */
package com.beltera.mcs.views.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.AccountManagement;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomMenuItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Displays the unmanaged cards info screen: either a hidden-cards banner or a no-cards state,
 * with options to add a card, open account management and refresh the card data.
 * Moves on to the decided landing page once an unmanaged card is found in the card list.
 */
public class UnmanagedCardsInfoActivity extends BaseActivity {

    /**
     * Visible only in the hidden-cards state; showNoCards and showAllCardsHidden toggle it
     * opposite to crossLayout.
     */
    private ConstraintLayout hiddenImageLayout;
    private RelativeLayout crossLayout;
    private TextView manageStatusText;
    private RelativeLayout addCardLayout;
    private TextView cardControlInfoText;
    /**
     * Created in registerNextPageReceiver; onDestroy unregisters it only when it is non-null.
     */
    private BroadcastReceiver nextPageReceiver;
    private CustomMenuItemView menuShowHide;

    /**
     * Returns an explicit intent for this activity, or null when the catch branch runs, so callers
     * get either value.
     */
    public static Intent getLaunchIntent(Context context) {
        try {
            return new Intent(context, UnmanagedCardsInfoActivity.class);
        } catch (UnmanagedCardsInfoActivityException e) {
            return null;
        }
    }

    /**
     * Left empty because requests start from fetchCardList, requestCardData and
     * handleAddCardFlowCompletion instead.
     */
    @Override
    public void requestData() {
    }

    /**
     * Receives every controller reply and branches on the operation id; only the card-list branch
     * can leave this screen.
     */
    @Override
    public void onData(Map<String, Object> data) {
        // A null reply or a null response body ends any loading dialog and ignores the reply.
        if (data == null) {
            dismissLoadingDialog();
            return;
        }
        Map<String, Object> response = getResponseData(data);
        if (response == null) {
            dismissLoadingDialog();
            return;
        }
        String operationCode = getOpId(data);
        // On a status of 0 this reply only chains into a card-list request, so the loading dialog
        // stays up until the card-list reply dismisses it.
        if (StringDecoder.decode("", 3).equalsIgnoreCase(operationCode) && getStatusCode(response) == 0) {
            fetchCardList();
        } else if (StringDecoder.decode("", 6).equalsIgnoreCase(operationCode)) {
            dismissLoadingDialog();
            if (getStatusCode(response) == 0) {
                // The cast assumes a list of card maps under this key.
                List<Map<String, Object>> cardList = (List<Map<String, Object>>) response.get(StringDecoder.decode("", 3));
                if (!cardList.isEmpty()) {
                    for (Map<String, Object> card : cardList) {
                        // Cards that are null or lack this key are skipped without stopping the
                        // scan.
                        if (card != null && card.get(StringDecoder.decode("", 27)) != null) {
                            Map<String, Object> metadata = (Map<String, Object>) card.get(StringDecoder.decode("", 192));
                            if (metadata == null) {
                                continue;
                            }
                            // Both the key check and the non-null check must pass before the type
                            // value is read and compared.
                            if (metadata.containsKey(StringDecoder.decode("", 143))
                                    && metadata.get(StringDecoder.decode("", 6)) != null) {
                                String metaDataUnmanagedType = (String) metadata.get(StringDecoder.decode("", -70));
                                // The first card whose type matches ends the scan and hands off to
                                // decideLandingPage, so later cards are not examined; if none
                                // matches the screen stays as it is.
                                if (StringDecoder.decode("", 5).equalsIgnoreCase(metaDataUnmanagedType)) {
                                    decideLandingPage();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- lifecycle ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so the matching unregister in onDestroy always has a receiver to remove.
        registerNextPageReceiver();
        // The controller is also created lazily in fetchCardList and requestCardData, so whichever
        // runs first builds it.
        if (controller == null) controller = new CardsViewController(this, this);
    }

    @Override
    public void onUpdateComplete(String updateId) {
        try {
            // Any UnmanagedCardsInfoActivityException from the base handling is caught and
            // dropped.
            super.onUpdateComplete(updateId);
        } catch (UnmanagedCardsInfoActivityException e) {
        }
    }

    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.decode(5, ""));
        // Inflated without a parent; setMainContent attaches it to the screen.
        View childView = inflater.inflate(R.layout.layout_no_preloading, null);
        setMainContent(childView);
        setTitleBar(true, true, true, getString(R.string.unmanaged_title));
        // Must run before updateAddCardVisibility and refreshCardState, which use the fields it
        // assigns.
        bindViews();

        // Show the add card layout only if the feature is available and enabled
        updateAddCardVisibility();

        // Show the hidden-cards or no-cards state
        refreshCardState();
        // Runs after setTitleBar so the right title-bar icon exists when its click listener is
        // set.
        bindRefreshButton();
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first; only in SDK mode is the home-button check made
        // afterwards.
        super.onBackPressed();
        if (OnDotAppUtils.isSDKMode()) {
            validateHomeButtonClicked();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches a destroyed screen.
        if (nextPageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(nextPageReceiver);
        }
        super.onDestroy();
    }

    private void bindViews() {
        hiddenImageLayout = findViewById(R.id.cards_hidden_image_layout);
        crossLayout = findViewById(R.id.cards_cross_layout);
        manageStatusText = findViewById(R.id.textViewCardManageStatus);
        addCardLayout = findViewById(R.id.layoutAddCard);
        cardControlInfoText = findViewById(R.id.txt_card_control_info);
        String cardControlInfoString = getString(R.string.txt_card_control);
        // The format fills the placeholder in the card-control text with the app name string.
        cardControlInfoText.setText(String.format(cardControlInfoString, getString(R.string.app_appName_value)));
        menuShowHide = findViewById(R.id.menuShowHideCards);
        menuShowHide.setOnClickListener(view -> onAccountClick(view));
    }

    private void bindRefreshButton() {
        setProgressBarVisibility(0, 4, R.drawable.refresh_icon, StringDecryptor.decode(4, ""));
        // Tapping the right title-bar icon calls requestCardData.
        mIconRight.setOnClickListener(view -> onRefreshClick(view));
    }

    private void refreshCardState() {
        try {
            // A count above zero, for example 2, shows the hidden-cards state; zero or less shows
            // the no-cards state.
            if (CardDataHelper.getCardsCount(this) > 0) {
                showAllCardsHidden();
            } else {
                showNoCards();
            }
        } catch (UnmanagedCardsInfoActivityException e) {
        }
    }

    private void showAllCardsHidden() {
        crossLayout.setVisibility(View.GONE);
        hiddenImageLayout.setVisibility(View.VISIBLE);
        manageStatusText.setText(getString(R.string.unmanaged_all_cards_hidden));
        SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        // The show/hide menu appears in the hidden-cards state only when this feature flag is
        // enabled.
        boolean isProgramEnabled = systemConfig.isFeatureEnable(StringDecoder.decode("", 4));
        if (isProgramEnabled) {
            menuShowHide.setVisibility(View.VISIBLE);
        } else {
            menuShowHide.setVisibility(View.GONE);
        }
    }

    private void showNoCards() {
        hiddenImageLayout.setVisibility(View.GONE);
        crossLayout.setVisibility(View.VISIBLE);
        manageStatusText.setText(getString(R.string.txt_no_card_to_manage));
        // The no-cards state never offers the show/hide menu.
        menuShowHide.setVisibility(View.GONE);
    }

    private void updateAddCardVisibility() {
        // The add-card layout and the card-control text are shown or hidden together, and the card
        // image and click listener are set only when shown.
        if (isCardFeatureEnabled()) {
            addCardLayout.setVisibility(View.VISIBLE);
            cardControlInfoText.setVisibility(View.VISIBLE);
            ImageView cardImageView = findViewById(R.id.btn_add_card);
            CardImageUtils.setCardFrontImage(this, cardImageView);
            addCardLayout.setOnClickListener(view -> onAddCardClick(view));
        } else {
            addCardLayout.setVisibility(View.GONE);
            cardControlInfoText.setVisibility(View.GONE);
        }
    }

    private boolean isCardFeatureEnabled() {
        // The feature must be both available and enabled in the system config.
        SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        boolean isCardFeatureAvailable = systemConfig.isFeatureAvailable(StringDecryptor.decode(5, ""));
        // The enabled flag is read only after availability passes; an unavailable feature returns
        // false without reading it.
        if (isCardFeatureAvailable) {
            SystemConfig currentSystemConfig = SystemConfig.getSharedInstance(getApplicationContext());
            boolean isProgramEnabled = currentSystemConfig.isFeatureEnable(StringDecryptor.decode(6, ""));
            return isProgramEnabled;
        }
        return false;
    }

    private void navigateToLandingPage(LandingPageDecider.NextPage nextPage, boolean isFlexFeatureEnabled) {
        // Uses in-app fragment navigation through the SDK only when the landing screen is card
        // detail and navigation is supported; otherwise it starts the landing activity.
        if (OnDotAppUtils.isCardDetailLandingScreen(MCSApplicationInstance.getInstance()) && CardAppSDK.isNavigationSupported()) {
            CardAppScreenParams cardAppScreenParams = new CardAppScreenParams(1);
            cardAppScreenParams.addParams(StringDecoder.decode("", 3), Boolean.TRUE);
            cardAppScreenParams.addParams(StringDecoder.decode("", 3), Boolean.TRUE);
            // True only when the decided next page is UNMANAGED_INFO.
            cardAppScreenParams.addParams(StringDecoder.decode("", 210), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            LandingPageDecider.handleNextFragment(cardAppScreenParams);
        } else {
            Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(MCSApplicationInstance.getInstance());
            landingPageIntent.putExtra(StringDecoder.decode("", 2109), true);
            landingPageIntent.putExtra(StringDecoder.decode("", 4), true);
            landingPageIntent.putExtra(StringDecoder.decode("", 19), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            // The activity is started from the application instance, which is not an activity
            // context, so Android requires FLAG_ACTIVITY_NEW_TASK.
            landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MCSApplicationInstance.getInstance().startActivity(landingPageIntent);
        }
        // Runs after either branch, so this screen always closes once navigation starts.
        UnmanagedCardsInfoActivity.this.finish();
    }

    private void decideLandingPage() {
        try {
            LandingPageDecider landingPageDecider = LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance());
            // The decision arrives asynchronously through the callback, which forwards both values
            // to navigateToLandingPage.
            landingPageDecider.decideNextPage(MCSApplicationInstance.getInstance(), false, (nextPage, isFlexFeatureEnabled) -> {
                navigateToLandingPage(nextPage, isFlexFeatureEnabled);
            });
        } catch (UnmanagedCardsInfoActivityException e) {
        }
    }

    private void registerNextPageReceiver() {
        try {
            nextPageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LandingPageDecider.NextPage screenName = (LandingPageDecider.NextPage) intent.getSerializableExtra(StringDecryptor.decode(55, ""));
                    // This screen closes for any announced page other than UNMANAGED_INFO,
                    // including a missing extra, which reads as null.
                    if (screenName != LandingPageDecider.NextPage.UNMANAGED_INFO) {
                        UnmanagedCardsInfoActivity.this.finish();
                    }
                }
            };
            // Uses the local broadcast manager, so only broadcasts sent inside this app with this
            // action reach the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(nextPageReceiver, new IntentFilter(StringDecoder.decode("", 134)));
        } catch (UnmanagedCardsInfoActivityException e) {

        }
    }

    private void onAddCardClick(View view) {
        launchAddCard();
    }

    private void onRefreshClick(View view) {
        requestCardData();
    }

    private void onAccountClick(View view) {
        openAccountManagement();
    }

    private void launchAddCard() {
        try {
            Intent intent = UserRegistrationActivity.getAddCardLaunchIntent(this);
            // Launched through the result wrapper with request code 0 rather than a plain
            // startActivity.
            getStartActivityForResultWrapper().launch(intent, 0, this);
        } catch (UnmanagedCardsInfoActivityException e) {

        }
    }

    /**
     * Shows the loading dialog, which onData dismisses on the card-list reply or on a null reply.
     */
    public void handleAddCardFlowCompletion() {
        showLoadingDialog(this);
        // Click-to-call numbers are requested only when the manager reports they need fetching;
        // the card-list request follows either way.
        if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
            getClickToCallNumbers();
        }
        fetchCardList();

    }

    /** Asks the card server for the card list again; the sync stores it. */
    private void fetchCardList() {
        if (controller == null) controller = new CardsViewController(this, this);
        // The reply comes back through onData, where the card-list branch scans the cards.
        controller.requestData(CbesApiConstants.CBES_GET_CARD_LIST, new HashMap<>());
    }

    private void requestCardData() {
        if (controller == null) controller = new CardsViewController(this, this);
        // The refresh request passes null parameters, unlike fetchCardList, which passes an empty
        // map.
        controller.requestData(StringDecryptor.decode(703, ""), null);
    }

    private void openAccountManagement() {
        try {
            Intent intent = new Intent(this, AccountManagement.class);
            // Started with a plain startActivity, so this screen stays below account management in
            // the back stack.
            startActivity(intent);
        } catch (UnmanagedCardsInfoActivityException e) {

        }
    }
}
