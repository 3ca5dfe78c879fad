package com.beltera.mcs.views.userjourney;

import com.beltera.mcs.R;
import com.beltera.mcs.views.BaseActivity;

/**
 * The introduction the landing page shows before the companion-app set-up: "Get started"
 * closes it with RESULT_OK, back with RESULT_CANCELED.
 */
public class CompanionAppIntroActivity extends BaseActivity {

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_companion_intro, null));
        setTitleBar(true, false, false, getString(R.string.app_appName_value));
        findViewById(R.id.button_get_started).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
