package com.beltera.mcs.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts an activity for a result through the activity-result API and hands the result back
 * with the request code the caller gave, as onActivityResult did.
 */
public class StartActivityForResultWrapper {

    /**
     * Receives the result of a screen started through {@link #launch}.
     */
    public interface ActivityResultListener {
        void onReceiveActivityResult(int requestCode, int resultCode, Intent data);
    }

    private ActivityResultLauncher<Intent> launcher;
    private int pendingRequestCode;
    private ActivityResultListener pendingListener;

    /**
     * Registers with an activity or fragment; must run before it is started (in onCreate).
     */
    public void register(ActivityResultCaller caller) {
        launcher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onResult);
    }

    public void launch(Intent intent, int requestCode, ActivityResultListener listener) {
        pendingRequestCode = requestCode;
        pendingListener = listener;
        launcher.launch(intent);
    }

    private void onResult(ActivityResult result) {
        ActivityResultListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.onReceiveActivityResult(pendingRequestCode, result.getResultCode(), result.getData());
        }
    }
}
