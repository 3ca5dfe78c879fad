package com.beltera.mcs.views.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltera.mcs.views.BaseActivity;

import java.util.ArrayList;

/**
 * One tab of the transaction list: the rows its activity parsed. Scrolling to the end asks the
 * scroll listener for the next page.
 */
public class TransactionsListsFragment extends Fragment {

    static final String ARG_TAB = "tab";
    static final String ARG_SHOW_ALL = "showAll";

    private final ArrayList<BaseActivity.ListItem> items = new ArrayList<>();
    private final RowsAdapter adapter = new RowsAdapter();
    private TransactionTypePagerAdapter.TransactionScrollListener scrollListener;

    public static TransactionsListsFragment newInstance(int tab, boolean showAll) {
        TransactionsListsFragment fragment = new TransactionsListsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB, tab);
        args.putBoolean(ARG_SHOW_ALL, showAll);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTransactionScrollListener(TransactionTypePagerAdapter.TransactionScrollListener listener) {
        scrollListener = listener;
    }

    public void updateFragmentData(ArrayList<BaseActivity.ListItem> rows) {
        items.clear();
        if (rows != null) {
            items.addAll(rows);
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (scrollListener == null || total == 0) {
                    return;
                }
                scrollListener.onTransactionScroll(first, visible, total,
                        TransactionTypePagerAdapter.TransactionScrollListener.VISIBLE_THRESHOLD, false);
                if (first + visible >= total) {
                    scrollListener.onNextRequest(requireArguments().getInt(ARG_TAB));
                }
            }
        });
        return list;
    }

    private class RowsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return ((BaseActivity.RowItem) items.get(position)).getView();
        }
    }
}
