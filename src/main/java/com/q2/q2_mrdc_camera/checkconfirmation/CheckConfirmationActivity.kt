/*
 * Shows a captured check image so the user can accept it or retake it, and returns that choice to
 * the caller as an activity result. getIntent packs the image into a nested bundle, and onCreate
 * unpacks it from there. onCreate then builds the presenter, themes the buttons, wires both
 * buttons to one listener and asks the presenter to load the preview. The presenter calls back
 * into loadPreviewImage with the file bytes, and into finishViewWithResult when either button is
 * pressed.
 */
package com.q2.q2_mrdc_camera.checkconfirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.app.AppCompatActivity

import com.q2.q2_mrdc_camera.R
import com.q2.q2_mrdc_camera.databinding.ActivityCheckConfirmationBinding
import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import com.q2.q2_ui_components.theme.AppColors
import com.q2.q2_ui_components.theme.Theme
import com.q2.q2_ui_components.utils.ColorParser
import com.q2.q2_ui_components.utils.Strings

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CheckConfirmationActivity : AppCompatActivity(), CheckConfirmationContract.View, CoroutineScope {

    companion object {
        const val TAG = "CheckConfirmation"
        private const val CHECK_CONFIRMATION_IMAGE = "com.q2.q2_mrdc_camera.checkconfirmationactivity.check_confirmation_image"

        /**
         * The image sits inside a Bundle stored under the "bundle" extra. onCreate reads it back
         * with this same key pair, so the two must stay in step.
         */
        fun getIntent(
                context: Context?,
                capturedImaged: CapturedCheckImage): Intent {
            val intent = Intent(context, CheckConfirmationActivity::class.java)
            val intentBundle = Bundle()
            intentBundle.putParcelable(CHECK_CONFIRMATION_IMAGE, capturedImaged)
            intent.putExtra("bundle", intentBundle)

            return intent
        }
    }

    /**
     * The presenter launches its coroutines in this context, so they run on the main thread by
     * default. The SupervisorJob means one failing child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    private lateinit var binding: ActivityCheckConfirmationBinding
    private lateinit var presenter: CheckConfirmationContract.Presenter

    /**
     * Confirm and retake both finish with RESULT_OK. The caller tells them apart only by the
     * image's user-confirmed flag.
     */
    override fun finishViewWithResult(capturedCheckImage: CapturedCheckImage) {
        val returnIntent = Intent()
        returnIntent.putExtra("com.q2.q2_mrdc_camera.activity_result_captured_image", capturedCheckImage)

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun loadPreviewImage(imageData: ByteArray) {
        val bitmap = BitmapFactory.decodeByteArray(imageData, 0 , imageData.count())
        binding.rdccameraCheckconfirmPreviewImage.setImageBitmap(bitmap)
        // Move accessibility focus to the confirm button
        binding.rdccameraCheckconfirmConfirmButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Strings.getLanguageAndApply(this)

        binding = ActivityCheckConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the bundle or the image is missing, so this activity must be started
        // with an intent built by getIntent.
        val capturedImage : CapturedCheckImage = intent.getBundleExtra("bundle")?.getParcelable(CHECK_CONFIRMATION_IMAGE)!!

        // The presenter shares this activity's coroutine context, so its work runs under the same
        // Job.
        presenter = CheckConfirmationPresenter(this, capturedImage, this.coroutineContext)

        themeViews()

        binding.rdccameraCheckconfirmConfirmButton.setOnClickListener(clickListener)
        binding.rdccameraCheckconfirmRetakeButton.setOnClickListener(clickListener)

        // This call comes after the binding and listeners are set up, because the preview callback
        // writes to the binding.
        presenter.onViewCreate()

        // Focus is requested here and again in loadPreviewImage, once the bitmap has been set.
        binding.rdccameraCheckconfirmConfirmButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * A single listener serves both buttons and picks the action by view id. Clicks from any other
     * id do nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.rdccamera_checkconfirm_confirm_button -> presenter.onImageConfirmed()
            R.id.rdccamera_checkconfirm_retake_button -> presenter.onRetakeImage()
        }
    }

    private fun themeViews() {
        val themeColors: AppColors = Theme.getThemeColors(this)

        Theme.themeNormalButton(this, themeColors, binding.rdccameraCheckconfirmRetakeButton)
        // The button text colours come from colour strings in the theme, which are parsed into
        // colour ints.
        binding.rdccameraCheckconfirmRetakeButton.setTextColor(ColorParser.getColorFromColorString(themeColors.buttonTextColor))
        Theme.themeSubmitButton(this, themeColors, binding.rdccameraCheckconfirmConfirmButton)
        binding.rdccameraCheckconfirmConfirmButton.setTextColor(ColorParser.getColorFromColorString(themeColors.submitButtonTextColor))
    }

}
