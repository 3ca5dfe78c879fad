/*
 * Lists strings as single-choice radio buttons and reports the chosen index to a listener.
 * selectedPosition is the only selection state: a click stores the row index, calls the listener
 * and rebinds every row, and each bind checks a button only if its position matches.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.List;

public class UserIdentificationListAdapter extends RecyclerView.Adapter<UserIdentificationListAdapter.UserViewHolder> {

    private List<String> items;
    private OnUserSelected listener;
    /**
     * NO_POSITION is -1, so every button starts unchecked; no default selection is made here.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnUserSelected {
        /**
         * Receives the index into the list given to the constructor, not the string at that index.
         */
        void onUserSelected(int position);
    }
    /**
     * The list is kept by reference, so outside changes to it show up only after the adapter is
     * notified.
     */
    public UserIdentificationListAdapter(List<String> items, OnUserSelected listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (UserIdentificationListAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            // Passing the parent with attachToRoot false resolves layout params against the
            // RecyclerView, which attaches the view itself.
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_user_identification_list, parent, false);
            return new UserViewHolder(itemView);
        } catch (UserIdentificationListAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }



    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        try {
            if (items != null) {
                String item = items.get(position);
                // The checked state is recomputed on every bind, so a reused holder never keeps an
                // old check.
                holder.radioButton.setChecked(selectedPosition == position);
                holder.radioButton.setText(item);
            }
        } catch (UserIdentificationListAdapter$ArrayOutOfBoundsException e) {
        }
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton radioButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            // The layout must give select_user_name a right compound drawable, because index 2
            // below is otherwise null and the tint call throws.
            radioButton = itemView.findViewById(R.id.select_user_name);
            // Tint the right (end) drawable
            radioButton.getCompoundDrawables()[2].setTint(ContextCompat.getColor(radioButton.getContext(), R.color.color_app_icon_image));
            OnDotAppUtils.setRadioButtonColor(radioButton);
            // The listener is attached once per holder, so the clicked row is looked up at click
            // time.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        private void onItemClick(View v) {
            // Redraw the old selection and the new
            handleSelection();
        }

        private void handleSelection() {
            // Redraw the old selection and the new
            int position = getAdapterPosition();
            // NO_POSITION means the holder is being removed or its position is pending, so the
            // click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            // Clicking the already selected row reports the same index again.
            listener.onUserSelected(selectedPosition);
            // A full rebind is what unchecks the button that was checked before, since only
            // selectedPosition records the choice.
            notifyDataSetChanged();

        }
    }
}
