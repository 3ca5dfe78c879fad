/*
 * Adapts a map from group headers to transaction lists for an ExpandableListView, where each key
 * becomes a group row and each list entry becomes a child row. The constructor, updateListItem and
 * addListItem set the shared map and rebuild the header list from its keys. Month-grouped data is
 * re-sorted newest month first through a TreeMap, and notifyDataSetChanged then makes the list
 * call getGroupView and getChildView again. Group rows show a month, merchant or map-cluster
 * summary depending on the two mode flags. Child rows show one transaction, a loading shimmer or a
 * no-data label, with merchant logos loaded by Picasso over a local placeholder icon.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.TransactionView;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.apache.commons.text.WordUtils;

import androidx.core.content.ContextCompat;

/**
 * Expandable list adapter for the my spend transaction list.
 */
public class MySpendTransactionListAdaptor extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Fixed at construction; when true, groups are months and child rows can show the loading and
     * no-data states instead of always binding a transaction.
     */
    private final boolean monthGrouped;

    /**
     * Written only by updateListItem; while false, loading rows stay hidden and logo downloads
     * start no shimmer animation.
     */
    private boolean shimmerActive = false;
    /**
     * Live data behind every group and child position; it is replaced whole by updateListItem or
     * by a sorted copy, so a reference taken earlier from getData can go stale.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader;
    /**
     * Group position i maps to headers.get(i); the list must be rebuilt whenever the keys of
     * transactionsByHeader change, or positions point at missing or stale keys.
     */
    private List<MySpendTransactionHeader> headers;
    /**
     * Fixed at construction; when true, group rows show a location cluster with a transaction
     * count badge instead of a month or merchant logo.
     */
    private final boolean mapMode;

    /**
     * Rebuilds the header list from the keys of the given map
     *
     * @param transactionHashMap
     */
    private void setHeaders(Map<MySpendTransactionHeader, List<OndotTransaction>> transactionHashMap) {
        // A null map leaves the previous header list in place; the order copied here is the map's
        // key iteration order, unspecified for a HashMap and newest month first for the sorted
        // TreeMap.
        if (transactionHashMap != null) {
            headers = new ArrayList<>(transactionHashMap.keySet());
        }
    }

    /**
     * bindTransactionView
     *
     * @param convertView
     * @param ondotTransaction
     */
    private void bindTransactionView(View convertView, OndotTransaction ondotTransaction) {
        //Shimmer view
        ShimmerFrameLayout shimmerFrameLayout = convertView.findViewById(R.id.shimmer_icon_container);

        //Icon...
        ImageView listItemIcon = convertView.findViewById(R.id.merchant_icon);

        //Merchant Logo
        Drawable icon = MySpendUtility.getMerchantLogo(context, ondotTransaction.getMerchantType());

        // The local category logo is set first and also serves as the Picasso placeholder below,
        // so the row has an icon even when no logo URL exists or the download fails.
        listItemIcon.setImageDrawable(icon);

        //Description...
        TextView listItemTitle = convertView.findViewById(R.id.txtTitle);
        EnrichmentData enrichmentData = ondotTransaction.getEnrichmentData();
        // Title precedence is the enriched merchant name, then the raw merchant text, then empty
        // text; capitalizeFully turns "COFFEE SHOP" into "Coffee Shop".
        if (enrichmentData != null && ondotTransaction.getEnrichmentData().getMerchant() != null
                && ondotTransaction.getEnrichmentData().getMerchant().getName() != null) {
            listItemTitle.setText(WordUtils.capitalizeFully(ondotTransaction.getEnrichmentData().getMerchant().getName()));
        } else if (ondotTransaction.getTransMerchant() != null) {
            listItemTitle.setText(WordUtils.capitalizeFully(ondotTransaction.getTransMerchant()));
        } else {
            // Setting empty text matters because the view may be recycled and would otherwise keep
            // the previous row's title.
            listItemTitle.setText("");
        }

        //Date
        TextView listItemDate = convertView.findViewById(R.id.txtTxnTime);

        long transDate = ondotTransaction.getTransDate();

        int dateFormatKey = StringDecryptor.equals();
        // The date pattern comes from StringDecryptor and is passed to OndotDateUtils with the
        // transaction's UTC time.
        String dateFormat = StringDecryptor.equals(819, dateFormatKey * 2 % dateFormatKey == 0 ? "" : StringDecoder.split("", 96));
        String localDate = OndotDateUtils.getLocaleDateFromUTCValue(context, transDate, dateFormat, false);
        listItemDate.setText(localDate);
        listItemDate.setVisibility(View.VISIBLE);

        //Status
        String strTransferStatus = "";
        TextView listItemAmountStatus = convertView.findViewById(R.id.txtAmountStatus);
        // A null status leaves strTransferStatus empty, and the status view is then hidden below.
        if (ondotTransaction.gettransStatus() != null) {
            strTransferStatus = MySpendUtility.getAlertTypeText(context, ondotTransaction.gettransStatus(), ondotTransaction.getTransactionGroupId());
        }
        if (!TextUtils.isEmpty(strTransferStatus)) {
            listItemAmountStatus.setText(strTransferStatus);
            listItemAmountStatus.setVisibility(View.VISIBLE);
        } else {
            listItemAmountStatus.setVisibility(View.GONE);
        }

        //Amount...
        String amountText = null;
        TextView listItemAmount = convertView.findViewById(R.id.txtAmount);
        // The default colour is reset on every bind because recycled views may still carry the
        // positive-amount colour from an earlier row.
        listItemAmount.setTextColor(ContextCompat.getColor(context, R.color.color_my_spend_transaction_amount));

        // Falls back to the app's default currency when the transaction has a null or empty
        // currency code.
        String currency = context.getResources().getString(R.string.default_currency);
        if (ondotTransaction.gettranCurrency() != null && ondotTransaction.gettranCurrency().length() > 0) {
            currency = ondotTransaction.gettranCurrency();
        }

        // Zero amount is the fallback when the amount string is null or empty.
        amountText = OnDotAppUtils.getAmount(context, 0.0, currency);
        if (ondotTransaction.gettransAmount() != null && ondotTransaction.gettransAmount().length() > 0) {
            // Double.parseDouble throws NumberFormatException for a non-numeric string, and this
            // method does not catch it.
            if (Double.parseDouble(ondotTransaction.gettransAmount()) == 0) {
                amountText = OnDotAppUtils.getAmount(context, (Double.parseDouble(ondotTransaction.gettransAmount())), currency);
            } else if (Double.parseDouble(ondotTransaction.gettransAmount()) > 0) {
                // Only amounts above zero get the positive colour; "25" shows as 25 in that
                // colour.
                listItemAmount.setTextColor(ContextCompat.getColor(context, R.color.transaction_detail_positive_amount_color));
                amountText = "" + OnDotAppUtils.getAmount(context, Double.parseDouble(ondotTransaction.gettransAmount()), currency);
            } else {
                // Negative amounts are shown as their absolute value in the default colour, so
                // "-12.5" displays as 12.5.
                amountText = OnDotAppUtils.getAmount(context, (Double.parseDouble(ondotTransaction.gettransAmount()) * -1), currency);
            }
        }

        if (amountText != null && currency != null) {
            listItemAmount.setText(MySpendUtility.getFormattedSpendString(amountText));
        }

        int keyBeforeStatus = StringDecryptor.equals();
        String separatorBeforeStatus = StringDecryptor.equals(1617, keyBeforeStatus * 4 % keyBeforeStatus != 0 ? StringDecoder.split("", 92) : "");
        int keyBeforeAmount = StringDecryptor.equals();
        String separatorBeforeAmount = StringDecryptor.equals(585, keyBeforeAmount * 4 % keyBeforeAmount == 0 ? "" : StringDecryptor.equals(33, ""));
        // The accessibility text joins title, status and amount with separator strings from the
        // decoders and ends with the item action label, so a screen reader reads the row as one
        // phrase.
        convertView.setContentDescription(listItemTitle.getText() + separatorBeforeStatus + strTransferStatus + separatorBeforeAmount + listItemAmount.getText() + context.getString(R.string.transaction_list_item_action));
        // Stores the transaction on the row so code holding the view can read it back with
        // getTag(R.string.PARAM_2).
        convertView.setTag(R.string.PARAM_2, ondotTransaction);


        String merLogoURL = null;
        //Get the merLogoURL...
        if (ondotTransaction.getEnrichmentData() != null && ondotTransaction.getEnrichmentData().getMerchant() != null
                && ondotTransaction.getEnrichmentData().getMerchant().getLogoURL() != null) {
            merLogoURL = ondotTransaction.getEnrichmentData().getMerchant().getLogoURL();
        }

        // A download starts only for a non-empty logo URL; otherwise the local category icon set
        // above stays.
        if (!TextUtils.isEmpty(merLogoURL)) {
            //Download the merchant logo and set it as the merchant icon...
            if (shimmerActive) {
                // Shimmer runs only while the adapter is in its loading phase, as set by
                // updateListItem.
                shimmerFrameLayout.startShimmer();
            }
            // Effectively-final copy so the anonymous callback can reference the shimmer layout
            // after bind returns.
            ShimmerFrameLayout callbackLayout = shimmerFrameLayout;
            Picasso.get()
                    .load(merLogoURL)
                    .placeholder(icon)
                    .into(listItemIcon, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (callbackLayout != null) {
                                callbackLayout.stopShimmer();
                                // Clearing the shimmer object ends the animation so a recycled row
                                // does not keep shimmering after the logo arrives.
                                callbackLayout.setShimmer(null);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (callbackLayout != null) {
                                callbackLayout.stopShimmer();
                                callbackLayout.setShimmer(null);
                                int colorKey = StringDecoder.split();
                                // On failure the placeholder icon remains and the container gets a
                                // fixed background colour parsed from a decoded string.
                                callbackLayout.setBackgroundColor(Color.parseColor(StringDecoder.split(colorKey * 2 % colorKey != 0
                                        ? StringDecryptor.equals(98, "") : "brstuvwxy", -31)));
                            }
                        }
                    });
        } else {
            // Rows without a logo URL still clear a shimmer left over from a recycled view.
            if (shimmerFrameLayout.isShimmerStarted()) {
                shimmerFrameLayout.setShimmer(null);
            }
        }
    }


    /**
     * Returns a copy of the given map sorted from the latest to the oldest month
     *
     * @param transactionVector
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> sortedCopy(Map<MySpendTransactionHeader, List<OndotTransaction>> transactionVector) {
        try {
            // Create a sorted map with a custom comparator
            Map<MySpendTransactionHeader, List<OndotTransaction>> sortedMap = new TreeMap<>(MySpendTransactionListAdaptor::compareHeaders);
            // transactionVector must not be null; both callers replace null input with an empty
            // map first.
            sortedMap.putAll(transactionVector);
            return sortedMap;
        } catch (ParseException parseException) {
            return null;
        }
    }


    /**
     * get the header for the desired group
     *
     * @param groupPosition index of the desired group
     * @return header for the current group
     */
    public MySpendTransactionHeader getHeader(int groupPosition) {
        // Returns null for an empty or null header list; an out-of-range position on a non-empty
        // list throws IndexOutOfBoundsException.
        if (headers != null && !headers.isEmpty()) return headers.get(groupPosition);
        return null;
    }


    /**
     * Formats the amount in dollars as a spend string.
     */
    public SpannableString formatDollarAmount(double amount) {
        // Always uses the app's dollar currency string, regardless of the transactions' own
        // currencies.
        return MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(context, amount, context.getString(R.string.dollar)));
    }

    /**
     * Compare two headers to sort headers as latest to oldest month
     *
     * @param firstHeader  The first header.
     * @param secondHeader The second header.
     * @return The comparison result.
     */
    private static int compareHeaders(final MySpendTransactionHeader firstHeader, final MySpendTransactionHeader secondHeader) {
        try {
            // Arguments are reversed so later dates sort first: A(year 5, month 3) against B(year
            // 6, month 1) gives compare(6, 5) = 1, so B precedes A.
            if (secondHeader.getYear() == firstHeader.getYear()) {
                // Within one year the higher month comes first, so month 11 sorts before month 4.
                return Integer.compare(secondHeader.getMonth(), firstHeader.getMonth());
            } else {
                return Integer.compare(secondHeader.getYear(), firstHeader.getYear()); // Compare by year (descending)
            }

        } catch (ParseException parseException) {
            return 0;
        }
    }


    /**
     * init
     *
     * @param context
     * @param transactionByHeader
     * @param isMonthGrouped
     * @param isMapMode
     */
    public MySpendTransactionListAdaptor(Context context, Map<MySpendTransactionHeader, List<OndotTransaction>> transactionByHeader, boolean isMonthGrouped, boolean isMapMode) {
        super();
        this.context = context;
        // A null map becomes an empty one so headers and transactionsByHeader are never null after
        // construction.
        if (transactionByHeader == null) {
            transactionByHeader = new HashMap<>();
        }
        setHeaders(transactionByHeader);
        // The caller's map is stored as given, so addListItem writes into it until a sorted copy
        // replaces it.
        this.transactionsByHeader = transactionByHeader;
        monthGrouped = isMonthGrouped;
        mapMode = isMapMode;
    }

    /**
     * addTransaction Item into adaptor
     *
     * @param transactionData -> OndotTransaction Hash Map
     */
    public synchronized void addListItem(Map<MySpendTransactionHeader, List<OndotTransaction>> transactionData) {
        if (transactionData == null) {
            transactionData = new HashMap<>();
        }
        // Entries whose key equals an existing header replace that header's list rather than
        // appending to it.
        transactionsByHeader.putAll(transactionData);
        if (monthGrouped) {
            // Unlike updateListItem, this sort runs whenever monthGrouped is set, even in map
            // mode.
            transactionsByHeader = sortedCopy(transactionsByHeader);
        }
        // Headers must be rebuilt after the map is replaced, since group positions index into this
        // list.
        setHeaders(transactionsByHeader);
        notifyDataSetChanged();
    }

    /**
     * Creates a placeholder transaction that shows the loading shimmer
     *
     * @return the placeholder transaction
     */
    public OndotTransaction getAddOnTransaction() {
        try {
            OndotTransaction ondotTransaction = new OndotTransaction();
            // getChildView treats a transaction with this flag as a loading row and shows the
            // shimmer instead of binding data.
            ondotTransaction.setShimmerEnable(true);
            return ondotTransaction;
        } catch (ParseException parseException) {
            return null;
        }
    }


    // This Function is used to fetch the data about the particular child at the given position
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            // Throws NullPointerException if the header has no list and IndexOutOfBoundsException
            // for a child position past the list end.
            return transactionsByHeader.get(headers.get(groupPosition)).get(childPosition);
        } catch (ParseException parseException) {
            return null;
        }
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child position serves as the id, which is why hasStableIds returns false.
        return i1;
    }

    /**
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child Item within the group for which
     *                      the view is returned
     * @param isLastChild   Whether the child is the last child within the group
     * @param convertView   the old view to reuse, if possible. You should check
     *                      that this view is non-null and of an appropriate type before
     *                      using. If it is not possible to convert this view to display
     *                      the correct data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return View for the child view inside the expandable list view.
     */

    // This Function is used to set the transaction child views which are present into each group.
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Null returned by getChild for a failing lookup would make the later merchant-type call
        // throw.
        final OndotTransaction transactionData = (OndotTransaction) getChild(groupPosition, childPosition);
        MySpendTransactionHeader header = getHeader(groupPosition);
        // Child rows reuse any recycled view, so every visibility below is reset on each call
        // instead of trusting the old state.
        if (convertView == null) {
            View view = new TransactionView(context);
            convertView = view;
        }

        //category indicator color..
        View categoryIndicator = convertView.findViewById(R.id.category_indicator);
        // The category colour is chosen from the merchant type even for loading and no-data rows.
        categoryIndicator.setBackgroundColor(MySpendUtility.getColorForMerchantCode(context, transactionData.getMerchantType()));
        categoryIndicator.setVisibility(View.VISIBLE);

        ShimmerFrameLayout shimmerTransactionView = convertView.findViewById(R.id.shimmer_view_transaction_sub_list);
        shimmerTransactionView.setVisibility(View.GONE);

        TextView noTransaction = convertView.findViewById(R.id.no_transaction_lb);
        noTransaction.setVisibility(View.GONE);

        LinearLayout parentView = convertView.findViewById(R.id.parent_view);
        parentView.setVisibility(View.GONE);

        // Merchant-grouped lists always bind the transaction; the loading and no-data states exist
        // only for month grouping.
        if (!monthGrouped) {
            shimmerTransactionView.setVisibility(View.GONE);
            noTransaction.setVisibility(View.GONE);
            parentView.setVisibility(View.VISIBLE);
            //Bind view with data...
            bindTransactionView(convertView, transactionData);
        } else {
            // A row counts as real data only when its header has transaction ids and the
            // transaction is not marked as having no data; anything else shows the no-data label.
            if (header != null && !header.getTransactionIds().isEmpty() && !transactionData.isNoDataAvailable()) {
                if (transactionData.getShimmerEnable()) { // Loading
                    noTransaction.setVisibility(View.GONE);
                    parentView.setVisibility(View.GONE);
                    // With shimmerActive false a loading row shows nothing at all, as all three
                    // sub-views stay hidden.
                    if (shimmerActive) {
                        shimmerTransactionView.setVisibility(View.VISIBLE);
                        shimmerTransactionView.startShimmer();
                    }
                } else { // Loaded
                    noTransaction.setVisibility(View.GONE);
                    parentView.setVisibility(View.VISIBLE);
                    shimmerTransactionView.setVisibility(View.GONE);
                    //Bind view with data...
                    bindTransactionView(convertView, transactionData);
                    // Stops any shimmer inherited from a recycled loading row now that real data
                    // is bound.
                    shimmerTransactionView.stopShimmer();
                }
            } else { // No data
                noTransaction.setVisibility(View.VISIBLE);
                parentView.setVisibility(View.GONE);
                shimmerTransactionView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    // this Function is used to get the number of Child present into group
    @Override
    public int getChildrenCount(int groupPosition) {
        int childCount = 0;
        // A header with no list counts as zero children rather than failing.
        if (transactionsByHeader.get(headers.get(groupPosition)) != null) {
            childCount = transactionsByHeader.get(headers.get(groupPosition)).size();
        }
        return childCount;
    }

    public Map<MySpendTransactionHeader, List<OndotTransaction>> getData() {
        // Returns the live map, so changes made through it are not seen until setHeaders and
        // notifyDataSetChanged run.
        return transactionsByHeader;
    }

    @Override
    public Object getGroup(int groupPosition) {
        try {
            return getHeader(groupPosition);
        } catch (ParseException parseException) {
            return null;
        }
    }

    @Override
    public int getGroupCount() {
        try {
            return headers.size();
        } catch (ParseException parseException) {
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * @param groupPosition the position of the group for which the view is returned
     * @param isExpanded    Whether the group is expanded or collapsed
     * @param convertView   the old view to reuse, if possible. You should check
     *                      that this view is non-null and of an appropriate type before
     *                      using. If it is not possible to convert this view to display
     *                      the correct data, this method can create a new view.
     * @param parent        The parent that this view will eventually be attached to
     * @return GroupView for the group at the given position
     */

    // This Function is used to set the GroupView for each Group of the ExpandableListView
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        try {
            MySpendTransactionHeader headerTitle = getHeader(groupPosition);
            // Title headers and a null header fall through to the plain text view at the end; all
            // other headers use the full transaction-row layout.
            if (headerTitle != null && !headerTitle.isTitleHeader()) {

                // A recycled plain text title view cannot hold the transaction-row layout, so a
                // new TransactionView replaces it.
                if (convertView == null || convertView instanceof TextView) {
                    int inflaterKey = StringDecoder.split();
                    String LAYOUT_INFLATER = StringDecoder.split(inflaterKey * 4 % inflaterKey != 0 ? StringDecoder.split("", 6) : "", 22);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER);

                    View view = new TransactionView(context);
                    convertView = view;
                }

                View view = convertView;

                ShimmerFrameLayout shimmerTransactionView = view.findViewById(R.id.shimmer_view_transaction_sub_list);
                ShimmerFrameLayout shimmerIconContainer = view.findViewById(R.id.shimmer_icon_container);
                shimmerTransactionView.setVisibility(View.GONE);


                TextView noTransaction = view.findViewById(R.id.no_transaction_lb);
                noTransaction.setVisibility(View.GONE);

                LinearLayout parentView = view.findViewById(R.id.parent_view);
                parentView.setVisibility(View.VISIBLE);
                // The header is stored on the row so code holding the view can identify the group
                // without a position.
                view.setTag(headerTitle);

                // The arrow is reset on every call because recycled group rows may come from
                // groups in the other state.
                if (isExpanded) { //If group is expanded then change the icon to collapse
                    view.findViewById(R.id.arrow_group_indicator).setBackgroundResource(R.drawable.ic_expand_less);
                } else { //If group is collapsed then change the icon to expand
                    view.findViewById(R.id.arrow_group_indicator).setBackgroundResource(R.drawable.ic_expand_more);
                }

                View categoryIndicator = view.findViewById(R.id.category_indicator);
                // INVISIBLE rather than GONE keeps the indicator's space, so group and child text
                // stay aligned.
                categoryIndicator.setVisibility(View.INVISIBLE);

                ImageView merchantView = view.findViewById(R.id.merchant_icon);

                TextView transCountMerchantBackgroundView = view.findViewById(R.id.transaction_count_logo);
                transCountMerchantBackgroundView.setBackgroundColor(context.getColor(R.color.color_app_icon_image));

                TextView headerInformationView = view.findViewById(R.id.txtTitle);
                TextView txtTxnType = view.findViewById(R.id.txtTxnType);
                txtTxnType.setVisibility(View.VISIBLE);

                TextView headerAmountView = view.findViewById(R.id.txtAmount);

                // The total is shown as an absolute value while the colour uses the signed value:
                // a total of -40 displays as 40 coloured for a negative total.
                double totalSpendAmount = headerTitle.getTotalSpend() < 0 ? headerTitle.getTotalSpend() * -1 : headerTitle.getTotalSpend();
                headerAmountView.setText(formatDollarAmount(totalSpendAmount));
                MySpendUtility.setTotalSpendColorWithPositive(headerAmountView, headerTitle.getTotalSpend(), R.color.color_list_sub_title_text);
                if (mapMode) {
                    // Empty clusters replace the whole row with the no-transactions-on-map
                    // message.
                    if (headerTitle.isEmptyView()) {
                        noTransaction.setText(context.getString(R.string.no_transaction_available_on_map));
                        noTransaction.setVisibility(View.VISIBLE);
                        parentView.setVisibility(View.GONE);
                    } else {
                        noTransaction.setVisibility(View.GONE);
                        parentView.setVisibility(View.VISIBLE);
                    }

                    merchantView.setVisibility(View.GONE);
                    transCountMerchantBackgroundView.setVisibility(View.VISIBLE);
                    List<OndotTransaction> ondotTransactionArrayList = transactionsByHeader.get(headerTitle);
                    int ondotTransactionCount = 0;

                    // The loaded list size is preferred; without one the count is the first
                    // space-separated token of the count text, so "3 transactions" gives 3, and a
                    // non-numeric token makes parseInt throw.
                    if (ondotTransactionArrayList != null) {
                        ondotTransactionCount = ondotTransactionArrayList.size();
                    } else {
                        String[] transactionsRequestCount = headerTitle.getNumberOfTransaction().split(" ");
                        ondotTransactionCount = Integer.parseInt(transactionsRequestCount[0]);
                    }
                    transCountMerchantBackgroundView.setText(String.valueOf(ondotTransactionCount));


                    // The region name is used only for location clusters; other groups get either
                    // the others label or the online label.
                    if (headerTitle.isLocationCluster()) {
                        headerInformationView.setText(headerTitle.getRegion());
                    } else if (headerTitle.getIsOthers()) {
                        headerInformationView.setText(context.getString(R.string.app_where_others_transactions));
                    } else {
                        headerInformationView.setText(context.getString(R.string.app_where_online_transactions));
                    }
                    txtTxnType.setText(headerTitle.getNumberOfTransaction());
                } else if (monthGrouped) {
                    Locale locale = Locale.getDefault();
                    int monthTitleKey = StringDecoder.split();
                    String monthTitleFormat = StringDecoder.split(monthTitleKey * 5 % monthTitleKey != 0 ? StringDecryptor.equals(74, "") : "", 200);
                    // The title is formatted from a decoded pattern with the month name and year.
                    headerInformationView.setText(String.format(locale, monthTitleFormat, headerTitle.getMonthName(), headerTitle.getYear()));
                    merchantView.setImageDrawable(MySpendUtility.getMonthLogo(context, headerTitle.getMonth()));
                    // SRC_IN tints every opaque pixel of the month logo with the app icon colour.
                    merchantView.setColorFilter(context.getColor(R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                    txtTxnType.setText(headerTitle.getNumberOfTransaction());
                } else {
                    // Merchant grouping shows the merchant name and the local logo for its
                    // merchant code.
                    headerInformationView.setText(headerTitle.getMerchantName());
                    merchantView.setImageDrawable(MySpendUtility.getMerchantLogo(context, headerTitle.getMerchantCode()));
                    txtTxnType.setText(headerTitle.getNumberOfTransaction());
                }

                // Expanded and collapsed rows get different accessibility text, built from
                // separate decoded separators and suffixes around title, count and amount.
                if (isExpanded) {
                    int keyBeforeType = StringDecoder.split();
                    String separatorBeforeType = StringDecoder.split(keyBeforeType * 2 % keyBeforeType == 0 ? "" : StringDecoder.split("", 20), 4);
                    int keyBeforeAmount = StringDecoder.split();
                    String separatorBeforeAmount = StringDecoder.split(keyBeforeAmount * 4 % keyBeforeAmount == 0 ? "" : StringDecoder.split("", 16), 95);
                    int keyAfterAmount = StringDecoder.split();
                    String suffix = StringDecoder.split(keyAfterAmount * 2 % keyAfterAmount != 0 ? StringDecoder.split("", 3) : "", 1271);
                    view.setContentDescription(headerInformationView.getText() + separatorBeforeType + txtTxnType.getText() + separatorBeforeAmount + headerAmountView.getText() + suffix);
                } else {
                    int keyBeforeType = StringDecoder.split();
                    String separatorBeforeType = StringDecoder.split(keyBeforeType * 2 % keyBeforeType != 0 ? StringDecryptor.equals(8, "") : "", -50);
                    int keyBeforeAmount = StringDecoder.split();
                    String separatorBeforeAmount = StringDecoder.split(keyBeforeAmount * 4 % keyBeforeAmount != 0 ? StringDecryptor.equals(103, "") : "", 86);
                    int keyAfterAmount = StringDecoder.split();
                    String suffix = StringDecoder.split(keyAfterAmount * 5 % keyAfterAmount == 0 ? "" : StringDecryptor.equals(26, ""), 63);
                    view.setContentDescription(headerInformationView.getText() + separatorBeforeType + txtTxnType.getText() + separatorBeforeAmount + headerAmountView.getText() + suffix);
                }
                // Recycled group views may come from child rows whose icon shimmer was started, so
                // it is cleared here.
                if (shimmerIconContainer.isShimmerStarted()) {
                    shimmerIconContainer.setShimmer(null);
                }
            } else {
                int inflaterKey = StringDecoder.split();
                String LAYOUT_INFLATER = StringDecoder.split(inflaterKey * 3 % inflaterKey != 0 ? StringDecryptor.equals(98, "") : "", 70);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER);
                Objects.requireNonNull(inflater);
                // Title rows inflate a new view on every call and ignore convertView.
                TextView textView = (TextView) inflater.inflate(R.layout.myspend_transaction_header_view, null);
                convertView = textView;
                // A null header still produces a text row, but with no text and a null tag.
                if (headerTitle != null) {
                    textView.setText(headerTitle.getTitleHeader());
                }
                convertView.setTag(headerTitle);
            }
            return convertView;
        } catch (ParseException parseException) {
            return null;
        }
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change when data is re-sorted or replaced, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Method to update the list items
     *
     * @param data New updated data
     */
    public void updateListItem(Map<MySpendTransactionHeader, List<OndotTransaction>> data, boolean isShimmerActive) {
        if (data == null) {
            data = new HashMap<>();
        }
        // Stored before notifyDataSetChanged so the redraw it triggers already uses the new
        // loading state.
        this.shimmerActive = isShimmerActive;
        // Map-mode data keeps the caller's order; only month grouping outside map mode is
        // re-sorted newest first.
        if (monthGrouped && !mapMode) {
            data = sortedCopy(data);
        }
        setHeaders(data);
        // Replaces the data rather than merging it; use addListItem to merge new groups into
        // existing ones.
        transactionsByHeader = data;
        notifyDataSetChanged();
    }
}
