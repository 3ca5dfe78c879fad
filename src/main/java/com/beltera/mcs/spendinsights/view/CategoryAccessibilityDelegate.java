/*
 * Builds the spoken text for one month's radio button in a spending trend chart, and attaches it
 * to the accessibility node each time the framework initializes node info. Everything the delegate
 * uses is fixed at construction: the owning fragment, the button, the selected month index, the
 * label, the trend data, this button's insight and two amounts. The text takes one of three
 * shapes: checked and matching the selected month, checked for another month, or unchecked. Each
 * shape joins the label, the insight's one-based position or the alternate amount, text from
 * StringDecoder, and an amount or the fragment's total spend label.
 */
package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RadioButton;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;

import java.util.List;

class CategoryAccessibilityDelegate extends View.AccessibilityDelegate {

    final MySpendCategoryFragment outerFragment;
    final RadioButton button;
    /**
     * Compared with the month number of the MonthlyInsight held as the button's tag to choose
     * between the two checked phrasings.
     */
    final int monthIndex;
    final String label;
    final TrendGraphData trendData;
    /**
     * Located in the trend data's monthly insight list by indexOf; the one-based result is spoken,
     * so an insight missing from the list is read as 0.
     */
    final MonthlyInsight insight;
    /**
     * value ends the phrase for a matching checked button and for an unchecked one; altValue is
     * used only in the checked phrasing for a different month.
     */
    final int value;
    final int altValue;

