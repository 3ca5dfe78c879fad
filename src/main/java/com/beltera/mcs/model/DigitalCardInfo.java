/*
 * Carries one card's number, CVV, expiry and related identifiers as a Parcelable, and drives
 * countdown timers that keep those details visible only for a limited time. Callers enter through
 * one of the two updateTimer overloads: the view variant hides the detail views and restores the
 * masked number when time runs out, while the activity variant finishes the activity and
 * periodically asks the host app to extend its session. Both timers poll the shared
 * showDigitalCardInfo flag on every tick, so clearing it through the setter stops a running timer
 * at its next tick. Formatting helpers turn the stored number and expiry into display strings.
 */
package com.beltera.mcs.model;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;

public class DigitalCardInfo implements Parcelable {
    public static final Parcelable.Creator<DigitalCardInfo> CREATOR;
    private String cardBinId;
    private String cardNumber;
    private String cardStateCommonCode;
    private String expirationDate;
    private String groupId;
    private String strCardReferenceId;
    private String strCardType;
    private String strCvv2;
    private String userName;
    private long visibleTimeStamp;
    /**
     * Not written to the parcel; only the context-taking constructor sets it.
     */
    Context mContext;
    private int displayDuration = 60;
    private boolean showDigitalCardInfo = false;
    /**
     * Tick counter shared by every activity timer started on this instance; it is never reset when
     * a new timer starts.
     */
    AtomicInteger count = new AtomicInteger();

    /**
     * Integer.parseInt replaces the default of 60 and throws NumberFormatException if duration is
     * null or not a whole number.
     */
    public DigitalCardInfo(Context context, String strCardReferenceId, String cardNumber, String strCvv2, String expirationDate, String duration) {
        mContext = context;
        this.strCardReferenceId = strCardReferenceId;
        this.cardNumber = cardNumber;
        this.strCvv2 = strCvv2;
        this.expirationDate = expirationDate;
        this.displayDuration = Integer.parseInt(duration);
    }

