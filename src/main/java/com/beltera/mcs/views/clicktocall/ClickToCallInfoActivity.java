/*
 * Shows a confirmation screen before a click-to-call action for one card, then either starts the
 * phone call or first switches the card off. The launching intent supplies a card identifier, a
 * feature type name and a card-on flag. A CursorLoader with id 1 then reads that card's row from
 * CardsProvider and refreshes the card text, holder name and feature text. buildUserInterface
 * inflates the layout and reads the extras before binding views and filling the feature title,
 * subtitle and icon. Submit either finishes and asks ClickToCallManager to place the call, or
 * sends a card-off request whose response reaches onData, which then finishes and places the call.
 */
package com.beltera.mcs.views.clicktocall;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.ClickToCallViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields hold the intent values and the bound views; cardOn and isDigitalCard are overwritten by
 * every card row the loader delivers, so they can differ from the intent values.
 */
public class ClickToCallInfoActivity extends BaseActivity {
    /**
     * Seven card column names built once in the static block and passed as the projection in
     * onCreateLoader.
     */
    static final String[] projectionColumns;


    /**
     * Set from an intent extra in readIntentExtras; bound as the only selection argument in
     * onCreateLoader and sent as a request value in sendCardOffRequest.
     */
    private String cardIdentifier;
    private String featureTypeName;
    /**
     * Starts from the intent's boolean extra (false when absent), then is replaced by each loaded
     * row; it selects the lost/stolen subtitle and whether Submit sends a card-off request first.
     */
    private boolean cardOn;
    /**
     * Stays null when the intent gives no type name or one matching none of the three constants;
     * updateFeatureView then sets no title, subtitle or icon, and Submit goes straight to the
     * call.
     */
    private ClickToCallManager.FEATURE_TYPE featureType;

    private TextView cardNumberView;
    private ImageView featureIconView;
    private TextView subtitleView;
    private Button submitButton;
    private Button cancelButton;

    /**
     * True only when the loaded row's integer column equals 1; it picks the digital or physical
     * subtitle for card activation.
     */
    private boolean isDigitalCard = false;

