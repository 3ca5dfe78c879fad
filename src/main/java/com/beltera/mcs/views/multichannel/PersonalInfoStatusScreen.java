/*
 * Shows the personal info status screen and decides where the user goes on leaving it.
 * buildUserInterface inflates the layout, sets the title and may read a boolean from the intent
 * extras into showLandingPage. The OK button and the back button both call openLandingPage. When
 * the flag is set, that method starts the landing page with three boolean extras and the clear-top
 * flag; otherwise it just finishes this screen.
 */
package com.beltera.mcs.views.multichannel;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.StatusActivity;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class PersonalInfoStatusScreen extends StatusActivity {
    /**
     * Stays false unless the launching intent carries the decoded key. It is read only by
     * openLandingPage.
     */
    boolean showLandingPage;

    @Override
    public void onBackPressed() {
        // Back navigation takes the same route as the OK button instead of the default finish.
        openLandingPage();
    }

    @Override
    public void buildUserInterface() {
        try {
            int seed = StringDecoder.seed();
            String layout = (seed * 2) % seed == 0 ?
                    "" :
                    StringDecoder.decode("", 20);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringDecoder.decode(layout, 74));
            View statusScreen = inflater.inflate(R.layout.personal_info_status_screen, null);
            setMainContent(statusScreen);
            this.setTitleBar(true, false, this.getString(R.string.menu_personal_info), null, null);
            if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                BaseBundle extras = this.getIntent().getExtras();
                int extrasSeed = StringDecoder.seed();
                // The flag is read only when this key is present, so a missing key leaves
                // showLandingPage false.
                if (extras.containsKey(StringDecoder.decode(extrasSeed * 2 % extrasSeed == 0 ? "" : StringDecoder.decode("", 41), 104))) {
                    Intent intent = this.getIntent();
                    int flagSeed = StringDecoder.seed();
                    this.showLandingPage = intent.getBooleanExtra(StringDecoder.decode(flagSeed * 3 % flagSeed == 0 ? "" : StringDecoder.decode("", 49), 82), false);
                }
            }
            setUpOkButton();
        } catch (PersonalInfoStatusScreenException e) {
        }
    }

    private void setUpOkButton() {
        // Parsed "0" equals 0, so findViewById is always used. The layout must contain ok_btn, or
        // setOnClickListener throws a NullPointerException.
        Button okBtn = Integer.parseInt("0") != 0 ? null : ((Button) findViewById(R.id.ok_btn));

        okBtn.setOnClickListener(v -> onOkClicked(v));
    }

    private void onOkClicked(View v) {
        openLandingPage();
    }

    private void openLandingPage() {
        if (showLandingPage) {
            LandingPageDecider.NextPage nextPage;
            // When no managed card is present, the third extra is set to true so the landing page
            // shows the unmanaged info view.
            if (CardDataHelper.isManageCardPresent()) {
                nextPage = LandingPageDecider.NextPage.LANDING_PAGE;
            } else {
                nextPage = LandingPageDecider.NextPage.UNMANAGED_INFO;
            }
            Intent intent = OnDotAppUtils.getLandingPageIntent(this);
            int firstSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(firstSeed * 5 % firstSeed != 0 ? StringDecryptor.decrypt(97, "") : "", 50), true);
            int secondSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(secondSeed * 5 % secondSeed == 0 ? "" : StringDecryptor.decrypt(91, ""), 245), true);
            int thirdSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(thirdSeed * 2 % thirdSeed != 0 ? StringDecoder.decode("", 40) : "", 703), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            if (Integer.parseInt("0") == 0) {
                 // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing landing page
                 // instance in the task.
                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void requestData() {

    }
}
