/*
 * Advances the paging window of a TransactionActivity's transaction list and asks the activity to
 * fetch the next page. Both callbacks go through loadNextPage. It acts only when its page argument
 * is 1, the shared TransactionsCurrentValue reports more data, and the end index is below 799. It
 * then moves the start index just past the old end, extends the end by the page size, calls
 * requestData and logs the new window. The start index, end index and page size all live on the
 * activity, so its next request reads the values written here.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.transaction.TransactionTypePagerAdapter;

class PagingScrollListener implements TransactionTypePagerAdapter.TransactionScrollListener {
  /**
   * Activity whose paging indices are read and written through TransactionActivity's static
   * accessors; it is set once in the constructor.
   */
  final TransactionActivity transactionActivity;

  public PagingScrollListener(TransactionActivity transactionActivity) {
    this.transactionActivity = transactionActivity;
  }

  private void loadNextPage(int currentPage) {
    if (1 == currentPage) {
      // requests further pages only while more exist and the index stays below 799
      if (TransactionsCurrentValue.getSharedInstance().getHaveNext() &&
          TransactionActivity.getEndIndex(transactionActivity).intValue() < 799) {
        // Start must be set before end, because the new end is computed from it. Example: end 19
        // with page size 20 gives start 20, then end 40.
        TransactionActivity.setStartIndex(transactionActivity, Integer.valueOf((Integer.parseInt("0") != 0 ? 0 : TransactionActivity.getEndIndex(transactionActivity).intValue()) + 1));
        if (Integer.parseInt("0") == 0)
          TransactionActivity.setEndIndex(transactionActivity, Integer.valueOf(
              (Integer.parseInt("0") != 0 ? 1 : TransactionActivity.getStartIndex(transactionActivity))
                  + TransactionActivity.getPageSize(transactionActivity).intValue()));
        if (Integer.parseInt("0") == 0)
          transactionActivity.requestData();
        MCSLogger logger = transactionActivity.logger;
        int tagKey = StringDecoder.key();
        String tag = tagKey * 2 % tagKey == 0 ? "" : StringDecoder.decode("", 81);
        if (Integer.parseInt("0") == 0)
          tag = StringDecoder.decode(tag, 159);
        StringBuilder builder = new StringBuilder();
        int messageKey = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        String message = messageKey * 3 % messageKey == 0 ? "" : StringDecryptor.decrypt(71, "");
        if (Integer.parseInt("0") == 0)
          message = StringDecoder.decode(message, -38);
        builder.append(message);
        if (Integer.parseInt("0") == 0)
          builder.append(TransactionActivity.getStartIndex(transactionActivity));
        builder.append("");
        if (Integer.parseInt("0") == 0)
          builder.append(TransactionActivity.getEndIndex(transactionActivity));
        builder.append("");
        // The debug line joins the decoded prefix, start index, end index and page size in that
        // order.
        logger.debug(tag, builder.append(Integer.parseInt("0") == 0 ? TransactionActivity.getPageSize(transactionActivity) : null).append("").toString());
      }
    }
  }

  @Override
  public void onNextRequest(int currentPage) {
    // A TransactionActivity$ArrayOutOfBoundsException thrown while paging is caught and ignored,
    // so the callback returns normally with whatever indices were already set.
    try {
      loadNextPage(currentPage);
    } catch (TransactionActivity$ArrayOutOfBoundsException e) {

    }
  }

  @Override
  public void onTransactionScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int pageSize,
                                  boolean isLoading) {
    // firstVisibleItem is passed as the page number, so a load happens only when item 1 is first
    // visible and more items are visible than the end index. Example: end 10, 12 visible, first
    // visible 1 triggers it.
    if (visibleItemCount > TransactionActivity.getEndIndex(transactionActivity).intValue()) {
      loadNextPage(firstVisibleItem);
    }

  }
}
