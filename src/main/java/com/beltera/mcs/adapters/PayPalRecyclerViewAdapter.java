/*
 * Shows a list of PayPal account emails where tapping a row expands it to reveal a remove action,
 * and tapping it again collapses it. Selection lives in each PayPalAccount's selected flag: the
 * holder's toggle updates those flags and calls notifyDataSetChanged, and onBindViewHolder then
 * draws the chevron and remove-row visibility from them. Remove taps go, with the row position, to
 * the PayPalListener given to setClickListener. The adapter never alters the list itself, so its
 * owner supplies a new list through addItems. Each row also gets a spoken description built from
 * its email.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.PayPalListener;
import com.beltera.mcs.model.PayPalAccount;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.List;

public class PayPalRecyclerViewAdapter extends RecyclerView.Adapter<PayPalRecyclerViewAdapter.PayPalViewHolder> {

    /**
     * Shared with the view holders, which read and write the selected flags on these same objects;
     * addItems replaces it as a whole.
     */
    private List<PayPalAccount> accounts;
    private LayoutInflater inflater;
    /**
     * Receives remove taps; removeItem calls it directly, so it has to be set through
     * setClickListener before any remove button is pressed.
     */
    private PayPalListener listener;
    private Context context;

    public PayPalRecyclerViewAdapter(Context context, List<PayPalAccount> accounts) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.accounts = accounts;
    }

    @NonNull
    @Override
    public PayPalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.paypal_registered_email_list_item, parent, false);
        return new PayPalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayPalViewHolder holder, int position) {
        holder.emailText.setText(this.accounts.get(position).getEmail());
        String email = this.accounts.get(position).getEmail();
        if (email != null && !TextUtils.isEmpty(email)) {
            String[] emailArray = email.split("@");
            if (emailArray != null && emailArray.length > 0) {
                String firstLetter = emailArray[0].substring(0,1);
                if (firstLetter != null && emailArray[1] != null ) {
                    holder.emailRow.setContentDescription(new StringBuilder().append(context.getString(R.string.accessibility_read_email_prefix)).append(firstLetter.toUpperCase()).append(StringDecoder.split("$E&", 4)).append(emailArray[1]).toString());
                }
            }
        }
        // The selected flag, not holder state, decides whether a row is expanded, so a recycled
        // holder still shows the right chevron and remove row.
        if (this.accounts.get(position).isSelected()) {
            holder.chevronIcon.setImageResource(R.drawable.ic_chevron_up);
            holder.removeRow.setVisibility(View.VISIBLE);
        }else {
            holder.chevronIcon.setImageResource(R.drawable.ic_chevron_down);
            holder.removeRow.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind, so it carries the position from the latest
        // binding of this holder.
        holder.removeButton.setOnClickListener(view -> this.handleRemoveClick(position, view));
    }

    private void handleRemoveClick(int position, View view) {
        this.removeItem(position);
    }

    private void removeItem(int position) {
        this.listener.onRemoveClick(position);
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    public void addItems(List<PayPalAccount> accounts) {
        this.accounts = accounts;
        this.notifyDataSetChanged();
    }

    public void setClickListener(PayPalListener listener) {
        this.listener = listener;
    }

    public class PayPalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout emailRow;
        TextView emailText;

        LinearLayout removeRow;
        TextView removeButton;
        ImageView chevronIcon;

        public PayPalViewHolder(View itemView) {
            super(itemView);
            this.emailRow = itemView.findViewById(R.id.paypal_email_row);
            this.emailText = itemView.findViewById(R.id.paypal_email_text);
            this.removeRow = itemView.findViewById(R.id.paypal_remove_row);
            this.removeButton =  itemView.findViewById(R.id.paypal_remove_button_text);
            this.chevronIcon = itemView.findViewById(R.id.chevron_icon_for_paypal_email);
            // Only the email row toggles expansion; the remove button has its own listener set at
            // bind time.
            this.emailRow.setOnClickListener(view -> PayPalViewHolder.this.toggleSelection(view));
        }

        /**
         * The remove row's visibility stands for the current selected state. Tapping an expanded
         * row clears its flag. Tapping a collapsed row clears every flag first and then selects
         * only this row, so at most one row is expanded after a tap. Taps are ignored while the
         * holder has no adapter position.
         */
        private void toggleSelection(View view) {
            if(getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if(this.removeRow.getVisibility() == View.VISIBLE) {
                PayPalRecyclerViewAdapter.this.accounts.get(getAdapterPosition()).setSelected(false);
            }
            else {
                for (PayPalAccount paypal : PayPalRecyclerViewAdapter.this.accounts) {
                    paypal.setSelected(false);
                }
                PayPalRecyclerViewAdapter.this.accounts.get(getAdapterPosition()).setSelected(true);
            }
            // A full refresh is needed because selecting one row can collapse another row
            // elsewhere in the list.
            PayPalRecyclerViewAdapter.this.notifyDataSetChanged();
            // When accessibility is on, this sends a focus event for the tapped row and makes that
            // row important for accessibility and focusable.
            if(OnDotAppUtils.isAccessibilityOn(context)){
                OnDotAppUtils.sendAccessibilityEvent(emailRow, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                emailRow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                emailRow.setFocusable(true);
                emailRow.setFocusableInTouchMode(true);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
