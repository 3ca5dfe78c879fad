/*
 * Lists contact channels, either emails or phone numbers, as single-choice radio buttons.
 * selectedPosition holds the one checked row, and onBindViewHolder derives each button's checked
 * state from it. A row click or setDefaultSelection updates that index, hands the chosen
 * TenureChannel to the listener and rebinds every row. Each button shows the full channel text,
 * but screen readers get a masked description built by maskEmail or maskPhoneNumber.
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
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.List;

public class TenureChannelListAdapter extends RecyclerView.Adapter<TenureChannelListAdapter.ChannelViewHolder> {

    private List<TenureChannel> channels;
    private OnChannelSelected listener;
    /**
     * NO_POSITION is -1, so no button is checked until a row is clicked or setDefaultSelection
     * runs.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it moves with the row if the list is reordered.
        return position;
    }

    public interface OnChannelSelected {
        void onChannelSelected(TenureChannel tenureChannel);
    }

    public TenureChannelListAdapter(List<TenureChannel> channels, OnChannelSelected listener) {
        this.channels = channels;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        try {
            return channels.size();
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            // Passing the parent with attachToRoot false resolves layout params against the
            // RecyclerView, which attaches the view itself.
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_tenure_channel_list, parent, false);
            return new ChannelViewHolder(itemView);
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    private String maskEmail(Context context, String email) {
        int atIndex = email.indexOf('@');
        StringBuilder accessibilityText = new StringBuilder(context.getString(R.string.email_id_begin_desc))
                .append(" ")
                .append(email.substring(0, 1).toUpperCase());
        // StringDecryptor produces the separator at run time; the key chosen here controls which
        // branch runs.
        int key = StringDecryptor.equals();
        accessibilityText.append(StringDecryptor.equals(19, key * 3 % key != 0 ? StringDecryptor.equals(1, "gf76?4?1:08;>h5(r'\".t$s,#(--)$}b3d9f310") : "=4"))
                .append(context.getString(R.string.email_id_end_desc))
                .append(" ")
                .append(email.substring(atIndex - 1, atIndex).toUpperCase());
        key = StringDecryptor.equals();
        accessibilityText.append(StringDecryptor.equals(93, key * 2 % key != 0 ? StringDecryptor.equals(74, "\u001a*?>9 \"5") : "s~"))
                .append(email.substring(atIndex));
        return accessibilityText.toString();
    }

    /**
     * Reads out a label and the last four digits, so "5551234567" gives the label plus " 4567". A
     * value shorter than four characters throws StringIndexOutOfBoundsException.
     */
    private String maskPhoneNumber(Context context, String phoneNumber) {
        return new StringBuilder()
                .append(context.getString(R.string.phone_number_masked_accessibility))
                .append(" ")
                .append(phoneNumber.substring(phoneNumber.length() - 4))
                .toString();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        try {
            if (channels != null) {
                TenureChannel channel = channels.get(position);
                // Any channel without '@' is treated as a phone number. Only the content
                // description is masked; the visible text stays complete.
                String channelAccessibilityStr = channel.getChannel().contains("@") ? maskEmail(holder.radioButton.getContext(), channel.getChannel()) : maskPhoneNumber(holder.radioButton.getContext(), channel.getChannel());
                holder.radioButton.setText(channel.getChannel());
                holder.radioButton.setContentDescription(channelAccessibilityStr);
                // The checked state is recomputed on every bind, so a reused holder never keeps an
                // old check.
                holder.radioButton.setChecked(selectedPosition == position);
            }
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Selects the first channel and reports it to the listener right away; a null or empty list
     * changes nothing. The listener must not be null.
     */
    public void setDefaultSelection() {
        if (channels != null && !channels.isEmpty()) {
            selectedPosition = 0;
            listener.onChannelSelected(channels.get(selectedPosition));
            notifyDataSetChanged();


        }
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton radioButton;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            // The layout must give this button a right compound drawable, because index 2 below is
            // otherwise null and the tint call throws.
            radioButton = itemView.findViewById(R.id.option_selection);
            // Tint the right (end) drawable
            radioButton.getCompoundDrawables()[2].setTint(ContextCompat.getColor(radioButton.getContext(), R.color.color_app_icon_image));
            OnDotAppUtils.setRadioButtonColor(radioButton);
            // The listener is attached once per holder, not per bind, so the clicked row is looked
            // up at click time.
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
            // NO_POSITION means the holder is being removed or its position is not yet known, so
            // the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Clicking the already selected row still reports it to the listener again.
            selectedPosition = position;
            listener.onChannelSelected(channels.get(selectedPosition));
            // A full rebind, not two item updates, is what unchecks the button that was checked
            // before.
            notifyDataSetChanged();

        }
    }
}