    /**
     * Ticks once per second for the given number of seconds. The card number view must carry its
     * masked text as its tag, because both the early stop and the finish path restore it with
     * getTag().toString().
     */
    private void startCountDown(final View v, final ProgressBar progressBar, final ImageView showHideDigitalCardButton, final TextView cardNumber, final View layoutVisibleCardCvv2, final View viewMask, final int seconds) {
        new CountDownTimer(1000L * seconds, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // If the flag was cleared elsewhere, the views are hidden at once and cancel()
                // stops further ticks; onFinish then never runs, so the flag is left as the caller
                // set it.
                if (DigitalCardInfo.this.showhowDigitalCardInfo()) {
                    TextView timerTextView = v.findViewById(R.id.text_digital_card_view_timer);
                    DigitalCardInfo.this.updateTimerText(progressBar, timerTextView, seconds, millisUntilFinished);
                } else {
                    v.setVisibility(View.GONE);
                    if (showHideDigitalCardButton != null) {
                        showHideDigitalCardButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_eye_open));
                    }
                    cardNumber.setText(cardNumber.getTag().toString());
                    layoutVisibleCardCvv2.setVisibility(View.GONE);
                    viewMask.setVisibility(View.GONE);
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Clearing the flag first keeps later flag checks from treating the details as
                // still shown.
                DigitalCardInfo.this.setShowDigitalCardInfo(false);
                v.setVisibility(View.GONE);
                if (showHideDigitalCardButton != null) {
                    showHideDigitalCardButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_eye_open));
                }
                cardNumber.setText(cardNumber.getTag().toString());
                layoutVisibleCardCvv2.setVisibility(View.GONE);
                viewMask.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * A null view makes this a no-op. A count of zero or less skips the timer and hides everything
     * immediately, the same steps onFinish takes.
     */
    public void updateTimer(View v, ProgressBar progressBar, ImageView showHideDigitalCardButton, TextView cardNumber, View layoutVisibleCardCvv2, View viewMask, int remainingSeconds) {
        if (v != null) {
            if (remainingSeconds > 0) {
                startCountDown(v, progressBar, showHideDigitalCardButton, cardNumber, layoutVisibleCardCvv2, viewMask, remainingSeconds);
                return;
            }
            setShowDigitalCardInfo(false);
            v.setVisibility(View.GONE);
            if (showHideDigitalCardButton != null) {
                showHideDigitalCardButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_eye_open));
            }
            cardNumber.setText(cardNumber.getTag().toString());
            layoutVisibleCardCvv2.setVisibility(View.GONE);
            viewMask.setVisibility(View.GONE);
        }
    }

    /**
     * Each shown tick increments count until it equals the integer resource N, then the extend
     * event is sent (in SDK mode only) and count returns to 0, so with a fresh counter one event
     * goes out every N+1 ticks.
     */
    private void startCountDown(final Activity activity, final ProgressBar progressBar, final TextView textView, final int totalProgressTime) {
        new CountDownTimer(1000L * totalProgressTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (DigitalCardInfo.this.showhowDigitalCardInfo()) {
                    DigitalCardInfo.this.updateTimerText(progressBar, textView, totalProgressTime, millisUntilFinished);
                    // Every configured number of ticks, ask the host app to extend its session
                    if (DigitalCardInfo.this.count.get() == activity.getResources().getInteger(R.integer.app_update_host_app_time_interval)) {
                        if (OnDotAppUtils.isSDKMode()) {
                            CardAppSessionHelper.getInstance().sendSessionExtendEvent();
                        }
                        DigitalCardInfo.this.count.set(0);
                    } else {
                        DigitalCardInfo.this.count.incrementAndGet();
                    }
                } else {
                    // Finishing the activity is how the details are hidden in this variant;
                    // cancel() prevents ticks on the finished activity.
                    activity.finish();
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                DigitalCardInfo.this.setShowDigitalCardInfo(false);
                activity.finish();
            }
        }.start();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means changing
     * both methods together. Any nonzero byte restores the show flag as true.
     */
    public DigitalCardInfo(Parcel in) {
        this.strCardReferenceId = in.readString();
        this.cardNumber = in.readString();
        this.strCvv2 = in.readString();
        this.expirationDate = in.readString();
        boolean showInfo = false;
        if (in.readByte() != (byte) 0) {
            showInfo = true;
        }
        this.showDigitalCardInfo = showInfo;
        this.visibleTimeStamp = in.readLong();
        this.displayDuration = in.readInt();
        this.strCardType = in.readString();
        this.groupId = in.readString();
        this.userName = in.readString();
        this.cardBinId = in.readString();
        this.cardStateCommonCode = in.readString();
    }

    /**
     * Zero or negative seconds clear the flag and close the activity without starting a timer.
     */
    public void updateTimer(Activity activity, ProgressBar progressBar, TextView textView, int remainingSeconds) {
        if (remainingSeconds > 0) {
            startCountDown(activity, progressBar, textView, remainingSeconds);
            return;
        }
        setShowDigitalCardInfo(false);
        activity.finish();
    }

    /**
     * Example: 125000 ms left gives minutes 2 and seconds 5 for the format string, progress 125
     * out of a maximum of seconds, and rotation -(125 / 100 * 360) - 90 = -540 degrees.
     */
    final void updateTimerText(ProgressBar progressBar, TextView textView, long seconds, long millisUntilFinished) {
        long minutes = millisUntilFinished / 1000L / 60L;
        long secondTime = millisUntilFinished / 1000L % 60L;
        textView.setText(String.format(textView.getResources().getString(R.string.app_text_digital_info_timer), Long.valueOf(minutes), Long.valueOf(secondTime)));
        int progress = (int) (millisUntilFinished / 1000L);
        progressBar.setMax((int) seconds);
        progressBar.setProgress(progress);
        progressBar.setRotation(-progress / 100.0F * 360.0F - 90.0F);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.strCardReferenceId);
        dest.writeString(this.cardNumber);
        dest.writeString(this.strCvv2);
        dest.writeString(this.expirationDate);
        dest.writeByte((byte) (this.showDigitalCardInfo ? 1 : 0));
        dest.writeLong(this.visibleTimeStamp);
        dest.writeInt(this.displayDuration);
        dest.writeString(this.strCardType);
        dest.writeString(this.groupId);
        dest.writeString(this.userName);
        dest.writeString(this.cardBinId);
        dest.writeString(this.cardStateCommonCode);
    }

    static {
        // Used by Android to rebuild instances from a Parcel; createFromParcel delegates to the
        // Parcel constructor.
        CREATOR = new Parcelable.Creator<DigitalCardInfo>() {
            @Override
            public DigitalCardInfo createFromParcel(Parcel in) {
                return new DigitalCardInfo(in);
            }

            @Override
            public DigitalCardInfo[] newArray(int size) {
                return new DigitalCardInfo[size];
            }
        };
    }

    public boolean showhowDigitalCardInfo() {
        return this.showDigitalCardInfo;
    }

    public void setShowDigitalCardInfo(boolean showDigitalCardInfo) {
        this.showDigitalCardInfo = showDigitalCardInfo;
    }

    /**
     * Returns the whole seconds elapsed since visibleTimeStamp, clamped to 0 when the stamp lies
     * in the future; e.g. a stamp 5500 ms in the past gives 5.
     */
    public int getRemainingTimeToShowInfo() {
        Date date = new Date();
        long millisUntilFinished = date.getTime() - getVisibleTimeStamp();
        int remainingSeconds = (int) (millisUntilFinished / 1000L);
        return remainingSeconds <= 0 ? 0 : remainingSeconds;
    }

    public long getVisibleTimeStamp() {
        return this.visibleTimeStamp;
    }

    public void setVisibleTimeStamp(long visibleTimeStamp) {
        this.visibleTimeStamp = visibleTimeStamp;
    }

    public String getStrCvv2() {
        return this.strCvv2;
    }

    public void setStrCvv2(String strCvv2) {
        this.strCvv2 = strCvv2;
    }

    /**
     * Returns the stored number grouped by four, not the raw digits.
     */
    public String getCrdNo() {
        return getFormattedCrdNo(this.cardNumber);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpirationDate() {
        return getFormatedExpiryDate(this.expirationDate);
    }

    /**
     * Treats the first two characters as the year and the rest as the month, so "2712" becomes
     * "12/27". Null, empty or strings of two characters or fewer come back unchanged.
     */
    public String getFormatedExpiryDate(String expiryDate) {
        if (!StringUtils.isEmpty(expiryDate) && expiryDate.length() > 2) {
            StringBuilder stringBuilder = new StringBuilder();
            String expiryMM = expiryDate.substring(2);
            String expiryYY = expiryDate.substring(0, 2);
            expiryDate = stringBuilder.append(expiryMM).append("/").append(expiryYY).toString();
        }
        return expiryDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getStrCardReferenceId() {
        return this.strCardReferenceId;
    }

    public void setStrCardReferenceId(String strCardReferenceId) {
        this.strCardReferenceId = strCardReferenceId;
    }

    public String getCardType() {
        return this.strCardType;
    }

    public void setCardType(String strCardType) {
        this.strCardType = strCardType;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Groups digits from the right, so a leftover short group lands at the front: "1234567890"
     * gets spaces at positions 10, 6 and 2, giving "12 3456 7890" after trim removes the trailing
     * space. Null or four characters or fewer yield an empty string, not the input.
     */
    public String getFormattedCrdNo(String cardNum) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (cardNum != null && cardNum.length() > 4) {
            stringBuilder = new StringBuilder(cardNum);
            // Insert a space after every group of four digits, working backwards from the end
            for (int position = stringBuilder.length(); position > 0; position -= 4) {
                stringBuilder.insert(position, " ");
            }
        }
        return stringBuilder.toString().trim();
    }

    public int getDisplayDuration() {
        return this.displayDuration;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public String getCardBinId() {
        return this.cardBinId;
    }

    public void setCardBinId(String cardBinId) {
        this.cardBinId = cardBinId;
    }

    public String getCardStateCommonCode() {
        return this.cardStateCommonCode;
    }

    public void setCardStateCommonCode(String cardStateCommonCode) {
        this.cardStateCommonCode = cardStateCommonCode;
    }
}
