/*
 * Supplies the tabs of a transactions screen: a purchases tab, plus a fee tab when the constructor
 * flag enables it, each tab a TransactionsListsFragment. Tab titles come from the resource id
 * array built by initTitles, and that array's length is the tab count. getItem builds each list
 * fragment from a 1-based tab number and the show-all flag. instantiateItem gives each fragment
 * the current scroll listener and records it by position, and updateFragmentData pushes new list
 * items into a recorded tab. A listener passed to setScrollListener reaches only the fragments
 * instantiated after that call.
 */
package com.beltera.mcs.views.transaction;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.views.BaseActivity;

import java.util.ArrayList;

public class TransactionTypePagerAdapter extends FragmentStatePagerAdapter {
    protected BaseViewController controller;
    ArrayList<TransactionsListsFragment> fragments;
    private boolean showAll;
    private int[] titleResIds;
    protected TransactionScrollListener transactionScrollListener;
    private final FragmentActivity context;
    private boolean feeTabEnabled;

    /**
     * Listener handed to every list fragment, which calls it back on scrolling and when it wants
     * the next page; VISIBLE_THRESHOLD is the shared constant 20.
     */
    public interface TransactionScrollListener {
        public static final int VISIBLE_THRESHOLD = 20;

        void onNextRequest(int i);

        void onTransactionScroll(int i, int i2, int i3, int i4, boolean z);
    }

    public TransactionTypePagerAdapter(FragmentActivity fragmentActivity, boolean z, FragmentManager fragmentManager, boolean z2) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen reaches the
        // resumed state.
        super(fragmentManager, 1);
        this.fragments = new ArrayList<>();
        // Single-tab default, replaced by initTitles at the end of the constructor.
        this.titleResIds = new int[]{R.string.app_transaction_purchases_option_text};
        this.context = fragmentActivity;
        this.feeTabEnabled = z;
        this.showAll = z2;
        this.fragments.clear();
        initTitles();
    }

    private void initTitles() {
        // With the fee tab, position 0 is purchases and position 1 is fee, so getCount returns 2;
        // without it, getCount returns 1.
        if (this.feeTabEnabled) {
            this.titleResIds = new int[]{R.string.app_transaction_purchases_option_text, R.string.app_transaction_fee_option_text};
        } else {
            this.titleResIds = new int[]{R.string.app_transaction_purchases_option_text};
        }
    }

    @Override
    public int getCount() {
        try {
            return this.titleResIds.length;
        } catch (TransactionTypePagerAdapter$ArrayOutOfBoundsException unused) {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int i) {
        boolean z;
        int i2;
        TransactionsListsFragment transactionsListsFragment;
        TransactionsListsFragment transactionsListsFragment2;
        // parseInt("0") is 0, so z takes showAll, i2 is 4 and i becomes 1-based: position 0 gives
        // tab number 1 and position 1 gives 2.
        if (Integer.parseInt("0") != 0) {
            z = true;
            transactionsListsFragment = null;
            i2 = 14;
        } else {
            z = this.showAll;
            i2 = 4;
            transactionsListsFragment = null;
            i += 1;
        }
        // i2 is 4, so a new fragment is built and given the current listener.
        if (i2 != 0) {
            transactionsListsFragment2 = TransactionsListsFragment.newInstance(i, z);
            transactionsListsFragment = transactionsListsFragment2;
            transactionsListsFragment2.setTransactionScrollListener(this.transactionScrollListener);
        } else {
            transactionsListsFragment2 = transactionsListsFragment;
        }
        return transactionsListsFragment2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Object item = super.instantiateItem(viewGroup, i);
        if (item instanceof TransactionsListsFragment) {
            // Every tab, made by getItem or restored from saved state (which has no scroll listener
            // yet), is stored at its 0-based position. updateFragmentData takes the 1-based number
            // and reads the list at i - 1.
            ((TransactionsListsFragment) item).setTransactionScrollListener(this.transactionScrollListener);
            putFragment(i, (TransactionsListsFragment) item);
        }
        return item;
    }

    /**
     * Pads the list with nulls so any position can be set. Example: with size 0 and position 1,
     * two nulls are added, then index 1 is set.
     */
    private void putFragment(int position, TransactionsListsFragment fragment) {
        while (this.fragments.size() <= position) {
            this.fragments.add(null);
        }
        this.fragments.set(position, fragment);
    }

    @Override
    public int getItemPosition(Object obj) {
        // -2 is POSITION_NONE, so each notifyDataSetChanged makes the pager drop and re-create
        // every page.
        return -2;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int i) {
        // i must be below titleResIds.length, or the array access throws.
        return (Integer.parseInt("0") != 0 ? null : this.context.getResources()).getString(this.titleResIds[i]);
    }

    public void setScrollListener(TransactionScrollListener transactionScrollListener) {
        try {
            this.transactionScrollListener = transactionScrollListener;
        } catch (TransactionTypePagerAdapter$ArrayOutOfBoundsException unused) {
        }
    }

    public void updateFragmentData(int i, ArrayList<BaseActivity.ListItem> arrayList) {
        // Example: tab 2 needs at least two recorded entries and reads index 1. A list that is too
        // short or a null slot skips the update without notice.
        if (this.fragments.size() >= i && this.fragments.get(i - 1) != null) {
            this.fragments.get(i - 1).updateFragmentData(arrayList);
        }
    }
}
