package com.beltera.mcs.views.usermgmt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the password guidelines, each checked once the typed password satisfies it.
 */
public class PwdGuideLinesAdapter extends RecyclerView.Adapter<PwdGuideLinesAdapter.GuideLineHolder> {
    private final Context context;
    private List<GuideLine> guideLines = new ArrayList<>();

    public PwdGuideLinesAdapter(Context context) {
        this.context = context;
    }

    public void setGuideLines(List<GuideLine> guideLines) {
        this.guideLines = guideLines != null ? guideLines : new ArrayList<>();
    }

    @NonNull
    @Override
    public GuideLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideLineHolder(LayoutInflater.from(context).inflate(R.layout.pwd_guideline_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuideLineHolder holder, int position) {
        GuideLine line = guideLines.get(position);
        holder.text.setText(line.getText());
        holder.text.setChecked(line.isSelectable() && line.isRegexSatisfied());
    }

    @Override
    public int getItemCount() {
        return guideLines.size();
    }

    static class GuideLineHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        GuideLineHolder(View view) {
            super(view);
            text = view.findViewById(R.id.pwd_guideline_text);
        }
    }
}
