package com.beltera.mcs.views;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.beltera.mcs.R;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.TransactionViewController;
import com.beltera.mcs.model.TransactionsCurrentValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The transaction search: by date, or by reference id and amount. The criteria go with the
 * transaction list request; the list shows what the server found.
 */
public class TransactionSearchActivity extends BaseActivity {

    static final String KEY_FROM_DATE = "fromDate";
    static final String KEY_TO_DATE = "toDate";
    static final String KEY_REFERENCE_ID = "transactionReferenceId";
    static final String KEY_AMOUNT = "amount";

    /** An account the search can be limited to, shown by its name. */
    public static class CustomAccount {
        final String id;
        final String name;

        public CustomAccount(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private View dateContainer;
    private View referenceIdContainer;
    private View amountContainer;

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_transaction_search, null));
        setTitleBar(true, true, false, getString(R.string.app_transaction_search_title));
        dateContainer = findViewById(R.id.search_date_container);
        referenceIdContainer = findViewById(R.id.search_reference_id_container);
        amountContainer = findViewById(R.id.search_amount_container);
        Spinner searchType = findViewById(R.id.search_type);
        searchType.setAdapter(ArrayAdapter.createFromResource(this, R.array.array_transaction_search_types,
                android.R.layout.simple_spinner_item));
        searchType.setOnItemSelectedListener(new SearchTypeSelectionListener(this));
        findViewById(R.id.search_button).setOnClickListener(v -> search());
    }

    public void setVisibility(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void search() {
        Map<String, Object> criteria = new HashMap<>();
        putText(criteria, KEY_FROM_DATE, R.id.search_from_date, dateContainer);
        putText(criteria, KEY_TO_DATE, R.id.search_to_date, dateContainer);
        putText(criteria, KEY_REFERENCE_ID, R.id.search_reference_id, referenceIdContainer);
        putText(criteria, KEY_AMOUNT, R.id.search_amount, amountContainer);
        Map<String, Object> params = new HashMap<>();
        params.put(CbesApiConstants.CBES_DEFAULT_SEARCH_TRANSACTION, criteria);
        TransactionsCurrentValue.getSharedInstance().setIsSearching(true);
        showLoadingDialog(this);
        if (controller == null) {
            controller = new TransactionViewController(this, this);
        }
        controller.requestData(TransactionActivity.TRANSACTION_LIST, params);
    }

    private void putText(Map<String, Object> criteria, String key, int fieldId, View container) {
        String text = ((EditText) findViewById(fieldId)).getText().toString().trim();
        if (container.getVisibility() == View.VISIBLE && !text.isEmpty()) {
            criteria.put(key, text);
        }
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        super.onData(dataMap);
        finish();
    }

    public static View getDateContainer(TransactionSearchActivity activity) {
        return activity.dateContainer;
    }

    public static View getReferenceIdContainer(TransactionSearchActivity activity) {
        return activity.referenceIdContainer;
    }

    public static View getAmountContainer(TransactionSearchActivity activity) {
        return activity.amountContainer;
    }
}
