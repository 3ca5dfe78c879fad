/*
 * Draws a monthly spending bar chart and, under it, an expandable list of transactions grouped by
 * month, for either one card or all cards together. The host activity registers the fragment in
 * onAttach and then pushes each card choice into onCardSelected. That method builds
 * TrendGraphData, binds it to the chart through TrendMySpendGraphBuilder, and rebuilds the
 * month-keyed transaction map for the adapter. Chart taps (onGraphValueSelected) and list group
 * clicks (onGroupClick) both update currentInsight, the header text and selectedTransactionIds.
 * Transaction pages that arrive later through onTransactionDataReceived are filtered to the
 * selected month, cached in MySpendActivity and appended to the list. getInstance has to run
 * before onCreateView, because setupViews reads isReadOnly.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syleto.graph.myspend.charts.BarChart;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.spendinsights.utils.TrendMySpendGraphBuilder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import tracking.ScreenTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * Uses transactionAdapter, categoryTransactionList, selectedTransactionIds,
 * noLatestTransactionLabel and logger without declaring them, so they are inherited from
 * MySpendBaseFragment, which the fragment also relies on for initTransactionList and
 * refreshTransactionList.
 */
public class MySpendTrendFragment extends MySpendBaseFragment implements TrendGraphValueSelectionCallback {

    private TrendMySpendGraphBuilder trendGraphBuilder;
    /**
     * Holds the value passed to getInstance until the first card selection, after which it holds
     * the data built for the chosen card or aggregate.
     */
    private TrendGraphData trendGraphData;
    private String currencySymbol;
    /**
     * Set only through getInstance and read in setupViews and expandGroupForMonth; when true the
     * list is hidden, the chart is shorter and groups are never expanded automatically.
     */
    private boolean isReadOnly = false;
    /**
     * Passed to the graph builder once in setupGraph; nothing in this class changes it afterwards.
     */
    private boolean animateGraph = true;
    private BarChart barChart;
    private ShimmerFrameLayout shimmerView;
    private TextView latestTransactionHeaderLabel;
    private TextView noTransactionErrorLabel;
    private LinearLayout alphaDimView;
    /**
     * Copied from the host's first-time-after-login flag in onAttach; the first onCardSelected
     * call consumes it by clearing it before starting the shimmer.
     */
    private boolean showShimmer = false;
    /**
     * Cache key for transaction lookups: the card's own id for a single card, or a key from
     * StringDecoder for the aggregate view.
     */
    private String selectedCardId;
    /**
     * The month now highlighted; it drives the header text, the cache lookups and the check on
     * which incoming transaction data is accepted.
     */
    private MonthlyInsight currentInsight;
    /**
     * Outer listener supplied through getInstance; it may be null, and then selections and data
     * requests are not passed on.
     */
    private TrendGraphValueSelectionCallback valueSelectionCallback;

    private NegativeSpendManager negativeSpendManager;
    private View negativeSpendInfoView;

