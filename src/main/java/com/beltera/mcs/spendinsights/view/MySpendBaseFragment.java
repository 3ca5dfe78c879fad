package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.transaction.TransactionRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the spend insights: the card (or all cards) whose insights it shows comes from its
 * host, and it lists the transactions behind the graph in groups; a tapped transaction opens its
 * details.
 */
public abstract class MySpendBaseFragment extends Fragment implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, TransactionDetailLoaderCallback {

    /** The transaction list of the category page. */
    protected ExpandableListView transactionListView;
    /** The transaction list of the trend page. */
    protected ExpandableListView categoryTransactionList;
    protected MySpendTransactionListAdaptor transactionAdapter;
    protected List<String> transactionIds;
    protected List<String> selectedTransactionIds;
    protected TextView noLatestTransactionLabel;
    protected final MCSLogger logger = new MCSLogger();

    /**
     * The host's card selection with the insights: all cards when isAggregated, else the selected card.
     */
    public abstract void onCardSelected(boolean isAggregated, OndotCard selectedCard, List<OndotCard> cards,
                                        List<PerCardInsight> perCardInsights, AggregatedInsights aggregatedInsights);

    protected Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }

    /** The group rows draw their own expand arrow. */
    protected void initListView() {
        transactionListView.setGroupIndicator(null);
    }

    protected void initTransactionList() {
        categoryTransactionList.setGroupIndicator(null);
    }

    /** Shows the list, or the no-transactions label when the list has no groups. */
    protected void refreshTransactionList() {
        ExpandableListView list = transactionListView != null ? transactionListView : categoryTransactionList;
        boolean empty = transactionAdapter.getGroupCount() == 0;
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        noLatestTransactionLabel.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Opens the tapped transaction's details, paging through the loaded transactions of its group. */
    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        List<OndotTransaction> transactions = new ArrayList<>();
        for (int i = 0; i < transactionAdapter.getChildrenCount(groupPosition); i++) {
            OndotTransaction transaction = (OndotTransaction) transactionAdapter.getChild(groupPosition, i);
            if (!transaction.getShimmerEnable()) {
                transactions.add(transaction);
            }
        }
        int position = transactions.indexOf(transactionAdapter.getChild(groupPosition, childPosition));
        if (position < 0) {
            return false;
        }
        TransactionRepository.get().setTransactionData(transactions, false);
        startActivity(new Intent(getActivity(), TransactionDetailActivity.class).putExtra(TransactionDetailActivity.EXTRA_POSITION, position));
        return true;
    }
}
