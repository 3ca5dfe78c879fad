/*
 * Base activity that runs the parent's creation and then marks its window secure, which blocks
 * screenshots and screen recording.
 */
package com.lanteza;

import android.os.Bundle;
import android.view.WindowManager;

public abstract class BaseActivity extends CoreActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (ActivityFlagException e) {
        }
    }
}
