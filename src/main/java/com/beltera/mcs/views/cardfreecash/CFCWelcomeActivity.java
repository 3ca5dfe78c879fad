/*
 * Welcome screen for Card Free Cash that either starts enrollment or closes. getLaunchIntent packs
 * card id, enrollment source, status and currency into an intent. buildUserInterface inflates the
 * layout, reads those extras back, defaults the currency and wires both buttons. "How it works"
 * launches CFCEnrollActivity through a result launcher, and this screen closes when enrollment
 * returns RESULT_OK. "Later" just finishes.
 */
package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * Welcome screen for Card Free Cash that offers to start enrollment or to leave it for later.
 */
public class CFCWelcomeActivity extends BaseActivity implements View.OnClickListener {

    private String cardId;
    private String currencyCode;
    private String enrollmentSource;
    private CardFreeCashStatus cardFreeCashStatus;

    private Button howItWorksButton;
    private Button laterButton;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> onResultReceived(CFCWelcomeActivity.this, result)
    );


    /**
     * Needs the content view set first; findViewById returns null before setMainContent.
     */
    private void bindButtons() {
        if(Integer.parseInt("0") != 0) {
        }else {
            howItWorksButton = findViewById(R.id.button_how_it_works);
        }
        if(Integer.parseInt("0") != 0) {
        }else {
            howItWorksButton.setOnClickListener(this);
        }
        if(Integer.parseInt("0") != 0) {
        }else {
            laterButton = findViewById(R.id.button_later);
        }
        laterButton.setOnClickListener(this);
    }


    /**
     * Forwards the stored extras plus a fixed false flag; the result comes back through
     * onResultReceived.
     */
    private void launchEnrollment() {
        if(Integer.parseInt("0") != 0) {
        }else {
            resultLauncher.launch(CFCEnrollActivity.getLaunchIntent(
                this,
                cardId,
                enrollmentSource,
                cardFreeCashStatus,
                currencyCode,
                false));
        }
    }


    /**
     * Each field is set only when its key is present, so a missing extra leaves it null. Keys are
     * computed at run time.
     */
    private void readExtras( final Bundle bundle) {
        if (bundle != null) {
            int split = StringDecoder.split();
            if (bundle.containsKey(StringDecoder.split(split * 5 % split == 0 ? "" : StringDecoder.split("", 62), 351))) {
                int split1 = StringDecoder.split();
                cardId = bundle.getString(StringDecoder.split(split1 * 2 % split1 != 0 ? StringDecryptor.equals(92, "") : "", 6));
            }
            int split1 = StringDecoder.split();
            if (bundle.containsKey(StringDecoder.split(split1 * 3 % split1 != 0 ? StringDecryptor.equals(20, "") : "", 59))) {
                int split2 = StringDecoder.split();
                currencyCode = bundle.getString(StringDecoder.split(split2 * 3 % split2 != 0 ? StringDecryptor.equals(1, "") : "", 5));
            }
            int split2 = StringDecoder.split();
            if (bundle.containsKey(StringDecoder.split(split2 * 5 % split2 != 0 ? StringDecoder.split("", 30) : "", 4))) {
                int split3 = StringDecoder.split();
                enrollmentSource = bundle.getString(StringDecoder.split(split3 * 2 % split3 != 0 ? StringDecoder.split("", 62) : "", -97));
            }
            int split3 = StringDecoder.split();
            if (bundle.containsKey(StringDecoder.split(split3 * 4 % split3 != 0 ? StringDecoder.split("", 66) : "", 5))) {
                int split4 = StringDecoder.split();
                // The stored value must be a CardFreeCashStatus, or the cast throws
                // ClassCastException.
                cardFreeCashStatus = (CardFreeCashStatus)bundle.getSerializable(StringDecoder.split(split4 * 3 % split4 != 0 ? StringDecoder.split("", 58) : "", 64));
            }
        }
    }

    /**
     * Handle the result of the Card Free Cash enrollment screen.
     *
     * @param result The activity result returned by the enrollment screen.
     */
    private void handleResult(ActivityResult result) {
        // Any other code, such as RESULT_CANCELED after pressing back, keeps the welcome screen
        // open.
        if (result.getResultCode() == RESULT_OK) {
            // Close this activity when enrollment returns RESULT_OK.
            finish();
        }
    }

  /**
   * The status is stored as a Serializable extra, matching the getSerializable read in readExtras.
   */
  public static Intent getLaunchIntent(Context context,
                                         String cardUniqueId,
                                         String enrollmentSource,
                                         CardFreeCashStatus cardFreeCashStatus,
                                         String currencyCode) {
        Intent intent = new Intent(context, CFCWelcomeActivity.class);
        int equals = StringDecryptor.equals();
        intent.putExtra(StringDecryptor.equals(4, equals * 5 % equals != 0 ? StringDecryptor.equals(79, "") : ""), cardUniqueId);
        int equals1 = StringDecryptor.equals();
        intent.putExtra(StringDecryptor.equals(2, equals1 * 3 % equals1 == 0 ? "" : StringDecoder.split("", 41)), enrollmentSource);
        int equals2 = StringDecryptor.equals();
        intent.putExtra(StringDecryptor.equals(637, equals2 * 3 % equals2 != 0 ? StringDecoder.split("", 75) : ""), cardFreeCashStatus);
        int equals3 = StringDecryptor.equals();
        intent.putExtra(StringDecryptor.equals(969, equals3 * 5 % equals3 != 0 ? StringDecoder.split("", 88) : ""), currencyCode);
        return intent;
    }

    /**
     * Static bridge that lets the launcher callback reach the private handleResult.
     */
    public static void onResultReceived(CFCWelcomeActivity aCFCWelcomeActivity, ActivityResult result) {
        aCFCWelcomeActivity.handleResult(result);
    }

    /**
     * Order matters: the content must be set before bindButtons looks up views, and extras must be
     * read before the currency default is applied.
     */
    @Override
    public void buildUserInterface() {
        int equals = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.equals();
        // Inflate view content
        final LayoutInflater inflater = (LayoutInflater) getSystemService(
                StringDecryptor.equals(1521, equals * 4 % equals != 0 ? StringDecoder.split("", 47) : ""));
        final View viewContent = inflater.inflate(R.layout.activity_cfc_welcome, null);

        setMainContent(viewContent);

        readExtras(getIntent().getExtras());

        // Null or empty currency falls back to the default_currency string resource.
        if (TextUtils.isEmpty(currencyCode)) {
            currencyCode = getString(R.string.default_currency);
        }

        bindButtons();

        // Title bar with all three flags off and an empty title.
        setTitleBar(
                false,
                false,
                false,
                ""
        );
    }

    /**
     * No data is loaded for this screen.
     */
    @Override
    public void requestData() {}

    /**
     * Matches the clicked view by identity against the two bound buttons; other views are ignored,
     * and a CFCWelcomeException is caught and dropped.
     */
    @Override
    public void onClick(final View view) {
        try {
            if (view == howItWorksButton) {
                launchEnrollment();
            } else if (view == laterButton) {
                finish();
            }
        } catch (final CFCWelcomeException exception){}
    }
}
