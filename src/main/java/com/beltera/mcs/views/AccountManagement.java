package com.beltera.mcs.views;

import com.beltera.mcs.R;

/**
 * The show/hide cards page, opened from the settings list and the no-managed-cards page.
 */
public class AccountManagement extends BaseActivity {

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_account_management, null));
        setTitleBar(true, true, false, getString(R.string.menu_show_hide_cards));
    }
}
