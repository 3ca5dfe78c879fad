// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// Told when a chart value is selected, or the selection is cleared.
package com.syleto.graph.myspend.listener;

import chartdata.ChartEntry;
import charthighlight.SelectionHighlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(ChartEntry entry, SelectionHighlight highlight);

    void onNothingSelected();
}
