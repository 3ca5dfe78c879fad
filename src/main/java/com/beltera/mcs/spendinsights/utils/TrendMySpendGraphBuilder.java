/*
 * Configures a custom bar chart to show monthly spend and passes taps on bars to a selection
 * callback. Callers chain setters to store the chart, data, colours, currency symbol and callback,
 * then run the axis and chart config methods and buildGraph. buildGraph turns each monthly value
 * into a bar entry, marks one bar as selected through the static BarSelection state, and fixes and
 * scrolls the visible window. Selection is shared by buildGraph, highlightMonth and
 * onValueSelected through BarSelection and the selectedX field. Most methods read barChart or
 * graphData, so setTrendGraph and setTrendGraphData must run first.
 */
package com.beltera.mcs.spendinsights.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.syleto.graph.myspend.charts.BarChart;
import com.syleto.graph.myspend.listener.OnChartValueSelectedListener;
import com.beltera.mcs.R;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.utils.OnDotAppUtils;

import androidx.core.content.ContextCompat;

import chartanimation.Easing;
import chartcomponents.AxisBase;
import chartcomponents.ChartComponent;
import chartcomponents.XAxis;
import chartdata.BarData;
import chartdata.BarDataSet;
import chartdata.BarEntry;
import chartdata.ChartEntry;
import chartformatter.CurrencyValueFormatter;
import chartformatter.DecimalValueFormatter;
import chartformatter.ValueFormatter;
import charthighlight.SelectionHighlight;
import chartmodel.GradientColorPair;
import chartrenderer.BarSelection;

import java.util.ArrayList;
import java.util.List;

import utils.Utils;

/**
 * Becomes the chart's value-selected listener once configTrendGraph registers it.
 */
public class TrendMySpendGraphBuilder implements OnChartValueSelectedListener {

    private Context context;

    private TrendGraphData graphData;

    private BarChart barChart;

    /**
     * Holds the x of the bar last chosen through highlightMonth or onValueSelected. Entries take x
     * values from 0 upward, so the starting value of -1 matches no bar and the first tap on a bar
     * gets through.
     */
    private float selectedX = -1;

    private boolean animated;

    /**
     * These are boxed so that null means "not set". buildGraph pushes only the axis colours that
     * were set, and uses the set-wide gradient only when both of its ends are non-null.
     */
    private Integer activeBGColor, activeTextColor, inActiveBGColor, inActiveTextColor, textColor,
            gradientStartColor, gradientEndColor, gradientNegativeStartColor, gradientNegativeEndColor;

    private TrendGraphValueSelectionCallback callback;

    private String currencySymbol;

    public TrendMySpendGraphBuilder(Context context) {
        this.context = context;
    }

    /**
     * Software layering is switched on before the chart is stored, so it covers all later drawing.
     */
    public TrendMySpendGraphBuilder setTrendGraph(BarChart barChart) {
        barChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.barChart = barChart;
        return this;
    }

    public TrendMySpendGraphBuilder setTrendGraphData(TrendGraphData trendGraphData) {
        try {
            graphData = trendGraphData;
        } catch (NullPointerException e) {

        }
        return this;
    }

    public TrendMySpendGraphBuilder setAnimation(boolean animation) {
        try {
            this.animated = animation;
        } catch (NullPointerException e) {

        }
        return this;
    }

