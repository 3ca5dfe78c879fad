package com.beltera.mcs.views;

import com.beltera.mcs.R;

/**
 * The account deletion page, opened from the settings list.
 */
public class AccountDeletionActivity extends BaseActivity {

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_account_deletion, null));
        setTitleBar(true, true, false, getString(R.string.delete_account));
    }
}
