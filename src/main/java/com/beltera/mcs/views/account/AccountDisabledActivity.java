package com.beltera.mcs.views.account;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.BaseActivity;

/**
 * The page that tells a user whose card account the server disabled that he can't sign in.
 */
public class AccountDisabledActivity extends BaseActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AccountDisabledActivity.class);
    }

    @Override
    public void buildUserInterface() {
        TextView message = new TextView(this);
        message.setText(R.string.app_account_disabled_message);
        setMainContent(message);
        setTitleBar(true, true, false, getString(R.string.app_account_disabled_title));
    }
}