    // Card columns queried by the loader
    static {
        // Runs at class load, so the projection is ready before any loader is created; each entry
        // comes from StringDecoder.decode with a fixed number.
        String[] columns = new String[7];
        int seed = StringDecoder.seed();
        columns[0] = StringDecoder.decode(seed * 5 % seed != 0
                ? StringDecryptor.decrypt(98, "")
                : "", 73);
        seed = StringDecoder.seed();
        columns[1] = StringDecoder.decode(seed * 3 % seed == 0 ? ""
                : StringDecoder.decode("", 45), 2867);
        seed = StringDecoder.seed();
        columns[2] = StringDecoder.decode(seed * 5 % seed == 0 ? ""
                : StringDecryptor.decrypt(75, ""), 163);
        seed = StringDecoder.seed();
        columns[3] = StringDecoder.decode(seed * 4 % seed == 0 ? ""
                : StringDecryptor.decrypt(2, ""), 78);
        seed = StringDecoder.seed();
        columns[4] = StringDecoder.decode(seed * 5 % seed != 0
                ? StringDecoder.decode("", 64) : "", 137);
        seed = StringDecoder.seed();
        columns[5] = StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : StringDecryptor.decrypt(32, ""), 1749);
        seed = StringDecoder.seed();
        columns[6] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringDecryptor.decrypt(92, "") : "", 1575);
        projectionColumns = columns;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        try {
            super.onLoadFinished(loader, cursor);
            if (1 == loader.getId() && cursor != null) {
                while (cursor.moveToNext()) {
                    int seed = StringDecryptor.seed();
                    // Column positions are looked up by name for each row; each column name comes
                    // from StringDecryptor.decrypt.
                    String cardNumber = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(4,
                            seed * 3 % seed == 0 ? ""
                            : StringDecryptor.decrypt(93, ""))));
                    seed = StringDecryptor.seed();
                    String holderName = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(4,
                            seed * 2 % seed == 0 ? ""
                            : StringDecoder.decode("", 124))));
                    seed = StringDecryptor.seed();
                    String cardKey = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(172,
                            seed * 3 % seed != 0
                            ? StringDecryptor.decrypt(75, "")
                            : "")));
                    seed = StringDecryptor.seed();
                    String cardType = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(14,
                            seed * 3 % seed == 0 ? ""
                            : StringDecryptor.decrypt(1, ""))));
                    seed = StringDecryptor.seed();
                    // equals is called on the column value, so that column must not be null in the
                    // row.
                    this.cardOn = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(74,
                            seed * 3 % seed == 0 ? ""
                            : StringDecryptor.decrypt(20, "")))).equals("");
                    seed = StringDecryptor.seed();
                    this.isDigitalCard = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt(177,
                            seed * 4 % seed != 0
                            ? StringDecoder.decode("", 81)
                            : ""))) == 1;
                    // The card view is filled before updateFeatureView so the feature subtitle is
                    // redrawn with this row's cardOn and isDigitalCard values.
                    updateCardView(cardNumber, cardKey, holderName, cardType);
                    updateFeatureView();
                }
            }
        } catch (ClickToCallInfoParseException e) {

        }
    }

    /**
     * Used by onData after a response whose opId matches; the activity is finished before
     * ClickToCallManager is asked to start the call.
     */
    private void finishWithPhoneCall() {
        try {
            finish();
            ClickToCallManager.getInstance().initPhoneCallFromInfoScreen();
        } catch (ClickToCallInfoParseException e) {

        }
    }

    /**
     * Reads three extras from getIntent(), each under a key from StringDecryptor.decrypt. Since
     * Integer.parseInt("0") is 0, every guarded branch takes its else path, and the key codes work
     * out as 55 * 47 = 2585 for the card identifier, 24 + 80 = 104 for the type name and 62 + 84 =
     * 146 for the card-on flag.
     */
    private void readIntentExtras() {
        int skip = Integer.parseInt("0");
        int cardOnStep = 2;
        Intent cardOnIntent = null;
        int idStep;
        Intent idIntent;
        int idKeyFactor;
        int idKeyBase;
        if (skip != 0) {
            idStep = 7;
            idIntent = null;
            idKeyFactor = 0;
            idKeyBase = 0;
        } else {
            idIntent = getIntent();
            idKeyBase = 55;
            idKeyFactor = 47;
            idStep = 2;
        }
        int cardOnSeed = 1;
        int idKeyCode;
        int idSeed;
        // idStep is 2 at this point, so idKeyCode becomes 2585 and a fresh seed is taken.
        if (idStep != 0) {
            idKeyCode = idKeyBase * idKeyFactor;
            idSeed = StringDecryptor.seed();
        } else {
            idSeed = 1;
            idKeyCode = 1;
        }
        String idKey = StringDecryptor.decrypt(idKeyCode,
                idSeed * 5 % idSeed != 0 ? StringDecryptor.decrypt(120, "")
                : "");
        int idSkip = Integer.parseInt("0");
        String cardOnFlag = "0";
        int typeStep;
        String typeFlag;
        if (idSkip != 0) {
            typeStep = 8;
            typeFlag = "0";
        } else {
            this.cardIdentifier = idIntent.getStringExtra(idKey);
            typeStep = 2;
            typeFlag = "0";
        }
        Intent typeIntent;
        int typeKeyCode;
        if (typeStep != 0) {
            typeIntent = getIntent();
            typeKeyCode = 24;
            typeFlag = "0";
        } else {
            typeIntent = null;
            typeKeyCode = 0;
        }
        int typeSeed;
        if (Integer.parseInt(typeFlag) != 0) {
            typeSeed = 1;
            typeKeyCode = 1;
        } else {
            // typeKeyCode is 24 from the branch above, giving 104.
            typeKeyCode += 80;
            typeSeed = StringDecryptor.seed();
        }
        String typeKey = StringDecryptor.decrypt(typeKeyCode,
                typeSeed * 4 % typeSeed == 0 ? ""
                : StringDecoder.decode("", 64));
        if (Integer.parseInt("0") != 0) {
            cardOnStep = 11;
            cardOnFlag = "0";
        } else {
            this.featureTypeName = typeIntent.getStringExtra(typeKey);
        }
        int cardOnKeyBase;
        if (cardOnStep != 0) {
            cardOnIntent = getIntent();
            cardOnKeyBase = 62;
            cardOnFlag = "0";
        } else {
            cardOnKeyBase = 0;
        }
        int cardOnKeyCode;
        if (Integer.parseInt(cardOnFlag) != 0) {
            cardOnKeyCode = 1;
        } else {
            cardOnSeed = StringDecryptor.seed();
            // cardOnKeyBase is 62 here, giving a key code of 146.
            cardOnKeyCode = cardOnKeyBase + 84;
        }
        String cardOnKey = StringDecryptor.decrypt(cardOnKeyCode,
                cardOnSeed * 3 % cardOnSeed == 0 ? ""
                : StringDecryptor.decrypt(37, ""));
        if (Integer.parseInt("0") == 0) {
            // getBooleanExtra falls back to false when the intent has no such extra.
            this.cardOn = cardOnIntent.getBooleanExtra(cardOnKey, false);
        }
        // The name is compared case-insensitively with each constant's toString(); with no match,
        // featureType keeps its current value.
        if (this.featureTypeName != null) {
            if (this.featureTypeName.equalsIgnoreCase(ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD.toString())) {
                this.featureType = ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD;
            } else if (this.featureTypeName.equalsIgnoreCase(ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN.toString())) {
                this.featureType = ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN;
            } else if (this.featureTypeName.equalsIgnoreCase(ClickToCallManager.FEATURE_TYPE.SET_PIN.toString())) {
                this.featureType = ClickToCallManager.FEATURE_TYPE.SET_PIN;
            }
        }
    }

    /**
     * Looks up the card number text, feature icon and subtitle, then finds Submit and Cancel
     * inside button_container. It labels them with the call and cancel strings and wires them to
     * onSubmitClicked and onCancelClicked. buildUserInterface calls it after
     * setMainContent(inflate).
     */
    private void bindViews() {
        String listenerFlag = "0";
        int skip = Integer.parseInt("0");
        String cancelFlag = "0";
        Button button = null;
        TextView cardView;
        String flag;
        int step;
        if (skip != 0) {
            step = 8;
            flag = "0";
            cardView = null;
        } else {
            cardView = findViewById(R.id.txtCardNumber);
            flag = "0";
            step = 2;
        }
        int textStep = 0;
        AppCompatActivity iconActivity;
        if (step != 0) {
            this.cardNumberView = cardView;
            iconActivity = this;
            flag = "0";
            step = 0;
        } else {
            step += 6;
            iconActivity = null;
        }
        ImageView iconView;
        if (Integer.parseInt(flag) != 0) {
            step += 14;
            iconView = null;
        } else {
            iconView = iconActivity.findViewById(R.id.feature_icon);
            step += 6;
            flag = "0";
        }
        AppCompatActivity subtitleActivity;
        if (step != 0) {
            this.featureIconView = iconView;
            subtitleActivity = this;
            flag = "0";
            step = 0;
        } else {
            step += 4;
            subtitleActivity = null;
        }
        TextView subtitle;
        if (Integer.parseInt(flag) != 0) {
            step += 10;
            subtitle = null;
        } else {
            subtitle = subtitleActivity.findViewById(R.id.subtitle_text);
            step += 7;
            flag = "0";
        }
        int cancelText = 1;
        int containerId;
        if (step != 0) {
            this.subtitleView = subtitle;
            containerId = R.id.button_container;
            flag = "0";
            step = 0;
        } else {
            step += 5;
            containerId = 1;
        }
        View container;
        if (Integer.parseInt(flag) != 0) {
            step += 5;
            container = null;
        } else {
            // The container is cast to LinearLayout, so button_container must be one; both buttons
            // are found inside it rather than in the whole window.
            container = (LinearLayout) findViewById(containerId);
            step += 13;
            flag = "0";
        }
        View submitView;
        ClickToCallInfoActivity activity;
        if (step != 0) {
            submitView = container.findViewById(R.id.buttonSubmit);
            activity = this;
            flag = "0";
            step = 0;
        } else {
            step += 7;
            activity = null;
            submitView = null;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 7;
        } else {
            activity.submitButton = (Button) submitView;
            step += 13;
            activity = this;
            flag = "0";
        }
        View cancelView;
        if (step != 0) {
            cancelView = container.findViewById(R.id.buttonCancel);
            flag = "0";
            step = 0;
        } else {
            step += 4;
            cancelView = null;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 7;
        } else {
            activity.cancelButton = (Button) cancelView;
            step += 15;
            activity = this;
            flag = "0";
        }
        if (step != 0) {
            // step is nonzero here, so Submit always gets the call label.
            activity.submitButton.setText(R.string.call);
            flag = "0";
        } else {
            textStep = step + 15;
        }
        if (Integer.parseInt(flag) != 0) {
            textStep += 10;
            cancelFlag = flag;
        } else {
            // button first holds Cancel to receive its text, then is switched to Submit so the
            // listener below is attached to Submit.
            button = this.cancelButton;
            cancelText = R.string.app_global_cancel_text;
            textStep += 6;
        }
        if (textStep != 0) {
            button.setText(cancelText);
            button = this.submitButton;
        } else {
            listenerFlag = cancelFlag;
        }
        if (Integer.parseInt(listenerFlag) == 0) {
            button.setOnClickListener(view4 -> onSubmitClicked(view4));
        }
        // Cancel only finishes the activity, with no request and no call.
        this.cancelButton.setOnClickListener(view5 -> onCancelClicked(view5));
    }

    /**
     * Reached from Submit and from a successful card-off response in onData; it finishes first,
     * then asks ClickToCallManager to start the call.
     */
    private void finishWithPhoneCallFlow() {
        try {
            finish();
            ClickToCallManager.getInstance().initPhoneCallFromInfoScreen();
        } catch (ClickToCallInfoParseException e) {

        }
    }

    /**
     * Picks a title, subtitle and icon from featureType; i starts at -1, meaning no icon, and is
     * replaced by a drawable id for each known type. It runs from buildUserInterface with the
     * intent's flags and again after each loaded row.
     */
    private  void updateFeatureView() {
        int i = Integer.parseInt("0") != 0 ? 1 : -1;
        ClickToCallManager.FEATURE_TYPE type = this.featureType;
        Drawable drawable = null;
        String title;
        String subtitle;
        if (type == ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD) {
            title = getString(R.string.app_activate_card_page_title);
            // Activation text depends on isDigitalCard, which is false until a card row has
            // loaded.
            if (this.isDigitalCard) {
                subtitle = getString(R.string.click_to_call_activate_card_digital_subtitle);
            } else {
                subtitle = getString(R.string.click_to_call_activate_card_physical_subtitle);
            }
            i = R.drawable.tile_activate_card;
        } else if (type == ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN) {
            title = getString(R.string.app_manage_card_option_report_lost_title);
            // A card that is on gets the card-on subtitle; otherwise the card-off message is
            // shown.
            if (this.cardOn) {
                subtitle = getString(R.string.click_to_call_report_lost_stolen_subtitle_card_on);
            } else {
                subtitle = getString(R.string.click_to_call_rcls_card_off_message);
            }
            i = R.drawable.manage_card_option_report_lost_icon;
        } else if (type == ClickToCallManager.FEATURE_TYPE.SET_PIN) {
            int setPinTitle = R.string.app_manage_card_option_set_pin_text;
            if (Integer.parseInt("0") != 0) {
                title = null;
            } else {
                title = getString(setPinTitle);
            }
            subtitle = getString(R.string.click_to_call_set_pin_subtitle);
            i = R.drawable.set_pin;
        } else {
            title = null;
            subtitle = null;
        }
        // A null title leaves the title bar as already set, for example the empty title from
        // buildUserInterface.
        if (title != null) {
            setTitleBar(true, true, false, title);
        }
        if (subtitle != null) {
            this.subtitleView.setText(subtitle);
        }
        if (i != -1) {
            ImageView imageView = this.featureIconView;
            int iconStep;
            if (Integer.parseInt("0") != 0) {
                iconStep = 6;
            } else {
                drawable = ContextCompat.getDrawable(this, i);
                iconStep = 5;
            }
            if (iconStep != 0) {
                imageView.setImageDrawable(drawable);
                imageView = this.featureIconView;
            }
            // The icon is tinted with color_app_icon_image in SRC_IN mode, so only the icon's
            // shape keeps the app colour.
            imageView.setColorFilter(ContextCompat.getColor(this, R.color.color_app_icon_image),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Sends a card-off request only when reporting a lost or stolen card that is on; every other
     * case finishes and starts the call at once, and onData continues the card-off case.
     */
    private void onSubmitClicked(View view) {
        try {
        if (this.featureType == ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN && this.cardOn) {
            sendCardOffRequest();
        } else {
        finishWithPhoneCallFlow();
            }
        } catch (ClickToCallInfoParseException e) {

        }

    }

    private void onCancelClicked(View view) {
        finish();
    }

    /**
     * Gets a LayoutInflater through getSystemService with a name from StringDecryptor.decrypt,
     * inflates click_to_call_info_activity with no parent and sets it as main content. It then
     * reads the intent extras, clears the title, binds views and fills the feature views, in that
     * order, because updateFeatureView needs both featureType and the bound views.
     */
    @Override
    public void buildUserInterface() {
        String str = "0";
        int seed;
        int serviceKeyCode;
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            serviceKeyCode = 1;
        } else {
            seed = StringDecryptor.seed();
            serviceKeyCode = 4;
        }
        String serviceName = StringDecryptor.decrypt(serviceKeyCode,
                seed * 2 % seed != 0 ? StringDecoder.decode("", 64)
                : "");
        int skip = Integer.parseInt("0");
        String contentFlag = "0";
        BaseActivity activity = null;
        int inflateStep;
        String flag;
        LayoutInflater layoutInflater;
        if (skip != 0) {
            inflateStep = 7;
            flag = "0";
            layoutInflater = null;
        } else {
            layoutInflater = (LayoutInflater) getSystemService(serviceName);
            flag = "0";
            inflateStep = 13;
        }
        View inflate;
        int i;
        // inflateStep is 13, so the layout is inflated and i is reset to 0.
        if (inflateStep != 0) {
            inflate = layoutInflater.inflate(R.layout.click_to_call_info_activity, null);
            flag = "0";
            i = 0;
        } else {
            i = inflateStep + 13;
            inflate = null;
        }
        if (Integer.parseInt(flag) != 0) {
            i += 8;
            contentFlag = flag;
        } else {
            setMainContent(inflate);
            // i becomes 0 + 11 = 11, which is nonzero, so readIntentExtras runs next.
            i += 11;
        }
        int titleStep;
        if (i != 0) {
            readIntentExtras();
            activity = this;
            titleStep = 0;
        } else {
            titleStep = i + 4;
            str = contentFlag;
        }
        if (Integer.parseInt(str) != 0) {
            titleStep += 5;
        } else {
            // titleStep becomes 0 + 9 = 9, so the title bar is set to an empty title, which
            // updateFeatureView replaces when it finds a title.
            titleStep += 9;
        }
        if (titleStep != 0) {
            activity.setTitleBar(true, true, false, "");
        }
        bindViews();
        updateFeatureView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Registers a single loader with id 1, the only id onCreateLoader and onLoadFinished act
        // on.
        BaseActivity baseActivity = this;
        super.onCreate(bundle);
        int[] iArr;
        if (Integer.parseInt("0") != 0) {
            baseActivity = null;
            iArr = null;
        } else {
            iArr = new int[1];
        }
        iArr[0] = 1;
        baseActivity.initLoader(iArr);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Any other loader id returns null.
        if (1 != id) {
            return null;
        }
        int seed = StringDecoder.seed();
        String selection = StringDecoder.decode(seed * 4 % seed == 0
                ? "" : StringDecryptor.decrypt(80, ""), 124);
        String[] selectionArgs = null;
        // With a card identifier the decoded selection ends in a "?" placeholder bound to that
        // identifier; without one the literal null is appended and no arguments are passed.
        if (this.cardIdentifier != null) {
            selection = selection + "?";
            selectionArgs = new String[]{this.cardIdentifier};
        } else {
            selection = selection + "null";
        }
        // Queries CardsProvider.CONTENT_URI with the static projection and no sort order.
        return new CursorLoader(this, CardsProvider.CONTENT_URI, projectionColumns,
                selection, selectionArgs, null);
    }

    @Override
    public void onData(Map<String, Object> map) {
        // The loading dialog is dismissed before any checks, so it closes even when the response
        // is null or ignored.
        dismissLoadingDialog();
        if (map == null) {
            return;
        }
        Map<String, Object> responseData = getResponseData(map);
        if (responseData == null) {
            return;
        }
        int status = getStatusCode(responseData);
        int skip = Integer.parseInt("0");
        int progressState = 1;
        String opId;
        if (skip != 0) {
            opId = null;
            status = 1;
        } else {
            opId = getOpId(map);
        }
        // When isValidSession returns true for the opId, the response is ignored.
        if (isValidSession(opId)) {
            return;
        }
        int visibility = 8;
        // With a nonzero status only a response whose opId matches the decoded name continues to
        // the call; the progress arguments come out as (0, 8, 0, null), since progressSkip is 0.
        if (status != 0) {
            if (opId != null) {
                int seed = StringDecoder.seed();
                if (opId.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed != 0
                        ? StringDecryptor.decrypt(96, "")
                        : "", 4))) {
                    int progressSkip = Integer.parseInt("0");
                    int progressMode = 0;
                    if (progressSkip != 0) {
                        visibility = 0;
                        progressMode = 1;
                    } else {
                        progressState = 0;
                    }
                    setProgressBarVisibility(progressState, visibility, progressMode, null);
                    finishWithPhoneCall();
                }
            }
        } else {
            int seed = StringDecoder.seed();
            // With a zero status the call starts only when the map holds the decoded key and its
            // value matches the expected string ignoring case; the value is cast to String, and a
            // null value never matches.
            if (map.containsKey(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringDecoder.decode("", 110) : "", 134))) {
                seed = StringDecoder.seed();
                String expected = StringDecoder.decode(seed * 2 % seed == 0 ? ""
                        : StringDecryptor.decrypt(120, ""), 37);
                seed = StringDecoder.seed();
                if (expected.equalsIgnoreCase((String) map.get(StringDecoder.decode(seed * 3 % seed != 0
                        ? StringDecryptor.decrypt(8, "") : "", 28)))) {
                    finishWithPhoneCallFlow();
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void requestData() {
    }

    /**
     * Builds a two-level request map and sends it through the controller, then shows a loading
     * dialog that onData dismisses. The outer map carries the card identifier, a bitmap value for
     * 6 and the inner map; the inner map carries a zero, a bitmap value for 1 and request type 2.
     */
    public void sendCardOffRequest() {
        String str = "0";
        int skip = Integer.parseInt("0");
        BaseViewController viewController = null;
        int seed = 1;
        int mapStep;
        Map<String, Object> map;
        int requestType;
        if (skip != 0) {
            mapStep = 5;
            map = null;
            requestType = 1;
        } else {
            map = new HashMap<>();
            requestType = 2;
            mapStep = 13;
        }
        Map<String, Object> map2;
        if (mapStep != 0) {
            Map<String, Object> params = new HashMap<>();
            // The first HashMap moves to map2 as the outer request and map is rebound to the new
            // inner params map, so the puts below go to two different maps.
            map2 = map;
            map = params;
        } else {
            map2 = null;
        }
        // The inherited controller is created once with this activity for both arguments and
        // reused by later requests.
        if (this.controller == null) {
            this.controller = new ClickToCallViewController(this, this);
        }
        int keySeed = StringDecryptor.seed();
        map.put(StringDecryptor.decrypt(39,
                keySeed * 4 % keySeed == 0 ? ""
                : StringDecryptor.decrypt(54, "")), 0);
        keySeed = StringDecryptor.seed();
        map2.put(StringDecryptor.decrypt(2961,
                keySeed * 3 % keySeed == 0 ? ""
                : StringDecryptor.decrypt(100, "")), this.cardIdentifier);
        keySeed = StringDecryptor.seed();
        String bitmapKey = StringDecryptor.decrypt(5,
                keySeed * 2 % keySeed == 0 ? ""
                : StringDecoder.decode("", 7));
        int controllerStep = 6;
        map2.put(bitmapKey, OnDotApiUtils.getBitmapValue(6));
        keySeed = StringDecryptor.seed();
        map.put(StringDecryptor.decrypt(-80,
                keySeed * 4 % keySeed != 0 ? StringDecryptor.decrypt(102, "")
                : ""), OnDotApiUtils.getBitmapValue(1));
        keySeed = StringDecryptor.seed();
        String typeKeyText = keySeed * 4 % keySeed == 0 ? ""
                : StringDecryptor.decrypt(14, "");
        int factor = 3;
        map.put(StringDecryptor.decrypt(3, typeKeyText), requestType);
        keySeed = StringDecryptor.seed();
        map2.put(StringDecryptor.decrypt(1113,
                keySeed * 4 % keySeed == 0 ? ""
                : StringDecoder.decode("", 86)), map);
        String flag;
        if (Integer.parseInt("0") != 0) {
            flag = "0";
        } else {
            viewController = this.controller;
            flag = "0";
            controllerStep = 14;
        }
        int requestKeyCode;
        if (controllerStep != 0) {
            requestKeyCode = 1525;
        } else {
            str = flag;
            requestKeyCode = 1;
        }
        int divisor;
        if (Integer.parseInt(str) != 0) {
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecryptor.seed();
            divisor = seed;
        }
        // The request name is decrypted from key code 1525, because controllerStep was set to 14
        // above.
        viewController.requestData(StringDecryptor.decrypt(requestKeyCode,
                seed * factor % divisor != 0
                ? StringDecoder.decode("", 97) : ""), map2);
        showLoadingDialog(this);
    }

    /**
     * Shows the card type, a prefix string and the last digits, and sets a spoken description
     * built from the card type, an ending-in string and the digits separated by commas. The holder
     * name is animated even when cardNumber is null. ClickToCallInfoParseException is caught and
     * ignored.
     */
    public void updateCardView(String cardNumber, String cardKey, String holderName, String cardType) {
        try {
        String descriptionFlag = "0";
        if (cardNumber != null) {
            String lastDigits = cardNumber.replace(" ", "");
            // Spaces are removed first; only strings longer than 5 are cut to their last 4, so
            // "4111 1111 1111 1234" becomes "1234" while "12345" stays as five digits.
            if (lastDigits.length() > 5) {
                lastDigits = lastDigits.substring(lastDigits.length() - 4, lastDigits.length());
            }
            TextView textView = this.cardNumberView;
            int skip = Integer.parseInt("0");
            String textFlag = "0";
            StringBuilder stringBuilder;
            String flag;
            int step;
            if (skip != 0) {
                step = 12;
                flag = "0";
                stringBuilder = null;
            } else {
                stringBuilder = new StringBuilder();
                flag = "0";
                step = 4;
            }
            String cardTypeName;
            if (step != 0) {
                // The card type name comes from AssetsSingleton using cardKey and cardType; it is
                // looked up again for the description below.
                cardTypeName = AssetsSingleton.getCardType(getApplicationContext(), cardKey, cardType);
                flag = "0";
                step = 0;
            } else {
                step += 11;
                cardTypeName = null;
            }
            int prefixText;
            Context context;
            if (Integer.parseInt(flag) != 0) {
                step += 11;
                prefixText = 1;
                context = null;
            } else {
                stringBuilder.append(cardTypeName);
                prefixText = R.string.app_card_number_prefix_text;
                step += 7;
                context = this;
                flag = "0";
            }
            int textStep;
            if (step != 0) {
                stringBuilder.append(context.getString(prefixText));
                stringBuilder.append(lastDigits);
                flag = "0";
                textStep = 0;
            } else {
                textStep = step + 4;
            }
            ClickToCallInfoActivity activity;
            if (Integer.parseInt(flag) != 0) {
                textStep += 5;
                activity = null;
                textFlag = flag;
            } else {
                textView.setText(stringBuilder.toString());
                textStep += 13;
                activity = this;
            }
            View view;
            StringBuilder stringBuilder2;
            int descriptionStep;
            if (textStep != 0) {
                view = activity.cardNumberView;
                stringBuilder2 = new StringBuilder();
                descriptionStep = 0;
            } else {
                descriptionStep = textStep + 14;
                view = null;
                stringBuilder2 = null;
                descriptionFlag = textFlag;
            }
            String descriptionTypeName;
            if (Integer.parseInt(descriptionFlag) != 0) {
                descriptionStep += 15;
                descriptionTypeName = null;
            } else {
                descriptionTypeName = AssetsSingleton.getCardType(getApplicationContext(), cardKey, cardType);
                descriptionStep += 13;
            }
            int endingInText;
            Context descriptionContext;
            if (descriptionStep != 0) {
                stringBuilder2.append(descriptionTypeName);
                endingInText = R.string.app_global_placeholderEndingIn_text;
                descriptionContext = this;
            } else {
                endingInText = 1;
                descriptionContext = null;
            }
            // The description spells out the digits through
            // AtmCardEndingNumber.getCommaSeparatedString, apart from the visible text, which
            // shows them run together.
            view.setContentDescription(stringBuilder2.append(descriptionContext.getString(endingInText))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(lastDigits)).toString());
        }
        OnDotAppUtils.animateCardHolderName(this, holderName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);
        } catch (ClickToCallInfoParseException e) {

        }
    }
}
