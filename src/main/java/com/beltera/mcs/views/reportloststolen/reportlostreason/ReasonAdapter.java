package com.beltera.mcs.views.reportloststolen.reportlostreason;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A header row followed by one single-choice row per reason, in display order.
 */
public class ReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_REASON = 1;

    private final Context context;
    private List<Reason> reasonList;
    private String headerText;
    private boolean alternateHeaderTheme;

    public ReasonAdapter(Context context, List<Reason> reasons) {
        this.context = context;
        setReasonList(reasons);
    }

    public List<Reason> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<Reason> reasons) {
        reasonList = new ArrayList<>(reasons);
        Collections.sort(reasonList, Comparator.comparingInt(Reason::getDisplayOrder));
        notifyDataSetChanged();
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setHeaderTheme(boolean alternateHeaderTheme) {
        this.alternateHeaderTheme = alternateHeaderTheme;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_REASON;
    }

    @Override
    public int getItemCount() {
        return reasonList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.report_lost_reason_header, parent, false)) {
            };
        }
        return new ReasonViewHolder(inflater.inflate(R.layout.report_lost_reason_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            TextView header = holder.itemView.findViewById(R.id.reason_header_text);
            header.setText(headerText);
            header.setTextColor(context.getResources().getColor(alternateHeaderTheme
                    ? R.color.reason_header_alternate_text : R.color.reason_header_text, null));
            return;
        }
        Reason reason = reasonList.get(position - 1);
        ReasonViewHolder reasonHolder = (ReasonViewHolder) holder;
        reasonHolder.title.setText(reason.getReasonName());
        reasonHolder.subTitle.setText(reason.getReasonSubTitle());
        reasonHolder.subTitle.setVisibility(TextUtils.isEmpty(reason.getReasonSubTitle()) ? View.GONE : View.VISIBLE);
        reasonHolder.radioButton.setChecked(reason.isReasonSelected());
    }

    private void selectReason(int index) {
        for (int i = 0; i < reasonList.size(); i++) {
            reasonList.get(i).setReasonSelected(i == index);
        }
        notifyDataSetChanged();
    }

    private class ReasonViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final TextView title;
        private final TextView subTitle;

        ReasonViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.reason_radio);
            title = view.findViewById(R.id.reason_title);
            subTitle = view.findViewById(R.id.reason_subtitle);
            View.OnClickListener listener = v -> selectReason(getAdapterPosition() - 1);
            view.setOnClickListener(listener);
            radioButton.setOnClickListener(listener);
        }
    }
}
