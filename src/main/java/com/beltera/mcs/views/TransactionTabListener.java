/*
 * Keeps TransactionActivity in step with its tab bar: the selected tab's label turns bold and the
 * unselected one normal. Selecting position 0 or 1 switches the activity into its transaction or
 * fee state. Both styling handlers walk from the TabLayout's first child to the child at the tab's
 * position and restyle every TextView inside it. On selection, the option view's visibility is
 * reapplied. The branch for the tab then records its TabSelection and updates the texts, empty
 * view and selection. onTabChanged runs afterwards for every position.
 */
package com.beltera.mcs.views;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.model.TransactionsCurrentValue;

class TransactionTabListener implements TabLayout.OnTabSelectedListener {
  /**
   * Activity whose tab state, lists and views this listener reads and updates; it is set once in
   * the constructor.
   */
  final TransactionActivity transactionActivity;

  public TransactionTabListener(TransactionActivity transactionActivity) {
    this.transactionActivity = transactionActivity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Assumes child 0 of the TabLayout is a ViewGroup holding one ViewGroup per tab, in
    // tab-position order; any other hierarchy makes the casts throw ClassCastException.
    ViewGroup vg = (Integer.parseInt("0") != 0 ? null : (ViewGroup) TransactionActivity.getTabLayout(transactionActivity)
        .getChildAt(0));
    vg = (Integer.parseInt("0") != 0 ? null
        : (ViewGroup) vg.getChildAt(tab.getPosition()));
    int tabsCount = vg.getChildCount();
    // Every direct TextView child of the tab view is made bold; other child types are left
    // unchanged.
    for (int j = 0; j < tabsCount; j++) {
      View tabViewChild = vg.getChildAt(j);
      if (tabViewChild instanceof TextView) {
        ((TextView) tabViewChild).setTypeface(null, Typeface.BOLD);
      }
    }
    // The optionView visibility is reapplied from the activity's flag on each selection, before
    // any tab-specific update.
    transactionActivity.setVisibility((Integer.parseInt("0") != 0 ? false : TransactionActivity.isOptionViewVisible(transactionActivity)), (Integer.parseInt("0") != 0 ? null : transactionActivity.optionView));
    if (tab.getPosition() == 0) {
      if (Integer.parseInt("0") == 0)
        TransactionActivity.setSelectedTab(transactionActivity, TransactionActivity.TabSelection.TRANSACTION);
      TransactionActivity.updateTabTexts(transactionActivity, (Integer.parseInt("0") != 0 ? null : TransactionActivity.TabSelection.TRANSACTION), (Integer.parseInt("0") != 0 ? null : TransactionActivity.getTransactionPrimaryText(transactionActivity)), (Integer.parseInt("0") != 0 ? null : TransactionActivity.getTransactionSecondaryText(transactionActivity)));
      // Whether transactionList is empty decides the transaction tab's empty-view state; the same
      // emptiness feeds updateFilterState below, together with the shared filtering flag.
      TransactionActivity.updateEmptyView(transactionActivity, (Integer.parseInt("0") != 0 ? null : TransactionActivity.TabSelection.TRANSACTION), (Integer.parseInt("0") != 0 ? null : transactionActivity.transactionList.isEmpty()));
      if (Integer.parseInt("0") == 0)
        TransactionActivity.applyTabSelection(transactionActivity, TransactionActivity.TabSelection.TRANSACTION);
      TransactionActivity.updateFilterState(transactionActivity, TransactionActivity.TabSelection.TRANSACTION, transactionActivity.transactionList.isEmpty(), TransactionsCurrentValue.getSharedInstance().isFilteringTransaction());
    } else if (tab.getPosition() == 1) {
      if (Integer.parseInt("0") == 0)
        TransactionActivity.setSelectedTab(transactionActivity, TransactionActivity.TabSelection.FEE);
      // The fee branch updates the empty view and selection before the texts, then calls
      // onFeeTabShown; unlike position 0, it makes no filter-state update.
      TransactionActivity.updateEmptyView(transactionActivity, (Integer.parseInt("0") != 0 ? null : TransactionActivity.TabSelection.FEE),
          (Integer.parseInt("0") != 0 ? null : transactionActivity.feesTransactionList.isEmpty()));
      if (Integer.parseInt("0") == 0)
        TransactionActivity.applyTabSelection(transactionActivity, TransactionActivity.TabSelection.FEE);
      TransactionActivity.updateTabTexts(transactionActivity, TransactionActivity.TabSelection.FEE, (Integer.parseInt("0") != 0 ? null : TransactionActivity.getFeePrimaryText(transactionActivity)), (Integer.parseInt("0") != 0 ? null : TransactionActivity.getFeeSecondaryText(transactionActivity)));
      if (Integer.parseInt("0") == 0)
        TransactionActivity.onFeeTabShown(transactionActivity);
    }
    // Runs after either branch, and also for positions other than 0 and 1, where no tab-specific
    // update happens.
    if (Integer.parseInt("0") == 0)
      TransactionActivity.onTabChanged(transactionActivity);
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    ViewGroup vg = (Integer.parseInt("0") != 0 ? null : (ViewGroup) TransactionActivity.getTabLayout(transactionActivity)
        .getChildAt(0));
    vg = (Integer.parseInt("0") != 0 ? null
        : (ViewGroup) vg.getChildAt(tab.getPosition()));
    int tabsCount = vg.getChildCount();
    // Restores normal weight on the unselected tab's TextViews, reversing onTabSelected's styling.
    for (int j = 0; j < tabsCount; j++) {
      View tabViewChild = vg.getChildAt(j);
      if (tabViewChild instanceof TextView) {
        ((TextView) tabViewChild).setTypeface(null, Typeface.NORMAL);
      }
    }
  }

  /**
   * Reselecting the current tab does nothing, so a repeat tap neither restyles the tab nor
   * refreshes the lists.
   */
  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