    /**
     * Registers this fragment with whichever host it has; only MySpendActivity also receives it as
     * the trend transaction loader callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            if (getActivity() instanceof MySpendActivity) {
                showShimmer = ((MySpendActivity) getActivity()).isFirstTimeAfterLoginForShimmer;
                ((MySpendActivity) getActivity()).setCardSelectionCallBackForTrend(this);
                ((MySpendActivity) getActivity()).setTrendTransactionLoaderCallBack(this);
            } else if (getActivity() instanceof LandingScreenActivity) {
                showShimmer = ((LandingScreenActivity) getActivity()).isFirstTimeAfterLoginForShimmer;
                ((LandingScreenActivity) getActivity()).setCardSelectionCallBackForTrend(this);
            }
        }
    }

    /**
     * selectedTransactionIds and the default currency are set before setupViews, and setupGraph
     * runs after setupViews because the builder needs barChart to be bound already.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_myspend_trend;
        View inflatedView = inflater.inflate(layoutId, container, false);
        ScreenTracker.trackScreen("");
        ScreenTracker.setScreenData(null);
        selectedTransactionIds = new ArrayList<String>();
        currencySymbol = getString(R.string.default_currency);
        setupViews(inflatedView);
        setupGraph();
        return inflatedView;
    }

    /**
     * The aggregate branch takes the currency from the first card and keeps the previous symbol if
     * the list is empty. The single-card branch needs a non-null card. If neither branch runs, the
     * previous trendGraphData is reused for the list.
     */
    @Override
    public void onCardSelected(boolean isAggregate, OndotCard card, List<OndotCard> cardList, List<PerCardInsight> cardInsights, AggregatedInsights aggregatedInsights) {
        if (showShimmer) {
            showShimmer = false;
            startShimmer();
        }
        if (isAggregate) {
            if (cardList != null && !cardList.isEmpty()) {
                currencySymbol = cardList.get(0).getCurrencySymbol();
            }
            // Aggregate selections use this key instead of a real card id, so cache lookups
            // through getCachedTransactions target the combined transactions.
            selectedCardId = StringDecoder.decode("", 63);
            trendGraphData = MySpendUtility.createTrendGraphData(aggregatedInsights);
            bindGraphData(trendGraphData);
        } else if (card != null) {
            currencySymbol = card.getCurrencySymbol();
            selectedCardId = card.getcardId();
            trendGraphData = MySpendUtility.createTrendGraphData(MySpendUtility.getIntFromString(card.getcardId()), cardInsights);
            bindGraphData(trendGraphData);
        }
        // Passing the card, which is null for the aggregate view, makes buildTransactionMap choose
        // between the aggregate and the per-card cache keys.
        transactionAdapter.updateListItem(buildTransactionMap(card, trendGraphData.getMonthlyInsights()), showShimmer);
        // Collapses every group by index from 0 up to the map size, so an expansion from the
        // previous card does not carry over to the new data.
        for (int i = 0; i < transactionAdapter.getData().entrySet().size(); i++) {
            categoryTransactionList.collapseGroup(i);
        }
        refreshTransactionList();
        hideShimmer();
    }

    /**
     * Binds the views, attaches the list adapter and sizes the chart container for the host and
     * mode.
     */
    private void setupViews(View mainview) {
        barChart = mainview.findViewById(R.id.bar_chart);
        noLatestTransactionLabel = mainview.findViewById(R.id.no_latest_transaction_lb);
        noTransactionErrorLabel = mainview.findViewById(R.id.no_transaction_error_lb);
        categoryTransactionList = mainview.findViewById(R.id.category_transaction_list);
        // The fragment itself handles child and group clicks, so onGroupClick below receives taps
        // on month headers.
        categoryTransactionList.setOnChildClickListener(this);
        categoryTransactionList.setOnGroupClickListener(this);
        alphaDimView = mainview.findViewById(R.id.ll_alpha_dim_view);
        shimmerView = mainview.findViewById(R.id.shimmer_view_spend_trend);
        RelativeLayout trendListContainer = mainview.findViewById(R.id.fragment_trend_rlyt_list_container);
        latestTransactionHeaderLabel = mainview.findViewById(R.id.latest_transaction_header_lb);
        categoryTransactionList.setScrollContainer(false);
        // The adapter has to exist before initTransactionList, which works on the list it is
        // attached to.
        setupTransactionAdapter();
        initTransactionList();
        // On the landing screen or in read-only mode the list and its header are hidden and the
        // chart is 240dp tall; otherwise it is 305dp. applyDimension converts dp to pixels, so
        // 240dp becomes 480px at a density of 2.0.
        if (isLandingScreen() || isReadOnly) {
            trendListContainer.setVisibility(View.GONE);
            mainview.findViewById(R.id.latest_transaction_header_lb).setVisibility(View.GONE);
            // Changes the existing layout params object in place, before the view is laid out,
            // rather than setting a new params object.
            ViewGroup.LayoutParams params = ((RelativeLayout) mainview.findViewById(R.id.graph_container)).getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
        } else {
            ViewGroup.LayoutParams params = ((RelativeLayout) mainview.findViewById(R.id.graph_container)).getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 305, getResources().getDisplayMetrics());
            trendListContainer.setVisibility(View.VISIBLE);
            mainview.findViewById(R.id.latest_transaction_header_lb).setVisibility(View.VISIBLE);
        }

