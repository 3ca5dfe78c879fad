package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.dynamicworkflow.data.model.Statement;
import com.beltera.mcs.dynamicworkflow.data.model.StatementList;
import com.beltera.mcs.views.statements.StatementListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The statements of the chosen year, a row each with its title; a tap asks for the statement.
 */
public class StatementListAdapter extends RecyclerView.Adapter<StatementListAdapter.StatementHolder> {

    private final Context context;
    private List<StatementList> statements = new ArrayList<>();
    private StatementListActivity.OnItemClickListener listener;

    public StatementListAdapter(Context context, List<Statement> years) {
        this.context = context;
        for (Statement year : years) {
            statements.addAll(year.getStatementList());
        }
    }

    public void setOnItemClick(StatementListActivity.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setStatements(List<StatementList> statements) {
        this.statements = statements == null ? new ArrayList<>() : statements;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }

    @NonNull
    @Override
    public StatementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatementHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StatementHolder holder, int position) {
        ((TextView) holder.itemView).setText(statements.get(position).getStatementTitle());
    }

    public class StatementHolder extends RecyclerView.ViewHolder {

        public StatementHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(statements.get(getAdapterPosition()));
                }
            });
        }
    }
}
