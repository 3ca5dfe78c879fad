package com.q2.q2_mrdc_camera.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.q2.q2_mrdc_camera.R

/**
 * The capture tips, as a dialog over the camera on tablets.
 */
class MRDCHelpModal : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rdccamera_help, container, false)
}
