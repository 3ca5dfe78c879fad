package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseActivity;

/**
 * Card Free Cash enrollment: tells how cardless cash works; continuing enrolls the user and goes
 * on to the cash amount, unless the amount screen itself asked for it.
 */
public class CFCEnrollActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_CARD_ID = "cardId";
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_CURRENCY = "currency";
    private static final String EXTRA_FROM_CASH_AMOUNT = "fromCashAmount";

    public static Intent getLaunchIntent(Context context, String cardId, String source,
                                         CardFreeCashStatus status, String currency, boolean fromCashAmount) {
        Intent intent = new Intent(context, CFCEnrollActivity.class);
        intent.putExtra(EXTRA_CARD_ID, cardId);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_FROM_CASH_AMOUNT, fromCashAmount);
        return intent;
    }

    @Override
    public void buildUserInterface() {
        View content = LayoutInflater.from(this).inflate(R.layout.activity_cfc_enroll, null);
        setMainContent(content);
        setTitleBar(true, false, false, getString(R.string.cfc_enroll_title));
        content.findViewById(R.id.button_enroll_continue).setOnClickListener(this);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View view) {
        Intent intent = getIntent();
        CardFreeCashStatus status = (CardFreeCashStatus) intent.getSerializableExtra(EXTRA_STATUS);
        if (status == null) {
            status = new CardFreeCashStatus();
        }
        status.setUserEnrolled(true);
        if (!intent.getBooleanExtra(EXTRA_FROM_CASH_AMOUNT, false)) {
            startActivity(CFCSelectCashAmountActivity.getLaunchIntent(this, intent.getStringExtra(EXTRA_CARD_ID),
                    intent.getStringExtra(EXTRA_SOURCE), status, intent.getStringExtra(EXTRA_CURRENCY)));
        }
        setResult(RESULT_OK);
        finish();
    }
}
