/*
 * Hosts the scanning screen: a camera preview surface, an overlay that outlines the detected code,
 * a cancel button and optional instruction text. It acts as the View driven by QrCapturePresenter.
 * onCreate builds the presenter and hands it the preview's surface callback, and onResume and
 * onPause forward to it. The presenter calls back here to check and request camera permission, to
 * build the detector and camera source, to move the outline and to end the screen. Both ending
 * paths set the same result code and carry their payload in an extra.
 */
package com.q2.app.core.qr_code;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.q2.app.core.R;

public class QrCaptureActivity extends AppCompatActivity implements QrCaptureContract.View {

    private static final String TAG = "QrCaptureActivity";

    /**
     * Result extra key holding the captured raw value on success.
     */
    public static final String CAPTURED_QR_CODE_VALUE = "com.q2.app.code.qr_code.capture_qr_code_value";

    /**
     * Result extra key holding one of the QR_FAILURE_* values when the screen ends without a code.
     */
    public static final String QR_FAILURE_TYPE = "com.q2.app.code.qr_code.qr_failure_type";
    /**
     * Optional incoming extra. A non-empty value replaces the instruction text.
     */
    public static final String CAPTURE_QR_CODE_MSG = "com.q2.app.code.qr_code.capture_qr_code_msg";

    public static final int QR_FAILURE_CANCELED_BY_USER = 0;
    public static final int QR_FAILURE_CAMERA_ACCESS_DENIED = 1;
    public static final int QR_FAILURE_QR_CAPTURE_NOT_SUPPORTED = 2;

    /**
     * Passed to setResult for both success and failure, so a caller tells them apart by which
     * extra is present.
     */
    public static final int CAPTURED_QR_CODE_REQUEST = 8;

    /**
     * Matched in onRequestPermissionsResult. Results carrying any other code are reported as not
     * granted.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 9;

    private Button qrCancelButton;
    private SurfaceView previewSurfaceView;
    private BarcodeOverlayView barcodeOverlayView;

    private QrCaptureContract.Presenter presenter;
    /**
     * Holds the pending permission callback between requestCameraPermission and the result. Only
     * one is kept.
     */
    private QrCaptureContract.PermissionRequestCallback permissionRequestCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_capture);

        qrCancelButton = findViewById(R.id.qr_cancel_button);
        previewSurfaceView = findViewById(R.id.qr_capture_preview);

        // The lambda reads presenter when clicked, not when created, so assigning it on the next
        // lines is in time.
        qrCancelButton.setOnClickListener(v -> {
            presenter.cancel();
        });

        presenter = new QrCapturePresenter((QrCaptureContract.View)this);
        // The presenter starts the camera only after this callback reports a sized surface.
        previewSurfaceView.getHolder().addCallback(presenter.getPreviewSurfaceCallback());

        // The overlay is added after inflation, so it comes last in the layout's drawing order and
        // sits over the preview.
        barcodeOverlayView = new BarcodeOverlayView(getApplicationContext(), new Rect(0,0,0,0));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        barcodeOverlayView.setLayoutParams(params);
        ((ConstraintLayout)findViewById(R.id.qr_capture_layout)).addView(barcodeOverlayView);

        // A missing or empty extra keeps the layout's own instruction text.
        String extraQRInst = getIntent().getStringExtra(QrCaptureActivity.CAPTURE_QR_CODE_MSG);
        if(extraQRInst != null && !extraQRInst.isEmpty()){
            ((TextView)findViewById(R.id.qr_inst_textview)).setText(extraQRInst);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If no request is pending, the result is ignored.
        if (permissionRequestCallback != null) {
            // An interrupted request delivers empty results and counts as a denial
            permissionRequestCallback.permissionResult(requestCode == REQUEST_CODE_CAMERA_PERMISSION &&
                    grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED);
            // Cleared so the callback is delivered at most once.
            permissionRequestCallback = null;
        }
    }

    public boolean cameraPermissionGranted() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A second call before the result arrives replaces the first callback, and the first is never
     * answered.
     */
    public void requestCameraPermission(QrCaptureContract.PermissionRequestCallback callback) {
        permissionRequestCallback = callback;
        requestPermissions(new String[]{Manifest.permission.CAMERA},
                REQUEST_CODE_CAMERA_PERMISSION);
    }

    /**
     * Shown after a denial. Go to settings opens the app's system details page and then tells the
     * presenter, which re-checks permission on the next resume. Cancel tells the presenter, which
     * ends the screen as canceled.
     */
    public void displayCameraSettingsDialog(QrCaptureContract.CameraSettingsDialogCallback cameraSettingsDialogCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(QrCaptureActivity.this);
        builder.setTitle(R.string._t_mob_push_warning);
        builder.setMessage(R.string._t_mob_qrcode_alert_message);
        builder.setPositiveButton(R.string._t_mob_gotosettings, (dialog, which) -> {
            openAppSettings(QrCaptureActivity.this);
            cameraSettingsDialogCallback.goToSettingsClicked();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string._t_cancel, (dialog, which) -> {
            dialog.dismiss();
            cameraSettingsDialogCallback.cancelClicked();
        });
        builder.show();
    }

    /**
     * Opens the system details page for this package in a new task. The package is sent both as
     * the data URI and in several extras.
     */
    private void showNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.putExtra("app_package", getApplicationContext().getPackageName());
        intent.putExtra("app_uid", getApplicationContext().getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getApplicationContext().getPackageName());
        startActivity(intent);
    }

    /**
     * Returns an unbuilt builder. The presenter sets focus, facing, preview size and frame rate
     * and then builds it.
     */
    public com.google.android.gms.vision.CameraSource.Builder getCameraSourceBuilder(com.google.android.gms.vision.barcode.BarcodeDetector detector) {
        return new com.google.android.gms.vision.CameraSource.Builder(getApplicationContext(), detector);
    }

    /**
     * types is a bitmask of barcode formats passed straight to the detector builder.
     */
    public com.google.android.gms.vision.barcode.BarcodeDetector getBarcodeDetector(int types) {
        return new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(getApplicationContext()).setBarcodeFormats(types).build();
    }

    /**
     * Success path. The raw value goes under CAPTURED_QR_CODE_VALUE before the screen finishes.
     */
    public void finishActivityWithResult(String value) {
        Intent capturedQrCodeIntent = new Intent();
        capturedQrCodeIntent.putExtra(QrCaptureActivity.CAPTURED_QR_CODE_VALUE, value);
        setResult(CAPTURED_QR_CODE_REQUEST, capturedQrCodeIntent);
        finishActivity();
    }

    /**
     * Static entry used from the dialog's positive button.
     */
    public static void openAppSettings(QrCaptureActivity activity) {
        activity.showNotificationSettings();
    }

    @Override
    public void finishActivityWithFailure(int failureType) {
        Intent intent = new Intent();
        intent.putExtra(QR_FAILURE_TYPE, failureType);
        setResult(CAPTURED_QR_CODE_REQUEST, intent);
        finishActivity();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void drawRectangle(Rect rect) {
        barcodeOverlayView.setBoundsRect(rect);
    }

    @Override
    public void clearRectangle() {
        // A zero-size rectangle replaces the bounds in place of the last detected outline.
        barcodeOverlayView.setBoundsRect(new Rect(0,0,0,0));
    }

    @Override
    public void displaySuccessMsg(String codeValue) {
        // The toast is posted to the main looper, so this method can be called from any thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(), codeValue, Toast.LENGTH_SHORT).show());
    }
}