    public TrendMySpendGraphBuilder setActiveBGColor(int color) {
        try {
            activeBGColor = color;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    public TrendMySpendGraphBuilder setActiveTextColor(int color) {
        try {
            activeTextColor = color;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    public TrendMySpendGraphBuilder setInActiveTextColor(int color) {
        try {
            inActiveTextColor = color;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    public TrendMySpendGraphBuilder setInActiveBGColor(int color) {
        try {
            inActiveBGColor = color;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    public TrendMySpendGraphBuilder setTextColor(int color) {
        try {
            textColor = color;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    public TrendMySpendGraphBuilder setGradientColor(int startColor, int endColor) {
        try {
            gradientStartColor = startColor;
            gradientEndColor = endColor;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    public TrendMySpendGraphBuilder setGradientNegativeColor(int startColor, int endColor) {
        try {
            gradientNegativeStartColor = startColor;
            gradientNegativeEndColor = endColor;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    public TrendMySpendGraphBuilder setTrendGraphCallback(TrendGraphValueSelectionCallback callback) {
        try {
            this.callback = callback;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    public TrendMySpendGraphBuilder setCurrencySymbol(String currencySymbol) {
        try {
            this.currencySymbol = currencySymbol;
        } catch (NullPointerException e) {
            return null;
        }
        return this;
    }

    /**
     * The x labels and monthly insights must have at least as many items as there are y values,
     * because entry i reads index i of all three lists.
     */
    public TrendMySpendGraphBuilder buildGraph() {

        List<ChartEntry> mBarEntries = new ArrayList<>();
        List<MonthlyInsight> transactionInsightValues = graphData.getMonthlyInsights();
        for (int i = 0; i < graphData.getYAxisGraphValues().size(); i++) {

            ChartEntry mBarEntry = new BarEntry(i, graphData.getYAxisGraphValues().get(i), transactionInsightValues
                    .get(i), transactionInsightValues.get(i).isFutureMonth(), false,
                    new GradientColorPair(gradientStartColor, gradientEndColor));

            // A negative value becomes a bar of its magnitude, flagged true and given the negative
            // gradient. For example, -40 is drawn as a bar of height 40.
            if (graphData.getYAxisGraphValues().get(i) < 0) {
                mBarEntry = new BarEntry(i, graphData.getYAxisGraphValues().get(i) * -1f, transactionInsightValues
                        .get(i), transactionInsightValues.get(i).isFutureMonth(), true,
                        new GradientColorPair(gradientNegativeStartColor, gradientNegativeEndColor));
            }

            mBarEntries.add(mBarEntry);

            // With six or more values, the last entry and its label are the selected bar. With fewer, the
            // entry and label before the last are used instead, or the only ones when there is one value.
            if (i == graphData.getYAxisGraphValues().size() - 1 && graphData.getYAxisGraphValues().size() >= 6) {
                BarSelection.setEntry(mBarEntry);
                BarSelection.setLabel(graphData.getXAxisLabelValues().get(i));
            } else if (i == graphData.getYAxisGraphValues().size() - 1 && graphData.
                    getYAxisGraphValues().size() < 6) {
                // After the add, mBarEntries holds i+1 entries. With 4 values, the last pass (i=3)
                // selects entry 2 and label 2. With 1 value, Math.max keeps the index at 0.
                if(mBarEntries.size() > (i-1)) {
                    BarSelection.setEntry(mBarEntries.get(Math.max(i - 1, 0)));
                }
                BarSelection.setLabel(graphData.getXAxisLabelValues().get(Math.max(i - 1, 0)));
            }
        }

        BarData data;

        BarDataSet set = new BarDataSet(mBarEntries, "");
        set.setDrawIcons(false);
        set.setDrawValues(false);
        set.setHighlightAlpha(0);
        set.setBarBorderWidth(0);
        set.setValueFormatter(new CurrencyValueFormatter(2, currencySymbol, OnDotAppUtils.getLocaleBasedDecimalFormat(currencySymbol)));
        set.setValueTextSize(12f);
        // This gradient applies to the whole set. Each entry still carries its own positive or
        // negative pair. Without a gradient, bars take the app text colour.
        if(gradientStartColor != null && gradientEndColor != null) {

            List<GradientColorPair> list = new ArrayList<>();
            list.add(new GradientColorPair(gradientStartColor, gradientEndColor));
            set.setGradientColors(list);
        }else {
            set.setColor(ContextCompat.getColor(context, R.color.color_app_text));
        }
        List<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        data = new BarData(dataSets);

        data.setValueTextSize(14f);
        data.setBarWidth(0.62f);
        data.setHighlightEnabled(true);
        // A text colour set here overrides the gray that setXAxisConfig applies, provided
        // buildGraph runs after it.
        if (activeBGColor != null)
            barChart.getXAxis().setActiveBackgroundColor(activeBGColor);
        if (activeTextColor != null)
            barChart.getXAxis().setActiveTextColor(activeTextColor);
        if(inActiveBGColor != null)
            barChart.getXAxis().setInactiveBackgroundColor(inActiveBGColor);
        if(inActiveTextColor != null)
            barChart.getXAxis().setInactiveTextColor(inActiveTextColor);
        if(textColor != null)
            barChart.getXAxis().setTextColor(textColor);
        barChart.setData(data);
        // Equal minimum and maximum fix the window's width. Past six months, the width of 6.15 x
        // units leaves a little room around the six bars in view. Otherwise the width is exactly
        // 6.
        if(graphData.getMonthlyInsights().size() > 6) {
            barChart.setVisibleXRangeMaximum(6.15f);
            barChart.setVisibleXRangeMinimum(6.15f);
        }else{
            barChart.setVisibleXRangeMaximum(6.0f);
            barChart.setVisibleXRangeMinimum(6.0f);
        }

        // An x equal to the label count lies just past the last bar, whose x is count-1. This
        // moves the view toward the newest months.
        barChart.moveViewToX(graphData.getXAxisLabelValues().size());

        // Bars grow upward over 1000 ms, and only when setAnimation(true) was called.
        if (animated)
            barChart.animateY(1000, Easing.DEFAULT_EASING);
        barChart.invalidate();
        return this;
    }

    /**
     * The lookup needs an exact match with an x label, and it returns null for a null string, one
     * under three characters, or an unknown label. It reads the first data set, so buildGraph must
     * have run.
     */
    public MonthlyInsight getMonthlyInsight(String monthString) {
        MonthlyInsight monthlyInsight = null;
        if (monthString != null && monthString.length() >= 3) {
            int index = graphData.getXAxisLabelValues()
                    .indexOf(monthString.substring(0, monthString.length()));
            if (index > -1) {
                BarEntry entry = (BarEntry) ((BarData) barChart.getData()).getDataSets().get(0).getEntryForIndex(index);
                monthlyInsight = (MonthlyInsight) entry.getData();
            }
        }
        return monthlyInsight;
    }

    /**
     * This moves the shared selection without calling the callback. Recording selectedX means a
     * later tap on the same bar is ignored by onValueSelected.
     */
    public void highlightMonth(String monthString) {
        if (monthString != null && monthString.length() >= 3) {
            int index = graphData.getXAxisLabelValues()
                    .indexOf(monthString.substring(0, monthString.length()));
            if (index > -1) {
                ChartEntry entry = ((BarData)
                        barChart.getData()).getDataSets().get(0).getEntryForIndex(index);
                BarSelection.setEntry(entry);
                BarSelection.setLabel(monthString.substring(0, monthString.length()));
                barChart.invalidate();
                selectedX = BarSelection.getEntry().getX();
            }
        }
    }

    /**
     * Granularity 1 puts labels only at whole x values.
     */
    public TrendMySpendGraphBuilder setXAxisConfig() {

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(14f);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The formatter reads graphData each time a label is drawn. It maps x to a label
                // by index modulo the label count: with 12 labels, x=13 gives label 1.
                // onValueSelected also uses it to name the tapped bar.
                return graphData.getXAxisLabelValues()
                        .get((int) value % graphData.getXAxisLabelValues().size());
            }
        });
        return this;
    }

    /**
     * configTrendGraph disables this axis, so these settings do not appear as labels while it
     * stays off.
     */
    public TrendMySpendGraphBuilder setYAxisConfig() {
        AxisBase left = barChart.getAxisLeft();
        left.setDrawGridLines(false);
        left.setAxisMaximum(graphData.getHighestTotalSpend());
        // Negative spends are drawn as positive magnitudes, so a zero floor fits every bar. The
        // top is the highest total spend.
        left.setAxisMinimum(0f);
        left.setDrawAxisLine(false);
        left.setSpaceTop(.5f);
        left.setTextColor(Color.GRAY);
        // Passing true forces exactly five evenly spaced labels between 0 and the maximum.
        left.setLabelCount(5, true);
        left.setValueFormatter(new DecimalValueFormatter(OnDotAppUtils.getLocaleBasedDecimalFormat("")));
        return this;
    }

    /**
     * Taps select bars but drags do not, and zooming is off, so the fixed window set in buildGraph
     * is kept.
     */
    public TrendMySpendGraphBuilder configTrendGraph() {

        barChart.setOnChartValueSelectedListener(this);
        barChart.setBackgroundColor(ContextCompat.getColor(context, R.color.color_app_background));
        barChart.setTouchEnabled(true);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        ChartComponent l = barChart.getAxisRight();
        l.setEnabled(false);
        ChartComponent r = barChart.getAxisLeft();
        r.setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightPerDragEnabled(false);
        l = barChart.getLegend();
        l.setEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        // The bar corner radius is 10 dp, converted to pixels for the current screen density.
        barChart.setBarRadius((int) Utils.convertDpToPixel(10f));
        barChart.setSelectedBarTextColor(ContextCompat.getColor(context, R.color.color_app_text),
                ContextCompat.getColor(context, R.color.transaction_detail_positive_amount_color));
        ChartComponent description = barChart.getDescription();
        description.setEnabled(false);
        barChart.setMaxVisibleValueCount(12);
        barChart.setScaleEnabled(false);
        barChart.setDrawGridBackground(false);

        return this;
    }

    /**
     * A null entry is ignored, and so is a tap on the bar already selected, so the callback fires
     * once per change of bar.
     */
    @Override
    public void onValueSelected(ChartEntry e, SelectionHighlight h) {
        if (e == null) {
            return;
        }

        if (e.getX() == selectedX) {
            return;
        }

        // The label comes from the x-axis formatter, so setXAxisConfig must have run. For example,
        // a tap on x=3 with 12 labels gives label 3.
        String xLabel= barChart.getXAxis().getValueFormatter().
                getFormattedValue(e.getX());

        BarSelection.setLabel(xLabel);
        BarSelection.setEntry(e);

        MonthlyInsight monthlyInsight = (MonthlyInsight) e.getData();
        // The callback must have been set before the first tap on a new bar. It receives the
        // MonthlyInsight that buildGraph stored as the entry's data.
        callback.onGraphValueSelected(true, monthlyInsight);

        // The x is recorded before redrawing, so the guard above catches a repeat tap on this bar.
        selectedX = e.getX();
        barChart.invalidate();
    }

    /**
     * A tap that hits no bar leaves the current selection and selectedX as they were.
     */
    @Override
    public void onNothingSelected() {
    }
}
