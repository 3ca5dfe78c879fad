package com.beltera.mcs.spendinsights.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the spend-insight screens show, worked out from the insights and transactions: the graphs'
 * data, the months, amounts, colours and logos, and the order of the transaction groups.
 */
public final class MySpendUtility {

    /** The months that the trend shows when there are no insights. */
    static final int DEFAULT_MONTH_COUNT = 6;

    /** One colour per merchant type, told apart in the pie and the list. */
    private static final int[] CATEGORY_COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA,
            0xFFE53935, 0xFF00ACC1, 0xFF6D4C41, 0xFFFDD835};

    private MySpendUtility() {
    }

    // ---- graphs

    /** @return the month's merchant types, named and coloured, the largest spend first */
    public static List<MerchantTypeInsight> createCategoryGraphData(Context context, MonthlyInsight monthlyInsight) {
        List<MerchantTypeInsight> data = new ArrayList<>();
        String groupId = context.getString(R.string.app_default_group_id);
        for (MerchantTypeInsight insight : monthlyInsight.getMerchantTypeInsights()) {
            Object name = AssetsSingleton.getSharedInstance().getAssetsForCategory(context, AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL,
                    AssetsCategoryConstants.ASSET_MERCHANT_TYPE, groupId).get(insight.getTypeCode());
            insight.setMerchantName(name == null ? insight.getTypeCode() : name.toString());
            insight.setMerchantColor(getColorForMerchantCode(context, insight.getTypeCode()));
            insight.setMerchantSecondaryColor(ColorUtils.blendARGB(insight.getMerchantColor(), Color.WHITE, 0.4f));
            data.add(insight);
        }
        Collections.sort(data, (first, second) -> Float.compare(spendOf(second), spendOf(first)));
        return data;
    }

    private static float spendOf(MerchantTypeInsight insight) {
        return insight.getInsights() == null ? 0 : insight.getInsights().getTotalSpend();
    }

    public static TrendGraphData createTrendGraphData(AggregatedInsights aggregatedInsights) {
        return createTrendGraphData(aggregatedInsights == null ? null : aggregatedInsights.getMonthlyInsights());
    }

    /** @return the trend of the card whose reference id is given */
    public static TrendGraphData createTrendGraphData(int cardReferenceId, List<PerCardInsight> perCardInsights) {
        if (perCardInsights != null) {
            for (PerCardInsight insight : perCardInsights) {
                if (insight.getCardReferenceId() == cardReferenceId) {
                    return createTrendGraphData(insight.getMonthlyInsights());
                }
            }
        }
        return createTrendGraphData((List<MonthlyInsight>) null);
    }

    /**
     * @return the months oldest first with their spend; without insights, the last months up to this
     * one as placeholders without spend
     */
    static TrendGraphData createTrendGraphData(List<MonthlyInsight> monthlyInsights) {
        List<MonthlyInsight> months = new ArrayList<>();
        boolean defaultValue = monthlyInsights == null || monthlyInsights.isEmpty();
        if (defaultValue) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 1 - DEFAULT_MONTH_COUNT);
            for (int i = 0; i < DEFAULT_MONTH_COUNT; i++) {
                MonthlyInsight month = new MonthlyInsight();
                month.setMonthNumber(calendar.get(Calendar.MONTH) + 1);
                month.setYear(calendar.get(Calendar.YEAR));
                month.setMonth(getMonthNameFromMonthNum(month.getMonthNumber()));
                month.setInsights(new Insights());
                month.setDefaultValue(true);
                months.add(month);
                calendar.add(Calendar.MONTH, 1);
            }
        } else {
            months.addAll(monthlyInsights);
            Collections.sort(months, Comparator.comparingInt((MonthlyInsight month) -> month.getYear() == null ? 0 : month.getYear())
                    .thenComparingInt(MonthlyInsight::getMonthNumber));
        }
        List<Float> spends = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        float highest = 0;
        for (MonthlyInsight month : months) {
            float spend = month.getInsights() == null ? 0 : month.getInsights().getTotalSpend();
            spends.add(spend);
            labels.add(month.getMonth());
            highest = Math.max(highest, Math.abs(spend));
        }
        return new TrendGraphData(months, spends, labels, highest, defaultValue);
    }

    // ---- months

    /** @return the month's short name in the device's language, 1 being January */
    public static String getMonthNameFromMonthNum(int month) {
        return new DateFormatSymbols(Locale.getDefault()).getShortMonths()[month - 1];
    }

    /** @return the month, 1 being January, in the date pattern */
    public static String getMonthNameFromMonthNum(int month, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public static Drawable getMonthLogo(Context context, int month) {
        return ContextCompat.getDrawable(context, R.drawable.calendar_right_drwable);
    }

    // ---- amounts and labels

    public static SpannableString getFormattedSpendString(String amount) {
        return new SpannableString(amount == null ? "" : amount);
    }

    /** Colours a spend with the given colour, and money that came back (a negative spend) as a credit. */
    public static void setTotalSpendColorWithPositive(TextView textView, double totalSpend, int spendColorId) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(),
                totalSpend < 0 ? R.color.transaction_detail_positive_amount_color : spendColorId));
    }

    public static String getNumberOfTransactions(int count, Context context) {
        return context.getResources().getQuantityString(R.plurals.my_spend_transaction_count, count, count);
    }

    /** @return the FI's text for the transaction's status, or nothing when it has none */
    public static String getAlertTypeText(Context context, String status, String groupId) {
        Object text = AssetsSingleton.getSharedInstance().getAssetsForCategory(context, AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL,
                AssetsCategoryConstants.ASSET_TRANSACTION_STATUS_TYPE, groupId).get(status);
        return text == null ? "" : text.toString();
    }

    public static String getCrdNoLastFour(String cardNumber, Context context) {
        return OnDotAppUtils.getDisplayCrdNo(cardNumber, 4);
    }

    public static int getIntFromString(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static Drawable getMerchantLogo(Context context, String merchantType) {
        return OnDotAppUtils.getMerchantLogo(context, merchantType, null);
    }

    public static int getColorForMerchantCode(Context context, String merchantCode) {
        if (merchantCode == null) {
            return ContextCompat.getColor(context, R.color.LighterGray);
        }
        return CATEGORY_COLORS[Math.floorMod(merchantCode.hashCode(), CATEGORY_COLORS.length)];
    }

    // ---- screen

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getDeviceWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    // ---- order of the transaction groups and transactions

    public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortTransactionHeaderByName(boolean ascending,
            Map<MySpendTransactionHeader, List<OndotTransaction>> map) {
        Comparator<MySpendTransactionHeader> byName = Comparator.comparing(
                (MySpendTransactionHeader header) -> header.getMerchantName() == null ? "" : header.getMerchantName(), String.CASE_INSENSITIVE_ORDER);
        return sorted(map, ascending ? byName : byName.reversed());
    }

    /** @return the groups with the largest spend first; groups of equal spend keep their order */
    public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortTransactionHeaderByTotalSpend(
            Map<MySpendTransactionHeader, List<OndotTransaction>> map) {
        return sorted(map, (first, second) -> Double.compare(second.getTotalSpend(), first.getTotalSpend()));
    }

    private static Map<MySpendTransactionHeader, List<OndotTransaction>> sorted(Map<MySpendTransactionHeader, List<OndotTransaction>> map,
                                                                             Comparator<MySpendTransactionHeader> order) {
        List<MySpendTransactionHeader> headers = new ArrayList<>(map.keySet());
        headers.sort(order);
        Map<MySpendTransactionHeader, List<OndotTransaction>> sorted = new LinkedHashMap<>();
        for (MySpendTransactionHeader header : headers) {
            sorted.put(header, map.get(header));
        }
        return sorted;
    }

    /** Puts the latest transaction first. */
    public static void sortTransactionsByDate(List<OndotTransaction> transactions) {
        transactions.sort((first, second) -> Long.compare(second.getTransDate(), first.getTransDate()));
    }
}
