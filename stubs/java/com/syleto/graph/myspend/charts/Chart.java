// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The base of the chart views: the data, the selection listener, the description and legend, and
// the highlighted value.
package com.syleto.graph.myspend.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syleto.graph.myspend.listener.OnChartValueSelectedListener;

import chartcomponents.ChartComponent;
import chartcomponents.ChartLegend;
import chartdata.ChartData;
import chartdata.ChartEntry;
import charthighlight.SelectionHighlight;

public abstract class Chart<D extends ChartData<?>> extends View {
    protected D data;
    protected SelectionHighlight highlighted;
    private OnChartValueSelectedListener selectionListener;
    private final ChartComponent description = new ChartComponent();
    private final ChartLegend legend = new ChartLegend();
    private boolean highlightPerTapEnabled = true;
    private boolean touchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public D getData() {
        return data;
    }

    public void clearValues() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void clearHighlights() {
        highlighted = null;
        invalidate();
    }

    /** @return true when the chart has an entry that can be highlighted */
    public boolean hasValuesToHighlight() {
        return data != null && data.getDataSetCount() > 0 && data.getDataSetByIndex(0).getEntryCount() > 0;
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(new SelectionHighlight(x, dataSetIndex), true);
    }

    /** Highlights the entry at the highlight's x, or clears the highlight where there is none. */
    public void highlightValue(SelectionHighlight highlight, boolean callListener) {
        ChartEntry entry = highlight == null || data == null ? null : data.getEntry(highlight.getX(), highlight.getDataSetIndex());
        highlighted = entry == null ? null : highlight;
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public ChartComponent getDescription() {
        return description;
    }

    public ChartLegend getLegend() {
        return legend;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }
}
