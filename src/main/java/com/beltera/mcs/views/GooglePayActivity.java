/*
 * Lets the user push a card into Google Pay. onCreate starts loader 0, which reads the card row
 * for cardId and paints its number, type and holder name, while buildUserInterface inflates the
 * layout, creates the PushProvisioningHelper, asks for the active wallet id and copies the card
 * fields from the launching intent. Tapping the Google Pay button either reports and explains that
 * the wallet is unavailable or launches UserRegistrationActivity with request code 200, whose
 * RESULT_OK is passed back to the caller. Wallet creation uses request code 110 and is followed by
 * a second wallet lookup. The helper and cardId are set in buildUserInterface, so the wallet calls
 * and the card query depend on it having run.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.common.api.ApiException;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;

/**
 * GooglePayActivity
 *
 * Handles Add card to digital wallet (Google) functionality
 *
 */
public class GooglePayActivity extends BaseActivity {
    /**
     * Assigned in buildUserInterface and null before that; fetchActiveWallet and
     * checkWalletIdChanged dereference it.
     */
    private PushProvisioningHelper pushProvisioningHelper;

    /**
     * Read from the intent in buildUserInterface; it ends the loader URI, is the single selection
     * argument, goes into the provisioning report and is forwarded to the registration screen.
     */
    private String cardId;
    /**
     * This and the next three fields are copied from the intent and passed unchanged as extras to
     * UserRegistrationActivity.
     */
    private String cardToken;
    private String deviceId;
    private String cardDescriptor;
    private String activationData;

    /**
     * Set from each cursor row in onLoadFinished and read by showCardInfo to resolve the card type
     * description.
     */
    private String cardType;
    /**
     * Filled from the intent only; onLoadFinished declares a local of the same name, so cursor
     * rows never change this field.
     */
    private String cardHolderName;

    /**
     * Null until a wallet lookup succeeds; checkWalletIdUnchanged compares later lookups against
     * it.
     */
    private String activeWalletId;

    // Assume true until proven false
    private boolean walletAvailable = true;

    // If not false, this will be a human-readable error of why not
    private String walletErrorMessage;

    /**
     * Callback for the wallet lookup started by fetchActiveWallet. A success stores the id; a
     * failure is acted on only when errors are not ignored and the exception is an ApiException,
     * and then its status code picks the reaction.
     */
    private void onActiveWalletIdResult(boolean ignoreErrors, Task<?> task) {
        if (task.isSuccessful()) {
            activeWalletId = (String) task.getResult();
        } else {
            Exception e = task.getException();
            // With ignoreErrors true (the lookup after wallet creation), a second failure cannot
            // start another wallet creation and loop.
            if (ignoreErrors || !(e instanceof ApiException)) {
                return;
            }
            ApiException apiException = (ApiException) e;
            // createWallet uses request code 110, so its result reaches onReceiveActivityResult,
            // which looks the wallet up again with errors ignored.
            if (apiException.getStatusCode() == 15002) {
                // Create a wallet then try again.
                pushProvisioningHelper.createWallet(this, 110);
            }
            // Marks the wallet unavailable and keeps the exception message, which
            // startProvisioning later reports to the server before showing the not-enabled dialog.
            if (apiException.getStatusCode() == 15009) {
                walletAvailable = false;
                walletErrorMessage = apiException.getMessage();
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader 0 queries CardsProvider for the current card using
        // DigitalWalletActivity.projection and no sort order; any other id is left to the base
        // class.
        switch (id) {
            case 0:
                StringBuilder uriBuilder = new StringBuilder();
                String separator;
                if (Integer.parseInt("0") != 0) {
                    separator = null;
                } else {
                    uriBuilder.append(CardsProvider.CONTENT_URI);
                    separator = "";
                }
                uriBuilder.append(separator);
                // The card URI is the provider's content URI text with cardId appended directly,
                // for example a content URI followed by "123" when cardId is "123".
                Uri baseUri = Uri.parse(uriBuilder.append(cardId).toString());
                // The selection text, column names, parameter keys and extra names in this class
                // are all produced at run time by DynamicLabelsCreator$1.split or
                // CreditWellnessProgramsActivity$1.equals from a numeric argument.
                int check = DynamicLabelsCreator$1.split();
                String selection = DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 80), 64);
                String selectionArgs[] = {cardId};

                String sort = null;
                return new CursorLoader(this, baseUri,
                        DigitalWalletActivity.projection, selection, selectionArgs, sort);
        }
        return super.onCreateLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Base handling runs first; a null cursor then skips the card display entirely.
        super.onLoadFinished(loader, data);

        if (data != null) {
            switch (loader.getId()) {
                case 0:

                    // Each row overwrites cardType and repaints the card views, so when several
                    // rows match, the last row is what stays on screen.
                    while (data.moveToNext()) {
                        int check = DynamicLabelsCreator$1.split();
                        cardType = data.getString(data.getColumnIndex(DynamicLabelsCreator$1.split(check * 5 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 19), 3)));
                        check = DynamicLabelsCreator$1.split();
                        // Local variable; it shadows the cardHolderName field, which keeps the
                        // value read from the intent.
                        String cardHolderName = data.getString(data.getColumnIndex(DynamicLabelsCreator$1.split(check * 5 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 37), 106)));
                        check = DynamicLabelsCreator$1.split();
                        String cardNumber = data.getString(data.getColumnIndex(DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(57, ""), -2)));
                        check = DynamicLabelsCreator$1.split();
                        String cardProgram = data.getString(data.getColumnIndex(DynamicLabelsCreator$1.split(check * 4 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 17), 51)));

