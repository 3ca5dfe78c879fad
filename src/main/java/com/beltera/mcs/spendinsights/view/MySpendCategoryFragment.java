/*
 * Shows one month of card spending as a pie chart of merchant categories, with a row of month
 * radio buttons and, on the detail screen only, an expandable list of that month's transactions
 * grouped by merchant. Data comes in through onCardSelected, which rebuilds the month buttons in
 * setTrendData; checking a button runs onMonthChecked, which rebuilds the chart through
 * CategoryGraphBuilder and fills the list from a fragment cache, the host activity's cache, or
 * later data delivered to onTransactionDataReceived. Slice selections from the builder update the
 * centre total and expand the matching group, and group clicks highlight the slice in return. On
 * the landing screen or in aggregated mode, the list is hidden and taps open MySpendActivity.
 * getInstance sets the mode fields that onAttach and initViews read, so it has to run before the
 * fragment is attached.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syleto.graph.myspend.charts.PieChart;
import com.syleto.graph.myspend.listener.PieChartClickListener;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.TooltipWindow;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.GraphAnimationUpdate;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.CategoryGraphBuilder;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * Acts as its own graph builder callback, pie click listener and animation listener, and registers
 * itself with the host activity for card selection and transaction loading. The fields below are
 * shared state among these callbacks, all driven on the UI thread.
 */
public class MySpendCategoryFragment extends MySpendBaseFragment implements CategoryGraphValueSelectionCallback, GraphAnimationUpdate, PieChartClickListener, View.OnClickListener {
    /**
     * Set only through getInstance; true means all cards together, with no transaction list and
     * taps that open the detail screen.
     */
    private boolean isAggregated;
    private CategoryGraphBuilder graphBuilder;
    private PieChart categoryGraph;
    private TextView totalSpendLabel;
    private TextView currencySymbolLabel;
    private ArrayList<RadioButton> monthRadioButtons;
    private RadioGroup monthSelectionGroup;
    private HorizontalScrollView monthSelectionScroll;
    /**
     * Holds a width in dp after computeMonthButtonWidth, but starts as a pixel value set in
     * onCreateView.
     */
    private float monthButtonWidth;
    private MonthlyInsight selectedInsight;
    private View negativeSpendInfoView;
    private TextView graphSubLabel;
    private LinearLayout alphaDimView;
    private TextView noTransactionErrorLabel;
    private NegativeSpendManager negativeSpendManager;
    /**
     * Joined to a month number to form cache keys in monthlyDataMap, monthCardTransactionMap and
     * the activity cache.
     */
    private  String selectedCardId;
    private TextView transactionLabel;
    /**
     * Slice lists per month and card, keyed by month number plus card id as one string; for
     * example, month 3 and card "12" give the key "312".
     */
    private HashMap<String, List<MerchantTypeInsight>> monthlyDataMap;
    private ShimmerFrameLayout shimmerView;
    /**
     * Groups shown in the transaction list; group positions used by expandMerchantGroup and
     * resetExpandedGroups are indexes in this map's iteration order.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> transactionHeaderMap;
    /**
     * Built transaction groups per month and card key, reused by updateTransactions when the count
     * still matches.
     */
    private LinkedHashMap<String, Map<MySpendTransactionHeader, List<OndotTransaction>>> monthCardTransactionMap;


    /**
     * Set by onGroupClick so the slice selection that follows does not expand a group again;
     * cleared after one slice selection on the detail screen.
     */
    private boolean skipNextUpdate = false;
    private boolean animateGraphEnabled = true;
    /**
     * On the detail screen, a merchant code to highlight once and then clear; on the landing or
     * aggregated screen, the type code of the last selected slice, passed on by onSliceClick.
     */
    private String pendingMerchantCode = null;
    private MerchantTypeInsight selectedMerchantInsight = null;
    private boolean hasPendingSelection = false;
    private CategoryGraphValueSelectionCallback valueSelectionCallback;
    /**
     * userTouched only matters when keepSelectionOnLoad is set: updateMonthSelection then animates
     * the chart only after a month button has been touched.
     */
    private boolean spendInsightUpdated = false, firstTimeAfterLogin = false, keepSelectionOnLoad = false, userTouched = false;


    /**
     * Returns false so the touch still goes on to the button's normal click and check handling; it
     * only records that the user touched a month.
     */
    private boolean onMonthButtonTouch(View view, MotionEvent motionEvent) {
        userTouched = true;
        return false;
    }

