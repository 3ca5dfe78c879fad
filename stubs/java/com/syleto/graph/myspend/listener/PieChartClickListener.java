// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// Told of taps on the pie chart's inner circle, outside the pie and on a slice.
package com.syleto.graph.myspend.listener;

public interface PieChartClickListener {
    void onInnerCircleClick();

    void onOuterClick();

    void onSliceClick();
}
