package com.q2.q2_mrdc_camera.rdchelp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.q2.q2_mrdc_camera.R

/**
 * The capture tips, as a screen of their own on phones.
 */
class RDCCameraHelp : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rdccamera_help)
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, RDCCameraHelp::class.java)
    }
}
