/*
 * Shows a list of accounts in a RecyclerView and opens a detail screen when a row is tapped. The
 * caller hands the account list to setAccountData, and that list then drives the row count and the
 * binding of each row. Each view holder fills its row from one account and stores that account as
 * the row's tag. A single shared click listener reads the tag back and starts
 * AccountDetailActivity. It passes the tapped account's reference id and the reference ids of
 * every account in the list.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {
	private List<OndotAccount> accounts;
	Context context;

	public AccountListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the list reference exactly as given and sends no change notification itself.
	 */
	public void setAccountData(List<OndotAccount> accounts) {
		this.accounts = accounts;
	}

	@Override
	public int getItemCount() {
		// A list that was never set counts as zero rows, so the RecyclerView binds nothing before
		// data arrives.
		return accounts == null ? 0 : accounts.size();
	}

	@NonNull
	@Override
	public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.row_account_summary, viewGroup, false);
		AccountListAdapter.AccountViewHolder viewHolder = new AccountListAdapter.AccountViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull AccountListAdapter.AccountViewHolder accountViewHolder, int i) {
		accountViewHolder.bindDataToView(accounts.get(i));
	}

	public class AccountViewHolder extends RecyclerView.ViewHolder {
		private final TextView stateText;
		private final TextView accountNumberText;
		private final TextView balanceText;
		private final ImageView iconImage;
		private final ImageView lockImage;

		private AccountViewHolder(@NonNull View itemView) {
			super(itemView);
			stateText = itemView.findViewById(R.id.txtAccountState);
			accountNumberText = itemView.findViewById(R.id.txtAccountTypeNumber);
			balanceText = itemView.findViewById(R.id.txtActBalance);
			iconImage = itemView.findViewById(R.id.account_icon);
			lockImage = itemView.findViewById(R.id.imgCardLockUnlock);
		}

		/**
		 * A null account leaves the recycled row showing whatever it showed before.
		 */
		public void bindDataToView(OndotAccount account) {
			if(account != null) {


				lockImage.setVisibility(View.VISIBLE);

				if(account.getactType()!=null) {
					stateText.setText(account.getactType());
				}

				if(account.getactNumber()!=null){
					// mask every occurrence of the leading character and drop spaces
					String accNumber = account.getactNumber();
					// For example, "XXXX 1234" becomes "****1234". The replace acts on every
					// matching character, not only the leading run.
					accNumber = accNumber.replace(account.getactNumber().charAt(0), '*');
					accNumber = accNumber.replace(" ", "");
					accountNumberText.setText(accNumber);
					StringBuilder accountNumberContentDescription = new StringBuilder();
					accountNumberContentDescription.append(accountNumberText.getContext().getString(R.string.account_number_masked_accessibility));
					// Stripping the asterisks means the spoken description carries only the
					// unmasked digits, such as "1234", after the masked-number prefix.
					accountNumberContentDescription.append(accNumber.replace("*", ""));
					accountNumberContentDescription.append(StringDecryptor.decrypt(105, "gj"));
					accountNumberText.setContentDescription(accountNumberContentDescription.toString());
				}

				if(account.getactBalance() != null && account.getcurrencySymbol() != null){
					// The balance string has to parse as a double, because Double.valueOf throws
					// NumberFormatException on other text.
					balanceText.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(context, Double.valueOf(account.getactBalance()), account.getcurrencySymbol())));
				}else{
					balanceText.setText(balanceText.getContext().getString(R.string.app_noAmountAvailable_value));
					balanceText.setContentDescription(balanceText.getContext().getString(R.string.app_noAmountAvailable_value_desc));
				}

				// The match ignores case. A null account type never matches, so it falls to the
				// saving icon.
				if(StringDecryptor.decrypt(89, ":2>?671'").equalsIgnoreCase(account.getactType())){
					iconImage.setImageResource(R.drawable.account_type_checking_icon);
				} else {
					iconImage.setImageResource(R.drawable.account_type_saving_icon);
				}

				// The tag is how the shared click listener below knows which account the row
				// holds.
				itemView.setTag(account);
				itemView.setOnClickListener(itemClickListener);
			}
		}


	}

	/**
	 * One listener instance serves all rows. It depends on the tag set in bindDataToView rather
	 * than on the adapter position.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			Intent accountDetailIntent = new Intent(view.getContext(), AccountDetailActivity.class);

			OndotAccount account = (OndotAccount) view.getTag();
			accountDetailIntent.putExtra(StringDecryptor.decrypt(20, "uvuxmwnIy{{meoafMa"), account.getAccountReferenceId());

			accountDetailIntent.putExtra(StringDecryptor.decrypt(-2, "\u001f<cnwmpWcaAmy"), getAccountIds());

			view.getContext().startActivity(accountDetailIntent);
		}

		// Collects reference ids in list order, so the detail screen receives the whole list of
		// ids, with the tapped account's id sent separately.
		private ArrayList<String> getAccountIds() {
			ArrayList<String> accountIds = new ArrayList<>();
			for(OndotAccount account : accounts){
				accountIds.add(account.getAccountReferenceId());
			}
			return accountIds;
		}
	};

}
