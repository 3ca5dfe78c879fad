// Stand-in for the DyScan card-scanner SDK (a camera device SDK that no registry serves): the
// scanner view. There is no camera here; the frames the camera would deliver come in through
// onCardRecognized, and the view hands the card, or a failure code, to its result listener once
// it is running (permissions granted and resumed).
package com.torrator.android.dyscan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class DyScanView extends FrameLayout {

    /** Failure code for a recognised card whose number fails the Luhn check. */
    public static final int FAILURE_INVALID_CARD = 1;
    /** Failure code for a frame that came while the scanner was not running. */
    public static final int FAILURE_NOT_RUNNING = 2;

    public interface DyScanResultListener {
        void onSuccess(CreditCard creditCard);

        void onFailure(int failCode);
    }

    private final CornerView corners;
    private DyScanResultListener resultListener;
    private boolean permissionsGranted;
    private boolean resumed;
    private boolean vertical;

    public DyScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the card frame over the (absent) camera picture: the shaded surround and its corners
        ScanFrame frame = new ScanFrame(this);
        BGView background = new BGView(context, null);
        background.setBounds(frame);
        addView(background);
        corners = new CornerView(context, null);
        corners.setBounds(frame);
        addView(corners);
    }

    public void onPermissionsGranted() {
        permissionsGranted = true;
    }

    public void setResultListener(DyScanResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        resultListener = null;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    /** What the camera pipeline calls with the card it read from a frame. */
    public void onCardRecognized(CreditCard card) {
        if (resultListener == null) {
            return;
        }
        if (!permissionsGranted || !resumed) {
            resultListener.onFailure(FAILURE_NOT_RUNNING);
        } else if (!passesLuhn(card.getCardNumber())) {
            resultListener.onFailure(FAILURE_INVALID_CARD);
        } else {
            corners.updateCorners(new ArrayList<>(Arrays.asList(CornerSlot.values())), true);
            resultListener.onSuccess(card);
        }
    }

    private static boolean passesLuhn(String number) {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
