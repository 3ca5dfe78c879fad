package com.beltera.mcs.views;

import com.beltera.mcs.R;

/**
 * The do-not-disturb setting, opened from the settings list.
 */
public class DonotDisturbActivity extends BaseActivity {

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_donot_disturb, null));
        setTitleBar(true, true, false, getString(R.string.menu_donot_disturb));
    }
}
