/*
 * Shows a cardless-cash access code, the amount to enter and a live expiry countdown, and leaves
 * the screen when the code's lifespan runs out. buildUserInterface reads the card number, token,
 * status and currency from the launch intent, binds the views and fills them from the status. It
 * then starts a SessionCountdownTimer, which calls back through the static helpers to update the
 * expiry text and to end the session. Expiry goes through returnToCardDetail, which leaves the
 * redirect to onResume while the activity is stopped. Taps open an external help site after
 * confirmation, request a new code, open enrollment, or simply close the screen.
 */
package com.beltera.mcs.views.cardfreecash;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.customruntimeviews.OnDotBrandedTextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.concurrent.atomic.AtomicInteger;

public class ShowAccessCodeActivity extends BaseActivity {
    private String currencyCode;
    private String cardNumber;
    private String cardToken;
    private CardFreeCashStatus status;
    /**
     * Set once expiry is reached and never cleared, so every later onResume repeats the return to
     * card detail.
     */
    private boolean shouldRedirectOnResume = false;
    /**
     * Shared with SessionCountdownTimer through getTickCounter, which uses it to count ticks
     * between session extend events.
     */
    private AtomicInteger tickCounter = new AtomicInteger();
    /**
     * Kept so onDestroy can cancel it; it stays null until buildUserInterface starts the
     * countdown.
     */
    private CountDownTimer countdownTimer;

    private TextView transactionAmountView;
    private TextView accessCodePart1View;
    private TextView accessCodePart2View;
    private TextView accessCodePart3View;
    private TextView expiryView;
    private OnDotBrandedTextView cardlessLocationView;
    private OnDotBrandedTextView newCodeView;
    private Button doneButton;
    private LinearLayout bottomBar;

    /**
     * Packs the four values that restoreState reads back; status travels as a Serializable extra.
     */
    public static Intent getLaunchIntent(Context context, String cardNumber, String cardToken, CardFreeCashStatus status, String currencyCode) {
        Intent intent = new Intent(context, ShowAccessCodeActivity.class);
        intent.putExtra(StringDecoder.decode("", 6), cardNumber);
        intent.putExtra(StringDecoder.decode("", 3), cardToken);
        intent.putExtra(StringDecoder.decode("", 127), status);
        intent.putExtra(StringDecoder.decode("", 4), currencyCode);
        return intent;
    }

    /**
     * Each field is assigned only when its key is present, so a missing extra leaves that field
     * null, and null extras leave all four unchanged.
     */
    private void restoreState(Bundle extras) {
        if (extras != null){
            if(extras.containsKey(StringDecoder.decode("", 819)))
                cardNumber = extras.getString(StringDecoder.decode("", 50));
            if(extras.containsKey(StringDecoder.decode("", 115)))
                cardToken = extras.getString(StringDecoder.decode("", -29));
            if(extras.containsKey(StringDecoder.decode("", 6)))
                status = (CardFreeCashStatus) extras.getSerializable(StringDecoder.decode("", 60));
            if(extras.containsKey(StringDecoder.decode("", -60)))
                currencyCode = extras.getString(StringDecoder.decode("", 144));
        }
    }

    /**
     * Runs after setMainContent in buildUserInterface, and before setClickListeners and the show
     * methods, which all use these fields.
     */
    private void bindViews() {
        transactionAmountView = findViewById(R.id.textViewTransactionAmount);

        accessCodePart1View = findViewById(R.id.textViewAccessCodePart1);
        accessCodePart2View = findViewById(R.id.textViewAccessCodePart2);
        accessCodePart3View = findViewById(R.id.textViewAccessCodePart3);

        expiryView = findViewById(R.id.textViewExpiry);

        cardlessLocationView = findViewById(R.id.textViewCardlessLocation);
        newCodeView = findViewById(R.id.textViewNewCode);

        doneButton = findViewById(R.id.buttonDone);

        bottomBar = findViewById(R.id.layout_bottom_bar);
    }

    /**
     * Also appends the bottom-bar item, so bottomBar must already be bound.
     */
    private void setClickListeners() {
        cardlessLocationView.setOnClickListener(this::onHelpClick);
        newCodeView.setOnClickListener(this::onNewCodeClick);
        doneButton.setOnClickListener(this::onDoneClick);

        addHowItWorksItem();
    }

