/*
 * Turns a list of merchant-type spend insights into a donut-style pie chart and reports slice taps
 * back to a callback. Callers first attach the chart with setCategoryGraph, set any listeners and
 * flags, and call configCategoryGraph. They then pass data through setCategoryGraphData and call
 * buildGraph each time the chart should be redrawn. buildGraph keeps one slice per merchant with
 * positive spend; when no merchant qualifies it substitutes a single grey placeholder slice and
 * selects it at once. Each slice carries its MerchantTypeInsight, and onValueSelected hands that
 * object to the selection callback; highlightMerchant selects a slice by its type code.
 */
package com.beltera.mcs.spendinsights.utils;

import android.content.Context;

import com.syleto.graph.myspend.charts.PieChart;
import com.syleto.graph.myspend.listener.OnChartValueSelectedListener;
import com.syleto.graph.myspend.listener.PieChartClickListener;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import chartmodel.GradientColorPair;

import java.util.ArrayList;
import java.util.List;

import chartdata.ChartEntry;
import chartdata.SliceData;
import chartdata.SliceDataSet;
import chartdata.SliceEntry;

import androidx.core.content.ContextCompat;

public class CategoryGraphBuilder implements OnChartValueSelectedListener {

    private final Context context;
    private PieChart pieChart;
    /**
     * Holds the list exactly as passed to setCategoryGraphData, but buildGraph replaces it with
     * the one-item placeholder list when nothing has positive spend.
     */
    private List<MerchantTypeInsight> merchantInsights;
    private CategoryGraphValueSelectionCallback valueSelectionCallback;
    private boolean animateGraph;
    private boolean triangleSelectorShown = true;//show the triangle selector
    /**
     * Read only by configCategoryGraph, so it must be set before that call to reach the chart.
     */
    private PieChartClickListener innerCircleClickCallback;

    public CategoryGraphBuilder(final Context context) {
        this.context = context;
    }

