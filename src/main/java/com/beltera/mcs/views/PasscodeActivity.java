package com.beltera.mcs.views;

import android.content.ContentValues;
import android.widget.EditText;

import com.beltera.mcs.R;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.utils.OnDotCryptoUtils;

/**
 * Sets the app's passcode (request 1007): the passcode entered twice is stored encrypted in the
 * passcode table, which the sign-in and the settings read; the result is RESULT_OK.
 */
public class PasscodeActivity extends BaseActivity {

    static final int PASSCODE_LENGTH = 4;
    /** The passcode table's column. */
    static final String COLUMN_PASSCODE = "passcode";

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_passcode, null));
        setTitleBar(true, true, false, getString(R.string.menu_set_passcode));
        findViewById(R.id.button_save_passcode).setOnClickListener(v -> save());
    }

    private void save() {
        String passcode = ((EditText) findViewById(R.id.passcode)).getText().toString();
        String confirm = ((EditText) findViewById(R.id.passcode_confirm)).getText().toString();
        if (passcode.length() != PASSCODE_LENGTH || !passcode.equals(confirm)) {
            showToast(getString(R.string.app_passcode_mismatch_text), false);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_PASSCODE, OnDotCryptoUtils.encryptData(passcode, this));
        getContentResolver().insert(PasscodeProvider.CONTENT_URI, values);
        setResult(RESULT_OK);
        finish();
    }
}
