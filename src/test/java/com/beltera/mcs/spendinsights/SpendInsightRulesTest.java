package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.spendinsights.view.NegativeSpendManager;
import com.beltera.mcs.utils.OnDotAppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SpendInsightRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static MonthlyInsight month(int number, int year, float serverTotal) {
        MonthlyInsight month = new MonthlyInsight();
        month.setMonthNumber(number);
        month.setYear(year);
        month.setMonth("M" + number);
        month.setInsights(new Insights());
        month.getInsights().setTotalSpend(serverTotal);
        return month;
    }

    @Test
    public void theTrendRunsOldestMonthFirstAndWithoutInsightsShowsTheLastSixMonthsWithoutSpend() {
        AggregatedInsights insights = new AggregatedInsights();
        insights.setMonthlyInsights(Arrays.asList(month(1, 2026, -20f), month(12, 2025, -35.5f), month(11, 2025, 0f)));
        TrendGraphData trend = MySpendUtility.createTrendGraphData(insights);
        assertEquals(Arrays.asList("M11", "M12", "M1"), trend.getXAxisLabelValues());
        assertEquals(Arrays.asList(0f, 35.5f, 20f), trend.getYAxisGraphValues());
        assertEquals(35.5f, trend.getHighestTotalSpend(), 0f);

        TrendGraphData empty = MySpendUtility.createTrendGraphData((AggregatedInsights) null);
        assertTrue(empty.isDefaultValue());
        assertEquals(6, empty.getMonthlyInsights().size());
        Calendar now = Calendar.getInstance();
        MonthlyInsight last = empty.getMonthlyInsights().get(5);
        assertEquals(now.get(Calendar.MONTH) + 1, last.getMonthNumber());
        assertEquals(now.get(Calendar.YEAR), last.getYear().intValue());
        now.add(Calendar.MONTH, -5);
        assertEquals(now.get(Calendar.MONTH) + 1, empty.getMonthlyInsights().get(0).getMonthNumber());
        assertEquals(0f, empty.getHighestTotalSpend(), 0f);
    }

    @Test
    public void theCategoryGroupsListTheLargestSpendFirstAndEqualSpendsByName() {
        Map<MySpendTransactionHeader, List<OndotTransaction>> groups = new HashMap<>();
        for (Object[] group : new Object[][]{{"GAS", "Gas", 30.0}, {"FOOD", "food", 42.1}, {"BOOK", "Books", 30.0}}) {
            MySpendTransactionHeader header = new MySpendTransactionHeader();
            header.setMerchantCode((String) group[0]);
            header.setMerchantName((String) group[1]);
            header.setTotalSpend((Double) group[2]);
            groups.put(header, new ArrayList<>());
        }
        // as the category page orders them: by name, then by spend
        Map<MySpendTransactionHeader, List<OndotTransaction>> ordered =
                MySpendUtility.sortTransactionHeaderByTotalSpend(MySpendUtility.sortTransactionHeaderByName(true, groups));
        List<String> codes = new ArrayList<>();
        for (MySpendTransactionHeader header : ordered.keySet()) {
            codes.add(header.getMerchantCode());
        }
        assertEquals(Arrays.asList("FOOD", "BOOK", "GAS"), codes);
    }

    @Test
    public void aMonthWithMoreCreditsThanSpendShowsTheNoteAndTheCreditColour() {
        TextView note = new TextView(app);
        NegativeSpendManager manager = new NegativeSpendManager(note);
        // the server counts spend as negative amounts
        manager.updateInfo(app, NegativeSpendManager.SpendType.WHEN, month(3, 2026, -12f), "");
        assertEquals(View.GONE, note.getVisibility());
        manager.updateInfo(app, NegativeSpendManager.SpendType.WHEN, month(3, 2026, 12f), "");
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals(app.getString(R.string.negative_spend_when_info, "M3"), note.getText().toString());

        TextView total = new TextView(app);
        MySpendUtility.setTotalSpendColorWithPositive(total, month(3, 2026, 12f).getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
        assertEquals(ContextCompat.getColor(app, R.color.transaction_detail_positive_amount_color), total.getCurrentTextColor());
        MySpendUtility.setTotalSpendColorWithPositive(total, 12.0, R.color.spend_insight_common_label_color);
        assertEquals(ContextCompat.getColor(app, R.color.spend_insight_common_label_color), total.getCurrentTextColor());
    }

    @Test
    public void amountsShowTheCurrencySymbolWhetherTheCardGivesTheSymbolOrItsCode() {
        assertEquals("$42.10", OnDotAppUtils.getAmount(app, 42.1, "$"));
        assertEquals("$1,042.10", OnDotAppUtils.getAmount(app, 1042.1, "USD"));
        assertEquals("-$5.00", OnDotAppUtils.getAmount(app, -5, "$"));
    }
}
