package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseActivity;

/**
 * Shown when no access code could be made: trying again returns RESULT_OK, so the amount screen
 * asks for a code again; cancelling returns to it unchanged.
 */
public class CFCAccessCodeErrorActivity extends BaseActivity implements View.OnClickListener {

    public static Intent getLaunchIntent(Context context, String cardId, String cardHolderName, CardFreeCashStatus status) {
        return new Intent(context, CFCAccessCodeErrorActivity.class);
    }

    @Override
    public void buildUserInterface() {
        View content = LayoutInflater.from(this).inflate(R.layout.activity_cfc_access_code_error, null);
        setMainContent(content);
        setTitleBar(true, false, false, getString(R.string.cfc_access_code_error_title));
        content.findViewById(R.id.button_try_again).setOnClickListener(this);
        content.findViewById(R.id.button_cancel_code).setOnClickListener(this);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View view) {
        setResult(view.getId() == R.id.button_try_again ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
