/*
 * Shows a row of year buttons, brands the one equal to the selected year as chosen, and reports
 * taps to an OnYearClickListener. setYearList and setSelectedYear replace their values without
 * notifying the adapter, so callers must refresh the adapter afterwards for the rows to change.
 * The holders read years and selectedYear from the adapter at bind time and at click time, so both
 * reflect the latest setter call.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.UIInterfaceUtil;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;
import com.beltera.mcs.views.statements.StatementListActivity;

import java.util.List;

public class YearListAdapter extends RecyclerView.Adapter<YearListAdapter.YearListAdapterHolder> {

    private List<String> years;
    private Context context;
    private StatementListActivity.OnYearClickListener listener;
    private String selectedYear;

    public YearListAdapter(Context context, List<String> years) {
        this.context = context;
        this.years = years;
    }

    public void setOnItemClick(StatementListActivity.OnYearClickListener listener) {
        this.listener = listener;
    }

    /**
     * Compared with equals against each year string; null leaves every button unselected.
     */
    public void setSelectedYear(String selectedYear) {
        this.selectedYear = selectedYear;
    }

    /**
     * Does not notify the adapter, so the visible rows keep the old list until the caller triggers
     * a refresh.
     */
    public void setYearList(List<String> years) {
        this.years = years;
    }

    @Override
    public int getItemCount() {
        return this.years.size();
    }

    @NonNull
    @Override
    public YearListAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_year_list, parent, false);
        return new YearListAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YearListAdapter.YearListAdapterHolder holder, int position) {
        holder.bindData(position);
    }

    public class YearListAdapterHolder extends RecyclerView.ViewHolder {

        private Button button;

        public YearListAdapterHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button_year);
            // The click listener is on the item view. The tapped year is looked up at click time
            // through getAdapterPosition, so it follows the current list.
            itemView.setOnClickListener(view -> {
                handleClick(view);
            });

        }

        private void handleClick(View view) {
            // Taps made before setOnItemClick has been called are dropped.
            if (listener != null) {
                listener.onYearClicked(years.get(getAdapterPosition()));
            }
        }

        public void bindData(int position) {
            // The layout's button must be an OndotBrandedButton because of this cast. It is
            // branded as selected only when its year equals selectedYear; for example, with
            // selectedYear equal to the second entry, only the second button is highlighted.
            UIInterfaceUtil.setBrandingForChipButton(context, years.get(position).equals(selectedYear), (OndotBrandedButton) button);
            button.setText(years.get(position));
        }
    }
}
