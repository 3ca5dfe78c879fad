package com.beltera.mcs.views;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.TransactionViewController;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.transaction.TransactionListDataParseTask;
import com.beltera.mcs.views.transaction.TransactionRepository;
import com.beltera.mcs.views.transaction.TransactionTypePagerAdapter;
import com.beltera.mcs.views.transaction.TransactionUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The transactions of the user's cards: a purchases tab (and a fees tab) with a page at a time
 * from the card server, stored by the sync and read back from the database. A transaction opens
 * its detail page; the options open the search.
 */
public class TransactionActivity extends BaseActivity implements TransactionListDataParseTask.OnTransactionListDataParseListener {

    public enum TabSelection {
        TRANSACTION, FEE
    }

    static final int PAGE_SIZE = 20;
    static final int TRANSACTIONS_LOADER = 1;
    /** The page of the list that a request asks for. */
    static final String KEY_START_INDEX = "startIndex";
    static final String KEY_END_INDEX = "endIndex";
    /** The transaction list's operation, as the transactions controller names it. */
    static final String TRANSACTION_LIST = StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() != 0
            ? "" : "`gwykxyourpS)26", 52);

    ArrayList<ListItem> transactionList = new ArrayList<>();
    ArrayList<ListItem> feesTransactionList = new ArrayList<>();
    View optionView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TransactionTypePagerAdapter pagerAdapter;
    private TextView emptyView;
    private Integer startIndex = 0;
    private Integer endIndex = PAGE_SIZE;
    private TabSelection selectedTab = TabSelection.TRANSACTION;

    /** A transaction's row. Two rows are the same when they show the same transaction. */
    public class TransactionItem extends RowItem {
        final OndotTransaction transaction;

        public TransactionItem(OndotTransaction transaction) {
            super(transaction.getTransMerchant(), TransactionActivity.this);
            this.transaction = transaction;
            clickable = true;
        }

        public OndotTransaction getTransaction() {
            return transaction;
        }

        @Override
        public View getView() {
            View row = getLayoutInflater().inflate(R.layout.row_transaction_item, null);
            ((TextView) row.findViewById(R.id.transaction_merchant)).setText(transaction.getTransMerchant());
            TransactionUtils.setTransactionAmount(TransactionActivity.this, row.findViewById(R.id.transaction_amount),
                    transaction.gettransAmount(), transaction.gettranCurrency());
            row.setOnClickListener(v -> openTransaction(this));
            return row;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof TransactionItem
                    && String.valueOf(transaction.getTransactionReferenceId()).equals(((TransactionItem) other).transaction.getTransactionReferenceId());
        }

        @Override
        public int hashCode() {
            return String.valueOf(transaction.getTransactionReferenceId()).hashCode();
        }
    }

    /** A date or status header of the list. */
    public class TransactionHeader extends RowItem {
        public TransactionHeader(String title, android.content.Context context) {
            super(title, context);
            header = true;
        }

        @Override
        public View getView() {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.textview_list_header, null);
            view.setText(title);
            return view;
        }
    }

    public class SeparatorItem extends RowItem {
        public SeparatorItem(android.content.Context context) {
            super(context);
            separator = true;
        }

        @Override
        public View getView() {
            return getLayoutInflater().inflate(R.layout.separator_list_views, null);
        }
    }

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_transactions, null));
        setTitleBar(true, true, false, getString(R.string.transactions));
        tabLayout = findViewById(R.id.transaction_tabs);
        viewPager = findViewById(R.id.transaction_pager);
        emptyView = findViewById(R.id.transaction_empty);
        optionView = findViewById(R.id.transaction_options);
        optionView.setOnClickListener(v -> startActivity(new Intent(this, TransactionSearchActivity.class)));
        pagerAdapter = new TransactionTypePagerAdapter(this, getResources().getBoolean(R.bool.app_transaction_feeTab_enabled),
                getSupportFragmentManager(), true);
        pagerAdapter.setScrollListener(new PagingScrollListener(this));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TransactionTabListener(this));
    }

    @Override
    public void requestData() {
        showLoadingDialog(this);
        if (controller == null) {
            controller = new TransactionViewController(this, this);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_START_INDEX, startIndex);
        params.put(KEY_END_INDEX, endIndex);
        controller.requestData(TRANSACTION_LIST, params);
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        super.onData(dataMap);
        LoaderManager.getInstance(this).restartLoader(TRANSACTIONS_LOADER, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, TransactionsProvider.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        new TransactionListDataParseTask(this, cursor, this).execute();
    }

    @Override
    public void onTransactionListItemsDataParsed(ArrayList<ListItem> items) {
        transactionList = items == null ? new ArrayList<>() : items;
        pagerAdapter.updateFragmentData(1, transactionList);
        updateEmptyView(this, selectedTab, transactionList.isEmpty());
    }

    void openTransaction(TransactionItem item) {
        ArrayList<OndotTransaction> transactions = new ArrayList<>();
        for (ListItem listItem : transactionList) {
            if (listItem instanceof TransactionItem) {
                transactions.add(((TransactionItem) listItem).transaction);
            }
        }
        TransactionRepository.get().setTransactionData(transactions, false);
        startActivity(new Intent(this, TransactionDetailActivity.class)
                .putExtra(TransactionDetailActivity.EXTRA_POSITION, transactions.indexOf(item.transaction)));
    }

    public void setVisibility(boolean visible, View view) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ---- the tabs and paging, as the tab and scroll listeners use them ----

    public static TabLayout getTabLayout(TransactionActivity activity) {
        return activity.tabLayout;
    }

    public static boolean isOptionViewVisible(TransactionActivity activity) {
        return activity.selectedTab == TabSelection.TRANSACTION;
    }

    public static void setSelectedTab(TransactionActivity activity, TabSelection tab) {
        activity.selectedTab = tab;
    }

    public static String getTransactionPrimaryText(TransactionActivity activity) {
        return activity.getString(R.string.app_transaction_purchases_option_text);
    }

    public static String getTransactionSecondaryText(TransactionActivity activity) {
        return activity.getString(R.string.app_transaction_purchases_empty_text);
    }

    public static String getFeePrimaryText(TransactionActivity activity) {
        return activity.getString(R.string.app_transaction_fee_option_text);
    }

    public static String getFeeSecondaryText(TransactionActivity activity) {
        return activity.getString(R.string.app_transaction_fee_empty_text);
    }

    /** Sets the tab's title and the text that shows when it has no transaction. */
    public static void updateTabTexts(TransactionActivity activity, TabSelection tab, String primaryText, String secondaryText) {
        TabLayout.Tab selected = activity.tabLayout.getTabAt(tab.ordinal());
        if (selected != null) {
            selected.setText(primaryText);
        }
        activity.emptyView.setText(secondaryText);
    }

    public static void updateEmptyView(TransactionActivity activity, TabSelection tab, boolean empty) {
        activity.emptyView.setVisibility(empty && tab == activity.selectedTab ? View.VISIBLE : View.GONE);
    }

    public static void applyTabSelection(TransactionActivity activity, TabSelection tab) {
        activity.viewPager.setCurrentItem(tab.ordinal());
    }

    /** The options (search) show on the purchases tab while it has transactions or a filter. */
    public static void updateFilterState(TransactionActivity activity, TabSelection tab, boolean empty, boolean filtering) {
        activity.setVisibility(tab == TabSelection.TRANSACTION && (!empty || filtering), activity.optionView);
    }

    public static void onFeeTabShown(TransactionActivity activity) {
        activity.pagerAdapter.updateFragmentData(2, activity.feesTransactionList);
    }

    public static void onTabChanged(TransactionActivity activity) {
        TransactionsCurrentValue.getSharedInstance().setIsFilterFee(activity.selectedTab == TabSelection.FEE);
    }

    public static Integer getStartIndex(TransactionActivity activity) {
        return activity.startIndex;
    }

    public static void setStartIndex(TransactionActivity activity, Integer index) {
        activity.startIndex = index;
    }

    public static Integer getEndIndex(TransactionActivity activity) {
        return activity.endIndex;
    }

    public static void setEndIndex(TransactionActivity activity, Integer index) {
        activity.endIndex = index;
    }

    public static Integer getPageSize(TransactionActivity activity) {
        return PAGE_SIZE;
    }
}
