package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

/**
 * The note shown under a graph when the selected month's spend is negative (more came back to the
 * card than was spent): what it means on the category page, when it happened on the trend page.
 */
public class NegativeSpendManager {

    public enum SpendType {
        WHAT, WHEN
    }

    private final View infoView;

    public NegativeSpendManager(View infoView) {
        this.infoView = infoView;
    }

    public void updateInfo(Context context, SpendType type, MonthlyInsight insight, String cardId) {
        boolean negative = insight != null && insight.getInsights() != null && insight.getInsights().getTotalSpend() < 0;
        infoView.setVisibility(negative ? View.VISIBLE : View.GONE);
        if (negative) {
            ((TextView) infoView).setText(context.getString(type == SpendType.WHAT
                    ? R.string.negative_spend_what_info : R.string.negative_spend_when_info, insight.getMonth()));
        }
    }
}