                        showCardInfo(cardNumber, cardHolderName, cardProgram);
                    }
                    break;
            }
        }
    }


    /**
     * Runs on every resume through checkWalletIdChanged. A failed task leaves the activity open,
     * while a successful result that differs from activeWalletId closes it; a success that arrives
     * while activeWalletId is still null also closes it, unless the result is null too.
     */
    private void checkWalletIdUnchanged(Task<?> task) {
        try {
            if (task.isSuccessful()) {
                if (!TextUtils.equals((CharSequence) task.getResult(), activeWalletId)) {
                    // Wallet ID has changed, so close this activity.
                    finish();
                }
            }
        } catch (GooglePayActivity$Exception e) {

        }
    }

    /**
     * Sends a report of the provisioning outcome through the inherited controller, creating a
     * CardsViewController lazily when none exists yet. The parameters are cardId, two fixed
     * values, the device model name, the code, message and detail, plus extra when present.
     */
    private void requestProvisioningData(String code, String message, String detail, String extra) {
        if (controller == null) {
            controller = new CardsViewController(this, null);
        }
        Map<String, Object> params = new HashMap<>();
        int check = DynamicLabelsCreator$1.split();
        params.put(DynamicLabelsCreator$1.split(check * 5 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 7), -49), cardId);
        check = DynamicLabelsCreator$1.split();
        String key = DynamicLabelsCreator$1.split(check * 4 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 5), 4);
        check = DynamicLabelsCreator$1.split();
        params.put(key, DynamicLabelsCreator$1.split(check * 5 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 83), 4));
        check = DynamicLabelsCreator$1.split();
        key = DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(43, ""), 6);
        check = DynamicLabelsCreator$1.split();
        params.put(key, DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(10, ""), 6));
        check = DynamicLabelsCreator$1.split();
        params.put(DynamicLabelsCreator$1.split(check * 4 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(17, ""), 49), OnDotApiUtils.getDeviceModelName());
        check = DynamicLabelsCreator$1.split();
        params.put(DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 59), 649), code);
        check = DynamicLabelsCreator$1.split();
        params.put(DynamicLabelsCreator$1.split(check * 3 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(70, ""), 6), message);
        check = DynamicLabelsCreator$1.split();
        params.put(DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(47, ""), 261), detail);
        // A null extra leaves its key out of the map, whereas a null detail or message is still
        // put under its key.
        if (extra != null) {
            check = DynamicLabelsCreator$1.split();
            params.put(DynamicLabelsCreator$1.split(check * 3 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(18, ""), 2), extra);
        }
        // The request name passed to requestData is derived the same way as the parameter keys.
        check = Integer.parseInt("0") != 0 ? 1 : DynamicLabelsCreator$1.split();
        controller.requestData(DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 63), 16), params);
    }

    /**
     * Fills the card row: the visible number text is the type description, a prefix resource and
     * the masked number, and the accessibility text joins holder name, a separator, the type
     * description, an ending-in placeholder and the AtmCardEndingNumber form of the masked number.
     * Any exception thrown while building these views is caught and ignored, so a partly filled
     * row can stay on screen.
     */
    private void showCardInfo(String cardNumber, String cardHolderName, String cardProgram) {
        try {
            String userNameDisplay = cardHolderName;
            TextView txtCardNumber = findViewById(com.beltera.mcs.R.id.txtCardNumber);
            if (cardNumber != null) {
                // OnDotAppUtils.getDisplayCrdNo produces the masked display number from the raw
                // card number, with 4 as its second argument.
                String displayCardNumber = OnDotAppUtils.getDisplayCrdNo(cardNumber, 4);
                Context context;
                if (Integer.parseInt("0") != 0) {
                    displayCardNumber = null;
                    context = null;
                } else {
                    context = getApplicationContext();
                }
                // The description depends on both the row's program and the cardType field set
                // just before this call.
                String cardTypeDescription = AssetsSingleton.getCardType(context, cardProgram, cardType);
                StringBuilder formattedCardNumber = Integer.parseInt("0") != 0 ? null : new StringBuilder();
                formattedCardNumber.append(cardTypeDescription);
                if (Integer.parseInt("0") == 0) {
                    formattedCardNumber.append(getString(com.beltera.mcs.R.string.app_card_number_prefix_text));
                }
                String cardNumberText = formattedCardNumber.append(displayCardNumber).toString();
                if (Integer.parseInt("0") == 0) {
                    txtCardNumber.setText(cardNumberText);
                }

                StringBuilder userNameDisplayWithCrdNo = new StringBuilder();
                int separatorKey = 0;
                if (Integer.parseInt("0") == 0) {
                    userNameDisplayWithCrdNo.append(cardHolderName);
                    // separatorKey becomes 667 (23 * 29) and is the numeric argument that produces
                    // the separator placed between holder name and card type.
                    separatorKey = 23 * 29;
                }
                int check = CreditWellnessProgramsActivity$1.equals();
                String separator = CreditWellnessProgramsActivity$1.equals(separatorKey, check * 3 % check != 0 ? DynamicLabelsCreator$1.split("", 8) : "");
                if (Integer.parseInt("0") == 0) {
                    userNameDisplayWithCrdNo.append(separator);
                    userNameDisplayWithCrdNo.append(cardTypeDescription);
                }
                String endingIn = getString(com.beltera.mcs.R.string.app_global_placeholderEndingIn_text);
                if (Integer.parseInt("0") == 0) {
                    userNameDisplayWithCrdNo.append(endingIn);
                    // The placeholder text is appended first; endingIn is then reused to hold the
                    // AtmCardEndingNumber form of the display number, which the next line appends
                    // after it.
                    endingIn = AtmCardEndingNumber.getCommaSeparatedString(displayCardNumber);
                }
                userNameDisplay = userNameDisplayWithCrdNo.append(endingIn).toString();

                TextView txtAddAccountDescription = findViewById(com.beltera.mcs.R.id.add_google_pay_desc);
                // The format string gets no arguments, so the resource text is used as it stands
                // for the description's content description.
                txtAddAccountDescription.setContentDescription(String.format(getString(com.beltera.mcs.R.string.google_pay_card_info)));
            }

            ViewFlipper vfutxtUserName = findViewById(com.beltera.mcs.R.id.vfUserNames);
            // Runs whether or not a card number was present, so the holder name animation appears
            // even for rows without a number.
            OnDotAppUtils.animateCardHolderName(this, cardHolderName, vfutxtUserName, null, true);
            View vfData = Integer.parseInt("0") != 0 ? null : findViewById(com.beltera.mcs.R.id.vfData);
            // When cardNumber was null, userNameDisplay is still the bare holder name, so the
            // content description becomes the row prefix plus just that name.
            vfData.setContentDescription(new StringBuilder().append(Integer.parseInt("0") == 0 ? getString(com.beltera.mcs.R.string.app_cardrow_content_description) : null).append(userNameDisplay).toString());
        } catch (Exception ex) {

        }
    }

    /**
     * Looks up the asset group for a category and subcategory under the default group id and digs
     * out a contact number. The contact_no resource string is the fallback whenever the group, its
     * asset list or the asset's value is missing or null.
     */
    private String getContactPhoneNumber() {
        int defaultGroupIdRes = com.beltera.mcs.R.string.app_default_group_id;
        Map<String, Object> defaultGroup = null;
        String defaultGroupId;
        AssetsSingleton assetsSingleton;
        if (Integer.parseInt("0") != 0) {
            defaultGroupId = null;
            assetsSingleton = null;
        } else {
            defaultGroupId = getString(defaultGroupIdRes);
            assetsSingleton = AssetsSingleton.getSharedInstance();
        }
        int key;
        int check;
        if (Integer.parseInt("0") != 0) {
            key = 1;
            check = 1;
        } else {
            key = -54;
            check = CreditWellnessProgramsActivity$1.equals();
        }
        String category = CreditWellnessProgramsActivity$1.equals(key, check * 3 % check != 0 ? DynamicLabelsCreator$1.split("", 41) : "");
        key = Integer.parseInt("0") != 0 ? 1 : 6;
        check = CreditWellnessProgramsActivity$1.equals();
        String subCategory = CreditWellnessProgramsActivity$1.equals(key, check * 5 % check != 0 ? CreditWellnessProgramsActivity$1.equals(118, "") : "");
        if (Integer.parseInt("0") == 0) {
            // AssetsSingleton resolves the group from the shared instance using this activity as
            // context.
            defaultGroup = assetsSingleton.getAssetsForCategory(GooglePayActivity.this, category, subCategory, defaultGroupId);
        }

        String dialogMessage = getString(com.beltera.mcs.R.string.contact_no);

        if (defaultGroup != null) {
            check = CreditWellnessProgramsActivity$1.equals();
            if (defaultGroup.containsKey(CreditWellnessProgramsActivity$1.equals(4, check * 5 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 121)))) {
                check = CreditWellnessProgramsActivity$1.equals();
                if (defaultGroup.get(CreditWellnessProgramsActivity$1.equals(160, check * 3 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(88, ""))) != null) {
                    check = CreditWellnessProgramsActivity$1.equals();
                    // The first asset map in the group's list is the one read; later entries in
                    // the list are not examined.
                    HashMap<String, Object> defaultAsset = (HashMap<String, Object>) ((ArrayList<HashMap<String, Object>>) defaultGroup.get(CreditWellnessProgramsActivity$1.equals(5, check * 4 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 32)))).get(0);

                    if (defaultAsset != null) {
                        check = CreditWellnessProgramsActivity$1.equals();
                        if (defaultAsset.containsKey(CreditWellnessProgramsActivity$1.equals(26, check * 3 % check != 0 ? DynamicLabelsCreator$1.split("", 123) : ""))) {
                            check = CreditWellnessProgramsActivity$1.equals();
                            if (defaultAsset.get(CreditWellnessProgramsActivity$1.equals(285, check * 2 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(53, ""))) != null) {
                                check = CreditWellnessProgramsActivity$1.equals();
                                // The asset value is converted with toString, so non-string asset
                                // values still yield text.
                                dialogMessage = defaultAsset.get(CreditWellnessProgramsActivity$1.equals(5, check * 5 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(122, ""))).toString();
                            }
                        }
                    }
                }
            }
        }
        return dialogMessage;
    }

    /**
     * Builds the message for a wallet that cannot take the card and shows it as a blocking dialog
     * titled with the app name and an OK button.
     */
    private void showNotEnabledDialog() {
        String message = Integer.parseInt("0") != 0 ? null : getString(com.beltera.mcs.R.string.add_to_google_pay_not_enabled);
        String phoneNumber = getContactPhoneNumber();
        // getContactPhoneNumber falls back to the contact_no resource, so the phone variant is
        // chosen whenever that resource or the asset value is non-empty; only an empty result
        // keeps the plain not-enabled text.
        if (!TextUtils.isEmpty(phoneNumber)) {
            message = new StringBuilder().append(Integer.parseInt("0") != 0 ? null : getString(com.beltera.mcs.R.string.add_to_google_pay_not_enabled_with_phone_number)).append(phoneNumber).toString();
        }

        showBlockingMessage(null,
                Integer.parseInt("0") == 0 ? getString(com.beltera.mcs.R.string.app_appName_value) : null,
                message,
                getString(com.beltera.mcs.R.string.app_global_ok_text),
                null,
                null);
    }

    /**
     * Handles the Google Pay button. walletAvailable starts true and turns false only after the
     * lookup fails with status 15009, so a tap before the lookup finishes goes straight to
     * registration.
     */
    private void startProvisioning() {
        try {

            if (!walletAvailable) {
                // Report and show that push provisioning is not available.
                String code;
                String message;
                if (Integer.parseInt("0") != 0) {
                    code = null;
                    message = null;
                } else {
                    // The failure is reported with code "-9" and the stored wallet error message,
                    // with no detail or extra, before the dialog is shown.
                    code = Integer.toString(-9);
                    message = walletErrorMessage;
                }
                requestProvisioningData(code, message, null, null);
                showNotEnabledDialog();
            } else {
                // The registration screen is opened in the IN_APP_PROVISION state and carries
                // every card field read from the intent, including the cardHolderName field rather
                // than any cursor value.
                Intent intent = new Intent(this, UserRegistrationActivity.class);
                int check = DynamicLabelsCreator$1.split();
                intent.putExtra(DynamicLabelsCreator$1.split(check * 4 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(37, ""), 6), UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);
                check = DynamicLabelsCreator$1.split();
                intent.putExtra(DynamicLabelsCreator$1.split(check * 4 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 99), 154), cardId);
                check = DynamicLabelsCreator$1.split();
                intent.putExtra(DynamicLabelsCreator$1.split(check * 4 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 93), 69), cardToken);
                check = DynamicLabelsCreator$1.split();
                intent.putExtra(DynamicLabelsCreator$1.split(check * 3 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 19), 2835), cardHolderName);
                check = DynamicLabelsCreator$1.split();
                intent.putExtra(DynamicLabelsCreator$1.split(check * 4 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(13, ""), 98), deviceId);
                check = DynamicLabelsCreator$1.split();
                intent.putExtra(DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 109), 66), cardDescriptor);
                check = DynamicLabelsCreator$1.split();
                intent.putExtra(DynamicLabelsCreator$1.split(check * 2 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(111, ""), 174), activationData);
                StartActivityForResultWrapper wrapper = Integer.parseInt("0") == 0 ? getStartActivityForResultWrapper() : null;
                // Request code 200 is the one onReceiveActivityResult matches to finish with
                // success.
                wrapper.launch(intent, 200, this);
            }
        } catch (GooglePayActivity$Exception e) {

        }
    }

    /**
     * Starts an asynchronous wallet id lookup whose result goes to onActiveWalletIdResult together
     * with the ignoreErrors flag.
     */
    private void fetchActiveWallet(boolean ignoreErrors) {
        try {
            pushProvisioningHelper.getActiveWalletId(task -> onActiveWalletIdResult(ignoreErrors, task));
        } catch (GooglePayActivity$Exception e) {

        }
    }

    /**
     * Click handler for the Google Pay button wired in buildUserInterface.
     */
    private void onGooglePayClicked(View v) {
        startProvisioning();
    }

    /**
     * Click handler for the cancel button; closes the screen without setting a result.
     */
    private void onCancelClicked(View v) {
        finish();
    }

    @Override
    public void buildUserInterface() {

        // Build the UI
        int serviceKey;
        int check;
        if (Integer.parseInt("0") != 0) {
            check = 1;
            serviceKey = 1;
        } else {
            check = CreditWellnessProgramsActivity$1.equals();
            serviceKey = 3;
        }
        // The service name passed to getSystemService is produced from the numeric argument 3, and
        // the result is cast to LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) getSystemService(CreditWellnessProgramsActivity$1.equals(serviceKey, check * 2 % check != 0 ? DynamicLabelsCreator$1.split("", 40) : ""));
        // The top level activity layout file is set as the layout
        if (inflater != null) {
            View mainView = inflater.inflate(com.beltera.mcs.R.layout.activity_google_pay, null);
            if (Integer.parseInt("0") != 0) {
                mainView = null;
            } else {
                setMainContent(mainView);
            }

            PushProvisioningHelper helper = new PushProvisioningHelper(this);
            if (Integer.parseInt("0") == 0) {
                pushProvisioningHelper = helper;
            }
            // Must follow the helper assignment above, because fetchActiveWallet dereferences
            // pushProvisioningHelper; errors are not ignored on this first lookup, so it can start
            // wallet creation.
            fetchActiveWallet(false);

            // Init the title bar
            Context context = Integer.parseInt("0") != 0 ? null : this;
            setTitleBar(true, true, false, context.getString(com.beltera.mcs.R.string.push_provisioning_google_pay));

            // Read values
            Intent intent = Integer.parseInt("0") != 0 ? null : getIntent();
            check = Integer.parseInt("0") != 0 ? 1 : CreditWellnessProgramsActivity$1.equals();
            String extraName = CreditWellnessProgramsActivity$1.equals(-2, check * 4 % check != 0 ? DynamicLabelsCreator$1.split("", 101) : "");
            if (Integer.parseInt("0") == 0) {
                // cardId is read here, after the loader was started in onCreate; the card query
                // uses whatever value cardId holds when onCreateLoader builds its URI.
                cardId = intent.getStringExtra(extraName);
            }

            int key;
            if (Integer.parseInt("0") != 0) {
                key = 1;
                check = 1;
            } else {
                key = 115;
                check = CreditWellnessProgramsActivity$1.equals();
            }
            extraName = CreditWellnessProgramsActivity$1.equals(key, check * 2 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 40));
            if (Integer.parseInt("0") == 0) {
                cardToken = getIntent().getStringExtra(extraName);
            }

            if (Integer.parseInt("0") != 0) {
                key = 1;
                check = 1;
            } else {
                key = 98;
                check = CreditWellnessProgramsActivity$1.equals();
            }
            extraName = CreditWellnessProgramsActivity$1.equals(key, check * 4 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 36));
            if (Integer.parseInt("0") == 0) {
                activationData = getIntent().getStringExtra(extraName);
            }

            if (Integer.parseInt("0") != 0) {
                key = 1;
                check = 1;
            } else {
                key = 41;
                check = CreditWellnessProgramsActivity$1.equals();
            }
            extraName = CreditWellnessProgramsActivity$1.equals(key, check * 2 % check == 0 ? "" : DynamicLabelsCreator$1.split("", 121));
            if (Integer.parseInt("0") == 0) {
                cardDescriptor = getIntent().getStringExtra(extraName);
            }

            if (Integer.parseInt("0") != 0) {
                key = 1;
                check = 1;
            } else {
                key = 151;
                check = CreditWellnessProgramsActivity$1.equals();
            }
            extraName = CreditWellnessProgramsActivity$1.equals(key, check * 2 % check != 0 ? DynamicLabelsCreator$1.split("", 12) : "");
            if (Integer.parseInt("0") == 0) {
                deviceId = getIntent().getStringExtra(extraName);
            }

            if (Integer.parseInt("0") != 0) {
                key = 1;
                check = 1;
            } else {
                check = CreditWellnessProgramsActivity$1.equals();
                key = 37;
            }
            extraName = CreditWellnessProgramsActivity$1.equals(key, check * 4 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(81, ""));
            View addBtn;
            if (Integer.parseInt("0") != 0) {
                addBtn = null;
            } else {
                cardHolderName = getIntent().getStringExtra(extraName);
                addBtn = mainView.findViewById(com.beltera.mcs.R.id.gpay_button);
            }
            // Both buttons are looked up inside the inflated mainView rather than through the
            // activity.
            addBtn.setOnClickListener((btn) -> onGooglePayClicked(btn));

            View cancel = Integer.parseInt("0") == 0 ? mainView.findViewById(com.beltera.mcs.R.id.cancel_button) : null;
            cancel.setOnClickListener((btn) -> onCancelClicked(btn));


        }
    }

    @Override
    public void requestData() {

    }

    // Ensures the Wallet ID is current and closes the current activity if the ID has changed.
    public void checkWalletIdChanged() {
        try {
            // The comparison happens in checkWalletIdUnchanged once the asynchronous task
            // completes, not during this call.
            pushProvisioningHelper.getActiveWalletId(task -> checkWalletIdUnchanged(task));
        } catch (GooglePayActivity$Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts a single loader with id 0, which onCreateLoader turns into the card query.
        super.onCreate(savedInstanceState);

        int[] loaderIds = Integer.parseInt("0") != 0 ? null : new int[1];
        loaderIds[0] = 0;
        initLoader(loaderIds);
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        if (Integer.parseInt("0") == 0) {
            super.onReceiveActivityResult(requestCode, resultCode, data);
        }
        int check = DynamicLabelsCreator$1.split();
        String tag = check * 5 % check != 0 ? CreditWellnessProgramsActivity$1.equals(58, "") : "";
        if (Integer.parseInt("0") == 0) {
            tag = DynamicLabelsCreator$1.split(tag, 5);
        }
        StringBuilder message = new StringBuilder();
        check = Integer.parseInt("0") != 0 ? 1 : DynamicLabelsCreator$1.split();
        String label = check * 2 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(1, "");
        if (Integer.parseInt("0") == 0) {
            label = DynamicLabelsCreator$1.split(label, 5);
        }
        message.append(label);
        message.append(data);
        check = Integer.parseInt("0") != 0 ? 1 : DynamicLabelsCreator$1.split();
        label = check * 3 % check != 0 ? DynamicLabelsCreator$1.split("", 86) : "";
        if (Integer.parseInt("0") == 0) {
            label = DynamicLabelsCreator$1.split(label, 3);
        }
        message.append(label);
        message.append(requestCode);
        check = Integer.parseInt("0") != 0 ? 1 : DynamicLabelsCreator$1.split();
        label = check * 3 % check == 0 ? "" : CreditWellnessProgramsActivity$1.equals(53, "");
        if (Integer.parseInt("0") == 0) {
            label = DynamicLabelsCreator$1.split(label, 225);
        }
        message.append(label);
        logger.debug(tag, message.append(resultCode).toString());
        // A non-OK result from registration falls through both branches and leaves this screen
        // open.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Result is received due to successful add push provisioning
            setResult(Activity.RESULT_OK, data);
            // After wallet creation the lookup runs again whatever the result code, with errors
            // ignored so that it cannot trigger another wallet creation.
            finish();
        } else if (requestCode == 110) {
            // Got the results from the wallet creation activity
            fetchActiveWallet(true);
        }
    }

    // Ensure wallet ID not changed while in this activity.
    @Override
    public void onResume() {
        // The wallet id check runs on every resume, including the first, so it relies on
        // buildUserInterface having assigned the helper already.
        try {
            super.onResume();

            checkWalletIdChanged();
        } catch (GooglePayActivity$Exception e) {
        }
    }
}
