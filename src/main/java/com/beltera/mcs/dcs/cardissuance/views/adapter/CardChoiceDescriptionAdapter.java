/*
 * Shows a list of strings as read-only bulleted rows. The strings live in this class's own items
 * field, not in the ArrayAdapter's list, so getCount and getView both read that field. setItems
 * swaps the field and redraws the list. Rows are reused through a RowHolder stored as the view
 * tag, and each bind clears clickability so the rows stay plain text.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.List;

public class CardChoiceDescriptionAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;

    private List<String> items;
    private int layoutResId;

    public CardChoiceDescriptionAdapter(@NonNull Context context, int layoutResId, List<String> items) {
        // No items are passed to super, so the ArrayAdapter's own list stays empty; every
        // overridden method reads items instead.
        super(context, layoutResId);
        int key = StringDecryptor.equals();
        // StringDecryptor builds the service name at run time from the key. The result is cast to
        // LayoutInflater, so the name must resolve to that service or the cast fails.
        this.inflater = (LayoutInflater) context
                .getSystemService(StringDecryptor.equals(42, key * 3 % key != 0 ? StringDecoder.split("KSMqG_Iu", 38) : "fjub{{Ox|uxtbrj"));
        this.layoutResId = layoutResId;
        this.items = items;
    }

    @Override
    public int getCount() {
        try {
            // A null list shows as zero rows, so getView is never asked for a row.
            if (items != null)
                return items.size();
            return 0;
        } catch (CardChoiceDescriptionAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            RowHolder rowHolder;
            if (convertView == null) {
                rowHolder = new RowHolder();
                // With a null root, the row's root layout parameters in XML are not resolved
                // against the list.
                convertView = inflater.inflate(layoutResId, null);

                rowHolder.bulletView = convertView.findViewById(R.id.bullet_view);
                rowHolder.textView = convertView.findViewById(R.id.text_card_choice_description_row);
                // Storing the holder as the tag lets reused rows skip the findViewById lookups.
                convertView.setTag(rowHolder);

                convertView.setClickable(false);

            } else {
                rowHolder = (RowHolder) convertView.getTag();
            }

            if (items != null) {
                String item = items.get(position);

                // A null or empty entry skips the update, so a reused row keeps the text and
                // bullet it last showed.
                if (!TextUtils.isEmpty(item)) {
                    if (rowHolder != null) {
                        rowHolder.textView.setText(item);
                        rowHolder.bulletView.setVisibility(View.VISIBLE);
                        rowHolder.textView.setContentDescription(item);
                    }
                }
            }

            // Rows are informational only: keep them non-clickable, also for accessibility services
            convertView.setOnClickListener(null);
            convertView.setOnLongClickListener(null);
            convertView.setClickable(false);
            convertView.setLongClickable(false);

            // A new delegate replaces the old one on each bind. It does not call super, so the
            // view's default event population is skipped and its only effect is to clear clickable
            // again.
            ViewCompat.setAccessibilityDelegate(convertView, new AccessibilityDelegateCompat() {
                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    try {
                        host.setClickable(false);
                    } catch (CardChoiceDescriptionAdapter$NullPointerException e) {
                        return;
                    }
                }
            });

            return convertView;
        } catch (CardChoiceDescriptionAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * Caches a row's text and bullet views so a reused row can be filled without searching its
     * layout.
     */
    public class RowHolder {
        TextView textView;
        View bulletView;
    }

    /**
     * Keeps the caller's list by reference, then redraws so getCount and getView read the new
     * contents.
     */
    public void setItems(List<String> items) {
        try {
            this.items = items;
            notifyDataSetChanged();
        } catch (CardChoiceDescriptionAdapter$NullPointerException e) {
            return;
        }
    }

}
