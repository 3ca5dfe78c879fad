/*
 * Composes the accessibility text for one month's radio button in the location cluster view, with
 * three cases: checked for the selected month, checked for another month, and unchecked.
 * Construction fixes the fragment, button, month index, label, trend data, insight and two
 * amounts, and onInitializeAccessibilityNodeInfo reads them each time the node is refreshed. Text
 * between the parts comes from StringDecoder, with StringDecryptor only on the nonzero-remainder
 * branches. The checked phrasing for another month ends with its decoded text and carries neither
 * value nor a total label.
 */
package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RadioButton;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.List;

class ClusterAccessibilityDelegate extends View.AccessibilityDelegate {

    final MySpendLocationClusterFragment outerFragment;
    final RadioButton button;
    final int monthIndex;
    final String label;
    final TrendGraphData trendData;
    final MonthlyInsight insight;
    final int value;
    final int altValue;

    public ClusterAccessibilityDelegate(MySpendLocationClusterFragment outerFragment,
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
        // delegate starts as this; the checked path reads the button tag through it and the
        // unchecked path reads value through it.
        ClusterAccessibilityDelegate delegate = this;
        super.onInitializeAccessibilityNodeInfo(host, info);
        Integer.parseInt("0");
        boolean checked = this.button.isChecked();
        int labelStep = 7;
        int separatorStep = 11;
        int multiplier = 3;
        List<MonthlyInsight> insights = null;
        String check = "0";
        int number = 1;
        String contentDescription;
        if (checked) {
            // Replaced below by host.isSelected(), which is the value the node keeps.
            info.setSelected(true);
            int month;
            // Integer.parseInt of "0" yields 0, so month takes monthIndex and delegate stays this;
            // the other tests of this kind also go the same way on every call.
            if (Integer.parseInt("0") != 0) {
                delegate = null;
                month = 1;
            } else {
                month = this.monthIndex;
            }
            // The tag is cast to MonthlyInsight: a tag of another type throws ClassCastException,
            // and a null tag NullPointerException.
            int monthNumber = ((MonthlyInsight) delegate.button.getTag()).getMonthNumber();
            // factor is used only on the checked path for another month, as the multiplier of the
            // StringDecoder key.
            int factor = 5;
            // The button's month matches the selected month index
            if (month == monthNumber) {
                StringBuilder contentBuilder = new StringBuilder();
                int step;
                String stepCheck;
                if (Integer.parseInt("0") != 0) {
                    step = 14;
                    stepCheck = "0";
                } else {
                    contentBuilder.append(this.label);
                    step = 4;
                    stepCheck = "0";
                }
                int nextStep;
                // step is 4, so a space is appended and nextStep is reset to 0 before 5 is added.
                if (step != 0) {
                    contentBuilder.append(" ");
                    stepCheck = "0";
                    nextStep = 0;
                } else {
                    nextStep = step + 10;
                }
                if (Integer.parseInt(stepCheck) != 0) {
                    nextStep += 15;
                    check = stepCheck;
                } else {
                    insights = this.trendData.getMonthlyInsights();
                    nextStep += 5;
                }
                int position;
                if (nextStep != 0) {
                    // indexOf returns the first equal insight's index, or -1 if there is none, so
                    // a missing insight is spoken as position 0.
                    position = insights.indexOf(this.insight);
                    check = "0";
                    nextStep = 0;
                } else {
                    nextStep += 15;
                    position = 1;
                }
                if (Integer.parseInt(check) == 0) {
                    contentBuilder.append(position + 1);
                }
                int key;
                int keyFactor;
                int divisor;
                // nextStep is 0 here, so the sum is 4 and the key comes from
                // StringDecoder.split(); key times 3 modulo key is 0 for a nonzero key that does
                // not overflow, which leaves decoded empty.
                if (nextStep + 4 != 0) {
                    key = StringDecoder.split();
                    keyFactor = 3;
                    divisor = key;
                } else {
                    key = 1;
                    divisor = 1;
                    keyFactor = 1;
                }
                String decoded;
                if (key * keyFactor % divisor == 0) {
                    decoded = "";
                } else {
                    decoded = StringDecryptor.equals(74, "");
                }
                if (Integer.parseInt("0") == 0) {
                    // The 151 text sits between the position and value; label "Downtown", second
                    // insight and value 80 give "Downtown 2", the decoded text, then "80".
                    decoded = StringDecoder.split(decoded, 151);
                    separatorStep = 15;
                }
                if (separatorStep != 0) {
                    contentBuilder.append(decoded);
                    // number becomes value only here, and it is the amount that closes the phrase.
                    number = this.value;
                }
                contentDescription = contentBuilder.append(number).toString();
            } else {
                // Label followed by the alternate value
                StringBuilder contentBuilder = new StringBuilder();
                // labelStep keeps its initial 7, so the next test appends a space.
                if (Integer.parseInt("0") != 0) {
                    labelStep = 13;
                    check = "0";
                } else {
                    contentBuilder.append(this.label);
                }
                int step;
                if (labelStep != 0) {
                    contentBuilder.append(" ");
                    check = "0";
                    step = 0;
                } else {
                    step = labelStep + 10;
                }
                if (Integer.parseInt(check) != 0) {
                    step += 6;
                } else {
                    // altValue follows the label, and step becomes 15, so the key is fetched next.
                    contentBuilder.append(this.altValue);
                    step += 15;
                }
                int divisor;
                if (step != 0) {
                    number = StringDecoder.split();
                    divisor = number;
                } else {
                    divisor = 1;
                    factor = 1;
                }
                String decoded;
                // With factor 5, a nonzero key leaves remainder 0, so decoded is empty before the
                // 138 lookup.
                if (number * factor % divisor != 0) {
                    decoded = StringDecryptor.equals(106, "");
                } else {
                    decoded = "";
                }
                // No amount or total label follows: the phrase ends with the decoded text, for
                // example "Downtown 40" and then that text.
                contentDescription = contentBuilder.append(Integer.parseInt("0") == 0 ? StringDecoder.split(decoded, 138) : decoded).toString();
            }
        } else {
            // The button is not checked
            StringBuilder contentBuilder = new StringBuilder();
            int step;
            String stepCheck;
            if (Integer.parseInt("0") != 0) {
                step = 12;
                stepCheck = "0";
            } else {
                // No space is appended between the label and the position on this path.
                contentBuilder.append(this.label);
                step = 10;
                stepCheck = "0";
            }
            List<MonthlyInsight> monthlyInsights;
            int nextStep;
            // step is 10, so the insight list is fetched and nextStep starts at 0, then becomes 4,
            // which lets the position be appended.
            if (step != 0) {
                monthlyInsights = this.trendData.getMonthlyInsights();
                stepCheck = "0";
                nextStep = 0;
            } else {
                nextStep = step + 10;
                monthlyInsights = null;
            }
            int position;
            if (Integer.parseInt(stepCheck) != 0) {
                nextStep += 9;
                position = 1;
                check = stepCheck;
            } else {
                position = monthlyInsights.indexOf(this.insight);
                nextStep += 4;
            }
            if (nextStep != 0) {
                contentBuilder.append(position + 1);
                check = "0";
            }
            int divisor;
            if (Integer.parseInt(check) != 0) {
                multiplier = 1;
                divisor = 1;
            } else {
                // multiplier stays 3, so a nonzero key leaves no remainder and the 377 lookup
                // starts from an empty string.
                number = StringDecoder.split();
                divisor = number;
            }
            String decoded;
            if (number * multiplier % divisor == 0) {
                decoded = "";
            } else {
                decoded = StringDecoder.split("", 7);
            }
            if (Integer.parseInt("0") == 0) {
                decoded = StringDecoder.split(decoded, 377);
                separatorStep = 9;
            }
            if (separatorStep != 0) {
                contentBuilder.append(decoded);
            } else {
                delegate = null;
            }
            // delegate is still this here, so value closes the phrase after the decoded text.
            contentDescription = contentBuilder.append(delegate.value).toString();
        }
        // The node is reported as not clickable, and selection mirrors the host view, replacing
        // the true set for a checked button.
        info.setClickable(false);
        if (Integer.parseInt("0") == 0) {
            info.setSelected(host.isSelected());
        }
        info.setText(contentDescription);
    }
}