    /**
     * Needs setCategoryGraphData to have run first, because a null merchantInsights makes the
     * size() call in the loop throw; a null chart is only tolerated by the first try block.
     */
    public void buildGraph() {
        try {
            pieChart.clearHighlights();
            pieChart.clearValues();
        } catch (Exception e) {
        }
        boolean emptyGraphSelected = false;
        List<SliceEntry> pieEntries = new ArrayList<>();
        List<Integer> colorList = null;
        try {
            colorList = new ArrayList<>();
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        List<GradientColorPair> gradientTypeColors = new ArrayList<>();
        // Only insights with a total spend above zero become slices, each with a primary color and
        // a gradient pair at the same index. For example, spends of 10, 0 and 5 give two slices
        // using the colors of merchants 0 and 2.
        for (int index = 0; index < merchantInsights.size(); index++) {//this loop converts the data and sets
            // the color list
            Insights insights = merchantInsights.get(index).getInsights();
            if (insights != null && insights.getTotalSpendNoFormat() > 0) {
                // Overwritten for every kept insight, so the flag of the last kept one decides the
                // coloring.
                emptyGraphSelected = insights.isEmptyValue();
                gradientTypeColors.add(new GradientColorPair(merchantInsights.get(index).getMerchantColor(), merchantInsights.get(index).getMerchantSecondaryColor()));
                colorList.add(merchantInsights.get(index).getMerchantColor());
                pieEntries.add(new SliceEntry(insights.getTotalSpendNoFormat(), merchantInsights.get(index).getTypeCode(), merchantInsights.get(index)));
            }
        }
        if (pieEntries.isEmpty()) {//no spend
            // Replaces the field, so getData afterwards returns this placeholder list and not the
            // caller's empty list.
            merchantInsights = createEmptyInsightList();
            emptyGraphSelected = merchantInsights.get(0).getInsights().isEmptyValue();
            colorList.add(merchantInsights.get(0).getMerchantColor());
            pieEntries.add(new SliceEntry(merchantInsights.get(0).getInsights().getTotalSpendNoFormat(),
                    merchantInsights.get(0).getTypeCode(), merchantInsights.get(0)));
            // The placeholder is pushed to the callback straight away because no tap can select it
            // first.
            if (valueSelectionCallback != null) {
                //auto select first pie item
                valueSelectionCallback.onCategoryGraphValueSelected(merchantInsights.get(0));
            }
            // The pointer stays hidden for the placeholder, whatever showTriangleSelector set.
            pieChart.setDrawTriangle(false);//hide the triangle
        } else {
            pieChart.setDrawTriangle(triangleSelectorShown);
        }

        int seed;
        SliceDataSet pieDataSet = new SliceDataSet(pieEntries,
                StringDecoder.split((seed = StringDecoder.split()) * 4 % seed != 0
                        ? StringDecryptor.equals(9, "") : "", -10));
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(2f);
        // The empty flag overrides the merchant colors with the single light grey from
        // createEmptyColorList.
        if (emptyGraphSelected) {
            pieDataSet.setColors(createEmptyColorList());
        } else {
            pieDataSet.setColors(colorList);
        }
        // Stays empty in the placeholder case, since gradient pairs are only added inside the
        // loop.
        pieDataSet.setGradientColors(gradientTypeColors);
        SliceData pieData = new SliceData(pieDataSet);
        pieChart.setData(pieData);
        //highlight item 0 of the dataset
        if (pieChart.hasValuesToHighlight()) {
            // Highlights the first slice.
            pieChart.highlightValue(0f, 0);
        }
        if (animateGraph) {
            // Animation runs for 1000 ms, only when setGrapAnimateState(true) was called.
            pieChart.animateChart(1000, chartanimation.Easing.DEFAULT_EASING);
        }
        pieChart.invalidate();
    }

    //region configGraph
    public void configCategoryGraph() {
        // Registers this object so slice taps reach onValueSelected and then the selection
        // callback.
        pieChart.setOnChartValueSelectedListener(this);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);////set the description label not to be displayed
        pieChart.setDrawHoleEnabled(true);
        // Hole and transparent circle both use the app background color at the same radius of 65,
        // so the chart renders as a ring.
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.color_app_background));
        pieChart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.color_app_background));
        pieChart.setTransparentCircleRadius(65f);
        pieChart.setHoleRadius(65f);
        pieChart.setRotationAngle(270f);
        pieChart.setEnableGradient(true);
        //pie Chart Legend
        chartcomponents.ChartLegend legend = pieChart.getLegend();
        legend.setEnabled(false);//set not visible
        //end pie chart legend
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOutSideTouchEnabled(false);
        pieChart.setEnableHoleTouch(false);
        // Uses the listener stored at this moment; setting it later has no effect until this
        // method runs again.
        pieChart.setInnerCircleClickListener(innerCircleClickCallback);
        pieChart.setHighlightPerTapEnabled(true);
    }

    private ArrayList<Integer> createEmptyColorList() {
        try {
            ArrayList<Integer> colorList = new ArrayList<>();
            colorList.add(ContextCompat.getColor(context, R.color.LighterGray));
            return colorList;
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return null;
    }

    /**
     * Builds the placeholder: one MerchantTypeInsight whose Insights is flagged empty with a total
     * spend of -1.0f.
     */
    private List<MerchantTypeInsight> createEmptyInsightList() {
        List<MerchantTypeInsight> merchantInsights = new ArrayList<>();
        MerchantTypeInsight insight = new MerchantTypeInsight();
        Insights insights = new Insights();
        insights.setEmptyValue(true);
        insights.setTotalSpend(-1.0f);
        insight.setInsights(insights);
        merchantInsights.add(insight);
        return merchantInsights;
    }

    /**
     * set the pie chart view
     *
     * @param pieChart view
     */
    public void setCategoryGraph(final PieChart pieChart) {
        try {
            this.pieChart = pieChart;
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    /**
     * the merchant data set to used to load the pie chart data
     *
     * @param merchantInsights list
     */
    public void setCategoryGraphData(final List<MerchantTypeInsight> merchantInsights) {
        // A null list is stored as an empty list, so a later buildGraph falls into the placeholder
        // branch rather than throwing.
        if (merchantInsights == null) {
            this.merchantInsights = new ArrayList<>();
        } else {
            this.merchantInsights = merchantInsights;
        }
    }


    public List<MerchantTypeInsight> getData() {
        return merchantInsights;
    }

    //highlight using the merchant type code
    public boolean highlightMerchant(final String typeCode) {
        // Only runs the search when there is a type code and the first data set holds at least one
        // entry; otherwise it returns false without touching the highlight.
        if (typeCode != null && pieChart.getData() != null && pieChart.getData().getDataSetCount() > 0 && pieChart.getData().getDataSetByIndex(0).getEntryCount() > 0) {
            for (int i = 0; i < pieChart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
                if (((SliceEntry) pieChart.getData().getDataSetByIndex(0).getEntryForIndex(i)).getLabel() != null) {
                    // A match highlights that index and returns true. For example, with labels "A"
                    // and "B" and typeCode "B", index 1 is highlighted.
                    if (typeCode.equals(((SliceEntry) pieChart.getData().getDataSetByIndex(0).getEntryForIndex(i)).getLabel())) {
                        pieChart.highlightValue(i, 0);
                        return true;
                    }
                }
            }
            //deselect the highlight
            pieChart.highlightValue(-1f, -1);
            return false;
        }
        return false;
    }
    //endregion 

    //region Graph Listeners
    @Override
    public void onValueSelected(ChartEntry entry, charthighlight.SelectionHighlight high) {
        if (entry != null) {
            // The cast holds because buildGraph stores each MerchantTypeInsight as the entry's
            // data object.
            MerchantTypeInsight merchant = (MerchantTypeInsight) entry.getData();
            if (valueSelectionCallback != null) {
                valueSelectionCallback.onCategoryGraphValueSelected(merchant);
            }
        }
    }

    /**
     * Deselection is not forwarded, so the callback keeps the last merchant it received.
     */
    @Override
    public void onNothingSelected() {
        //nothing selected
    }

    /**
     * set the callback listener object for accessing graph selected object. the callback
     * is activated when a slice is selected
     *
     * @param callback an object that handles pie graph input selection tasks
     */
    public void setGraphValueSelectedCallback(final CategoryGraphValueSelectionCallback callback) {
        try {
            valueSelectionCallback = callback;
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    /*
     * if true, the graph will be animated otherwise is will not be animated
     *
     * @param tag
     */
    public void setGrapAnimateState(final boolean tag) {
        try {
            // Read on the next buildGraph call; a graph already drawn is not animated again.
            animateGraph = tag;
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    /**
     * set true for displaying the triangle selector. this has been set to true by default
     *
     * @param tag true to show the triangle selector
     */
    public void showTriangleSelector(final boolean tag) {
        try {
            // Applied on the next buildGraph only when real slices exist; the placeholder always
            // hides the pointer.
            triangleSelectorShown = tag;
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }
    //endregion

    /**
     * set the listener for clicks on the inner circle of the pie chart
     *
     * @param callback inner circle click listener
     */
    public void setPieChartInnerCircleClickCallback(final PieChartClickListener callback) {
        try {
            innerCircleClickCallback = callback;
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }
}
