/*
 * Shows a full-screen scanner on a ZXing DecoratedBarcodeView and returns the first decoded text
 * to the caller. onCreate limits decoding to QR codes, sets up the view from the launching intent,
 * starts continuous decoding and wires the flash, rotate and cancel controls. onPause and onResume
 * pause and resume the camera preview with the activity lifecycle. The rotate control changes
 * extras on the activity's own intent and sets the view up again from it.
 */
package com.pridalia.dps.mobile.sdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.contacts.StringCipher
import app.contacts.StringLookup
import com.pridalia.dps.mobile.sdk.R

class ScanQRActivity : AppCompatActivity() {

    /**
     * Only local record of the torch state, since the view is just told on or off; starts false
     * and is reset in onCreate.
     */
    private var torchOn = false

    /**
     * Flips torchOn and sends the new value to the camera, so the flag and the light stay in step
     * only while this method is the sole switch.
     */
    private fun toggleTorch(view: View) {
        if (torchOn) {
            torchOn = false
            val barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
            barcodeScannerView.barcodeView.setTorch(false)
        } else {
            torchOn = true
            val barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
            barcodeScannerView.barcodeView.setTorch(true)
        }
    }

    // Rotate the camera view and restart scanning
    private fun rotateAndRestartScan(view: View) {
        // Half-turn from 0 to 180 degrees around the icon's own centre (pivots 0.5, 0.5); only the
        // icon spins, not the preview.
        val rotateAnimation = RotateAnimation(
            0f,
            180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        rotateAnimation.duration = 500 // Animation duration in milliseconds
        rotateAnimation.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.rotate_camera).startAnimation(rotateAnimation)

        val barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        // The preview is paused before the intent changes so that resume reopens the camera with
        // the new settings.
        barcodeScannerView.barcodeView.pause()
        // If the extra is absent, the default -1 fails the > 0 test and the else branch runs.
        val currentCameraId = intent.getIntExtra(StringLookup.decrypt(4, ""), -1)
        if(currentCameraId > 0) {
            intent.putExtra(StringLookup.decrypt(50, ""), -1)
        }
        else{
            intent.putExtra(StringLookup.decrypt(138, ""), 1)
        }

        // Reading the intent again applies the changed extras to the view before scanning resumes.
        barcodeScannerView.initializeFromIntent(intent)
        barcodeScannerView.barcodeView.resume()

    }

    // Function to handle cancel button click
    private fun onCancelClick(view: View) {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr)
        torchOn = false

        val barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        barcodeScannerView.barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        barcodeScannerView.initializeFromIntent(intent)
        barcodeScannerView.setStatusText("")

        // Decoding keeps running until resultListener finishes the activity on its first result.
        barcodeScannerView.decodeContinuous(resultListener)

        val packageManager = applicationContext.packageManager
        // If the feature is missing, the flash button is hidden; its listener is still attached
        // below.
        if (!packageManager.hasSystemFeature(StringLookup.decrypt(15, ""))) {
            findViewById<Button>(R.id.btn_flash).visibility = View.GONE
        }
        findViewById<Button>(R.id.btn_flash).setOnClickListener{ toggleTorch(it) }

        findViewById<ImageView>(R.id.rotate_camera).setOnClickListener{ rotateAndRestartScan(it) }

        findViewById<Button>(R.id.btn_cancel).setOnClickListener{ onCancelClick(it) }
    }

    override fun onResume() {
        super.onResume()
        val barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        barcodeScannerView.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        val barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        barcodeScannerView.barcodeView.pause()
    }

    private val resultListener: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            val resultStr: String = result.result.text
            val result = Intent()

            // An empty decode still returns RESULT_OK but with no extra, so callers must handle
            // missing text.
            if (!resultStr.isNullOrEmpty()) {
                result.putExtra(StringCipher.decrypt(875, ""), resultStr)
            }
            setResult(Activity.RESULT_OK, result);
            finish()
        }

        // Candidate points are ignored, so no hints are drawn.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}

    }

}
