package com.beltera.mcs.views;

import com.beltera.mcs.R;

/**
 * The licence agreement that the landing page asks the user to accept (request 6677): the
 * result is RESULT_OK when he accepts and RESULT_CANCELED when he declines.
 */
public class EulaActviity extends BaseActivity {

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_eula, null));
        setTitleBar(true, false, false, getString(R.string.app_eula_title));
        findViewById(R.id.button_accept).setOnClickListener(v -> close(RESULT_OK));
        findViewById(R.id.button_decline).setOnClickListener(v -> close(RESULT_CANCELED));
    }

    private void close(int result) {
        setResult(result);
        finish();
    }

    @Override
    public void onBackPressed() {
        close(RESULT_CANCELED);
    }
}
