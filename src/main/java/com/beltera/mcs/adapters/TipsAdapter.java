/*
 * Shows tips as rows with a title and a body. The title view is hidden when the title is null or
 * empty. A title that matches the tell-me-more resource string, ignoring case, is replaced by the
 * resource text, so it appears in the resource's own casing. The list is given only in the
 * constructor; there is no method to replace it.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.Tip;

import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder> {

    /**
     * Starts as an empty list, but the constructor replaces it with its argument.
     */
    private List<Tip> tips = new ArrayList<>();

    public static class TipViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView bodyView;

        public TipViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.txt_tips_title);
            this.bodyView = itemView.findViewById(R.id.txt_tips_text);
        }

    }

    public TipsAdapter(List<Tip> tips) {
        this.tips = tips;
    }

    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tip_item_row, parent, false);
        TipsAdapter.TipViewHolder viewHolder = new TipsAdapter.TipViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder holder, int position) {
        // The title view is shown only for a non-null, non-empty title; otherwise it is set to
        // GONE so the body moves up.
        if (tips != null && tips.get(position).getTitle() != null && tips.get(position).getTitle().length() > 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(tips.get(position).getTitle());
            // The comparison ignores case, so a title that differs from the resource text only in
            // letter case is shown exactly as the resource text.
            if (tips.get(position).getTitle().equalsIgnoreCase(holder.titleView.getResources().getString(R.string.cfc_tell_me_more_title))) {
                holder.titleView.setText(R.string.cfc_tell_me_more_title);
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        if (tips != null) {
            // The body is set whatever its value, even when the title is hidden.
            holder.bodyView.setText(tips.get(position).getText());
        }
    }

    @Override
    public int getItemCount() {
        return this.tips.size();
    }
}
