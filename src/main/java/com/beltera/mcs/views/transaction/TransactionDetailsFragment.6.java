package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.n;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;

import java.util.LinkedHashMap;
import java.util.Map;

import y1.PermissionChecker;

public class TransactionDetailsFragment extends n implements MapController.OnStreetViewAvailable, View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    private TextView descriptionText;
    private TextView hoursLabel;
    private TextView tagHintText;
    private TextView dateText;
    private TextView categoryText;
    private TextView amountLabel;
    private ShimmerFrameLayout detailsShimmer2;
    private OndotTransaction transaction;
    private String currencyCode;
    private LinearLayout detailsContainer;
    private Activity activity;
    private View extraDetailsContainer;
    private LinearLayout detailsContainer2;
    private LinearLayout bottomListContainer;
    private ViewGroup parentContainer;
    private ConstraintLayout rootLayout;
    private ImageView iconView;
    private TextView balanceText;
    private TextView addressText;
    /**
     * -1 means no tag has been picked here yet; any other value overrides the transaction's stored
     * tag.
     */
    private int previousIndex = -1;
    private boolean expanded = false;

    /**
     * Builds the detail rows once, on the first call that finds data. Later calls only show the
     * container again, so rows are never added twice.
     */
    private void toggleMoreDetails() {
        String TAG = TransactionDetailsFragment.class.getSimpleName();
        // Off-network transactions never show these details, whatever the expanded state.
        if (isOffNetwork()) {
            detailsContainer.setVisibility(View.GONE);
        } else {
            if (expanded) {
                detailsContainer.setVisibility(View.VISIBLE);
                descriptionText.setText(getString(R.string.app_text_less));
                descriptionText.setContentDescription(getString(R.string.app_text_less_desc));
            } else {
                // Fills detailRows; if it is still empty, nothing is built and expanded stays
                // false, so the next call tries again.
                fillDetails();
                if (detailRows != null && !detailRows.isEmpty()) {
                    boolean flagFirstItemDrawn = false;
                    for (Map.Entry<String, String> element : detailRows.entrySet()) {
                        View v;
                        // A key containing this marker becomes an empty 8dp spacer instead of a
                        // title/value row.
                        if (element.getKey().contains(StringDecoder.decode("$(8922:", 1271))) {
                            v = new View(getActivity());
                            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, OnDotAppUtils.getPixelFromDP(8, getActivity())));
                        } else {
                            // detailsContainer2 is passed only for layout params; the row is
                            // attached to detailsContainer below.
                            v = LayoutInflater.from(activity).inflate(R.layout.item_more_details, detailsContainer2, false);
                            ((TextView) v.findViewById(R.id.tvMoreItemTitle)).setText(element.getKey());
                            // Only the first row gets the heading style, with its guideline at
                            // 100% so the title takes the full width.
                            if (!flagFirstItemDrawn) {
                                TextViewCompat.setTextAppearance((TextView) v.findViewById(R.id.tvMoreItemTitle), R.style.text_tiny);
                                ((TextView) v.findViewById(R.id.tvMoreItemTitle)).setTextColor(PermissionChecker.getColor(getActivity(), R.color.color_section_heading_text));
                                ((Guideline) v.findViewById(R.id.guideline6)).setGuidelinePercent(1.0f);
                            }
                            ((TextView) v.findViewById(R.id.tvMoreItemValue)).setText(element.getValue());
                            v.setContentDescription(element.getKey() + StringDecoder.decode("+&", 5) + element.getValue());
                        }
                        detailsContainer.addView(v);
                        // The first entry, spacer or not, ends the heading phase. A separator
                        // follows it only when more rows come after it.
                        if (!flagFirstItemDrawn && detailRows.size() > 1) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.separator_list_views, detailsContainer2, false);
                            detailsContainer.addView(view);
                            flagFirstItemDrawn = true;
                        }
                    }
                    expanded = true;
                    detailsContainer.setVisibility(View.VISIBLE);
                    descriptionText.setText(getString(R.string.app_text_less));
                    descriptionText.setContentDescription(getString(R.string.app_text_less_desc));
                } else {
                    Log.e(TAG, StringDecoder.decode("Zz6sym{;}k\u007fvl``oa", 20));
                }
            }
        }
    }

    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();
    TransactionUtils transactionUtils = new TransactionUtils();


    private void updateAlertText() {
        String sidAlert = transactionUtils.getAlertTypeText(transaction.gettransStatus(), transaction.getTransactionGroupId(), activity);
        addressText.setText(sidAlert);
        addressText.setContentDescription(StringDecryptor.decrypt(4, "wqgs}z$+") + sidAlert);
    }

    private void updateAmount() {
        TransactionUtils.setTransactionAmount(getActivity(), balanceText, transaction.gettransAmount(), currencyCode);
        if (detailsShimmer2.c()) {
            detailsShimmer2.d(null);
        }
    }

    private void updateTags() {
        SystemConfig config = SystemConfig.getSharedInstance(activity);
        if ((config.isFeatureEnable(StringDecryptor.decrypt(998 / 178, "Qg`Mgki`hj")))
        ) {
            bottomListContainer.setVisibility(View.VISIBLE);
            // Integer.parseInt throws NumberFormatException on a null or non-numeric tag, so a
            // feature-enabled screen needs a numeric tag.
            int tagSelected = Integer.parseInt(transaction.gettag());
            if (previousIndex != -1) tagSelected = previousIndex;
            StringBuilder strBuilder = new StringBuilder();
            // getTagPosition must return an index within array_item_tags, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            strBuilder.append(activity.getResources().getStringArray(R.array.array_item_tags)[transactionUtils.getTagPosition(tagSelected)]);
            strBuilder.append(StringDecryptor.decrypt(9 * 49, "9452"));
            hoursLabel.setText(strBuilder.toString());
            // Same label as above, with the tag description added for screen readers.
            StringBuilder strBuilder2 = new StringBuilder();
            strBuilder2.append(activity.getResources().getStringArray(R.array.array_item_tags)[transactionUtils.getTagPosition(tagSelected)]);
            strBuilder2.append(StringDecryptor.decrypt(669 / 129, "+&"));
            strBuilder2.append(getString(R.string.txt_title_tag_desc));
            hoursLabel.setContentDescription(strBuilder2.toString());
            tagHintText.setVisibility(View.GONE);
        }
    }

    private void hidePlaceholderIfEmpty() {
        // This only hides the view; nothing here makes it visible again.
        if (isOffNetwork()) {
            extraDetailsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Joins city, state and country, skipping null or blank parts. For example, city "Austin" and
     * country "US" with no state give "Austin", the separator, then "US". Returns "" when all
     * three are missing.
     */
    private String getLocationText() {
        String locationText = "";
        // The blank check trims, but the untrimmed value is what gets appended.
        if (transaction.getCity() != null && !transaction.getCity().trim().equalsIgnoreCase("")) {
            locationText = transaction.getCity();
        }
        if (transaction.getState() != null && !transaction.getState().trim().equalsIgnoreCase("")) {
            if (locationText.length() > 0) {
                locationText = new StringBuilder().append(locationText).append(StringDecryptor.decrypt(49, "=2")).append(transaction.getState()).toString();
            } else {
                locationText = transaction.getState();
            }
        }
        if (transaction.getCountry() != null && !transaction.getCountry().trim().equalsIgnoreCase("")) {
            if (locationText.length() > 0) {
                locationText = new StringBuilder().append(locationText).append(StringDecryptor.decrypt(149, "96")).append(transaction.getCountry()).toString();
            } else {
                locationText = transaction.getCountry();
            }
        }

        return locationText;
    }
}