    private void addHowItWorksItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.decode(2035, ""));
        // Inflated without a parent, so its layout params are set explicitly below.
        View item = inflater.inflate(R.layout.item_landingpage_bottom_bar, null);

        // Weight 1 lets the item share the bottom bar's space by weight with any sibling views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        item.setLayoutParams(params);

        ImageView icon = item.findViewById(R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.help_icon));

        final TextView text = item.findViewById(R.id.title);
        TextViewCompat.setTextAppearance(text, R.style.menu_text_gray);
        text.setText(getString(R.string.cfc_how_it_works));
        text.setSelected(true);

        item.setOnClickListener(this::onEnrollClick);

        item.setContentDescription(getString(R.string.cfc_how_it_works));

        bottomBar.addView(item);
    }

    @Override
    public void requestData() {}

    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.decode(793, ""));
        View mainView = inflater.inflate(R.layout.activity_show_access_code, null);
        setMainContent(mainView);

        Intent i = getIntent();
        restoreState(i.getExtras());
        // An empty or missing currency falls back to the default string resource.
        if (TextUtils.isEmpty(currencyCode)) currencyCode = getString(R.string.default_currency);

        bindViews();
        setClickListeners();

        setTitleBar(true, false, false, getString(R.string.cfc_cardless_code));

        // With no status the code views stay unset and the amount shows 0. A zero countdown also
        // finishes at once, returning to card detail.
        showAccessCode(status != null ? status.getAccessCode() : "");
        showAmount(status != null ? status.getAmount() : 0);
        startCountdown(status != null ? status.getMaxLifeSpan() : 0);

        // Make title text focusable and allow it to be focused.
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Accessibility focus moves from the title straight to the access code layout.
        mTitlebarText.setNextFocusForwardId(R.id.layout_access_code);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches an expiry that happened while the activity was stopped.
        if (shouldRedirectOnResume) {
            returnToCardDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from reaching this activity's views once it is destroyed.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }

    private void showAmount(double amount) {
        // The span starts at the first position of the currency code and covers amountText length
        // plus one characters, so an amount text of 6 characters bolds 7.
        NumberFormat formatter = new DecimalFormat(StringDecryptor.decode(-65, ""));
        String amountText = formatter.format(amount);
        String message = getString(R.string.cfc_enter_amount_at_the_atm, currencyCode, amountText);
        SpannableStringBuilder sb = new SpannableStringBuilder(message);
        int start = message.indexOf(currencyCode);
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, start + amountText.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        transactionAmountView.setText(sb);
    }

    // Splits an 11-character access code into groups of 4, 3 and 4 characters.
    private void showAccessCode(String code) {
        // Codes that are empty or not exactly 11 characters leave the three views as laid out; for
        // example, "12345678901" shows as "1234", "567", "8901".
        if (!TextUtils.isEmpty(code) && code.length() == 11) {
            String part1 = code.substring(0, 4);
            int start = part1.length();
            String part2 = code.substring(start, start + 3);
            String part3 = code.substring(start + part2.length());

            accessCodePart1View.setText(part1);
            accessCodePart2View.setText(part2);
            accessCodePart3View.setText(part3);
        }
    }

    private void startCountdown(long time) {
        // The lifespan is treated as seconds, so 300 becomes 300000 ms with one tick every 1000
        // ms.
        countdownTimer = new SessionCountdownTimer(this, time * 1000, 1000).start();
    }

    private void updateExpiryText(long time) {
        // For example, 125000 ms gives 2 minutes and 5 seconds for the format string.
        long minutes = time / 1000 / 60;
        long seconds = time / 1000 % 60;
        String expiry = String.format(getString(R.string.cfc_expiry_text), minutes, seconds);
        expiryView.setText(expiry);
    }

    /**
     * These static entry points let SessionCountdownTimer reach this activity's private methods
     * and counter.
     */
    public static void finishExpiredSession(ShowAccessCodeActivity activity) {
        activity.returnToCardDetail();
    }

    public static void tickExpiry(ShowAccessCodeActivity activity, long time) {
        activity.updateExpiryText(time);
    }

    private void goToEnroll() {
        // The last argument is true, and this activity stays on the back stack.
        Intent intent = CFCEnrollActivity.getLaunchIntent(this, cardNumber, cardToken, status, currencyCode, true);
        startActivity(intent);
    }

    private void goToSelectCashAmount() {
        Intent intent = CFCSelectCashAmountActivity.getLaunchIntent(this, cardNumber, cardToken, status, currencyCode);
        // CLEAR_TOP plus finish drops this screen, so a new code request replaces it rather than
        // stacking on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void returnToCardDetail() {
        // If the activity is stopped, the redirect is repeated in onResume.
        shouldRedirectOnResume = true;
        // The flag is set first so that, when isStopped reports true, onResume performs the
        // redirect later.
        if (!isStopped()) {
            Intent intent = new Intent(this, CardDetailFragmentActivity.class);
            // CLEAR_TOP brings back an existing card detail instance instead of stacking a new
            // one; the extra passes it a true flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            intent.putExtra(StringDecoder.decode("", 79), true);
            startActivity(intent);
            finish();
        }
    }

    private void showExternalSiteDialog(){
        // Only the first button is handled, and it opens the site through confirmOpenWebsite.
        DialogClickListener onDialogClickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                confirmOpenWebsite(ShowAccessCodeActivity.this);
            }
        };

        showBlockingMessage(onDialogClickListener,getString(R.string.app_appName_value),getString(R.string.cfc_alert_message_opening_external_website),
                getString(R.string.app_global_ok_text),getString(R.string.app_global_cancel_text),null
        );
    }

    private void openWebsite() {
        // Both the URL and the intent action come from decoded strings.
        String siteUrl = StringDecryptor.decode(171, "");
        Intent intent = new Intent(StringDecryptor.decode(-45, ""), Uri.parse(siteUrl));
        startActivity(intent);
    }

    public static void confirmOpenWebsite(ShowAccessCodeActivity activity) {
        activity.openWebsite();
    }

    /**
     * Returns the live counter itself, so the timer's set and increment calls change this
     * activity's state.
     */
    public static AtomicInteger getTickCounter(ShowAccessCodeActivity activity) {
        return activity.tickCounter;
    }

    private void onHelpClick(View v) {
        showExternalSiteDialog();
    }

    private void onNewCodeClick(View v) {
        goToSelectCashAmount();
    }

    private void onDoneClick(View v) {
        // Closes only this screen; the timer is cancelled in onDestroy.
        finish();
    }

    private void onEnrollClick(View v) {
        goToEnroll();
    }

}
