// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The legend of a chart.
package chartcomponents;

public class ChartLegend extends ChartComponent {
}
