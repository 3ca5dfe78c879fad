/*
 * Runs a check-image capture screen on the back camera using CameraX and passes every decision to
 * an RDCCameraContract.Presenter, which calls back through the View methods here. After the
 * preview view is laid out, a preview and an ImageCapture use case are bound to this activity's
 * lifecycle. A tap focuses at the touched point, and when focusing completes a frame is captured
 * and handed to the presenter. Confirmation runs in a separate activity whose result goes back to
 * the presenter. The flow ends in finishCheckCapture, which returns the front and back files or an
 * error. Coroutines share one Job that is cancelled in onDestroy.
 */
package com.q2.q2_mrdc_camera.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.BreadcrumbType
import com.q2.module_interfaces.ErrorInfo
import com.q2.q2_mrdc_camera.R
import com.q2.q2_mrdc_camera.checkconfirmation.CheckConfirmationActivity
import com.q2.q2_mrdc_camera.databinding.ActivityRdccameraBinding
import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import com.q2.q2_mrdc_camera.rdchelp.RDCCameraHelp
import com.q2.q2_mrdc_camera.storage.ConfirmedCheckImages
import com.q2.q2_mrdc_camera.widgets.MRDCHelpModal
import com.q2.q2_ui_components.utils.Strings

import analytics.AnalyticsEvent

