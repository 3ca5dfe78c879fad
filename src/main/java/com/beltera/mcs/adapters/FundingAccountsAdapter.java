package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.List;

public class FundingAccountsAdapter  extends RecyclerView.Adapter<FundingAccountsAdapter.AccountViewHolder> {
    Context context;
    RowClickListener rowClickListener;
    private List<FundingAccountModel> accounts;

    public FundingAccountsAdapter(Context context, RowClickListener initializedListener) {
        this.context = context;
        this.rowClickListener = initializedListener;
    }


    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AccountViewHolder cardViewHolder = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.row_account_summary, parent, false);


            cardViewHolder = new AccountViewHolder(view);

        } catch (FundingAccountsAdapter$ParseException e) {
        }

        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder cardViewHolder, int position) {

        try {

            FundingAccountModel accountModel = accounts.get(position);

            cardViewHolder.bindDataToView(accountModel);

        } catch (FundingAccountsAdapter$ParseException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return accounts == null ? 0 : accounts.size();
        } catch (FundingAccountsAdapter$ParseException e) {
        }
        return 0;
    }

    public void setAccountData(List<FundingAccountModel> accountList) {
        try {
            accounts = accountList;
        } catch (FundingAccountsAdapter$ParseException e) {
        }
    }

    public class AccountViewHolder  extends RecyclerView.ViewHolder {

        private final TextView nicknameView;
        private final TextView fiNameView;
        private final TextView balanceView;
        private final ImageView iconView;
        private final ImageView lockView;

        private AccountViewHolder(@NonNull View itemView) {
            super(itemView);

            nicknameView = itemView.findViewById(R.id.txtAccountState);
            fiNameView = itemView.findViewById(R.id.txtAccountTypeNumber);
            balanceView = itemView.findViewById(R.id.txtActBalance);
            iconView = itemView.findViewById(R.id.account_icon);
            lockView= itemView.findViewById(R.id.imgCardLockUnlock);

        }

        public void bindDataToView(FundingAccountModel account) {
            try {
                if(account == null) {
                    return;
                }
                lockView.setVisibility(View.VISIBLE);
                nicknameView.setText(account.getAccountNickName());
                if(!TextUtils.isEmpty(account.getAccountFIName())) {
                    fiNameView.setText(account.getAccountFIName());
                    fiNameView.setVisibility(View.VISIBLE);
                } else {
                    fiNameView.setVisibility(View.GONE);
                }
                balanceView.setVisibility(View.GONE);
                if (account.getFundingAccountType() != null) {
                    int seed = StringDecryptor.equals();
                    if (account.getFundingAccountType().equalsIgnoreCase(StringDecryptor.equals(2279,
                            seed * 3 % seed != 0 ? StringDecoder.split(":5? >&)<!&$8&. ", 43) : "\u0004 ,) %#)"))){
                        iconView.setImageResource(R.drawable.account_type_checking_icon);
                    } else {
                        iconView.setImageResource(R.drawable.account_type_saving_icon);

                    }
                } else {
                    iconView.setImageResource(R.drawable.account_type_saving_icon);

                }


                itemView.setTag(account);
                itemView.setOnClickListener(clickListener);

            } catch (FundingAccountsAdapter$ParseException e) {

            }
        }
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onRowClicked(view);
        }
    };

    private void onRowClicked(View view) {
        try {
            rowClickListener.onItemClicked(view, view.getTag());
        } catch (FundingAccountsAdapter$ParseException e) {
        }
    }

}
