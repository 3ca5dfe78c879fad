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

import d9.a_2;

import e9.f_2;

import java.util.ArrayList;
import java.util.List;

import w8.g_2;
import w8.h_2;

import x8.b_2;
import x8.c_2;
import x8.k_2;

import y8.e_2;

public class TrendMySpendGraphBuilder implements OnChartValueSelectedListener {

    private Context context;

    private TrendGraphData graphData;

    private BarChart barChart;

    /**
     * x positions start at 0, so -1 matches no bar until one is selected.
     */
    private float selectedX = -1;

    private boolean animated;

    /**
     * Boxed so that null means the colour was never set. buildGraph skips any axis colour still
     * null.
     */
    private Integer activeBGColor, activeTextColor, inActiveBGColor, inActiveTextColor, textColor,
            gradientStartColor, gradientEndColor, gradientNegativeStartColor, gradientNegativeEndColor;

    private TrendGraphValueSelectionCallback callback;

    private String currencySymbol;

    public TrendMySpendGraphBuilder(Context context) {
        this.context = context;
    }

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
     * Needs setTrendGraph and setTrendGraphData first. The y values, monthly insights and x labels
     * are read by the same index, so the insight and label lists must be at least as long as the y
     * values.
     */
    public TrendMySpendGraphBuilder buildGraph() {

        List<k_2> mBarEntries = new ArrayList<>();
        List<MonthlyInsight> transactionInsightValues = graphData.getMonthlyInsights();
        for (int i = 0; i < graphData.getYAxisGraphValues().size(); i++) {

            k_2 mBarEntry = new c_2(i, graphData.getYAxisGraphValues().get(i), transactionInsightValues
                    .get(i), transactionInsightValues.get(i).isFutureMonth(), false,
                    new a_2(gradientStartColor, gradientEndColor));

            // A negative value is drawn as a positive bar of the same height, flagged true and
            // given the negative gradient, so -250 is plotted as 250. This keeps every bar above
            // the zero floor set in setYAxisConfig.
            if (graphData.getYAxisGraphValues().get(i) < 0) {
                mBarEntry = new c_2(i, graphData.getYAxisGraphValues().get(i) * -1f, transactionInsightValues
                        .get(i), transactionInsightValues.get(i).isFutureMonth(), true,
                        new a_2(gradientNegativeStartColor, gradientNegativeEndColor));
            }

            mBarEntries.add(mBarEntry);

            // With six or more values, the last entry and its label go to f_2. With fewer, the
            // entry and label before the last are used instead.
            if (i == graphData.getYAxisGraphValues().size() - 1 && graphData.getYAxisGraphValues().size() >= 6) {
                f_2.n(mBarEntry);
                f_2.o(graphData.getXAxisLabelValues().get(i));
            } else if (i == graphData.getYAxisGraphValues().size() - 1 && graphData.
                    getYAxisGraphValues().size() < 6) {
                if(mBarEntries.size() > (i-1)) {
                    f_2.n(mBarEntries.get(i - 1));
                }
                f_2.o(graphData.getXAxisLabelValues().get(i-1));
            }
        }

        x8.a_2 data;

        b_2 set = new b_2(mBarEntries, "");
        set.f0(false);
        set.X(false);
        set.n0(0);
        set.r0(0);
        set.q(new y8.c_2(2, currencySymbol, OnDotAppUtils.getLocaleBasedDecimalFormat(currencySymbol)));
        set.F(12f);
        // The gradient is used only when both ends are set. Otherwise the bars fall back to the
        // app text colour.
        if(gradientStartColor != null && gradientEndColor != null) {

            List<a_2> list = new ArrayList<>();
            list.add(new a_2(gradientStartColor, gradientEndColor));
            set.g0(list);
        }else {
            set.d0(y1.b_2.c(context, R.color.color_app_text));
        }
        List<b9.a_2> dataSets = new ArrayList<>();
        dataSets.add(set);
        data = new x8.a_2(dataSets);

        data.v(14f);
        data.x(0.62f);
        data.u(true);
        if (activeBGColor != null)
            barChart.getXAxis().W(activeBGColor);
        if (activeTextColor != null)
            barChart.getXAxis().X(activeTextColor);
        if(inActiveBGColor != null)
            barChart.getXAxis().Y(inActiveBGColor);
        if(inActiveTextColor != null)
            barChart.getXAxis().Z(inActiveTextColor);
        if(textColor != null)
            barChart.getXAxis().h(textColor);
        barChart.setData(data);
        // Setting the maximum equal to the minimum fixes the visible window width. It is six x
        // units, widened to 6.15 when there are more than six months.
        if(graphData.getMonthlyInsights().size() > 6) {
            barChart.setVisibleXRangeMaximum(6.15f);
            barChart.setVisibleXRangeMinimum(6.15f);
        }else{
            barChart.setVisibleXRangeMaximum(6.0f);
            barChart.setVisibleXRangeMinimum(6.0f);
        }

        barChart.W(graphData.getXAxisLabelValues().size());

        // The animation runs for 1000 ms, and only after setAnimation(true).
        if (animated)
            barChart.g(1000, u8.b_2.g);
        barChart.invalidate();
        return this;
    }

