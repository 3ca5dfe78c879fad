package com.beltera.mcs.views;

import android.location.Location;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.beltera.mcs.R;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.TransactionEditViewController;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.transaction.TransactionPagerAdapter;
import com.beltera.mcs.views.transaction.TransactionRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The detail pages of the transactions the list opened, one page a transaction with arrows to
 * the neighbours. A page's changes (tag, memo) and the override of a declined transaction go to
 * the card server through the transaction edit controller.
 */
public class TransactionDetailActivity extends BaseActivity {

    /** The position of the transaction to show first. */
    public static final String EXTRA_POSITION = "position";
    /** The fields of a transaction change. */
    static final String KEY_REFERENCE_ID = "transactionReferenceId";
    static final String KEY_TAG = "tag";
    static final String KEY_MEMO = "memo";
    static final String KEY_OVERRIDE_REASON = "overrideReason";
    static final String KEY_LATITUDE = "latitude";
    static final String KEY_LONGITUDE = "longitude";

    private ViewPager2 viewPager;
    private TransactionPagerAdapter pagerAdapter;

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_transaction_detail, null));
        setTitleBar(true, true, false, getString(R.string.transactions));
        viewPager = findViewById(R.id.transaction_detail_pager);
        pagerAdapter = new TransactionPagerAdapter(this, false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
    }

    public TransactionPagerAdapter getViewPagerAdapter() {
        return pagerAdapter;
    }

    public void onRightSliderButtonClicked(View rightArrow, View leftArrow) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public void onLeftSliderButtonClicked(View rightArrow, View leftArrow) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    /** The bottom panel of a declined transaction offers its override. */
    public View.OnClickListener getOnBottomListClick() {
        return v -> showBlockingMessage(new OverrideConfirmListener(this), getString(R.string.app_appName_value),
                getString(R.string.app_transaction_override_confirm_text), getString(R.string.app_global_yes_text),
                getString(R.string.app_global_no_text), null);
    }

    /** Saves the tag that the user picked for the current transaction (0 removes it). */
    public void validateTagAndSendRequest(int tag) {
        Map<String, Object> fields = currentTransactionFields();
        fields.put(KEY_TAG, tag);
        sendEdit(CbesApiConstants.CBES_TRANSACTION_EDIT, fields);
    }

    public void sendEditTransactionRequest(String memo) {
        Map<String, Object> fields = currentTransactionFields();
        fields.put(KEY_MEMO, memo);
        sendEdit(CbesApiConstants.CBES_TRANSACTION_EDIT, fields);
    }

    /** Asks the card server to let a declined transaction through, with where the user is. */
    public void requestOverrideTransaction(String referenceId, String reason, Location location) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(KEY_REFERENCE_ID, referenceId);
        fields.put(KEY_OVERRIDE_REASON, reason);
        if (location != null) {
            fields.put(KEY_LATITUDE, location.getLatitude());
            fields.put(KEY_LONGITUDE, location.getLongitude());
        }
        sendEdit(CbesApiConstants.CBES_OVERRIDE_TRANSACTION, fields);
    }

    private Map<String, Object> currentTransactionFields() {
        Map<String, Object> fields = new HashMap<>();
        fields.put(KEY_REFERENCE_ID, TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId());
        return fields;
    }

    private void sendEdit(String operation, Map<String, Object> fields) {
        if (!(controller instanceof TransactionEditViewController)) {
            controller = new TransactionEditViewController(this, this);
        }
        showLoadingDialog(this);
        controller.requestData(operation, fields);
    }

    public static List<OndotTransaction> getTransactions(TransactionDetailActivity activity) {
        return TransactionRepository.get().getTransactionList();
    }

    /** The position of the transaction with the reference id in the list, or one more than the list's size. */
    public static int findTransactionIndex(TransactionDetailActivity activity, String referenceId, List<OndotTransaction> transactions) {
        for (int i = 0; i < transactions.size(); i++) {
            if (transactions.get(i).getTransactionReferenceId() != null && transactions.get(i).getTransactionReferenceId().equals(referenceId)) {
                return i;
            }
        }
        return transactions.size() + 1;
    }
}
