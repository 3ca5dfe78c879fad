/*
 * Shows a camera card scanner and sends the scan back as a result intent to the activity that
 * started it. buildUserInterface inflates the layout, then wires the title bar, the DyScanView and
 * two tap targets, and the lifecycle overrides forward resume, pause and destroy to that scanner
 * view. On a successful scan the card number is formatted, the expiry is built from month and
 * year, both go into extras under computed keys, and the activity finishes with RESULT_OK. The
 * enter-manually target finishes with no result, and the flip target toggles the scanner's
 * orientation along with its own label and icon.
 */
package com.beltera.mcs.views.scancard;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrator.android.dyscan.CreditCard;
import com.torrator.android.dyscan.DyScanView;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Objects;

public class ScanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initDyScanView. onClick and the lifecycle overrides dereference it, so initLayout
     * must run before them.
     */
    private DyScanView dyScanView;

    private void initLayout() {
        try {
            Window window;

            window = getWindow();

            // Prevents screenshots or recent screen thumbnails
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

            int laid;
            String laytitlbr;

            laid = R.layout.app_scan_card;
            int serviceSeed = StringDecoder.split();
            // The service name passed to getSystemService is built by StringDecoder.split. If no
            // inflater comes back, requireNonNull throws at once instead of failing later at
            // inflate.
            laytitlbr = StringDecoder.split(
                    serviceSeed * 2 % serviceSeed == 0 ? "" : StringDecoder.split("", 84),
                    18);

            LayoutInflater inflater = (LayoutInflater) getSystemService(laytitlbr);
            Objects.requireNonNull(inflater);
            // Inflated with no parent and installed by setMainContent. The findViewById calls in
            // the steps that follow depend on this content being set first.
            View view = inflater.inflate(laid, null);

            setMainContent(view);

            initTitleBar();

            initDyScanView();

            handleEnterCardNumberView();

            handleFlipOption();

        } catch (ScanIOException e) {
            return;
        }
    }

    @Override
    public void buildUserInterface() {
        initLayout();
    }

    @Override
    public void requestData() {
    }

    private void initTitleBar() {
        setTitleBar(true, false, true, getString(R.string.app_text_scan_card_title));
    }

    private void initDyScanView() {
        dyScanView = findViewById(R.id.dyscanview);
        dyScanView.onPermissionsGranted();
        dyScanView.setResultListener(new DyScanView.DyScanResultListener() {
            @Override
            public void onSuccess(CreditCard result) {
                Intent data;
                String expYear;
                String expMonth;

                data = new Intent();

                int cardNumberSeed = StringDecryptor.equals();
                // The card number goes through formatCardNumber before it is stored, so its form
                // depends on the mask resource.
                data.putExtra(StringDecryptor.equals(43,
                        cardNumberSeed * 5 % cardNumberSeed != 0 ? StringDecryptor.equals(7, "") : ""),
                        formatCardNumber(ScanActivity.this, result.getCardNumber()));

                expMonth = "";
                expYear = String.valueOf(result.getExpiryYear());

                int month = result.getExpiryMonth();

                if (month < 10) {
                    expMonth = expMonth + "" + month;
                } else {
                    expMonth = expMonth + month;
                }

                // When the year string is longer than one character, the expiry is the month
                // followed by the year from its third character on. Otherwise an empty string is
                // stored under the key computed in that branch.
                if (expYear.length() > 1) {
                    int expirySeed = StringDecryptor.equals();
                    data.putExtra(StringDecryptor.equals(6,
                            expirySeed * 2 % expirySeed != 0 ? StringDecryptor.equals(98, "") : ""),
                            expMonth + "" + expYear.substring(2));
                } else {
                    int expirySeed = StringDecryptor.equals();
                    data.putExtra(StringDecryptor.equals(1845,
                            expirySeed * 3 % expirySeed != 0 ? StringDecoder.split("", 59) : ""), "");
                }

                // The caller receives RESULT_OK with these extras, and DyScan.handleScanCardResult
                // reads them.
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onFailure(int failCode) {
                int messageSeed = StringDecoder.split();
                // A failure only logs under the class's simple name as tag. The activity does not
                // finish, so the scanner stays on screen.
                Log.e(ScanActivity.class.getSimpleName(), StringDecoder.split(
                        messageSeed * 2 % messageSeed == 0 ? "" : StringDecoder.split("", 6), 1113));
            }
        });
    }

    /**
     * Static entry point to the activity's masking. It returns null if a ScanIOException is raised
     * while masking.
     */
    public static String formatCardNumber(ScanActivity activity, String cardNumber) {
        try {
            String formattedNumber = cardNumber;

            formattedNumber = activity.applyCardNumberMask(formattedNumber);

            return formattedNumber;
        } catch (ScanIOException e) {
            return null;
        }
    }

    /**
     * When app_registration_cardNumberMask_enabled is true, the number is returned unchanged.
     * Otherwise every match of a regex built by StringDecoder.split is replaced by a second built
     * string plus one space. replaceAll treats that replacement as a template, so any $ or
     * backslash in it has special meaning.
     */
    private String applyCardNumberMask(String cardNumber) {
        try {
            boolean cardNumberMaskEnabled;
            String groupCardNumberDigitsMask;

            cardNumberMaskEnabled = getResources().getBoolean(R.bool.app_registration_cardNumberMask_enabled);

            if (cardNumberMaskEnabled) {
                return cardNumber;
            }

            int maskSeed = StringDecoder.split();
            groupCardNumberDigitsMask = StringDecoder.split(
                    maskSeed * 5 % maskSeed == 0 ? "" : StringDecryptor.equals(35, ""),
                    50);

            int replacementSeed = StringDecoder.split();
            return cardNumber.replaceAll(groupCardNumberDigitsMask,
                    StringDecoder.split(replacementSeed * 5 % replacementSeed == 0 ? "" : StringDecryptor.equals(23, ""), 1155)
                            + ' ');

        } catch (ScanIOException e) {
            return null;
        }
    }

    public void handleEnterCardNumberView() {
        TextView enterManually;
        int enterManuallyId;

        enterManuallyId = R.id.enter_manually;
        enterManually = findViewById(enterManuallyId);

        // The activity is the click listener, so taps arrive in onClick with the enter_manually
        // id.
        enterManually.setOnClickListener(this);
    }

    public void handleFlipOption() {
        TextView tlbrImage;
        int tlbrImageId;

        tlbrImageId = R.id.flip_card_frame;
        tlbrImage = findViewById(tlbrImageId);

        // The flip target is a TextView, and onClick swaps its text and top drawable.
        tlbrImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.enter_manually) {
            // Finishing without setResult gives the caller RESULT_CANCELED and a null intent,
            // which DyScan's null check drops.
            finish();
        } else if (viewId == R.id.flip_card_frame) {
            boolean isVertical;

            isVertical = dyScanView.isVertical();

            if (!isVertical) {
                dyScanView.setVertical(true);
            } else {
                dyScanView.setVertical(false);
            }

            TextView titleBarTextView;
            CharSequence titleBarTextCurrent;

            titleBarTextView = (TextView) view;
            titleBarTextCurrent = titleBarTextView.getText();

            // The current label decides which text and top icon come next. Any text other than the
            // vertical string switches to the vertical pair.
            if (titleBarTextCurrent.equals(getResources().getString(R.string.app_tap_here_if_card_vertical))) {
                titleBarTextView.setText(getResources().getString(R.string.app_tap_here_if_card_horizontal));

                titleBarTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, ContextCompat.getDrawable(this, R.drawable.ic_horizontal_card),
                        null,null);
            } else {
                titleBarTextView.setText(getResources().getString(R.string.app_tap_here_if_card_vertical));

                titleBarTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, ContextCompat.getDrawable(this, R.drawable.ic_vertical_card),
                        null,null);
            }
        }
    }

    @Override
    public void onResume() {
        // super runs first, then the call goes on to the scanner view. A ScanIOException from
        // either one ends the method quietly, and onPause and onDestroy follow the same pattern.
        try {
            super.onResume();
            dyScanView.onResume();
        } catch (ScanIOException e) {
            return;
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            dyScanView.onPause();
        } catch (ScanIOException e) {
            return;
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            dyScanView.onDestroy();
        } catch (ScanIOException e) {
            return;
        }
    }

}