    /**
     * Finds the views and chooses the layout mode. The transaction list and its adapter are set up
     * only on the detail screen, so list methods must not run in landing or aggregated mode.
     */
    private void initViews(View view) {
        totalSpendLabel = view.findViewById(R.id.total_spend_amount_lb);
        currencySymbolLabel = view.findViewById(R.id.currency_symbol_lb);
        graphSubLabel = view.findViewById(R.id.graph_sub_lb);
        noLatestTransactionLabel = view.findViewById(R.id.no_latest_transaction_lb);
        monthSelectionGroup = view.findViewById(R.id.category_month_selection_container);
        monthSelectionScroll = view.findViewById(R.id.month_selection_scroll);
        noTransactionErrorLabel = view.findViewById(R.id.no_transaction_error_lb);
        alphaDimView = view.findViewById(R.id.ll_alpha_dim_view);
        shimmerView = view.findViewById(R.id.shimmer_view_spend_category);
        negativeSpendInfoView = view.findViewById(R.id.id_negative_spend_what_info);
        negativeSpendManager = new NegativeSpendManager(negativeSpendInfoView);
        shimmerView.setVisibility(View.GONE);
        transactionLabel = view.findViewById(R.id.transaction_label);
        transactionLabel.setTextColor(getContext().getColor(R.color.color_app_text));
        // In landing or aggregated mode, the graph area, dim overlay and no-spend label all route
        // to onClick, which opens the detail screen.
        if (isLandingScreen() || this.isAggregated) {
            view.findViewById(R.id.my_spend_transaction_container).setVisibility(View.GONE);
            view.findViewById(R.id.graph_container).setOnClickListener(this);
            view.findViewById(R.id.ll_alpha_dim_view).setOnClickListener(this);
            view.findViewById(R.id.no_transaction_error_lb).setOnClickListener(this);
        } else {
            view.findViewById(R.id.my_spend_transaction_container).setVisibility(View.VISIBLE);
            transactionListView = view.findViewById(R.id.category_transaction_list);
            transactionListView.setOnChildClickListener(this);
            transactionListView.setOnGroupClickListener(this);
            transactionListView.setScrollContainer(false);
            // The adapter is attached before initListView runs.
            setupTransactionList();
            initListView();
        }
        ImageView infoIcon = view.findViewById(R.id.info_icon);
        infoIcon.setOnClickListener(v -> showInfoTooltip(v));
    }

    private void onMonthButtonClick(View view) {
        hasPendingSelection = true;
    }

    private void showInfoTooltip(View view) {
        TooltipWindow toolTip =  new TooltipWindow(getContext());
        toolTip.setTipsAlignment(8388613);
        toolTip.setText(getString(R.string.info_my_spend_what));
        toolTip.setAutoHide(false);
        toolTip.showToolTip(view);
    }

    /**
     * Static accessor for another fragment's total label; it returns null until that fragment's
     * views are created.
     */
    public static TextView getTotalSpendLabel(MySpendCategoryFragment spend){
        return spend.totalSpendLabel;
    }

    /**
     * Collapses every group by index, then expands the selected merchant's group again only if a
     * selection is pending and the update was not started by a group click.
     */
    private void resetExpandedGroups() {
        if (transactionHeaderMap != null) {
            for (int i = 0; i < transactionHeaderMap.size(); i++) {
                transactionListView.collapseGroup(i);
            }
        }
        // hasPendingSelection is set by a month button click or by a non-null merchant code in
        // getInstance; it is never cleared in this class.
        if (!skipNextUpdate && hasPendingSelection) {
            expandMerchantGroup(selectedMerchantInsight);
        }
    }

    /**
     * Builds an empty chart (null data) so the view is drawn before any month is chosen; the
     * triangle selector is shown only when a single card is selected.
     */
    private void setupGraph(View view) {
        categoryGraph = view.findViewById(R.id.category_graph);
        graphBuilder = new CategoryGraphBuilder(getActivity());
        graphBuilder.setCategoryGraph(categoryGraph);
        graphBuilder.setGraphValueSelectedCallback(this);
        graphBuilder.setCategoryGraphData(null);
        graphBuilder.setGrapAnimateState(animateGraphEnabled);
        graphBuilder.setPieChartInnerCircleClickCallback(this);
        graphBuilder.configCategoryGraph();
        graphBuilder.showTriangleSelector(!isAggregated);
        graphBuilder.buildGraph();
    }

    private void updateNegativeSpendInfo(MonthlyInsight selectedData) {
        negativeSpendManager.updateInfo(getContext(), NegativeSpendManager.SpendType.WHAT, selectedData, selectedCardId);
    }

    private void hideShimmer() {
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
    }

    /**
     * Turns the month into slice data and caches it under month plus card, where
     * onCategoryGraphValueSelected and onGroupClick read it back. A null month leaves the chart
     * unchanged.
     */
    private void updateMonthSelection(MonthlyInsight selectedData) {
        if(selectedData == null) {
            return;
        }
        List<MerchantTypeInsight> data = MySpendUtility.createCategoryGraphData(getActivity(), selectedData);
        graphBuilder.setCategoryGraphData(data);
        monthlyDataMap.put(selectedData.getMonthNumber()+selectedCardId, data);
        // Animation rule: in SDK mode on the first load after login, the chart is drawn without
        // animation. Otherwise, with keepSelectionOnLoad set, it animates only if a month button
        // was touched. In any other case the current flag is kept.
        if (OnDotAppUtils.isSDKMode() && firstTimeAfterLogin) {
            animateGraphEnabled = false;
        } else if (keepSelectionOnLoad) {
            animateGraphEnabled = userTouched;
        }
        graphBuilder.setGrapAnimateState(animateGraphEnabled);
        graphBuilder.buildGraph();
    }