        // NegativeSpendManager owns this info view; updateNegativeSpendInfo refreshes it each time
        // the header changes.
        negativeSpendInfoView = mainview.findViewById(R.id.id_negative_spend_when_info);
        negativeSpendManager = new NegativeSpendManager(negativeSpendInfoView);
    }

    /**
     * The NullPointerException is swallowed so the call does nothing when shimmerView is not bound
     * yet, for example when a callback arrives before onCreateView.
     */
    private void hideShimmer() {
        try {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Configures the chart builder once, with colors, the currency and this fragment as the
     * selection callback; the data starts as null and is supplied later in bindGraphData.
     */
    private void setupGraph() {
        trendGraphBuilder = new TrendMySpendGraphBuilder(getActivity())
                .setTrendGraph(barChart)
                .setTrendGraphData(null)
                .setTrendGraphCallback(this)
                .setCurrencySymbol(currencySymbol)
                .setGradientColor(
                        ContextCompat.getColor(requireActivity(), R.color.color_trend_graph_secondary),
                        ContextCompat.getColor(requireActivity(), R.color.color_trend_graph_primary)
                )
                .setGradientNegativeColor(
                        ContextCompat.getColor(requireActivity(), R.color.color_neg_trend_graph_secondary),
                        ContextCompat.getColor(requireActivity(), R.color.color_neg_trend_graph_primary)
                )
                .setActiveBGColor(
                        ContextCompat.getColor(requireActivity(), R.color.color_primary_button_background)
                )
                .setActiveTextColor(
                        ContextCompat.getColor(requireActivity(), R.color.color_primary_button_text)
                )
                .setInActiveTextColor(
                        ContextCompat.getColor(requireActivity(), R.color.color_primary_button_background)
                )
                .setInActiveBGColor(
                        ContextCompat.getColor(requireActivity(), R.color.color_proceed_button_background)
                )
                .setTextColor(
                        ContextCompat.getColor(requireActivity(), R.color.color_primary_button_text)
                )
                .setAnimation(animateGraph)
                .configTrendGraph();
    }

    /**
     * instanceof on a null activity yields false, so a detached fragment reports that it is not on
     * the landing screen.
     */
    private boolean isLandingScreen() {
        try {
            return (getActivity() instanceof LandingScreenActivity) ? true : false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Does nothing for null or empty data. Otherwise it rebuilds the chart, picks the month to
     * highlight and updates the header and the accessibility description.
     */
    private void bindGraphData(TrendGraphData data) {
        if (data != null && data.getMonthlyInsights() != null && !data.getMonthlyInsights().isEmpty()) {
            // Only the first monthly entry is checked: if it is a default value, the whole chart
            // is dimmed and the no-transaction label is shown.
            if (data.getMonthlyInsights().get(0).isDefaultValue()) {
                alphaDimView.setVisibility(View.VISIBLE);
                noTransactionErrorLabel.setVisibility(View.VISIBLE);
                showEmptyState();
            } else {
                noTransactionErrorLabel.setVisibility(View.GONE);
                alphaDimView.setVisibility(View.GONE);
            }
            trendGraphBuilder.setTrendGraphData(data)
                    .setCurrencySymbol(currencySymbol)
                    .setXAxisConfig()
                    .setYAxisConfig()
                    .buildGraph();

            // Calendar.MONTH is zero-based, so 1 is added to match getMonthNumber; in March, MONTH
            // is 2 and the target is 3.
            int currentSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            MonthlyInsight selectedInsight = null;
            // The loop does not break, so if two entries share the month number (the same month in
            // two years), the later one in the list wins.
            for (MonthlyInsight insight : data.getMonthlyInsights()) {
                if (insight.getMonthNumber() == currentSelectedMonth) {
                    selectedInsight = insight;
                }
            }
            // If no entry matches the current month, the last entry in the list is highlighted
            // instead.
            if (selectedInsight == null) {
                selectedInsight = data.getMonthlyInsights().get(data.getMonthlyInsights().size() - 1);
            }

            currentInsight = selectedInsight;
            updateTransactionHeader(currentInsight);
            trendGraphBuilder.highlightMonth(currentInsight.getMonth());
            // Uses a fixed description when the month or year is missing; otherwise the
            // description is a prefix, the month, a space, the year and a suffix.
            if (currentInsight.getMonth() == null || currentInsight.getYear() == null) {
                barChart.setContentDescription(StringDecryptor.decrypt(16, ""));
            } else {
                StringBuilder contentDescription = new StringBuilder();
                contentDescription.append(StringDecryptor.decrypt(31, ""));
                contentDescription.append(currentInsight.getMonth());
                contentDescription.append(" ");
                contentDescription.append(currentInsight.getYear());
                contentDescription.append(StringDecryptor.decrypt(49, ""));
                barChart.setContentDescription(contentDescription.toString());
            }
        }
    }

    /**
     * Chooses between the "latest transactions" and "transactions" header. With the current month
     * 3 of year Y: month 5 of Y gives latest, month 1 of Y+1 gives latest through the second
     * branch, and month 2 of Y or a null insight gives transactions.
     */
    private void updateTransactionHeader(MonthlyInsight seletedInsight) {
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        if (seletedInsight != null && seletedInsight.getMonthNumber() >= currentMonth && seletedInsight.getYear() >= currentYear) {
            latestTransactionHeaderLabel.setText(getApplicationContext().getResources().getString(R.string.latest_transactions));
        } else if (seletedInsight != null && seletedInsight.getMonthNumber() < currentMonth && seletedInsight.getYear() > currentYear) {
            latestTransactionHeaderLabel.setText(getApplicationContext().getResources().getString(R.string.latest_transactions));
        } else {
            latestTransactionHeaderLabel.setText(getApplicationContext().getResources().getString(R.string.transactions));
        }

        // update negative spend when info
        updateNegativeSpendInfo(seletedInsight);
    }

    private void updateNegativeSpendInfo(MonthlyInsight model) {
        // Always uses the WHEN spend type and the current selectedCardId as the card key.
        negativeSpendManager.updateInfo(getContext(), NegativeSpendManager.SpendType.WHEN, model, selectedCardId);
    }

    private void setupTransactionAdapter() {
        // Starts with an empty map; onCardSelected supplies the real content through
        // updateListItem.
        transactionAdapter = new MySpendTransactionListAdaptor(getActivity(), new HashMap<>(), true, false);
        categoryTransactionList.setAdapter(transactionAdapter);
    }

    /**
     * Builds one header per month that has at least one transaction and is not a future month.
     * Each header maps to cached transactions if any exist, or else to placeholder rows. Returns
     * null if a NullPointerException occurs anywhere in the build.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> buildTransactionMap(OndotCard activeCard, List<MonthlyInsight> monthlyInsights) {
        try {
            Map<MySpendTransactionHeader, List<OndotTransaction>> resultMap = new HashMap<>();

            if (monthlyInsights != null) {
                int leastYear = Integer.MAX_VALUE;
                int maxYear = -1;
                int leastMonth = Integer.MAX_VALUE;

                for (MonthlyInsight insight : monthlyInsights) {
                    if (insight != null && insight.getInsights() != null && insight.getInsights().getNumberOfTransactions() > 0 && !insight.isFutureMonth()) {

                        if (leastMonth >= insight.getMonthNumber()) {
                            leastMonth = insight.getMonthNumber();
                        }
                        if (leastYear >= insight.getYear()) {
                            leastYear = insight.getYear();
                        }
                        if (maxYear <= insight.getYear()) {
                            maxYear = insight.getYear();
                        }

                        List<OndotTransaction> transactionList = new ArrayList<>();
                        // Fills the header with the month name, number, year, total spend and
                        // transaction count from the insight.
                        MySpendTransactionHeader header = new MySpendTransactionHeader(true, insight.getMonth());
                        header.setMonthName(MySpendUtility.getMonthNameFromMonthNum(insight.getMonthNumber(), StringDecoder.decode("", -84)));
                        header.setMonth(insight.getMonthNumber());
                        header.setYear(insight.getYear());
                        header.setTotalSpend(insight.getInsights().getTotalSpend());
                        // Stores the ids as strings and skips duplicates, so a repeated id adds
                        // only one entry.
                        for (Long transactionId : insight.getInsights().getTransactionIds()) {
                            if (!header.getTransactionIds().contains(String.valueOf(transactionId))) {
                                header.getTransactionIds().add(String.valueOf(transactionId));
                            }
                        }
                        header.setNumberOfTransaction(MySpendUtility.getNumberOfTransactions(insight.getInsights().getNumberOfTransactions(), getContext()));

                        // A month with a transaction count but no ids gets one placeholder row
                        // from the adapter.
                        if (header.getTransactionIds().isEmpty()) {
                            transactionList.add(transactionAdapter.getAddOnTransaction());
                        } else {
                            // A null card means the aggregate view, so the cache is queried with a
                            // decoded key instead of a card id.
                            if (activeCard == null) {
                                if (loadTransactions(insight, StringDecoder.decode("", 121)) == null) {
                                    // On a cache miss the loop adds one placeholder per id but
                                    // stops after index 9: 25 ids give 10 placeholders and 4 ids
                                    // give 4.
                                    for (int i = 0; i < header.getTransactionIds().size(); i++) {
                                        transactionList.add(transactionAdapter.getAddOnTransaction());
                                        if (i == 9) {
                                            break;
                                        }
                                    }
                                } else {
                                    transactionList = loadTransactions(insight, StringDecoder.decode("", 369));
                                }
                            } else {
                                if (loadTransactions(insight, activeCard.getcardId()) == null) {
                                    for (int i = 0; i < header.getTransactionIds().size(); i++) {
                                        transactionList.add(transactionAdapter.getAddOnTransaction());
                                        if (i == 9) {
                                            break;
                                        }
                                    }
                                } else {
                                    transactionList = loadTransactions(insight, activeCard.getcardId());
                                }
                            }
                        }

                        resultMap.put(header, transactionList);
                    }
                }
            }
            return resultMap;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Reads only MySpendActivity's per-month cache, keyed by month number and card key; under any
     * other host, or for a null insight, it returns null, so callers fall back to placeholders.
     */
    private List<OndotTransaction> loadTransactions(MonthlyInsight insight, String cardId) {
        List<OndotTransaction> transactions = null;
        if (getActivity() instanceof MySpendActivity) {
            if (insight != null) {
                transactions = ((MySpendActivity) getActivity()).getCacheTransactionList(insight.getMonthNumber(), cardId);
            }
        }
        return transactions;
    }

    /**
     * Swallows a NullPointerException for the same reason as hideShimmer.
     */
    private void startShimmer() {
        try {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        } catch (NullPointerException e) {
        }
    }

    private void showEmptyState() {
        alphaDimView.setVisibility(View.VISIBLE);
        noTransactionErrorLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the graph builder when a bar is selected. A real click goes through
     * notifySelection, which decides whether more data is needed; a selection that is not a click
     * is passed on with false. The selected ids and the expanded group then follow the month.
     */
    @Override
    public void onGraphValueSelected(boolean isClicked, MonthlyInsight m) {

        // update header
        currentInsight = m;
        updateTransactionHeader(currentInsight);

        if (valueSelectionCallback != null) {
            if (isClicked) {
                notifySelection(m);
            } else {
                valueSelectionCallback.onGraphValueSelected(false, m);
            }
        }
        selectHeadersForMonth(currentInsight);
        expandGroupForMonth(m);
    }

    /**
     * Tells the listener whether transactions still need fetching. For example, a cached list of
     * 10 for a month with 12 ids reports true, and a full cache reports false. With no cache, true
     * is reported only when the insight has ids and a positive count.
     */
    private void notifySelection(MonthlyInsight m) {
        List<OndotTransaction> transactions = getCachedTransactions(m);
        // Runs after the cache lookup, so with no listener the lookup happens and nothing is
        // reported.
        if (valueSelectionCallback == null) return;
        if (transactions != null) {
            if (transactions.size() != m.getInsights().getTransactionIds().size()) {
                valueSelectionCallback.onGraphValueSelected(true, m);
            } else {
                valueSelectionCallback.onGraphValueSelected(false, m);
            }
        } else if (m != null && m.getInsights() != null && m.getInsights().getTransactionIds() != null && m.getInsights().getNumberOfTransactions() > 0) {
            valueSelectionCallback.onGraphValueSelected(true, m);
        } else {
            valueSelectionCallback.onGraphValueSelected(false, m);
        }
    }

    /**
     * Skipped in read-only mode and on the landing screen because the list is hidden there. It
     * matches by month name only, ignoring the year, and expands the first matching group in the
     * adapter map's iteration order.
     */
    private void expandGroupForMonth(MonthlyInsight insight) {
        if (transactionAdapter.getData() == null || insight == null || isReadOnly || isLandingScreen()) {
            return;
        }
        int groupPosition = 0;
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> transactionMap : transactionAdapter.getData().entrySet()) {
            MySpendTransactionHeader transactionHeader = transactionMap.getKey();
            if (MySpendUtility.getMonthNameFromMonthNum(insight.getMonthNumber(), StringDecryptor.decrypt(139, "")).equalsIgnoreCase(transactionHeader.getMonthName())) {
                categoryTransactionList.expandGroup(groupPosition);
                setSelectedHeader(transactionHeader);
                break;
            }
            // The group position is counted in the same iteration order the adapter uses, so the
            // index passed to expandGroup lines up with the row.
            groupPosition++;
        }
    }

    /**
     * Acts only when a collapsed group is about to expand. It highlights the month on the chart,
     * scrolls the chart and syncs the header, the listener and the selected ids.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        if (!expandableListView.isGroupExpanded(groupPosition)) {
            // The header is taken from the row view's tag, so the adapter must tag each group view
            // with its MySpendTransactionHeader.
            MySpendTransactionHeader header = (MySpendTransactionHeader) view.getTag();
            trendGraphBuilder.highlightMonth(header.getMonthName());
            try {
                // Maps the list position to a chart x position: with 12 groups, clicking position
                // 0 scrolls to 10. Any failure is logged rather than thrown.
                barChart.moveViewToX(transactionAdapter.getGroupCount() - groupPosition - 2);
            } catch (Exception e) {
                logger.error(StringDecryptor.decrypt(107, ""), e.getMessage());
            }

            currentInsight = trendGraphBuilder.getMonthlyInsight(header.getMonthName());
            updateTransactionHeader(currentInsight);

            notifySelection(currentInsight);
            setSelectedHeader(header);
        }
        // Returning false lets ExpandableListView carry out its default expand or collapse.
        return false;
    }

    /**
     * Returns the first header with the given month number in iteration order, or null if none
     * matches; the year is not compared.
     */
    private MySpendTransactionHeader findHeaderByMonth(int month) {
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> data : transactionAdapter.getData().entrySet()) {
            if (data.getKey().getMonth() == month) {
                return data.getKey();
            }
        }
        return null;
    }

    /**
     * Assigns the header's own id list by reference rather than copying it; a null header or null
     * id list leaves the previous selection unchanged.
     */
    private void setSelectedHeader(MySpendTransactionHeader selectedHeader) {
        if (selectedHeader != null) {
            if (selectedHeader.getTransactionIds() != null) {
                selectedTransactionIds = selectedHeader.getTransactionIds();
            }
        }
    }

    /**
     * Uses selectedCardId as the cache key, so it follows the current card or aggregate choice.
     */
    private List<OndotTransaction> getCachedTransactions(MonthlyInsight m) {
        try {
            return loadTransactions(m, selectedCardId);
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Compares month numbers; if several headers match, the last one iterated determines
     * selectedTransactionIds.
     */
    private void selectHeadersForMonth(MonthlyInsight insight) {
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> data : transactionAdapter.getData().entrySet()) {
            MySpendTransactionHeader header = data.getKey();
            if (header.getMonth() == insight.getMonthNumber()) {
                setSelectedHeader(data.getKey());
            }
        }
    }

    /**
     * Exposes the month currently highlighted by the chart or list.
     */
    public MonthlyInsight getCurrentInsight() {
        return currentInsight;
    }

    /**
     * Accepts data only for the currently selected month and only when that month has transactions
     * and the list is not empty. A cache that already holds the full count is replaced only by a
     * list of the same size: with a count of 8 and 8 cached, 5 incoming are ignored, while 8 go
     * through.
     */
    @Override
    public void onTransactionDataReceived(List<OndotTransaction> transactionList, int month, String cardId) {
        if (getCurrentInsight() == null || getCurrentInsight().getMonthNumber() != month)
            return;

        if (getCurrentInsight().getInsights().getNumberOfTransactions() == 0 || transactionList == null || transactionList.isEmpty())
            return;

        List<OndotTransaction> cachedTransactionList = getCachedTransactions(getCurrentInsight());
        if (cachedTransactionList != null && cachedTransactionList.size() == getCurrentInsight().getInsights().getNumberOfTransactions()) {
            if (transactionList.size() != cachedTransactionList.size()) {
                return;
            }
        }

        Map<MySpendTransactionHeader, List<OndotTransaction>> resultMap = new HashMap<>();

        if (transactionList.isEmpty() && month > 0 && month <= 12 && findHeaderByMonth(month) != null) {
            resultMap.put(findHeaderByMonth(month), new ArrayList<>());
        } else if (findHeaderByMonth(month) != null) {
            MySpendTransactionHeader header = findHeaderByMonth(month);
            if (header != null && header.getTransactionIds() != null && !header.getTransactionIds().isEmpty()) {
                List<OndotTransaction> filteredList = new ArrayList<>();
                // Walks the header ids in order and collects the incoming transactions that match
                // each one. Removing the collected items from the incoming list means later ids
                // cannot match them again. Transactions whose ids are not in the header are
                // dropped, and the caller's list is modified.
                for (String id : header.getTransactionIds()) {
                    for (OndotTransaction transaction : transactionList) {
                        if (transaction.getTransactionId().equals(id)) {
                            filteredList.add(transaction);
                        }
                    }
                    transactionList.removeAll(filteredList);
                }
                // Sorts the filtered transactions by date before they are cached and shown.
                MySpendUtility.sortTransactionsByDate(filteredList);
                resultMap.put(header, filteredList);
            }
        }
        //cache the list
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : resultMap.entrySet()) {
            // Caches under the header's month and the cardId that came with the data, which is the
            // key loadTransactions later reads.
            if (getActivity() instanceof MySpendActivity) {
                ((MySpendActivity) getActivity()).setCacheTransactionList(entry.getKey().getMonth(), cardId, entry.getValue());
            }
        }

        // addListItem merges the month's entry into the adapter's data rather than replacing the
        // whole map as updateListItem does.
        transactionAdapter.addListItem(resultMap);
        refreshTransactionList();
        hideShimmer();
    }

    /**
     * Forwards the chart's data request to the outer listener, and does nothing when there is
     * none.
     */
    @Override
    public void requestTrendTransactionData(MonthlyInsight monthlyInsight) {
        if (valueSelectionCallback != null) {
            valueSelectionCallback.requestTrendTransactionData(monthlyInsight);
        }
    }

    /**
     * Configures this existing instance rather than creating a new one and returns it for
     * chaining. It must be called before onCreateView so that isReadOnly affects the layout.
     */
    public MySpendTrendFragment getInstance(TrendGraphData graphData, TrendGraphValueSelectionCallback callback, boolean isReadOnly) {
        try {
            this.trendGraphData = graphData;
            this.valueSelectionCallback = callback;
            this.isReadOnly = isReadOnly;
            return this;
        } catch (NullPointerException e) {
            return null;
        }
    }
}
