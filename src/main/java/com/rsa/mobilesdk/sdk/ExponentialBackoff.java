/*
 * Schedules callbacks whose wait doubles with each retry by posting a delayed message to an
 * Android Handler; when the message fires, the weakly held notifier learns whether another retry
 * is still allowed. createExponentialBackOff raises the shared retry counter and replaces any
 * pending message. reset clears both. releaseResources drops the notifier and handler, and
 * getHandler rebuilds the handler on the next call.
 */
package com.rsa.mobilesdk.sdk;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

class ExponentialBackoff {

    private static final String TAG = "ExponentialBackoff";
    private static final int MESSAGE_BACKOFF = 1420;
    private static final int RETRY_DELAY = 500;//In milliseconds
    private static final int RETRY_COUNT = 3;
    /**
     * Counts backoffs since construction or the last reset; isRetryAllowed reads it.
     */
    private int mRetryCounter = 0;
    private BackOffHandler mHandler;

    interface BackoffNotifier {
        void onDelayComplete(boolean isRetry);
    }

    private WeakReference<BackoffNotifier> mBackoffNotifier;

    ExponentialBackoff(BackoffNotifier backoffNotifier) throws NullPointerException {
        if (backoffNotifier == null) {
            throw new NullPointerException(
                    "BackoffNotifier shouldn't be null");
        }
        // The handler is built with the no-argument Handler constructor, so it uses the
        // constructing thread's Looper.
        this.mHandler = getHandler();
        this.mBackoffNotifier = new WeakReference<>(backoffNotifier);
    }

    /**
     * Size of the wait is exponentially increased with each retry.
     */
    synchronized void createExponentialBackOff() {
        mRetryCounter++;
        // Cancels any earlier pending backoff, so at most one callback is queued.
        removeMessageFromHandler();
        // With RETRY_DELAY 500, counters 1, 2 and 3 give waits of 500, 1000 and 2000 ms.
        long delayInMilliSeconds = (long) Math.pow(2, Math.max(0, mRetryCounter - 1)) * RETRY_DELAY;
        getHandler().sendEmptyMessageDelayed(MESSAGE_BACKOFF, delayInMilliSeconds);
    }

    void releaseResources() {
        mBackoffNotifier = null;
        removeMessageFromHandler();
        mHandler = null;
    }

    /**
     * Reset retry counter to 0 so that the sdk can wait and retry again
     */
    void reset() {
        removeMessageFromHandler();
        mRetryCounter = 0;
    }

    private void removeMessageFromHandler() {
        try {
            if (mHandler != null && mHandler.hasMessages(MESSAGE_BACKOFF)) {
                mHandler.removeMessages(MESSAGE_BACKOFF);
            }
        } catch (NullPointerException ex) {
            Log.d(TAG, "Handler is null");
        }
    }

    private void notifyOnDelayCompleted() {
        if (null != mBackoffNotifier && null != mBackoffNotifier.get()) {
            // The retry flag is computed when the message fires. After the third backoff the
            // counter is 3, so the notifier receives false.
            mBackoffNotifier.get().onDelayComplete(isRetryAllowed());
        }
    }

    private static class BackOffHandler extends Handler {

        /**
         * A weak reference means a queued message does not keep the backoff instance reachable.
         */
        private WeakReference<ExponentialBackoff> ref;

        BackOffHandler(ExponentialBackoff ref) {
            this.ref = new WeakReference<>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == MESSAGE_BACKOFF && ref != null && ref.get() != null) {
                    ref.get().notifyOnDelayCompleted();
                }
                super.handleMessage(msg);
            } catch (Exception e) {
                Log.d(TAG, "release mode, EBO skipping.");
            }
        }
    }

    private BackOffHandler getHandler() {
        if (mHandler == null) {
            mHandler = new BackOffHandler(this);
        }
        return mHandler;
    }

    private boolean isRetryAllowed() {
        return mRetryCounter < RETRY_COUNT;
    }
}