import timber.log.Timber

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class RDCCameraActivity : AppCompatActivity(), RDCCameraContract.View, CoroutineScope {

    private lateinit var binding: ActivityRdccameraBinding

    /**
     * Uncaught exceptions from coroutines started with coroutineContext go to the presenter. The
     * presenter is declared later, but it is read only when an exception arrives, after the
     * instance has been fully built.
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(
            CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            presenter.onExceptionCaught(exception)
        }
    }

    /**
     * Declared before presenter because Kotlin initializes properties in order, and the presenter
     * is built from this context. Cancelling this Job in onDestroy therefore also cancels
     * coroutines the presenter launched with it.
     */
    override val coroutineContext: CoroutineContext =
            Job()
                    .plus(Dispatchers.Main)
                    .plus(coroutineExceptionHandler)

    /**
     * Reads the boolean resource isTablet, so the value follows whichever resource variant the
     * device configuration selects.
     */
    override val isTabletDevice: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    private val presenter: RDCCameraContract.Presenter =
            RDCCameraPresenter(this, ConfirmedCheckImages, coroutineContext, Dispatchers.Main)

    /**
     * Stays null until the CameraX provider listener in startCamera runs, and captureImage does
     * nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Null until binding succeeds; focusCamera treats null as "camera not ready" and re-enables
     * touch.
     */
    private var camera: Camera? = null
    /**
     * One listener is shared by the help and cancel buttons and dispatches on view id; any other
     * id is ignored.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.rdccamera_camera_help_button -> presenter.onHelpButtonClicked()
            R.id.rdccamera_camera_cancel_button -> presenter.onModuleCanceled()
        }
    }

    companion object {
        private const val TAG = "RDCCameraActivity"
        /**
         * Passed when starting confirmation, but onActivityResult does not check the request code.
         */
        private const val REQUEST_CODE_IMAGE_CONFIRMATION = 0
        private const val REQUIRED_CHECK_CAPTURE = "com.q2.q2_mrdc_camera.required_check_capture"
        /**
         * Extra key under which the confirmation activity's result intent is read for a
         * CapturedCheckImage.
         */
        const val ACTIVITY_RESULT_CAPTURED_IMAGE =
                "com.q2.q2_mrdc_camera.activity_result_captured_image"

        @JvmStatic
        fun getIntent(context: Context?, capturedCheck: String?): Intent {
            return Intent(context, RDCCameraActivity::class.java).apply {
                putExtra(REQUIRED_CHECK_CAPTURE, capturedCheck)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without camera permission, finishCheckCapture has already set an error result and
        // finished, so the layout is never inflated and the camera never starts.
        if (!isCameraPermissionsEnabled()) {
            return
        }

        Strings.getLanguageAndApply(this)

        binding = ActivityRdccameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val requiredCheckCapture = intent.getStringExtra(REQUIRED_CHECK_CAPTURE)
        // The presenter gets the requested capture kind before the listeners are attached and
        // before the camera starts.
        presenter.onViewCreate(requiredCheckCapture)

        binding.rdccameraCameraHelpButton.setOnClickListener(clickListener)
        binding.rdccameraCameraCancelButton.setOnClickListener(clickListener)

        // Touch stays disabled from a tap until resetCamera runs, which happens after the
        // confirmation screen returns, or at once if the camera is not bound yet. This keeps a
        // second tap from starting another capture.
        binding.rdccameraCameraTapToFocusPreviewView.setOnViewTouched { x, y ->
            binding.rdccameraCameraTapToFocusPreviewView.setTouchDisabled(true)
            focusCamera(x, y)
        }

        // Posting defers startCamera until the preview view is attached. startCamera reads that
        // view's display rotation, and View.getDisplay is null before attachment.
        binding.rdccameraCameraTapToFocusPreviewView.cameraPreviewView.post {
            startCamera()
        }
    }

    override fun resetCamera() {
        binding.rdccameraCameraTapToFocusPreviewView.setTouchDisabled(false)
    }

    override fun onDestroy() {
        // Cancels the Job before the superclass tears down, so presenter coroutines on this
        // context stop with the activity.
        coroutineContext.cancel()
        super.onDestroy()
    }

    /**
     * When any accessibility service is on, moves accessibility focus to the header 500 ms later,
     * so the updated back-side title is announced. Nothing happens for a null context.
     */
    private fun accessibilitySelectTitleAfterDelay(context: Context?) {
        if (context == null) return

        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                as AccessibilityManager
        try {
            if (accessibilityManager.isEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.rdccameraCameraHeaderText
                            .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }, 500)
            }
        } catch (ex: NullPointerException) {
            Log.e(TAG, ex.message!!)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun createOutputImageFile(): File {
        // The name has one-second resolution, as in IMG_yyyyMMdd_HHmmss.jpg, so two files created
        // within the same second get the same path.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return File(getRdcDir().path + File.separator + "IMG_" + timeStamp + ".jpg")
    }

    override fun getStringResource(resourceId: Int): String {
        return getString(resourceId)
    }

    /**
     * Uses an rdc folder under the app cache. If creating it fails, this only logs, and the
     * returned File may point to a missing directory.
     */
    override fun getRdcDir(): File {
        val file = File(cacheDir, "rdc")
        if (!file.exists() && !file.mkdirs()) {
            Log.e(TAG, "Required dir (${file.path}) does not exist")
        }

        return file
    }

    override fun showConfirmImageView(capturedImage: CapturedCheckImage) {
        // The confirmation result comes back through onActivityResult.
        startActivityForResult(CheckConfirmationActivity.getIntent(this, capturedImage), REQUEST_CODE_IMAGE_CONFIRMATION)
    }

    override fun showCaptureBackImageView() {
        binding.rdccameraCameraHeaderText.setText(R.string._t_mob_rdc_camera_backview)
        binding.rdccameraCameraTapToFocusPreviewView.contentDescription = getString(R.string._t_mob_rdc_camera_tap_back)

        // Chooses the endorsement text only when that string resource is non-empty. The
        // notification icon is made visible in that branch and is never hidden here.
        if (shouldShowRestrictiveEndorsementMessage()) {
            binding.rdccameraCameraCheckOverlayMessageGroup.checkOverlayMessage.setText(R.string._t_mob_rdc_camera_back_endorsement_message)
            binding.rdccameraCameraCheckOverlayMessageGroup.cameraNotificationImageView.visibility = View.VISIBLE
        } else {
            binding.rdccameraCameraCheckOverlayMessageGroup.checkOverlayMessage.setText(R.string._t_mob_rdc_camera_tap_back)
        }
        binding.rdccameraCameraTapToFocusPreviewView.cameraPreviewView.contentDescription =
                resources.getString(R.string._t_mob_rdc_camera_tap_back)
        accessibilitySelectTitleAfterDelay(this)
    }

    override fun isCapturingFrontImage(): Boolean {
        // The header text doubles as capture state: it matches the front-view string until
        // showCaptureBackImageView replaces it.
        return binding.rdccameraCameraHeaderText.text.toString() == getString(R.string._t_mob_rdc_camera_frontview)
    }

    override fun finishCheckCapture(
            front: File?,
            back: File?,
            errorInfo: ErrorInfo?
    ) {
        val data = Intent()

        // Files are stored as Serializable extras. Null files and null error fields are stored as
        // nulls, so the caller reads missing values as null.
        data.putExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_front", front)
        data.putExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_back", back)
        data.putExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_title", errorInfo?.title)
        data.putExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_message", errorInfo?.message)

        // The result is RESULT_OK even when an error is reported; callers tell errors apart by the
        // error title and message extras. The presenter is told before finish is called.
        setResult(RESULT_OK, data)
        presenter.onActivityFinish()
        finish()
    }

    /**
     * Adds each attribute to the analytics event only when its argument is non-null, then writes
     * every value, nulls included, to logcat.
     */
    override fun logError(message: String?, cause: Throwable?, imageCaptureErrorCode: Int?, context: String?) {
        AnalyticsEvent("error_image_capture").apply {
            message?.let { putAttribute("errorMessage", it) }
            cause?.let { putAttribute("cause", it.toString()) }
            imageCaptureErrorCode?.let { putAttribute("imageCaptureErrorCode", it.toString()) }
            context?.let { putAttribute("errorContext", it) }
        }.log()
        Log.e(TAG, "logging error from $context\n" +
                "message: $message\n" +
                "cause: $cause\n" +
                "error code: $imageCaptureErrorCode\n" +
                "context: $context")
    }

    override fun showHelpScreenForPhone() {
        startActivity(RDCCameraHelp.getIntent(this))
    }

    override fun showHelpScreenForTablet() {
        MRDCHelpModal().show(supportFragmentManager, "MrdcHelpModal")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Touch is re-enabled for every return, even when no result data came back.
        resetCamera()

        // With a null intent, for example when confirmation closes without setting a result, the
        // presenter is not notified.
        data?.let {
            val requiredCheckCapture = intent.getStringExtra(REQUIRED_CHECK_CAPTURE)
            // This is null if the confirmation screen returned no image under
            // ACTIVITY_RESULT_CAPTURED_IMAGE.
            val capturedCheck = it.getParcelableExtra<CapturedCheckImage>(ACTIVITY_RESULT_CAPTURED_IMAGE)

            presenter.onCheckConfirmationResult(capturedCheck, requiredCheckCapture)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun shouldShowRestrictiveEndorsementMessage(): Boolean {
        val message = resources.getString(R.string._t_mob_rdc_camera_back_endorsement_message)
        return message.isNotEmpty()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main thread once the provider future is done, so get() returns
        // at once and does not block.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // Rotation follows the current display. A 1920x1080 target size is requested, which
            // CameraX treats as a preference and not a guarantee.
            imageCapture =
                    ImageCapture.Builder()
                            .setTargetRotation(binding.rdccameraCameraTapToFocusPreviewView.cameraPreviewView.display.rotation)
                            .setTargetResolution(Size(1920, 1080))
                            .build()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clears earlier bindings so that binding the preview and capture use cases again
                // does not conflict with use cases already bound.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, buildCameraPreview(), imageCapture)

            } catch (illegalStateException: IllegalStateException) {
                processCameraException("Lifecycle binding exception", illegalStateException)
            } catch (illegalArgumentException: IllegalArgumentException) {
                processCameraException("Camera selector exception", illegalArgumentException)
            } catch (exception: Exception) {
                processCameraException("Exception in startCamera()", exception)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun buildCameraPreview(): Preview {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.rdccameraCameraTapToFocusPreviewView.cameraPreviewView.surfaceProvider)

        return preview
    }

    private fun captureImage() {
        // A local copy is needed because the mutable property cannot be smart-cast; with no bound
        // use case, the tap does nothing.
        val imageCapture = this.imageCapture ?: return

        imageCapture.takePicture(ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageCapturedCallback() {
                    // Frames arrive in memory as an ImageProxy on the main executor. Saving and
                    // confirmation are left to the presenter.
                    override fun onCaptureSuccess(image: ImageProxy) {
                        presenter.onCheckImageCaptured(image)
                    }

                    override fun onError(error: ImageCaptureException) {
                        Log.e(TAG, "image capture error ${error.message}")
                        // Touch stays disabled here unless the presenter calls resetCamera.
                        presenter.onImageCaptureFailed(error)
                    }
                })
    }

    private fun focusCamera(x: Float, y: Float) {
        // The factory maps view-space touch coordinates to normalized sensor coordinates for the
        // metering action.
        val factory = binding.rdccameraCameraTapToFocusPreviewView.cameraPreviewView.meteringPointFactory
        val point = factory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(point).build()
        val future = camera?.cameraControl?.startFocusAndMetering(action)

        // The capture runs when the focus future completes, whether focusing succeeded or not. If
        // the camera is not bound yet, nothing is captured and touch is enabled again.
        if (future == null) {
            resetCamera()
            return
        }
        future.addListener(Runnable { captureImage() }, ContextCompat.getMainExecutor(this))
    }

    private fun isCameraPermissionsEnabled(): Boolean {
        // Only an explicit PERMISSION_DENIED fails this check; any other result is treated as
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            finishCheckCapture(null, null,
                    ErrorInfo(getStringResource(R.string._t_mob_rdc_error_missing_camera_permissions_title),
                            getStringResource(R.string._t_mob_rdc_error_missing_camera_permissions_message)))

            return false
        }

        return true
    }

    private fun processCameraException(breadcrumb: String, exception: Exception) {
        Timber.tag(TAG).d(exception.message)
        // Records a Bugsnag error breadcrumb that carries the exception message in its metadata
        // before the flow is ended.
        Bugsnag.leaveBreadcrumb(breadcrumb,
                object : HashMap<String, Any?>() {
                    init {
                        put("message", exception.message)
                    }
                }, BreadcrumbType.ERROR)

        // Every camera setup failure returns the same generic title and message, whatever
        // exception occurred.
        finishCheckCapture(null, null,
                ErrorInfo(getStringResource(R.string._t_mob_rdc_error_camera_error_title),
                        getStringResource(R.string._t_mob_rdc_error_camera_error_message)))
    }
}
