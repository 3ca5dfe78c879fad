/*
 * Tracks failed PIN logins and locks the PIN feature once three failures are on record. The
 * singleton owns a Storage holding the lock flag and a FailedLoginAttemptsManager that keeps up to
 * three failure timestamps in a private file, so both survive restarts.
 * incrementFailedLoginAttempts records a failure and posts on the ObserverBus. Below the limit it
 * posts a plain failure event; at the limit it posts a failure event plus a lockout event.
 * resetLoginAttempts clears both the timestamps and the flag.
 */
package com.q2.app.core.utils;

import android.content.Context;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.q2.app.core.R;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.login.PINLockoutEvent;
import com.q2.app.core.events.login.PinLoginFailureEvent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class PINLockoutManager {
    /**
     * Created by the first getInstance call; the Context from that call is the one kept, and later
     * contexts are ignored.
     */
    private static PINLockoutManager mPinLockoutManagerInstance = null;
    private FailedLoginAttemptsManager mFailedLoginAttemptsManager;
    private Storage mStorage;

    private static final String TAG = "PINLockoutManager";

    private PINLockoutManager(Context context) {
        mStorage = new Storage(context);
        mFailedLoginAttemptsManager = new FailedLoginAttemptsManager(context);
    }

    public static PINLockoutManager getInstance(Context context) {

        if (mPinLockoutManagerInstance == null) {
            mPinLockoutManagerInstance = new PINLockoutManager(context);
        }

        return mPinLockoutManagerInstance;
    }

    private void lockPINFeature(Context context) {
        // The flag is saved before the events are posted, so listeners that query
        // isPINFeatureLocked already see true.
        setLockPINFeature(true);

        String errorString = context.getResources().getString(R.string._t_mob_login_passcode_limits_exceeded);
        ObserverBus.getInstance().postToDefault(new PinLoginFailureEvent(errorString));
        ObserverBus.getInstance().postToDefault(new PINLockoutEvent());
    }

    private void setLockPINFeature(boolean flag) {
        mStorage.saveBoolean("com.q2.core.utils.pinFailureAttemptsExceeded", flag);
    }

    public void incrementFailedLoginAttempts(Context context) {
        // Trace: with two failures stored, this third one brings the count to 3, which exceeds 2,
        // so the feature locks. The cap keeps the count at 3 afterwards, so every further failure
        // locks again and reposts both events.
        FailedLoginAttemptsManager.addFailedLoginAttempt(mFailedLoginAttemptsManager, System.currentTimeMillis());

        if (FailedLoginAttemptsManager.isAttemptLimitExceeded(mFailedLoginAttemptsManager)) {
            lockPINFeature(context);
        } else {
            String errorString = context.getResources().getString(R.string._t_settings_four_digit_passcode_invalidAttempt);
            ObserverBus.getInstance().postToDefault(new PinLoginFailureEvent(errorString));
        }
    }

    public boolean isPINFeatureLocked() {
        // Reads only the saved flag, not the timestamp count, so the lock holds until
        // resetLoginAttempts clears it.
        return mStorage.getBoolean("com.q2.core.utils.pinFailureAttemptsExceeded");
    }

    public void resetLoginAttempts() {
        FailedLoginAttemptsManager.resetAttempts(mFailedLoginAttemptsManager);
        setLockPINFeature(false);
    }

    /**
     * Timestamps are recorded, but only their count decides the limit; the times themselves are
     * never compared.
     */
    public static class FailedLoginAttemptsManager {
        private static final String FILE_NAME = "failed_pin_login_attempts";
        private Context mContext;
        private ArrayList<Long> mFailedLoginAttemptTimeStamps = new ArrayList<>();

        private FailedLoginAttemptsManager(Context context) {
            mContext = context;
            readPreviousTimeStampsFromFile();
        }

        public static void addFailedLoginAttempt(FailedLoginAttemptsManager failedLoginAttemptsManager, long timeStamp) {
            failedLoginAttemptsManager.add(timeStamp);
        }

        private void add(long timeStamp) {
            // At the cap the oldest entry is dropped before adding, so the list never holds more
            // than three; for example [t1,t2,t3] plus t4 becomes [t2,t3,t4].
            int NUM_ATTEMPTS_ALLOWED = 3;

            if (mFailedLoginAttemptTimeStamps.size() >= NUM_ATTEMPTS_ALLOWED) {
                mFailedLoginAttemptTimeStamps.remove(0);
            }

            mFailedLoginAttemptTimeStamps.add(timeStamp);
            saveTimeStampsToFile();
        }

        public static boolean isAttemptLimitExceeded(FailedLoginAttemptsManager failedLoginAttemptsManager) {
            return failedLoginAttemptsManager.isFailedAttemptLimitExceeded();
        }

        private boolean isFailedAttemptLimitExceeded() {
            // "More than 2" means reaching the cap of 3 in add, so changing either number alone
            // changes when the lock triggers.
            return mFailedLoginAttemptTimeStamps.size() > 2;
        }

        /**
         * A missing file, as on first run, or unreadable content leaves the empty list from the
         * field initializer and records a Bugsnag breadcrumb.
         */
        private void readPreviousTimeStampsFromFile() {
            try {
                FileInputStream fis = mContext.openFileInput(FILE_NAME);
                ObjectInputStream ois = new ObjectInputStream(fis);
                mFailedLoginAttemptTimeStamps = (ArrayList<Long>) ois.readObject();
                fis.close();
                ois.close();
            } catch (Exception e) {
                Bugsnag.leaveBreadcrumb("PINLockoutManager: exception reading timestamps", new HashMap<String, Object>(){{put("message", e.getMessage());}}, BreadcrumbType.ERROR);
            }
        }

        public static void resetAttempts(FailedLoginAttemptsManager failedLoginAttemptsManager) {
            failedLoginAttemptsManager.resetFailedAttempts();
        }

        private void resetFailedAttempts() {
            mFailedLoginAttemptTimeStamps.clear();
            saveTimeStampsToFile();
        }

        // Saving timeStamps to file to allow them to persist across the application and/or system exit.
        private void saveTimeStampsToFile() {
            // Each change rewrites the whole list. A write failure is reported, but the in-memory
            // list keeps the change for this session.
            try {
                // MODE_PRIVATE replaces the previous file contents instead of appending.
                FileOutputStream fos = mContext.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(mFailedLoginAttemptTimeStamps);
                oos.close();
                fos.close();

            } catch (Exception e) {
                Bugsnag.notify(e);
            }
        }
    }
}