    /**
     * Returns null for a missing label, for a label shorter than three characters, or when no
     * label matches. It reads entry positions from the first data set, so buildGraph must have
     * run.
     */
    public MonthlyInsight getMonthlyInsight(String monthString) {
        MonthlyInsight monthlyInsight = null;
        if (monthString != null && monthString.length() >= 3) {
            int index = graphData.getXAxisLabelValues()
                    .indexOf(monthString.substring(0, monthString.length()));
            if (index > -1) {
                // The entry at a label's index belongs to that month because buildGraph adds
                // entries in label order.
                c_2 entry = (c_2) ((x8.a_2) barChart.getData()).h().get(0).s(index);
                monthlyInsight = (MonthlyInsight) entry.a();
            }
        }
        return monthlyInsight;
    }

    public void highlightMonth(String monthString) {
        if (monthString != null && monthString.length() >= 3) {
            int index = graphData.getXAxisLabelValues()
                    .indexOf(monthString.substring(0, monthString.length()));
            if (index > -1) {
                k_2 entry = ((x8.a_2)
                        barChart.getData()).h().get(0).s(index);
                f_2.n(entry);
                f_2.o(monthString.substring(0, monthString.length()));
                barChart.invalidate();
                // Records the highlighted x so that a later tap on the same bar is dropped in
                // onValueSelected.
                selectedX = f_2.k().f();
            }
        }
    }

    public TrendMySpendGraphBuilder setXAxisConfig() {

        g_2 xAxis = barChart.getXAxis();
        xAxis.a0(g_2.a_2.BOTTOM);
        xAxis.I(false);
        xAxis.H(true);
        xAxis.i(14f);
        xAxis.h(Color.GRAY);
        xAxis.J(1f);
        xAxis.O(new e_2() {
            @Override
            public String getFormattedValue(float value) {
                // The cast drops any fraction and the modulo keeps the index inside the label
                // list. With 12 labels, a value of 15 maps to label 3.
                return graphData.getXAxisLabelValues()
                        .get((int) value % graphData.getXAxisLabelValues().size());
            }
        });
        return this;
    }

    public TrendMySpendGraphBuilder setYAxisConfig() {
        h_2 left = barChart.getAxisLeft();
        left.I(false);
        // The axis runs from 0 up to the highest total spend. Bars are plotted as magnitudes, so
        // none fall below the floor.
        left.F(graphData.getHighestTotalSpend());
        left.G(0f);
        left.H(false);
        left.N(.5f);
        left.h(Color.GRAY);
        left.L(5, true);
        left.O(new y8.d_2(OnDotAppUtils.getLocaleBasedDecimalFormat("")));
        return this;
    }

    /**
     * Registers this builder as the selection listener. Bars are selected by tap only, since drag
     * highlighting is off.
     */
    public TrendMySpendGraphBuilder configTrendGraph() {

        barChart.setOnChartValueSelectedListener(this);
        barChart.setBackgroundColor(y1.b_2.c(context, R.color.color_app_background));
        barChart.setTouchEnabled(true);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        w8.b_2 l = barChart.getAxisRight();
        l.g(false);
        w8.b_2 r = barChart.getAxisLeft();
        r.g(false);
        g_2 xAxis = barChart.getXAxis();
        xAxis.g(true);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightPerDragEnabled(false);
        l = barChart.getLegend();
        l.g(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setBarRadius((int) f9.f_2.e(10f));
        barChart.setSelectedBarTextColor(y1.b_2.c(context, R.color.color_app_text),
                y1.b_2.c(context, R.color.transaction_detail_positive_amount_color));
        w8.b_2 description = barChart.getDescription();
        description.g(false);
        barChart.setMaxVisibleValueCount(12);
        barChart.setScaleEnabled(false);
        barChart.setDrawGridBackground(false);

        return this;
    }

    @Override
    public void onValueSelected(k_2 e, z8.c_2 h) {
        if (e == null) {
            return;
        }

        // A tap on the bar that is already selected is ignored, so the callback fires only when
        // the selection moves to another x.
        if (e.f() == selectedX) {
            return;
        }

        // The label comes from the formatter installed by setXAxisConfig.
        String xLabel= barChart.getXAxis().w().
                getFormattedValue(e.f());

        f_2.o(xLabel);
        f_2.n(e);

        MonthlyInsight monthlyInsight = (MonthlyInsight) e.a();
        // The callback must be set before the first tap, since it is called without a null check.
        callback.onGraphValueSelected(true, monthlyInsight);

        selectedX = e.f();
        barChart.z();
    }

    @Override
    public void onNothingSelected() {
    }
}
