/*
 * Supplies the rows of an alert type's dynamic attribute list, each bound from one AlertType.
 * submitList replaces the held items, getItemCount reports their number, and every holder gets the
 * same selection listener, so a number selected in any row reaches the owner.
 */
package com.beltera.mcs.views.additionalalerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.AlertType;

import java.util.ArrayList;
import java.util.List;

public class DynamicAttributeAdapter extends RecyclerView.Adapter<DynamicAttributeViewHolder> {

    /** Alert types currently shown by this adapter. */
    List<AlertType> alertTypes = new ArrayList<>();
    List<String> labels = new ArrayList<>();

    private final NumberSelectionListener selectionListener;

    public DynamicAttributeAdapter(NumberSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public DynamicAttributeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View layout = LayoutInflater.from(context).inflate(R.layout.item_alert_type_dynamic_attribute, parent, false);
        // Every holder receives the listener given to the constructor, so there is no per-row
        // listener.
        return new DynamicAttributeViewHolder(layout, selectionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicAttributeViewHolder holder, int position) {
        holder.bind(getAlertType(position));
    }

    @Override
    public int getItemCount() {
        return alertTypes.size();
    }

    /**
     * Clears both lists and then copies the new items in; the caller's list is left unchanged.
     */
    public void submitList(List<AlertType> alertTypes) {
        this.alertTypes.clear();
        this.labels.clear();
        this.alertTypes.addAll(alertTypes);
    }

    private AlertType getAlertType(int position){
        return alertTypes.get(position);
    }

    /**
     * Gets the number chosen in a row; AlertCategoryViewHolder passes it on as an attribute value
     * together with its own row position.
     */
    public interface NumberSelectionListener {
        void onNumberSelection(int position);
    }
}
