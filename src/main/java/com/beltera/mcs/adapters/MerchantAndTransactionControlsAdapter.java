/*
 * Backs a list of selectable controls, with one row per model in the list given to the
 * constructor. The adapter keeps that list itself, not a copy. getView inflates a row or reuses
 * one, then copies the label, description, checked state and single-line state from the model. It
 * clears each listener before restoring a value, so the restore doesn't fire a callback meant for
 * the position the row showed before. Checkbox changes write checked back to the model. The expand
 * toggle writes singleLine back and refreshes every row. itemEnabled dims all rows and blocks row
 * clicks and toggle changes.
 */
package com.beltera.mcs.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.List;

public class MerchantAndTransactionControlsAdapter extends BaseAdapter {


    /**
     * Holds a row's child views; it is stored as the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    public static class ControlHolder {
        protected TextView label;
        protected TextView description;
        protected ToggleButton checkBox;
        protected ToggleButton toggle;

    }

    private Activity activity;
    private List<MerchantAndTransactionControlModel> models;
    private boolean itemEnabled;

    public MerchantAndTransactionControlsAdapter(Activity a, boolean activated, List<MerchantAndTransactionControlModel> dataList) {
        this.activity = a;
        this.itemEnabled = activated;
        this.models = dataList;
    }

    @Override
    public boolean areAllItemsEnabled() {
        boolean result = false;
        try {
            // Rows count as all enabled only when the adapter flag is set and the base class also
            // reports them enabled.
            result = itemEnabled && super.areAllItemsEnabled();

        } catch (MerchantAndTransactionControlsAdapter$ParseException e) {
        }
        return result;
    }

    @Override
    public int getCount() {
        try {
            return models.size();
        } catch (MerchantAndTransactionControlsAdapter$ParseException e) {
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Nothing is exposed through getItem or getItemId; row data is reached by position in
        // models.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ControlHolder holder;
        View rowView;
        if (convertView == null) {
            holder = new ControlHolder();
            rowView = activity.getLayoutInflater().inflate(R.layout.row_merchant_transaction_preference, null);
            holder.checkBox = rowView.findViewById(R.id.checkbox);
            holder.toggle = rowView.findViewById(R.id.toggle_show_merchant_description);
            holder.label = rowView.findViewById(R.id.label);
            holder.description = rowView.findViewById(R.id.label2);
            rowView.setTag(holder);
        } else {
            holder = (ControlHolder) convertView.getTag();
            rowView = convertView;
        }
        // This runs before the description branch; bindDescription may then force single line for
        // a short text.
        holder.description.setSingleLine(models.get(position).getSingleLine());
        // An empty description hides both the text and its expand toggle.
        if(TextUtils.isEmpty(models.get(position).getDisplayDesc())){
            holder.toggle.setVisibility(View.GONE);
            holder.description.setVisibility(View.GONE);
        }
        else {
            bindToggle(holder, position);
            bindDescription(holder, position);
        }
        holder.label.setText(models.get(position).getDisplayLabel());
        holder.checkBox.setTag(models.get(position));
        // Detaching first stops setChecked from writing into the model of the row's previous
        // position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(models.get(position).isChecked());
        holder.checkBox.setContentDescription(models.get(position).getDisplayLabel());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> setCheckedAt(position, buttonView, isChecked));
        holder.checkBox.setEnabled(models.get(position).isEnabled());
        // The toggle itself takes no taps; the row layout's click handler flips it instead.
        holder.toggle.setEnabled(false);

        View relativeLayout = rowView.findViewById(R.id.relativeLayout1);
        relativeLayout.setOnClickListener(v -> onRowClicked(holder, relativeLayout, v));

        // A checked toggle means the text is single line. In that case the label's spoken
        // description gets one suffix and the description's accessibility is left to the system.
        // Otherwise the label gets the other suffix and the description is always exposed.
        if(holder.toggle.isChecked()) {
            StringBuilder builder = new StringBuilder().append(models.get(position).getDisplayLabel());
            int seed = StringDecryptor.equals();
            holder.label.setContentDescription(builder
                    .append(StringDecryptor.equals(6, seed * 3 % seed == 0 ? "('kffgm}}jt?2W{`t{}9nzl=jp dzsekb'~`o|\""
                            : StringDecoder.split("}x.x%b8:5>6c?93o29;4m p*)p%'r\"*\u007f,+''ys ", 27))).toString());
            holder.description.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        else
        {
            StringBuilder builder = new StringBuilder().append(models.get(position).getDisplayLabel());
            int seed = StringDecryptor.equals();
            holder.label.setContentDescription(builder
                    .append(StringDecryptor.equals(713, seed * 3 % seed == 0 ? "gj.4=/!446}t\u00119\":5?{(<.\u007f4.b +)*&8:/k:$+8~"
                            : StringDecoder.split("_GQl[mM-WOQdSKM1", 18))).toString());
            holder.description.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        // Every row is drawn at 40% opacity while the adapter is disabled.
        rowView.setAlpha(itemEnabled ? 1.0f : 0.4f);
        return rowView;
    }

    /**
     * Flipping the toggle fires onToggleChanged through the listener set in bindToggle. The focus
     * event then makes accessibility services re-read the row. Both steps are skipped while the
     * adapter is disabled.
     */
    private void onRowClicked(ControlHolder holder, View relativeLayout, View v) {
        if(itemEnabled) {
            holder.toggle.toggle();
            OnDotAppUtils.sendAccessibilityEvent(relativeLayout, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

    }

    /**
     * The old listener is removed before the state is restored, so a reused toggle doesn't call
     * onToggleChanged with a stale position.
     */
    private void bindToggle(ControlHolder holder, int position) {
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(models.get(position).getSingleLine());
        holder.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(holder, position, buttonView, isChecked));
    }


    /**
     * A description shorter than the number_of_caracters resource needs no expand control. It is
     * forced to one line, the model is updated to match, and the toggle is hidden. For example,
     * with a limit of 40, a 25-character text hides the toggle.
     */
    private void bindDescription(ControlHolder holder, int position) {
        if(!TextUtils.isEmpty(models.get(position).getDisplayDesc())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(models.get(position).getDisplayDesc());
        }
        if(holder.description.getText().length() < activity.getResources().getInteger(R.integer.number_of_caracters)){
            holder.description.setSingleLine(true);
            models.get(position).setSingleLine(true);
            holder.toggle.setVisibility(View.GONE);
        }
    }

    private void setCheckedAt(int position, CompoundButton buttonView, boolean isChecked) {
        try {
            models.get(position).setChecked(isChecked);
        } catch (MerchantAndTransactionControlsAdapter$ParseException e) {
        }
    }

    /**
     * Every model is reset to single line and only this position gets the new state. As a result,
     * after any toggle change at most one row shows its full description. The tapped row's text
     * changes at once, and notifyDataSetChanged then rebinds all the other rows.
     */
    private void onToggleChanged(ControlHolder holder, int position, CompoundButton buttonView, boolean isChecked) {
        if(itemEnabled) {
            holder.description.setSingleLine(isChecked);
            for (MerchantAndTransactionControlModel item : models
            ) {
                item.setSingleLine(true);
            }
            models.get(position).setSingleLine(isChecked);
            notifyDataSetChanged();
        }
    }


    public boolean isItemEnabled() {
        return itemEnabled;
    }

    /**
     * This does not call notifyDataSetChanged, so the dimming and areAllItemsEnabled reflect the
     * new value only once the list redraws.
     */
    public void setItemEnabled(boolean itemEnabled) {
        try {
            this.itemEnabled = itemEnabled;
        } catch (MerchantAndTransactionControlsAdapter$ParseException e) {
        }
    }
}
