package com.beltera.mcs.spendinsights.interfaces;

/**
 * Asks the implementer to animate a graph, given whether the month is valid.
 */
public interface GraphAnimationUpdate {
    void animateGraph(boolean isMonthValid);
}
