package com.beltera.mcs.dynamicworkflow.views.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a parameter as a list of rows, one of them selected; a choice that allows user
 * input shows its input (text_input1) with the item's error. The header text, when there is one,
 * takes the first row.
 */
public class PossibleValuesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_VALUE = 1;
    private final Context context;
    private final String headerText;
    private List<ValueItem> possibleValuesList;

    public PossibleValuesRecyclerAdapter(Context context, List<ValueItem> possibleValuesList, String headerText) {
        this.context = context;
        this.possibleValuesList = possibleValuesList != null ? possibleValuesList : new ArrayList<>();
        this.headerText = headerText;
    }

    public List<ValueItem> getPossibleValuesList() {
        return possibleValuesList;
    }

    public void setPossibleValuesList(List<ValueItem> possibleValuesList) {
        this.possibleValuesList = possibleValuesList;
    }

    public String getHeaderText() {
        return headerText;
    }

    private int headerCount() {
        return TextUtils.isEmpty(headerText) ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_VALUE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? new TextView(context)
                : LayoutInflater.from(context).inflate(R.layout.possible_value_row, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            ((TextView) holder.itemView).setText(headerText);
            return;
        }
        ValueItem item = possibleValuesList.get(position - headerCount());
        RadioButton choice = holder.itemView.findViewById(R.id.possible_value_choice);
        choice.setText(item.getDisplayLabel());
        choice.setChecked(item.isSelected());
        choice.setOnClickListener(v -> {
            for (ValueItem value : possibleValuesList) {
                value.setSelected(value == item);
            }
            notifyDataSetChanged();
        });
        CustomEditText input = holder.itemView.findViewById(R.id.text_input1);
        input.setVisibility(item.isUserInputAllowed() && item.isSelected() ? View.VISIBLE : View.GONE);
        Object previousWatcher = input.getTag(R.id.text_input1);
        if (previousWatcher instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        input.setText(item.getOptionalValue());
        input.setError(item.getInputError());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setOptionalValue(s.toString());
            }
        };
        input.addTextChangedListener(watcher);
        input.setTag(R.id.text_input1, watcher);
    }

    @Override
    public int getItemCount() {
        return headerCount() + possibleValuesList.size();
    }
}
