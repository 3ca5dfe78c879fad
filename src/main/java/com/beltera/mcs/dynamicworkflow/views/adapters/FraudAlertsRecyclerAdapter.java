/*
 * Shows a flat, scrollable list of fraud-alert transactions grouped by date, with a divider and a
 * date header before each group. The constructor rebuilds the caller's list into that grouped form
 * once, and every later lookup indexes that grouped list. Each list entry's header and divider
 * flags decide its view type, its layout and which child views its holder looks up. Rows either
 * act as selectable items, whose selection is written back onto the transaction objects, or open a
 * detail screen when tapped. Merchant icons load through Picasso while a shimmer placeholder runs.
 */
package com.beltera.mcs.dynamicworkflow.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;
import com.beltera.mcs.views.fraudalert.FraudAlertTransaction;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Backs every position with a FraudAlertTransaction, including synthetic header and divider
 * entries, so position lookups never need a separate index map.
 */
public class FraudAlertsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Grouped list built once in the constructor; it holds both real transactions and the
     * synthetic header and divider entries, and selection state lives on these objects.
     */
    private final List<FraudAlertTransaction> transactions;

    /**
     * The caller's list is only read; grouping produces a new list, so later changes to the
     * argument are not seen by the adapter.
     */
    public FraudAlertsRecyclerAdapter(List<FraudAlertTransaction> transactionList) {
        transactions = buildGroupedList(transactionList);
    }

    /**
     * Uses a LinkedHashMap so date groups keep the order in which each date first appears.
     * Example: dates A, B, A give divider, header A, t1, t3, divider, header B, t2. Empty input
     * gives an empty list.
     */
    private List<FraudAlertTransaction> buildGroupedList(List<FraudAlertTransaction> transactionList) {
        Map<String, List<FraudAlertTransaction>> transactionGroup = new LinkedHashMap<>();
        List<FraudAlertTransaction> groupedList = new ArrayList<>();
        for (FraudAlertTransaction transaction : transactionList) {
            // Dates are grouped by exact string equality, so two spellings of the same day form
            // two groups.
            String groupingDate = transaction.getTransactionDate();
            if (transactionGroup.containsKey(groupingDate)) {
                List<FraudAlertTransaction> groupTransactionList = Objects.requireNonNull(transactionGroup.get(groupingDate));
                groupTransactionList.add(transaction);
            } else {
                List<FraudAlertTransaction> groupTransactionList = new ArrayList<>();
                groupTransactionList.add(transaction);
                transactionGroup.put(groupingDate, groupTransactionList);
            }
        }

        // Each group adds two synthetic entries, so the list size is the transaction count plus
        // twice the number of distinct dates.
        for (Map.Entry<String, List<FraudAlertTransaction>> groupedTransaction : transactionGroup.entrySet()) {
            String groupedDate = groupedTransaction.getKey();
            FraudAlertTransaction dividerTransaction = new FraudAlertTransaction();
            dividerTransaction.setDivider(true);
            groupedList.add(dividerTransaction);
            FraudAlertTransaction headerTransaction = new FraudAlertTransaction();
            headerTransaction.setHeader(true);
            // Only the header entry carries the date; the divider entry has no data and is only
            // used for its flag.
            headerTransaction.setTransactionDate(groupedDate);
            groupedList.add(headerTransaction);
            groupedList.addAll(Objects.requireNonNull(transactionGroup.get(groupedDate)));
        }
        return groupedList;
    }

    /**
     * View type -1 maps to the header layout, 1 to the separator layout, and any other value to
     * the transaction row layout; these codes must match getItemViewType.
     */
    public View getLayout(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.header_title_list_view, parent, false);
        } else if (viewType == 1) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.separator_list_views, parent, false);
        } else {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.fraud_alerts_row_item, parent, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            FraudAlertTransaction currentTransaction = transactions.get(position);
            // Header is tested before divider, so an entry flagged as both is treated as a header.
            if (currentTransaction.isHeader()) {
                return -1;
            } else if (currentTransaction.isDivider()) {
                return 1;
            }
        } catch (IllegalArgumentException e) {
            return 0;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayout(parent, viewType);
        // The two flags tell the holder which child views exist in the inflated layout, so it only
        // looks up views for its own kind.
        return new FraudAlertViewHolder(view, viewType == -1, viewType == 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FraudAlertViewHolder fraudAlertViewHolder = (FraudAlertViewHolder) holder;
        // The tag lets code holding only the row view reach the bound transaction.
        FraudAlertTransaction transaction = getTransaction(position);
        // Tag the view with the transaction object.
        fraudAlertViewHolder.itemView.setTag(transaction);
        //logic to set layout data for different row types
        if (transaction.isHeader()) {
            fraudAlertViewHolder.headerTitle.setText(transaction.getTransactionDate());
            // getDimension returns pixels as a float; the cast truncates it to whole pixels for
            // setPadding.
            int sectionPadding = (int) fraudAlertViewHolder.itemView.getContext().getResources().getDimension(R.dimen.dim_9dp);
            fraudAlertViewHolder.headerTitle.setPadding(0, 0, 0, sectionPadding);
        } else if (!transaction.isDivider()) {
            // Plain transaction rows are the only type whose holder has these fields set; divider
            // rows fall through and bind nothing.
            fraudAlertViewHolder.merchantName.setText(getTransaction(position).getMerchantName());
            fraudAlertViewHolder.merchantPlace.setText(getTransaction(position).getMerchantPlace());
            fraudAlertViewHolder.transactionAmount.setText(getTransaction(position).getTransactionAmount());
            fraudAlertViewHolder.transactionDate.setText(getTransaction(position).getTransactionDate());

            // With an enriched merchant URL the shimmer container is shown and the icon load
            // starts; without one the whole icon area is hidden.
            if (!TextUtils.isEmpty(getTransaction(position).getEnrichedMerchantUrl())) {
                fraudAlertViewHolder.shimmerContainer.setVisibility(View.VISIBLE);
                loadMerchantIcon(fraudAlertViewHolder.shimmerContainer, fraudAlertViewHolder.merchantIcon, getTransaction(position).getEnrichedMerchantUrl(), null);
            } else {
                fraudAlertViewHolder.shimmerContainer.setVisibility(View.GONE);
            }
            // Non-enriched rows show a separate time line; enriched rows hide it and centre the
            // amount vertically instead.
            if (!getTransaction(position).isEnriched()) {
                fraudAlertViewHolder.transactionTime.setText(getTransaction(position).getTransactionTime());
                fraudAlertViewHolder.transactionTime.setVisibility(View.VISIBLE);
            } else {
                fraudAlertViewHolder.transactionTime.setVisibility(View.GONE);
                fraudAlertViewHolder.transactionAmount.setGravity(Gravity.CENTER_VERTICAL);
            }

            // In selection mode the row shows a checkbox instead of the arrow and stays clickable,
            // so a tap toggles selection.
            if (getTransaction(position).isCheckBoxVisible()) {
                fraudAlertViewHolder.selectionCheckBox.setVisibility(View.VISIBLE);
                fraudAlertViewHolder.arrowIcon.setVisibility(View.GONE);
                holder.itemView.setClickable(true);
                // The checked-change listener set in the holder constructor fires here as well and
                // writes the same value back to the transaction at the holder's adapter position.
                fraudAlertViewHolder.selectionCheckBox.setChecked(getTransaction(position).isTransactionSelected());
                // The selection wording appended to the content description is produced by
                // StringDecoder and differs between checked and unchecked rows.
                int selectedSeed = StringDecoder.predicateSeed();
                String transactionSelectionCD = StringDecoder.decode(selectedSeed * 5 % selectedSeed != 0
                        ? StringDecoder.decode("#\"\u007f)s~)-)txaigib0f1b`?jjglk37857=2=9h9<", 101)
                        : "#)' / \"", 64);
                if (!fraudAlertViewHolder.selectionCheckBox.isChecked()) {
                    int unselectedSeed = StringDecoder.predicateSeed();
                    transactionSelectionCD = StringDecoder.decode(unselectedSeed * 2 % unselectedSeed != 0
                            ? StringDecryptor.decrypt(38, "0c>>;jjo#j(\"t> &.u5x(*.0z|&xv%rsw%{q")
                            : "||`5u\u007f}zq~x", 50);
                }
                // Adding a delegate to the parent to check select/un-select transaction
                ViewCompat.setAccessibilityDelegate(fraudAlertViewHolder.parentLayout, new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                        // Runs each time accessibility services query the row, so the spoken
                        // action reflects the checkbox state at that moment rather than at bind
                        // time.
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        String currentTapAction;
                        if (fraudAlertViewHolder.selectionCheckBox.isChecked()) {
                            int checkedSeed = StringDecoder.predicateSeed();
                            currentTapAction = StringDecoder.decode(checkedSeed * 5 % checkedSeed != 0
                                    ? StringDecoder.decode("839\"<87>($=%#\"", 9) : "phtmeohx", 2565);
                        } else {
                            int uncheckedSeed = StringDecoder.predicateSeed();
                            currentTapAction = StringDecoder.decode(uncheckedSeed * 5 % uncheckedSeed != 0
                                    ? StringDecryptor.decrypt(15, "BHTkwn[zYPP'") : "8)!+,$", 107);
                        }
                        // 16 is the standard click action id, so this supplies a custom label for
                        // the row's click action instead of adding a new action.
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat checkTransactionAction =
                                new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, currentTapAction);
                        info.addAction(checkTransactionAction);
                    }
                });
                // Screen readers get the merchant, place, date, amount, time and selection wording
                // as newline-separated lines of one description.
                fraudAlertViewHolder.parentLayout.setContentDescription
                        (new StringBuilder().append(getTransaction(position).getMerchantName())
                                .append("\n")
                                .append(getTransaction(position).getMerchantPlace())
                                .append("\n")
                                .append(getTransaction(position).getTransactionDate())
                                .append("\n")
                                .append(getTransaction(position).getTransactionAmount())
                                .append("\n")
                                .append(getTransaction(position).getTransactionTime())
                                .append("\n")
                                .append(transactionSelectionCD).toString());
            } else {
                // Outside selection mode, only enriched rows are clickable and show the arrow; the
                // click handler then opens the detail screen if a reference id exists.
                fraudAlertViewHolder.selectionCheckBox.setVisibility(View.GONE);
                if (!getTransaction(position).isEnriched()) {
                    holder.itemView.setClickable(false);
                    fraudAlertViewHolder.arrowIcon.setVisibility(View.GONE);
                } else {
                    holder.itemView.setClickable(true);
                    fraudAlertViewHolder.arrowIcon.setVisibility(View.VISIBLE);
                }

                // Same description as in selection mode but without the selection wording.
                fraudAlertViewHolder.parentLayout.setContentDescription
                        (new StringBuilder().append(getTransaction(position).getMerchantName())
                                .append("\n")
                                .append(getTransaction(position).getMerchantPlace())
                                .append("\n")
                                .append(getTransaction(position).getTransactionDate())
                                .append("\n")
                                .append(getTransaction(position).getTransactionAmount())
                                .append("\n")
                                .append(getTransaction(position).getTransactionTime()).toString());
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the grouped list, including
     * RecyclerView.NO_POSITION.
     */
    private FraudAlertTransaction getTransaction(int position) {
        return transactions.get(position);
    }

    /**
     * The placeholder drawable is passed through to Picasso unchanged; the only caller passes
     * null.
     */
    private void loadMerchantIcon(ShimmerFrameLayout shimmer, ImageView imageView, String url, Drawable transparentDrawable) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL stops the shimmer and removes its effect right away, with no load
            // started.
            shimmer.stopShimmer();
            shimmer.setShimmer(null);
        } else {
            Picasso.get().load(url).placeholder(transparentDrawable).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Stops the shimmer on success only if it was started.
                    if (shimmer.isShimmerStarted()) {
                        shimmer.stopShimmer();
                        shimmer.setShimmer(null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // On a failed load the shimmer is removed and the container gets a fallback
                    // background colour instead of an icon.
                    shimmer.stopShimmer();
                    shimmer.setShimmer(null);
                    int colorSeed = StringDecryptor.predicateSeed();
                    // Color.parseColor throws IllegalArgumentException if the string from
                    // StringDecryptor.decrypt is not a colour it accepts.
                    shimmer.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(903,
                            colorSeed * 2 % colorSeed == 0 ? "$89:;<=>?"
                            : StringDecoder.decode("y-*6`aaf(0e8='?n5j\"($\" 9vuqz.+-*)/&p", 29))));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the grouped list's size, which counts header and divider entries as
        // items.
        if (transactions.isEmpty())
            return 0;
        else
            return transactions.size();
    }

    /**
     * Returns the adapter's own grouped list, headers and dividers included; callers can read
     * selection flags from it, and changing it changes what the adapter shows.
     */
    public List<FraudAlertTransaction> getFraudAlertList() {
        return transactions;
    }

    /**
     * Inner (non-static) class so its handlers can reach the adapter's list and
     * notifyDataSetChanged.
     */
    public class FraudAlertViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set only for header holders; null in divider and row holders.
         */
        private TextView headerTitle;
        /**
         * The fields from here down are set only for transaction row holders and stay null for
         * header and divider holders.
         */
        private TextView merchantName;
        private TextView merchantPlace;
        private TextView transactionAmount;
        private TextView transactionDate;
        private TextView transactionTime;
        private OndotBrandedCheckBox selectionCheckBox;
        private ShimmerFrameLayout shimmerContainer;
        private ImageView merchantIcon;
        private ImageView arrowIcon;
        private RelativeLayout parentLayout;

        /**
         * Header and divider views are made non-clickable; only row holders get click and checkbox
         * listeners.
         */
        public FraudAlertViewHolder(View view, boolean isHeader, boolean isDivider) {
            super(view);
            if (isHeader) {
                headerTitle = view.findViewById(R.id.title_header_text);
                view.setClickable(false);
            } else if (isDivider) {
                view.setClickable(false);
            } else {
                parentLayout = view.findViewById(R.id.fraud_alert_parent_layout);
                merchantName = view.findViewById(R.id.tv_merchant_name);
                merchantPlace = view.findViewById(R.id.tv_merchant_place);
                transactionAmount = view.findViewById(R.id.tv_transaction_amount);
                transactionDate = view.findViewById(R.id.tv_transaction_date);
                transactionTime = view.findViewById(R.id.tv_transaction_time);
                // The click listener set after this lookup reads the transaction at the holder's
                // current adapter position on each click, not the one bound at creation.
                selectionCheckBox = view.findViewById(R.id.item_selection);
                // Adding the click listener to the view
                view.setOnClickListener(this::onItemClicked);
                shimmerContainer = view.findViewById(R.id.shimmer_icon_container);
                merchantIcon = view.findViewById(R.id.merchant_icon);
                arrowIcon = view.findViewById(R.id.arrow_icon);
                // Adding a listener to the select Transaction checkbox
                selectionCheckBox.setOnCheckedChangeListener(this::onCheckChanged);
            }
        }

        /**
         * this method will be fired when the checkbox is checked or unchecked so we can change the transaction data lists
         * the current state of the transaction will know if it is selected or not
         *
         * @param buttonView pass the checkbox view
         * @param isChecked  pass the current checkbox state
         */
        private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
            // getAdapterPosition can be NO_POSITION while the item is being removed; the resulting
            // IndexOutOfBoundsException is swallowed, so the change is dropped.
            try {
                FraudAlertTransaction currentFraudAlertTransaction = getTransaction(getAdapterPosition());
                currentFraudAlertTransaction.setTransactionSelected(isChecked);
            } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
            }
        }

        /**
         * this method will be fired when the owner of the holder click on the whole row item
         * if the checkbox is visible the click will change the selected state of the item
         * otherwise, if the transaction has a reference id, it navigates to the transaction detail screen
         *
         * @param view the row item
         */
        private void onItemClicked(View view) {
            // NO_POSITION means the holder no longer maps to a list entry, so the click is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (getTransaction(getAdapterPosition()).isCheckBoxVisible()) {
                FraudAlertTransaction currentTransaction = getTransaction(getAdapterPosition());
                // Flips the stored selection flag; the full rebind that follows updates the
                // checkbox from that flag through onBindViewHolder.
                currentTransaction.setTransactionSelected(!getTransaction(getAdapterPosition()).isTransactionSelected());
                //we need to call this method so we keep the item change the check state.
                notifyDataSetChanged();
            } else if (getTransaction(getAdapterPosition()).getTransactionReferenceId() != null) {
                // Reached only when the row is not in selection mode and has a non-null reference
                // id.
                openDetail(getTransaction(getAdapterPosition()), view.getContext());
            }
        }

        /**
         * this method open the detail page by sending the reference id and the time.
         * @param transaction the transaction object that has the information of the reference id and time.
         * @param context passing the context so we can start the activity
         */
        private void openDetail(FraudAlertTransaction transaction, Context context) {
            // The extra keys come from StringDecryptor.decrypt and must match the keys
            // TransactionDetailActivity reads.
            Intent intent = new Intent(context, TransactionDetailActivity.class);
            int referenceSeed = StringDecryptor.predicateSeed();
            intent.putExtra(StringDecryptor.decrypt(475,
                    referenceSeed * 2 % referenceSeed != 0 ? StringDecoder.decode("46)912%>8>!!%%", 5) : "jlo"),
                    transaction.getTransactionReferenceId());
            int timeSeed = StringDecryptor.predicateSeed();
            intent.putExtra(StringDecryptor.decrypt(66,
                    timeSeed * 3 % timeSeed == 0 ? "61%+5&+=#$\"\u0019'\"5"
                    : StringDecryptor.decrypt(4, "66611l<3!n6>u<&rwq;/zz~6,+.*c5gg=a`?")),
                    Long.parseLong(transaction.getFraudAlertTransactionTime()));
            // Starting the activity from the row's context works because that context belongs to
            // the hosting activity.
            context.startActivity(intent);
        }
    }

}
