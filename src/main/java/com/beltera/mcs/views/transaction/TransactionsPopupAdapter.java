/*
 * Adapts a list of strings to the rows of a popup list. It inflates the given row layout and
 * reuses recycled rows through a view holder kept in each row's tag. Each row shows its string, in
 * the remove colour when the string equals the localized remove label and in the normal text
 * colour otherwise. Count and items come straight from the list passed in, and every id is 0.
 */
package com.beltera.mcs.views.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltera.mcs.R;

import java.util.List;

import androidx.core.content.ContextCompat;

public class TransactionsPopupAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    private int layoutResId;

    /**
     * Caches the row's text view so recycled rows need no findViewById.
     */
    public static class PopupViewHolder {
        TextView textView;
    }

    @Override
    public Object getItem(int i) {
        try {
            return getItemText(i);
        } catch (TransactionsPopupAdapter$IOException unused) {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0L;
    }

    public String getItemText(int i) {
        try {
            return this.items.get(i);
        } catch (TransactionsPopupAdapter$IOException unused) {
            return null;
        }
    }

    public TransactionsPopupAdapter(Context context, List<String> list, int i) {
        this.context = context;
        this.items = list;
        this.layoutResId = i;
    }

    @Override
    public int getCount() {
        try {
            return this.items.size();
        } catch (TransactionsPopupAdapter$IOException unused) {
            return 0;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PopupViewHolder popupViewHolder;
        // No recycled row is given: a new one is inflated with attachToRoot false, so the list
        // adds it itself, and it is tagged with a new holder.
        if (view == null) {
            popupViewHolder = new PopupViewHolder();
            String str = "0";
            View view2 = null;
            // parseInt("0") is 0, so both the inflation and the text view lookup run.
            if (Integer.parseInt("0") != 0) {
                view2 = null;
            } else {
                view2 = LayoutInflater.from(this.context).inflate(this.layoutResId, viewGroup, false);
            }
            if (Integer.parseInt(str) == 0) {
                popupViewHolder.textView = view2.findViewById(R.id.listItemText);
            }
            view2.setTag(popupViewHolder);
            view = view2;
        } else {
            // A recycled row must carry the holder tag set in the branch above.
            popupViewHolder = (PopupViewHolder) view.getTag();
        }
        // The colour is set on every call, not only at inflation, because a recycled row may still
        // carry the remove colour from an earlier item.
        if ((Integer.parseInt("0") != 0 ? null : this.items.get(i)).equals(this.context.getString(R.string.remove_tag))) {
            popupViewHolder.textView.setTextColor(ContextCompat.getColor(this.context, R.color.transaction_detail_positive_remove_color));
        } else {
            popupViewHolder.textView.setTextColor(ContextCompat.getColor(this.context, R.color.color_app_text));
        }
        // parseInt("0") is 0, so the text is always this row's string.
        popupViewHolder.textView.setText(Integer.parseInt("0") == 0 ? this.items.get(i) : null);
        return view;
    }
}
