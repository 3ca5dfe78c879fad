package com.q2.push.enrollmentprompt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.q2.push.R;

/**
 * Explains push notifications; back returns to the enrollment prompt.
 */
public class PushEnrollmentLearnMoreActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_enrollment_learn_more);
    }
}