    public CategoryAccessibilityDelegate(MySpendCategoryFragment outerFragment,
                                         RadioButton button,
                                         int monthIndex,
                                         String label,
                                         TrendGraphData trendData,
                                         MonthlyInsight insight,
                                         int tValue, int dValue) {
        this.outerFragment = outerFragment;
        this.button = button;
        this.monthIndex = monthIndex;
        this.label = label;
        this.trendData = trendData;
        this.insight = insight;
        this.value = tValue;
        this.altValue = dValue;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // The base class fills the default node fields first; this method then overwrites
        // selection, clickability and text.
        super.onInitializeAccessibilityNodeInfo(host, info);
        Integer.parseInt("0");
        boolean checked = this.button.isChecked();
        int labelStep = 9;
        int separatorStep = 8;
        MySpendCategoryFragment fragment = null;
        List<MonthlyInsight> insights = null;
        String check = "0";
        int suffixStep = 10;
        int number = 1;
        String contentDescription;
        if (checked) {
            // Replaced below by host.isSelected(), which is the value the node keeps.
            info.setSelected(true);
            CategoryAccessibilityDelegate delegate;
            int month;
            // Integer.parseInt of "0" yields 0, so this test and the ones like it go the same way
            // on every call; here month becomes monthIndex and delegate becomes this.
            if (Integer.parseInt("0") != 0) {
                delegate = null;
                month = 1;
            } else {
                // The button's tag must be a MonthlyInsight: any other type makes the cast below
                // throw ClassCastException, and a null tag a NullPointerException.
                month = this.monthIndex;
                delegate = this;
            }
            // The button's month matches the selected month index
            if (month == ((MonthlyInsight) delegate.button.getTag()).getMonthNumber()) {
                // Example: label "Groceries", insight third in the list and value 150 give
                // "Groceries 3", then the StringDecoder text, then "150".
                StringBuilder contentBuilder = new StringBuilder();
                int step;
                String stepCheck;
                if (Integer.parseInt("0") != 0) {
                    step = 12;
                    stepCheck = "0";
                } else {
                    contentBuilder.append(this.label);
                    step = 15;
                    stepCheck = "0";
                }
                // step is 15 here, so a single space separates the label from the position.
                if (step != 0) {
                    contentBuilder.append(" ");
                    stepCheck = "0";
                    step = 0;
                } else {
                    step += 11;
                }
                int nextStep;
                if (Integer.parseInt(stepCheck) != 0) {
                    nextStep = step + 10;
                    check = stepCheck;
                } else {
                    // The list is fetched only on this path, and the indexOf below relies on it
                    // being set.
                    insights = this.trendData.getMonthlyInsights();
                    nextStep = step + 8;
                }
                int position;
                int lastStep;
                if (nextStep != 0) {
                    // indexOf matches with equals and returns the first match, or -1 when there is
                    // none.
                    position = insights.indexOf(this.insight);
                    check = "0";
                    lastStep = 0;
                } else {
                    lastStep = nextStep + 9;
                    position = 1;
                }
                if (Integer.parseInt(check) == 0) {
                    contentBuilder.append(position + 1);
                }
                int key;
                int factor;
                int divisor;
                // key comes from StringDecoder.split() and divisor equals key, so key times 4
                // leaves remainder 0 for a nonzero key whose product does not overflow, and
                // decoded starts empty; a zero key makes the modulo throw ArithmeticException.
                if (lastStep + 15 != 0) {
                    key = StringDecoder.split();
                    factor = 4;
                    divisor = key;
                } else {
                    key = 1;
                    divisor = 1;
                    factor = 1;
                }
                String decoded;
                if (key * factor % divisor == 0) {
                    decoded = "";
                } else {
                    decoded = StringDecoder.split("", 51);
                }
                if (Integer.parseInt("0") == 0) {
                    // The text returned for 30 is spoken between the position and the amount.
                    decoded = StringDecoder.split(decoded, 30);
                    separatorStep = 10;
                }
                if (separatorStep != 0) {
                    contentBuilder.append(decoded);
                    // number changes from its initial 1 to value here, so value is the amount that
                    // closes the phrase.
                    number = this.value;
                }
                contentDescription = contentBuilder.append(number).toString();
            } else {
                // Label, alternate value and the total spend label's text
                StringBuilder contentBuilder = new StringBuilder();
                int parsed = Integer.parseInt("0");
                int factor = 3;
                if (parsed != 0) {
                    check = "0";
                } else {
                    contentBuilder.append(this.label);
                    // labelStep is set to 3 so that the next test appends the space.
                    labelStep = 3;
                }
                int step;
                if (labelStep != 0) {
                    contentBuilder.append(" ");
                    check = "0";
                    step = 0;
                } else {
                    step = labelStep + 10;
                }
                int nextStep;
                if (Integer.parseInt(check) != 0) {
                    nextStep = step + 10;
                } else {
                    // altValue, not value, follows the label on this path.
                    contentBuilder.append(this.altValue);
                    nextStep = step + 8;
                }
                int divisor;
                if (nextStep != 0) {
                    // number takes the StringDecoder key; with factor 3 the remainder is zero for
                    // a nonzero key that does not overflow, so the 665 lookup starts from an empty
                    // string.
                    number = StringDecoder.split();
                    divisor = number;
                } else {
                    divisor = 1;
                    factor = 1;
                }
                String decoded;
                if (number * factor % divisor != 0) {
                    decoded = StringDecoder.split("", 66);
                } else {
                    decoded = "";
                }
                if (Integer.parseInt("0") != 0) {
                    suffixStep = 6;
                } else {
                    decoded = StringDecoder.split(decoded, 665);
                }
                if (suffixStep != 0) {
                    contentBuilder.append(decoded);
                    // fragment stays null unless this assignment runs, and getTotalSpendLabel is
                    // called with it; the label's current text ends the phrase, for example
                    // "Groceries 40", the decoded text, then the total shown on screen.
                    fragment = this.outerFragment;
                }
                contentDescription = contentBuilder.append((Object) MySpendCategoryFragment.getTotalSpendLabel(fragment).getText()).toString();
            }
        } else {
            // The button is not checked
            StringBuilder contentBuilder = new StringBuilder();
            String stepCheck;
            if (Integer.parseInt("0") != 0) {
                labelStep = 7;
                stepCheck = "0";
            } else {
                contentBuilder.append(this.label);
                stepCheck = "0";
            }
            int step;
            if (labelStep != 0) {
                // labelStep is still 9, so the insight list is fetched; when no insight matches,
                // the position appended below is 0.
                insights = this.trendData.getMonthlyInsights();
                stepCheck = "0";
                step = 0;
            } else {
                step = labelStep + 8;
            }
            int nextStep;
            int position;
            if (Integer.parseInt(stepCheck) != 0) {
                nextStep = step + 15;
                position = 1;
                check = stepCheck;
            } else {
                // No space is appended between the label and the position on this path.
                position = insights.indexOf(this.insight);
                nextStep = step + 10;
            }
            if (nextStep != 0) {
                contentBuilder.append(position + 1);
                check = "0";
            }
            int factor;
            int divisor;
            if (Integer.parseInt(check) != 0) {
                factor = 1;
                divisor = 1;
            } else {
                // As above, factor 2 times a nonzero key leaves no remainder, so the 41 lookup
                // receives an empty string.
                number = StringDecoder.split();
                factor = 2;
                divisor = number;
            }
            String decoded;
            if (number * factor % divisor == 0) {
                decoded = "";
            } else {
                decoded = StringDecoder.split("", 103);
            }
            // Result: label, one-based position, the 41 text, then value; the second insight with
            // value 150 gives "Groceries2", the decoded text, then "150".
            contentDescription = contentBuilder.append(Integer.parseInt("0") == 0 ? StringDecoder.split(decoded, 41) : decoded).append(this.value)
                    .toString();
        }
        // The node is reported as not clickable, and its selected flag mirrors the host view,
        // replacing the true set earlier for a checked button.
        info.setClickable(false);
        if (Integer.parseInt("0") == 0) {
            info.setSelected(host.isSelected());
        }
        // The composed phrase is handed to accessibility services through setText.
        info.setText(contentDescription);
    }
}
