package com.beltera.mcs.views.additionalalerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.AlertType;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per alert type: its toggle, its description and, while enabled and expanded, its
 * dynamic attribute.
 */
public class AdditionalAlertsAdapter extends RecyclerView.Adapter<AlertCategoryViewHolder> {

    public interface ItemListener {
        void onItemClicked(int position);

        void onChanged(int position);

        void onNumberSelection(int position, int attributeValue);
    }

    private final List<AlertType> alertTypes = new ArrayList<>();
    private final ItemListener listener;

    public AdditionalAlertsAdapter(ItemListener listener) {
        this.listener = listener;
    }

    public void submitList(List<AlertType> alertTypes) {
        List<AlertType> copy = new ArrayList<>(alertTypes);
        this.alertTypes.clear();
        this.alertTypes.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlertCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_additional_alert_type, parent, false);
        return new AlertCategoryViewHolder(root, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertCategoryViewHolder holder, int position) {
        holder.bind(alertTypes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return alertTypes.size();
    }
}
