package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.database.DBProvider;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.views.BaseActivity;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The spend insights: the category page (0) and the trend page (1) of the insights that the card
 * server sends for the user's cards. The transactions behind a selected month are read from the
 * SDK's database by the insight manager, one loader per page, and cached per month and card.
 */
public class MySpendActivity extends BaseActivity implements MySpendDatabaseCallback, CategoryGraphValueSelectionCallback,
        TrendGraphValueSelectionCallback, MCSApiResponseListener {

    static final int CATEGORY_TRANSACTIONS_LOADER = 101;
    static final int CARDS_LOADER = 103;
    static final int TREND_TRANSACTIONS_LOADER = 104;

    public boolean isFirstTimeAfterLoginForShimmer;
    private MySpendViewPager viewPager;
    private final InsightManager insightManager = new InsightManager();
    private final Map<String, List<OndotTransaction>> transactionCache = new HashMap<>();
    private final List<OndotCard> cards = new ArrayList<>();
    private List<PerCardInsight> perCardInsights;
    private AggregatedInsights aggregatedInsights;
    private boolean insightsReceived;
    private MySpendBaseFragment categoryCardSelectionCallback;
    private MySpendBaseFragment trendCardSelectionCallback;
    private TransactionDetailLoaderCallback categoryTransactionLoaderCallback;
    private TransactionDetailLoaderCallback trendTransactionLoaderCallback;

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.activity_my_spend, null));
        setTitleBar(true, true, false, getString(R.string.my_spend_title));
        viewPager = findViewById(R.id.my_spend_pager);
        List<Fragment> pages = Arrays.asList(new MySpendCategoryFragment().getInstance(false, null, this, false),
                new MySpendTrendFragment().getInstance(null, this, false));
        List<String> titles = Arrays.asList(getString(R.string.my_spend_category_tab), getString(R.string.my_spend_trend_tab));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.my_spend_tabs)).setupWithViewPager(viewPager);
        // a page shows the insights once its views are there
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, @NonNull View view, Bundle state) {
                if (fragment == categoryCardSelectionCallback || fragment == trendCardSelectionCallback) {
                    showInsights((MySpendBaseFragment) fragment);
                }
            }
        }, false);
        insightManager.registerLoaderManager(CARDS_LOADER, this, this);
    }

    @Override
    public void requestData() {
        MCSApiHandler.getSharedInstance().request(CbesApiConstants.CBES_GET_SPEND_INSIGHTS,
                CbesApiConstants.CBES_GET_SPEND_INSIGHTS_MODULE, this, this, null, false);
    }

    @Override
    protected void onDestroy() {
        insightManager.stopAllTasks();
        super.onDestroy();
    }

    public MySpendViewPager getViewPager() {
        return viewPager;
    }

    /** @return the card's row of the cards table as the spend pages use it */
    public static OndotCard getOndotCard(Cursor cursor, Context context) {
        OndotCard card = new OndotCard();
        card.setcardId(cursor.getString(cursor.getColumnIndexOrThrow(DBProvider.CARD_REFERENCE_ID)));
        return card;
    }

    public List<OndotTransaction> getCacheTransactionList(int month, String cardId) {
        return transactionCache.get(month + cardId);
    }

    public void setCacheTransactionList(int month, String cardId, List<OndotTransaction> transactions) {
        transactionCache.put(month + cardId, transactions);
    }

    public void setCardSelectionCallBackForCategory(MySpendBaseFragment callback) {
        categoryCardSelectionCallback = callback;
    }

    public void setCardSelectionCallBackForTrend(MySpendBaseFragment callback) {
        trendCardSelectionCallback = callback;
    }

    public void setCategoryTransactionLoaderCallBack(TransactionDetailLoaderCallback callback) {
        categoryTransactionLoaderCallback = callback;
    }

    public void setTrendTransactionLoaderCallBack(TransactionDetailLoaderCallback callback) {
        trendTransactionLoaderCallback = callback;
    }

    // ---- the insights, for all cards together

    @Override
    public void onResponse(Map<String, Object> response) {
        SpendInsightResponse reply = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .convertValue(response, SpendInsightResponse.class);
        if (reply.getResponseDataList() != null && !reply.getResponseDataList().isEmpty()) {
            SpendInsightsResponseDataList data = reply.getResponseDataList().get(0);
            perCardInsights = data.getPerCardInsights();
            aggregatedInsights = data.getAggregatedInsights();
        }
        insightsReceived = true;
        showInsights();
    }

    /** Without insights the pages show months without spend. */
    @Override
    public void onError(int errorCode, String operation) {
        insightsReceived = true;
        showInsights();
    }

    @Override
    public void onOperationComplete(String operation) {
    }

    private void showInsights() {
        showInsights(categoryCardSelectionCallback);
        showInsights(trendCardSelectionCallback);
    }

    private void showInsights(MySpendBaseFragment page) {
        if (insightsReceived && page != null && page.getView() != null) {
            page.onCardSelected(true, null, cards, perCardInsights, aggregatedInsights);
        }
    }

    // ---- the transactions behind a month

    @Override
    public void onCategoryGraphValueSelected(MerchantTypeInsight insight) {
    }

    @Override
    public void onCategoryGraphMonthValueSelected(boolean load, MonthlyInsight insight) {
        if (load) {
            loadTransactions(CATEGORY_TRANSACTIONS_LOADER, insight);
        }
    }

    @Override
    public void onGraphValueSelected(boolean load, MonthlyInsight insight) {
        if (load) {
            loadTransactions(TREND_TRANSACTIONS_LOADER, insight);
        }
    }

    @Override
    public void requestTrendTransactionData(MonthlyInsight insight) {
        loadTransactions(TREND_TRANSACTIONS_LOADER, insight);
    }

    private void loadTransactions(int loaderId, MonthlyInsight insight) {
        if (insight != null && insight.getInsights() != null) {
            insightManager.setSelectedTransactionIds(loaderId, insight.getInsights().getTransactionIds(),
                    insight.getMonthNumber(), "", this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDatabaseDataCollected(int type, Object result, int month, String cardId) {
        if (type == CARDS_LOADER) {
            cards.clear();
            if (result != null) {
                cards.addAll((List<OndotCard>) result);
            }
            showInsights();
        } else if (type == CATEGORY_TRANSACTIONS_LOADER && categoryTransactionLoaderCallback != null) {
            categoryTransactionLoaderCallback.onTransactionDataReceived((List<OndotTransaction>) result, month, cardId);
        } else if (type == TREND_TRANSACTIONS_LOADER && trendTransactionLoaderCallback != null) {
            trendTransactionLoaderCallback.onTransactionDataReceived((List<OndotTransaction>) result, month, cardId);
        }
    }
}