    /**
     * Rebuilds every month button from the trend data. Each button's id is its month number and
     * its tag is its MonthlyInsight, which onMonthChecked reads back. Does nothing if the data is
     * null or the views are not created yet.
     */
    private void setTrendData(TrendGraphData trendGraphData) {
        if (trendGraphData == null || monthSelectionGroup == null) {
            return;
        }
        monthSelectionGroup.removeAllViews();
        monthSelectionGroup.clearCheck();
        monthRadioButtons.clear();
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12 for comparison with insight
        // month numbers.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int monthCount = trendGraphData.getMonthlyInsights().size();
        int position = 0;
        for (MonthlyInsight monthlyInsight : trendGraphData.getMonthlyInsights()) {
            position++;
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_spend_category_graph_legend, null);
            Drawable background = radioButton.getBackground();
            background.setTint(ContextCompat.getColor(radioButton.getContext(), R.color.color_primary_button_text));
            int monthNumber = monthlyInsight.getMonthNumber();
            radioButton.setId(monthNumber);
            String monthPattern = StringDecryptor.decrypt(201, "");
            String accessibleMonthName = MySpendUtility.getMonthNameFromMonthNum(monthNumber, monthPattern);
            radioButton.setText(MySpendUtility.getMonthNameFromMonthNum(monthNumber));
            radioButton.setTag(monthlyInsight);
            radioButton.setTextColor(ContextCompat.getColor(radioButton.getContext(), R.color.color_primary_button_background));
            radioButton.setAccessibilityDelegate(new CategoryAccessibilityDelegate(this, radioButton, currentMonth, accessibleMonthName, trendGraphData, monthlyInsight, monthCount, currentYear));
            ViewGroup.MarginLayoutParams params;
            // Exactly six months get a width of the screen divided by 6; any other count uses a
            // divisor of 6.15 (see computeMonthButtonWidth).
            if (monthCount == 6) {
                params = new RadioGroup.LayoutParams(MySpendUtility.dpToPx(getActivity(), (int) computeMonthButtonWidth(true)),
                        MySpendUtility.dpToPx(getActivity(), 42));
            } else {
                params = new RadioGroup.LayoutParams(MySpendUtility.dpToPx(getActivity(), (int) computeMonthButtonWidth(false)),
                        MySpendUtility.dpToPx(getActivity(), 42));
            }
            // the first and last buttons get a wider outer margin
            if (position == 1) {
                params.setMargins(MySpendUtility.dpToPx(getActivity(), 6), MySpendUtility.dpToPx(getActivity(), 4),
                        MySpendUtility.dpToPx(getActivity(), 3), MySpendUtility.dpToPx(getActivity(), 4));
            } else if (position == monthCount) {
                params.setMargins(MySpendUtility.dpToPx(getActivity(), 3), MySpendUtility.dpToPx(getActivity(), 4),
                        MySpendUtility.dpToPx(getActivity(), 6), MySpendUtility.dpToPx(getActivity(), 4));
            } else {
                params.setMargins(MySpendUtility.dpToPx(getActivity(), 3), MySpendUtility.dpToPx(getActivity(), 4),
                        MySpendUtility.dpToPx(getActivity(), 3), MySpendUtility.dpToPx(getActivity(), 4));
            }
            radioButton.setLayoutParams(params);
            radioButton.setOnClickListener(v -> onMonthButtonClick(v));
            radioButton.setOnTouchListener((v, event) -> onMonthButtonTouch(v, event));
            // Buttons for default-value trend data are still shown but not counted, so the list
            // stays empty and showNoSpend runs after the loop.
            if (!trendGraphData.isDefaultValue()) {
                monthRadioButtons.add(radioButton);
            }
            // The listener is attached before setChecked below, so checking the current month's
            // button runs onMonthChecked for it right away, during this loop.
            radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onMonthChecked(radioButton, currentMonth, monthlyInsight, currentYear, compoundButton, isChecked));
            // The button is selected only when both month and year match today; if no month
            // matches, no month is selected and the chart keeps its previous data.
            if (currentMonth == monthNumber && currentYear == monthlyInsight.getYear().intValue()) {
                radioButton.setChecked(true);
            }
            monthSelectionGroup.addView(radioButton);
        }
        if (!monthRadioButtons.isEmpty()) {
            monthSelectionScroll.setVisibility(View.VISIBLE);
            // Scrolls to the far right after a 100 ms delay, once the new buttons have been added
            // to the group.
            monthSelectionScroll.postDelayed(() -> scrollToBottom(), 100L);
            noTransactionErrorLabel.setVisibility(View.GONE);
            alphaDimView.setVisibility(View.GONE);
        } else {
            showNoSpend();
        }
    }

    /**
     * Fills the list for a month by trying four sources in order: an empty result when the month
     * has no transactions, the fragment's cache, the activity's cache, and finally an outside
     * fetch whose data arrives through onTransactionDataReceived.
     */
    private void updateTransactions(MonthlyInsight data) {
        if(data == null || data.getInsights() == null || data.getInsights().getNumberOfTransactions() <= 0 || data.isDefaultValue()) {
            notifyMonthSelected(false, data);
            hideShimmer();
            transactionHeaderMap = new HashMap<>();
            transactionAdapter.updateListItem(transactionHeaderMap, firstTimeAfterLogin);
            refreshTransactionList();
            return;
        }

        Map<MySpendTransactionHeader, List<OndotTransaction>> cachedMap = monthCardTransactionMap.get(data.getMonthNumber() + selectedCardId);
        // A cached map is reused only if its transactions add up to the month's count; for
        // example, a cache holding 5 when the insight says 7 falls through to the next source.
        if(cachedMap != null && countTransactions(cachedMap) == data.getInsights().getNumberOfTransactions()) {
            notifyMonthSelected(false, data);
            transactionHeaderMap = cachedMap;
            transactionAdapter.updateListItem(transactionHeaderMap, firstTimeAfterLogin);
            refreshTransactionList();
            resetExpandedGroups();
            hideShimmer();
            return;
        }

        if(getActivity() instanceof MySpendActivity) {
            List<OndotTransaction> list = ((MySpendActivity) getActivity()).getCacheTransactionList(data.getMonthNumber(), selectedCardId);
            if(list != null && !list.isEmpty()) {
                applyTransactions(list, data.getMonthNumber(), selectedCardId);
                notifyMonthSelected(false, data);
                return;
            }
        }

        // The shimmer stays visible until applyTransactions or the empty path calls hideShimmer.
        if (firstTimeAfterLogin) {
            showShimmer();
        }
        notifyMonthSelected(true, data);
    }

    /**
     * The merchant code may be null, which every tap handler except onSliceClick passes; the two
     * flags tell the new screen whether data was refreshed and whether this is the first load
     * after login.
     */
    private void openMySpendActivity(String merchantCode){
        Intent intent = new Intent(getActivity(), MySpendActivity.class);
        intent.putExtra(StringDecryptor.decrypt(-74, ""), merchantCode);
        intent.putExtra(StringDecryptor.decrypt(5, ""), spendInsightUpdated);
        intent.putExtra(StringDecryptor.decrypt(423, ""), firstTimeAfterLogin);
        startActivity(intent);
    }


    /**
     * Swaps the button's background tint and text colours between the checked and unchecked styles
     * and, when checked, drives the chart, list, label and negative-spend info for the month.
     */
    private void onMonthChecked(RadioButton radioButton, int currentMonth, MonthlyInsight selectedData, int currentYear, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            selectedInsight = (MonthlyInsight) compoundButton.getTag();
            compoundButton.getBackground().setTint( ContextCompat.getColor(radioButton.getContext(), R.color.color_primary_button_background));
            compoundButton.setTextColor(ContextCompat.getColor(compoundButton.getContext(),R.color.color_primary_button_text));
            // Must run before updateMonthSelection, which reads both flags: choosing a month other
            // than the current one in SDK mode ends first-load behaviour and turns animation back
            // on.
            if(currentMonth != selectedData.getMonthNumber() && OnDotAppUtils.isSDKMode()) {
                firstTimeAfterLogin = false;
                animateGraphEnabled = true;
            }
            updateMonthSelection(selectedInsight);
            // Only the detail screen loads transactions; the other modes just report the month to
            // the callback with the first flag set.
            if (!isLandingScreen() && !isAggregated) {
                updateTransactions(selectedInsight);
            } else {
                notifyMonthSelected(true, selectedInsight);
            }
            // With the current month at 5, month 7 of the current year gets the
            // latest-transactions label, while month 3 of the same year gets the plain label.
            if ((selectedInsight != null && selectedInsight.getMonthNumber() >= currentMonth && selectedInsight.getYear() >= currentYear)) {
                transactionLabel.setText(getResources().getString(R.string.latest_transactions));
            } else if (selectedInsight != null && selectedInsight.getMonthNumber() < currentMonth && selectedInsight.getYear() > currentYear) {
                transactionLabel.setText(getResources().getString(R.string.latest_transactions));
            } else {
                transactionLabel.setText(getResources().getString(R.string.transactions));
            }
            updateNegativeSpendInfo(selectedInsight);
        } else {
            compoundButton.getBackground().setTint( ContextCompat.getColor(radioButton.getContext(),R.color.color_primary_button_text));
            compoundButton.setTextColor(ContextCompat.getColor(compoundButton.getContext(),R.color.color_primary_button_background));
        }
    }

    /**
     * With no callback registered, month selections are not reported to anyone.
     */
    private void notifyMonthSelected(boolean noSpend, MonthlyInsight insight) {
        if (valueSelectionCallback != null) valueSelectionCallback.onCategoryGraphMonthValueSelected(noSpend, insight);
    }

    /**
     * Adds up the sizes of all group lists and skips null values; for example, groups of 2 and 3
     * plus one null list give 5.
     */
    private int countTransactions(Map<MySpendTransactionHeader, List<OndotTransaction>> map) {
        int count = 0;
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : map.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                count += entry.getValue().size();
            }
        }
        return count;
    }

    /**
     * Converts the device width to dp, subtracts 42 and divides by the visible count; callers pass
     * true when exactly six months are shown. For example, 1080 px at density 3 gives 360 dp, then
     * 318, then 53 dp for six months or about 51.7 dp otherwise, which callers cast down to 51.
     */
    private float computeMonthButtonWidth(boolean landscape) {
        try {
            float density = getResources().getDisplayMetrics().density;
            monthButtonWidth = MySpendUtility.getDeviceWidth(requireActivity()) / density;
            monthButtonWidth = monthButtonWidth - 42;
            if (landscape) {
                monthButtonWidth /= 6;
            } else {
                monthButtonWidth /= 6.15;
            }
        } catch (Exception e) {
            // If reading the metrics fails, divides whatever value the field already holds by 7.
            monthButtonWidth = monthButtonWidth / 7;
        }
        return monthButtonWidth;
    }

    /**
     * Rebuilds transactionIds from the merchant's ids, then expands the first group, in
     * transactionHeaderMap order, whose merchant code matches the type code ignoring case, and
     * stops there.
     */
    private void expandMerchantGroup(MerchantTypeInsight selectedMerchantInsight) {
        if(selectedMerchantInsight == null || transactionHeaderMap == null) {
            return;
        }
        transactionIds = new ArrayList<>();
        for (Long id : selectedMerchantInsight.getInsights().getTransactionIds()) {
            transactionIds.add(String.valueOf(id));
        }
        int i = 0;
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionHeaderMap.entrySet()) {
            MySpendTransactionHeader header = entry.getKey();
            if(selectedMerchantInsight.getTypeCode()!= null && selectedMerchantInsight.getTypeCode().equalsIgnoreCase(header.getMerchantCode())) {
                transactionListView.expandGroup(i);
                break;
            }
            i++;
        }
    }

    /**
     * Groups are built from the currently selected month; month and cardId are only used for the
     * cache key, so a delivery for another month would be stored under that month's key.
     */
    private void applyTransactions(List<OndotTransaction> list, int month, String cardId) {
        transactionHeaderMap = buildTransactionMap(list, getCurrentInsight());
        transactionAdapter.updateListItem(transactionHeaderMap, firstTimeAfterLogin);
        refreshTransactionList();
        resetExpandedGroups();
        monthCardTransactionMap.put((month + cardId), transactionHeaderMap);
        hideShimmer();
    }

    /**
     * Makes one header per merchant type that has a positive transaction count and attaches the
     * transactions whose ids match that type's ids as strings, along with their dates. The loop
     * compares every transaction with every id, so the cost grows with list size times id count.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> buildTransactionMap(List<OndotTransaction> list, MonthlyInsight insight) {
        Map<MySpendTransactionHeader, List<OndotTransaction>> map = new HashMap<>();
        // A null month or null merchant list gives an empty map, which the adapter shows as no
        // groups.
        if(insight==null || insight.getMerchantTypeInsights() == null) {
            return map;
        }
        for(MerchantTypeInsight item:insight.getMerchantTypeInsights()) {
            if(item == null || item.getInsights() == null || item.getInsights().getNumberOfTransactions() <= 0) {
                continue;
            }
            List<OndotTransaction> ondotTransactions = new ArrayList<>();
            MySpendTransactionHeader transactionHeader = new MySpendTransactionHeader(false, insight.getMonth());
            Context context = getContext();
            // The header's display name comes from an asset lookup keyed by the type code and the
            // app's default group id.
            String merchantName = OnDotAppUtils.getDisplayLabelFromAsset(context, item.getTypeCode(), StringDecoder.decode("", 73), StringDecoder.decode("", -4), context.getString(R.string.app_default_group_id));
            transactionHeader.setMerchantName(merchantName);
            transactionHeader.setMonthName(insight.getMonth());
            transactionHeader.setMonth(insight.getMonthNumber());
            transactionHeader.setMerchantCode(item.getTypeCode());
            if(item.getInsights() != null){
                transactionHeader.setNumberOfTransaction(MySpendUtility.getNumberOfTransactions(item.getInsights().getNumberOfTransactions(), getContext()));
                transactionHeader.setTotalSpend(item.getInsights().getTotalSpend());
                transactionHeader.setTransactionIds(new ArrayList<>());
                transactionHeader.setTransactionTime(new ArrayList<>());
                // With a null list, the header keeps empty id, time and transaction lists, because
                // ids are only added inside the transaction loop.
                if(list != null){
                    for (OndotTransaction transaction : list) {
                        for (Long it : item.getInsights().getTransactionIds()) {
                            // Each id is added once, even though the outer loop runs once per
                            // transaction.
                            if(!transactionHeader.getTransactionIds().contains(String.valueOf(it))){
                                transactionHeader.getTransactionIds().add(String.valueOf(it));
                            }
                            if(String.valueOf(it).equals(transaction.getTransactionId())) {
                                ondotTransactions.add(transaction);
                                transactionHeader.getTransactionTime().add(transaction.getTransDate());
                            }
                        }
                    }
                }
            }
            map.put(transactionHeader, ondotTransactions);
        }
        // Sorted by name first, then by total spend; the map returned is the result of the spend
        // sort.
        map = MySpendUtility.sortTransactionHeaderByName(true, map);
        map = MySpendUtility.sortTransactionHeaderByTotalSpend(map);
        return map;
    }

    /**
     * Shrinks the total and currency labels by 1 sp per call while the text is wider than 65% of
     * the chart and the size is above 14 sp. For example, an overflowing total is set to 18, 17,
     * 16 and then 15 sp until it fits, with the currency at 65% of each size (11.7 sp at 18). Text
     * that already fits is left unchanged.
     */
    private void adjustTotalTextSize(float maxSizeSp, SpannableString spannableSpend) {
        TextView sizeTextView = totalSpendLabel;
        double maxWidth = categoryGraph.getMeasuredWidth() * 0.65;
        if (sizeTextView.getPaint().measureText(spannableSpend.toString()) > maxWidth && maxSizeSp > 14f) {
            totalSpendLabel.setTextSize(maxSizeSp);
            currencySymbolLabel.setTextSize(maxSizeSp * 0.65f);
            adjustTotalTextSize(maxSizeSp - 1f, spannableSpend);
        }
    }

    /**
     * Builds the chart's accessibility description in one of three shapes: aggregated mode uses
     * the amount and the sub label; a single card uses the selected month and year when known, and
     * otherwise the sub label. The amount is used only in the aggregated shape.
     */
    private void updateContentDescription(String amount){
        StringBuilder stringBuilder = new StringBuilder();
        if(isAggregated){
            stringBuilder.append("");
            stringBuilder.append(amount);
            stringBuilder.append(StringDecryptor.decrypt(6, ""));
            stringBuilder.append(graphSubLabel.getText());
            stringBuilder.append(StringDecryptor.decrypt(10, ""));
            categoryGraph.setContentDescription(stringBuilder.toString());
        } else {
            if (getCurrentInsight() != null && getCurrentInsight().getMonth() != null) {
                stringBuilder.append(StringDecryptor.decrypt(2135, ""));
                stringBuilder.append(getString(R.string.selected_date, getCurrentInsight().getMonth(), getCurrentInsight().getYear()));
                stringBuilder.append(StringDecryptor.decrypt(5, ""));
                categoryGraph.setContentDescription(stringBuilder.toString());
            } else {
                stringBuilder.append(StringDecryptor.decrypt(837, ""));
                stringBuilder.append(graphSubLabel.getText());
                stringBuilder.append(StringDecryptor.decrypt(186, ""));
                categoryGraph.setContentDescription(stringBuilder.toString());
            }
        }
    }

    /**
     * When b is true or name is null, shows today's month and year through the selected-date
     * string; otherwise shows name as given.
     */
    private void setMonthLabel(boolean b, String name, boolean allCaps) {
        if(b || name == null) {
            Calendar cal = Calendar.getInstance();
            int month = cal.get(Calendar.MONTH) + 1;
            String monthName = MySpendUtility.getMonthNameFromMonthNum(month);
            graphSubLabel.setText(getString(R.string.selected_date, monthName , + Calendar.getInstance().get(Calendar.YEAR)));
        } else {
            graphSubLabel.setText(name);
        }
        graphSubLabel.setAllCaps(allCaps);
    }

    private boolean isLandingScreen() {
        return getActivity() instanceof LandingScreenActivity;
    }

    /**
     * FOCUS_RIGHT scrolls to the right end of the month row.
     */
    private void scrollToBottom() {
        monthSelectionScroll.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Highlights the pending merchant only once; clearing it stops later slice selections from
     * highlighting it again.
     */
    private void highlightPendingMerchant() {
        graphBuilder.highlightMerchant(pendingMerchantCode);
        pendingMerchantCode = null;
    }


    /**
     * The map may still be null here on first creation; updateTransactions and applyTransactions
     * give the adapter real data later.
     */
    private void setupTransactionList() {
        transactionAdapter = new MySpendTransactionListAdaptor(getActivity(), transactionHeaderMap, false, false);
        transactionListView.setAdapter(transactionAdapter);
        if (firstTimeAfterLogin) {
            showShimmer();
        }
    }

    /**
     * Keeps the month row visible but covers the chart with the dim overlay and error label, which
     * open the detail screen when tapped in landing or aggregated mode.
     */
    private void showNoSpend() {
        monthSelectionScroll.setVisibility(View.VISIBLE);
        alphaDimView.setVisibility(View.VISIBLE);
        noTransactionErrorLabel.setVisibility(View.VISIBLE);
        graphSubLabel.setText(R.string.no_spend);
    }

    /**
     * Only usable on the detail screen, because transactionListView is set only there.
     */
    private void showShimmer() {
        shimmerView.setVisibility(View.VISIBLE);
        transactionListView.setVisibility(View.GONE);
        shimmerView.startShimmer();
    }

    /**
     * Only stores the flag; it takes effect the next time updateMonthSelection passes it to the
     * builder.
     */
    @Override
    public void animateGraph(boolean state) {
        animateGraphEnabled = state;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
     * 2.625 gives 26.25 + 0.5, which truncates to 26.
     */
    public int dpToPx(int dp) {
        float density = requireActivity().getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    public MonthlyInsight getCurrentInsight() {
        return selectedInsight;
    }

    /**
     * Sets up this same instance and returns it, not a new one. A non-null merchant code marks a
     * selection as pending, so its group is expanded once transactions load.
     */
    public MySpendCategoryFragment getInstance(boolean aggregated, String merchantCode, CategoryGraphValueSelectionCallback callback, boolean keepSelection){
        this.valueSelectionCallback = callback;
        this.isAggregated = aggregated;
        this.pendingMerchantCode = merchantCode;
        this.keepSelectionOnLoad = keepSelection;
        if (merchantCode != null) {
            hasPendingSelection = true;
        }
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(getActivity()==null) {
            return;
        }
        // The landing screen uses the activity's first-login flag for animation and registers for
        // card and animation updates; the detail screen always animates and also registers for
        // transaction loading.
        if (isLandingScreen() || this.isAggregated) {
            if(getActivity() instanceof LandingScreenActivity) {
                LandingScreenActivity landingActivity = (LandingScreenActivity) getActivity();
                animateGraphEnabled = landingActivity.isFirstTimeAfterLoginForShimmer;
                landingActivity.setCardSelectionCallBackForCategory(this);
                landingActivity.setGraphAnimationUpdateCallback(this);
            }
        } else if (getActivity() instanceof MySpendActivity) {
            MySpendActivity mySpendActivity = ((MySpendActivity) getActivity());
            mySpendActivity.setCardSelectionCallBackForCategory(this);
            animateGraphEnabled = true;
            mySpendActivity.setCategoryTransactionLoaderCallBack(this);
        }
    }

    /**
     * Entry point for new data from the host; it is ignored while the fragment is detached or not
     * added.
     */
    @Override
    public void onCardSelected(boolean isAggregated, OndotCard selectedCard, List<OndotCard> ondotCardList, List<PerCardInsight> perCardInsight, AggregatedInsights aggregatedInsights) {
        if(getActivity() == null || !isAdded()) {
            return;
        }
        String currencySymbol = getContext().getString(R.string.default_currency);
        // In aggregated mode, the currency comes from the first card if there is one, otherwise
        // from the default string resource, and the card id is a fixed decoded value shared by all
        // cards.
        if(isAggregated) {
            if(ondotCardList != null && !ondotCardList.isEmpty()) {
                currencySymbol = ondotCardList.get(0).getCurrencySymbol();
            }
            this.selectedCardId = StringDecoder.decode("", 4);
            currencySymbolLabel.setText(currencySymbol);
            setTrendData(MySpendUtility.createTrendGraphData(aggregatedInsights));
        } else {
            this.selectedCardId = selectedCard.getcardId();
            currencySymbol = selectedCard.getCurrencySymbol();
            currencySymbolLabel.setText(currencySymbol);
            setTrendData(MySpendUtility.createTrendGraphData(MySpendUtility.getIntFromString(selectedCard.getcardId()), perCardInsight));
        }
        // The currency label is hidden in both modes, but its text is still read when formatting
        // amounts, so it must be set first.
        currencySymbolLabel.setVisibility(View.GONE);
    }

    /**
     * Does nothing; month selections go to valueSelectionCallback through notifyMonthSelected
     * instead.
     */
    @Override
    public void onCategoryGraphMonthValueSelected(boolean isEmptyValue, MonthlyInsight selectedData) {

    }

    /**
     * Called by the graph builder when a slice, or the empty state, is selected. It updates the
     * centre total and label and, on the detail screen, highlights and expands the matching list
     * group.
     */
    @Override
    public void onCategoryGraphValueSelected(MerchantTypeInsight data) {
        if(data == null || data.getInsights() == null) {
            return;
        }
        if(data.getInsights().isEmptyValue()) {
            // Empty selection with cached slices for this month and card: aggregated mode shows
            // the month total, and a single card shows the first slice's merchant name. Text
            // sizing uses the first slice's spend.
            if (getCurrentInsight() != null && this.monthlyDataMap != null
                    && this.monthlyDataMap.get(getCurrentInsight().getMonthNumber() + selectedCardId) != null
                    && !this.monthlyDataMap.get(getCurrentInsight().getMonthNumber() + selectedCardId).isEmpty()) {

                List<MerchantTypeInsight> oneItem = this.monthlyDataMap.get(getCurrentInsight().getMonthNumber() + selectedCardId);
                if (isAggregated) {
                    if (getCurrentInsight().getInsights() != null) {
                        totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(
                                OnDotAppUtils.getAmount(requireActivity(), Double.valueOf(getCurrentInsight().getInsights().getTotalSpend()),
                                        currencySymbolLabel.getText().toString())));
                        MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, getCurrentInsight().getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
                        setMonthLabel(false, getString(R.string.selected_date, getCurrentInsight().getMonth(), getCurrentInsight().getYear()), true);
                    } else {
                        setMonthLabel(true, null, true);
                    }
                } else {
                    setMonthLabel(false, oneItem.get(0).getMerchantName(), false);
                }
                updateContentDescription(totalSpendLabel.getText() + " ");
                adjustTotalTextSize(18f, MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), Double.valueOf(oneItem.get(0).getInsights().getTotalSpend()), currencySymbolLabel.getText().toString())));
                return;
            }
            // Empty selection with no cached slices: shows zero, or the month total in aggregated
            // mode when one exists.
            if (this.isAggregated) {
                if(getCurrentInsight() != null && getCurrentInsight().getInsights() != null) {
                    totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), Double.valueOf(getCurrentInsight().getInsights().getTotalSpend()),
                            currencySymbolLabel.getText().toString())));
                    MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, getCurrentInsight().getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
                    setMonthLabel(true, null, true);
                } else {
                    totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), Double.valueOf(0.0), currencySymbolLabel.getText().toString())));
                    MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, 0.0, R.color.spend_insight_common_label_color);
                    setMonthLabel(true, null, true);
                }
            } else {
                totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), Double.valueOf(0.0), currencySymbolLabel.getText().toString())));
                MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, 0.0, R.color.spend_insight_common_label_color);
                setMonthLabel(false, getString(R.string.no_spend), false);
            }
            updateContentDescription(totalSpendLabel.getText() + " ");
            return;
        }
        // Stored so resetExpandedGroups can expand this merchant again after the list is
        // refreshed.
        selectedMerchantInsight = data;
        if (this.isAggregated) {
            if(getCurrentInsight() != null && getCurrentInsight().getInsights() != null) {
                totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), Double.valueOf(getCurrentInsight().getInsights().getTotalSpend()), currencySymbolLabel.getText().toString())));
                MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, getCurrentInsight().getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
                setMonthLabel(false, getString(R.string.selected_date, getCurrentInsight().getMonth() , getCurrentInsight().getYear()), true);
            } else {
                setMonthLabel(true, null, true);
            }
        } else {
            totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), Double.valueOf(data.getInsights().getTotalSpend()), this.currencySymbolLabel.getText().toString())));
            MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, data.getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
            setMonthLabel(false, data.getMerchantName(), false);
        }
        updateContentDescription(totalSpendLabel.getText() + " ");
        adjustTotalTextSize(18f, MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), Double.valueOf(data.getInsights().getTotalSpend()), this.currencySymbolLabel.getText().toString())));

        // On the detail screen, a pending highlight is posted 100 ms later on the main thread, and
        // the group is expanded unless the selection came from a group click. Elsewhere, the type
        // code is kept for onSliceClick.
        if(!isLandingScreen() && !isAggregated) {
            // highlight the pending merchant and expand its transactions
            if (pendingMerchantCode != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> highlightPendingMerchant(), 100);
            }
            if(!skipNextUpdate) {
                expandMerchantGroup(data);
            }
            skipNextUpdate = false;
        } else {
            pendingMerchantCode = data.getTypeCode();
        }
    }

    /**
     * Each registered view opens the detail screen without a merchant preselected.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.no_transaction_error_lb || v.getId() == R.id.ll_alpha_dim_view || v.getId()== R.id.graph_container) {
            openMySpendActivity(null);
        }
    }

    /**
     * Creates the caches and lists before initViews and setupGraph, so callbacks after view
     * creation find them non-null.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spend_category, container, false);
        monthlyDataMap = new HashMap<>();
        transactionIds = new ArrayList<>();
        // This starting pixel value is what computeMonthButtonWidth divides by 7 if it fails on
        // the first call.
        monthButtonWidth = MySpendUtility.getDeviceWidth(requireActivity()) / 7f;
        monthRadioButtons = new ArrayList<>();
        monthCardTransactionMap = new LinkedHashMap<>();
        initViews(view);
        // Set after initViews and before setupGraph, so the first chart build animates; this
        // replaces any animation value set in onAttach.
        firstTimeAfterLogin = true;
        animateGraphEnabled = true;
        setupGraph(view);
        return view;
    }


    /**
     * Sets skipNextUpdate first, so the slice selection this triggers does not expand the group
     * again. If the chart cannot highlight the merchant, the matching cached slice is passed
     * straight to onCategoryGraphValueSelected. Returning false lets the list expand or collapse
     * the group as usual.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        skipNextUpdate = true;
        MySpendTransactionHeader header = (MySpendTransactionHeader) view.getTag();
        if(header != null) {
            boolean graphHighlighted = graphBuilder.highlightMerchant(header.getMerchantCode());
            if(!graphHighlighted && !monthlyDataMap.isEmpty()) {
                List<MerchantTypeInsight> lists = monthlyDataMap.get(getCurrentInsight().getMonthNumber() + selectedCardId);
                for (int index=0; index<lists.size(); index++) {
                    if(lists.get(index).getTypeCode()!= null && lists.get(index).getTypeCode().equals(header.getMerchantCode())) {
                        onCategoryGraphValueSelected(lists.get(index));
                        break;
                    }
                }
            }

            if (header.getTransactionIds() != null) {
                transactionIds = header.getTransactionIds();
            }
        }
        return false;
    }


    /**
     * The chart's inner-circle, outer and slice taps only act on the landing screen or in
     * aggregated mode.
     */
    @Override
    public void onInnerCircleClick() {
        if (isLandingScreen() || this.isAggregated) {
            openMySpendActivity(null);
        }
    }

    @Override
    public void onOuterClick() {
        if (isLandingScreen() || this.isAggregated) {
            openMySpendActivity(null);
        }
    }

    /**
     * Passes the type code stored by the last slice selection, so the detail screen can open on
     * that merchant.
     */
    @Override
    public void onSliceClick() {
        if (isLandingScreen() || this.isAggregated) {
            openMySpendActivity(pendingMerchantCode);
        }
    }

    /**
     * Drops deliveries for a month other than the selected one or for another card, unless the
     * selected card id is the decoded constant checked below. An empty list for a month that has
     * transactions is also dropped, so the current list stays as it is.
     */
    @Override
    public void onTransactionDataReceived(List<OndotTransaction> list, int month, String cardId) {
        if(cardId == null || getCurrentInsight() == null || selectedCardId == null || getCurrentInsight().getMonthNumber() != month) {
            return;
        }

        if(!(selectedCardId.equalsIgnoreCase(cardId)) && !(selectedCardId.equals(StringDecoder.decode("", -110)))) {
            return;
        }

        if(getCurrentInsight().getInsights().getNumberOfTransactions() > 0 && (list == null || list.isEmpty())) {
            return;
        }

        // Stores the list in the activity's cache under the delivered card id, so
        // updateTransactions can find it later without another fetch.
        if(getActivity() instanceof MySpendActivity) {
            ((MySpendActivity) getActivity()).setCacheTransactionList(month, cardId, list);
        }

        applyTransactions(list, month, cardId);
    }

    /**
     * Sets both flags together; the animation value is used on the next chart build.
     */
    public void setFirstTimeAfterLoginForShimmer(boolean flag) {
        firstTimeAfterLogin = flag;
        animateGraphEnabled = flag;
    }

    /**
     * Forwarded to the detail screen as an intent extra by openMySpendActivity.
     */
    public void setSpendInsightDataUpdatedFromServer(boolean flag){
        spendInsightUpdated = flag;
    }
}
