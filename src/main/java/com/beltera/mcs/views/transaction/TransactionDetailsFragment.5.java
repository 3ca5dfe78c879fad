package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Fragment that shows one transaction's merchant header, contact fields and detail rows. It also
 * receives map, feedback, list-item and editor callbacks.
 */
public class TransactionDetailsFragment extends n implements MapController.OnStreetViewAvailable, View.OnClickListener, FeedbackController.FeedbackCallback,
        MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private ConstraintLayout rootLayout;
    private Activity activity;
    private TextView isoMerchantName, enrichMerchantName;
    private String currencyCode;
    private ViewGroup container;
    private ShimmerFrameLayout headerShimmer;
    private ShimmerFrameLayout detailsShimmer;
    private OndotTransaction transaction;
    private EnrichmentData enrichmentData;
    private TextView headerText;
    private TextView amountTextView, accountTextView;
    private LinearLayout contactLayout;
    private ImageView logoView;
    private TextView extraLabel, addressView2, cardTypeLabel, amountLabel;
    private List<DynamicLinkPageGroup> pageGroups = null;
    private int selectedIndex = -1;
    private MCSLogger logger;
    /**
     * Insertion order is the display order. Putting a key that already exists replaces its value
     * but keeps its original position.
     */
    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();

    public TransactionDetailsFragment() {
        // Starts with an empty Bundle so later reads of the arguments find a Bundle rather than
        // null.
        setArguments(new Bundle());
        logger = new MCSLogger();
    }

    /**
     * Every contact field is hidden first, then each is shown only if its merchant value passes
     * its own check. The contact layout appears if any one check passes, so a repeated call never
     * leaves a stale field visible.
     */
    private void updateContactVisibility() {
        this.extraLabel.setVisibility(View.GONE);
        this.accountTextView.setVisibility(View.GONE);
        this.amountTextView.setVisibility(View.GONE);
        this.cardTypeLabel.setVisibility(View.GONE);
        this.contactLayout.setVisibility(View.GONE);

        if (this.enrichmentData != null && this.enrichmentData.getMerchant() != null) {
            if (OnDotAppUtils.isValidPhone(this.enrichmentData.getMerchant().getPhone())) {
                this.extraLabel.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }
            if (OnDotAppUtils.isValidEmail(this.enrichmentData.getMerchant().getEmail())) {
                this.accountTextView.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }
            // The null check must come first because matching a null URL would throw.
            if (this.enrichmentData.getMerchant().getUrl() != null && Patterns.WEB_URL.matcher(this.enrichmentData.getMerchant().getUrl()).matches()) {
                this.amountTextView.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }
            if (this.enrichmentData.getMerchant().getHours() != null) {
                // Hours that are present but produce no display text keep this row hidden.
                if (!TransactionUtils.getDisplayHours(getActivity(), this.enrichmentData.getMerchant().getHours()).isEmpty()) {
                    this.cardTypeLabel.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The local drawable is shown straight away and is also passed to the remote load. A logo is
     * therefore visible whether or not a URL exists.
     */
    private void loadMerchantLogo() {
        Drawable merchantLogo = null;
        if (this.transaction != null && this.transaction.getMerchantType() != null && transaction.gettranType() != null) {
            merchantLogo = OnDotAppUtils.getMerchantLogo(getActivity(), this.transaction.getMerchantType(), this.transaction.gettranType());
        }

        logoView.setImageDrawable(merchantLogo);

        String logoURL = null;
        if (this.transaction != null
                && this.transaction.getEnrichmentData() != null
                && this.transaction.getEnrichmentData().getMerchant() != null
                && this.transaction.getEnrichmentData().getMerchant().getLogoURL() != null) {
            logoURL = this.transaction.getEnrichmentData().getMerchant().getLogoURL();
        }

        // Covers both a null and an empty URL.
        if (!TextUtils.isEmpty(logoURL)) {
            headerShimmer.e();
            Picasso.get().load(logoURL).l(merchantLogo).into(logoView, new ImageLoadCallback(this));
        } else {
            if (headerShimmer.c()) {
                headerShimmer.d(null);
                setContentVisible(false);
            }
        }
    }

    /**
     * The enriched merchant name wins over the transaction's merchant string. If neither is
     * usable, both header views stay hidden. The transaction must be non-null here.
     */
    private void showMerchantName() {

        headerText.setVisibility(View.GONE);
        enrichMerchantName.setVisibility(View.GONE);

        EnrichmentData enrichmentData = transaction.getEnrichmentData();
        String merchantName = "";
        if (enrichmentData != null && enrichmentData.getMerchant() != null && enrichmentData.getMerchant().getName() != null) {
            merchantName = enrichmentData.getMerchant().getName();
            headerText.setText(org.apache.commons.text.a_2.a(merchantName));
            headerText.setVisibility(View.VISIBLE);
            enrichMerchantName.setText(org.apache.commons.text.a_2.a(enrichmentData.getMerchant().getName()));
            enrichMerchantName.setVisibility(View.VISIBLE);
        } else if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
            headerText.setText(org.apache.commons.text.a_2.a(transaction.getTransMerchant()));
            headerText.setVisibility(View.VISIBLE);
            enrichMerchantName.setText(org.apache.commons.text.a_2.a(transaction.getTransMerchant()));
            enrichMerchantName.setVisibility(View.VISIBLE);
        }
        // When the transaction's merchant string is null or empty, this view keeps whatever text
        // it already had.
        if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
            isoMerchantName.setText(org.apache.commons.text.a_2.a(transaction.getTransMerchant()));
        }

        if (detailsShimmer.c()) {
            detailsShimmer.d(null);
        }
    }

    /**
     * Clears all rows, so it must run before fillBalanceDetails, which only appends. The first
     * row's key joins the location and the statement label with a newline, and its value is empty.
     */
    private void fillTransactionDetails() {

        detailRows.clear();
        StringBuilder sb = new StringBuilder();
        sb.append(getLocationText());
        sb.append("\n");
        sb.append(getString(R.string.app_transaction_as_on_statement));
        detailRows.put(sb.toString(), "");

        if (transaction.gettranType() != null && transaction.gettranType().equalsIgnoreCase(StringDecryptor.equals(46, "o{}"))) {
            boolean hasValue = false;
            if (!TextUtils.isEmpty(transaction.getTerminalId())) {
                detailRows.put(getString(R.string.title_atm_id), transaction.getTerminalId());
                hasValue = true;
            }

            if (!TextUtils.isEmpty(transaction.getTraceId())) {
                detailRows.put(getString(R.string.title_tracing_id), transaction.getTraceId());
            } else {
                // With neither an ID nor a trace value there is nothing to close, so the trailing
                // row is skipped.
                if (!hasValue)
                    return;
            }
            detailRows.put(StringDecryptor.equals(4, "wugdagm:"), "");
        }
    }

    /**
     * Appends to the rows filled earlier. The trailing row is added only if at least one balance
     * was put. Two balances with the same label share one row, and the second value wins.
     */
    private void fillBalanceDetails() {

        if (transaction.getBalance1Attribute() == null && transaction.getBalance2Attribute() == null) {
            return;
        }

        boolean hasValue = false;

        if (transaction.getBalance1Attribute() != null && transaction.getBalance1Attribute().getValue() != null) {
            detailRows.put(transaction.getBalance1Attribute().getDisplayLabel(),
                    OnDotAppUtils.getAmount(getActivity(), Double.parseDouble(transaction.getBalance1Attribute().getValue().toString().replace("-", "")), ""));
            hasValue = true;
        }

        if (transaction.getBalance2Attribute() != null && transaction.getBalance2Attribute().getValue() != null) {
            detailRows.put(transaction.getBalance2Attribute().getDisplayLabel(),
                    OnDotAppUtils.getAmount(getActivity(), Double.parseDouble(transaction.getBalance2Attribute().getValue().toString().replace("-", "")), ""));
        } else {
            if (!hasValue)
                return;
        }
        detailRows.put(StringDecoder.split("ffv{pt|.", 693), "");
    }

    /**
     * Returns the value plus a fixed suffix, or an empty string for null or blank input. The blank
     * test trims, but the appended value is not trimmed.
     */
    private String formatValue(String value) {
        try {
            StringBuilder builder = new StringBuilder();
            if (value != null && !TextUtils.isEmpty(value.trim())) {
                builder.append(value);
                builder.append(StringDecryptor.equals(-7, "uz"));
                return builder.toString();
            }
            return builder.toString();

        } catch (NullPointerException e) {
            return null;
        }
    }
}
